package ui.render.engine.common.element;

public interface Function<T, R> {
    R apply(T t);
}

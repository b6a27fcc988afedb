package ui.render.engine.common.element;

public interface CommandTarget {
    void handleCommand(String command);

    void propagateCommand(String command);
}

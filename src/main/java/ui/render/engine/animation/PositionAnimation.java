package ui.render.engine.animation;

import ui.render.engine.common.element.ScreenElement;

public class PositionAnimation extends BaseAnimation {

    public PositionAnimation(ScreenElement target) {
        super(target);
        scaled = true;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"x", "y"};
    }

    @Override
    protected void apply(float[] values) {
        target.setOffset(values[0], values[1]);
    }
}

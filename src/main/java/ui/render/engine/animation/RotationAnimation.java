package ui.render.engine.animation;

import ui.render.engine.common.element.ScreenElement;

public class RotationAnimation extends BaseAnimation {

    public RotationAnimation(ScreenElement target) {
        super(target);
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"angle"};
    }

    @Override
    protected void apply(float[] values) {
        target.setExtraRotation(values[0]);
    }
}

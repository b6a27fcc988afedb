package ui.render.engine.animation;

import ui.render.engine.common.element.ScreenElement;

public class AlphaAnimation extends BaseAnimation {

    public AlphaAnimation(ScreenElement target) {
        super(target);
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"a"};
    }

    @Override
    protected void apply(float[] values) {
        target.setExtraAlpha(values[0]);
    }
}

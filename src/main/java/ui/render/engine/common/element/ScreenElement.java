package ui.render.engine.common.element;

import ui.render.engine.common.EngineUtil;

public interface ScreenElement {
    void invalidateProperty(String property);

    void setOffset(float x, float y);

    void setPivot(float x, float y);

    void update();

    void play();

    void stop();

    void applyVisibilityCommand(String command);

    EngineUtil getEngineUtil();

    String getName();

    void setActive(float active);

    void setExtraAlpha(float extraAlpha);

    void setExtraRotation(float extraRotation);

    void setExtraRotationX(float extraRotationX);

    void setExtraRotationY(float extraRotationY);

    void setVisibility(float value);
}

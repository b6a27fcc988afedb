package ui.render.engine.slider;

import org.xmlpull.v1.XmlPullParser;

import ui.display.DisplayGroup;
import ui.render.engine.common.EngineUtil;

// A draggable element; it takes touches only while its group is visible
public class Slider extends DisplayGroup {

    private boolean touchable = true;

    public Slider(EngineUtil engineUtil) {
        super(engineUtil);
    }

    public boolean loadSlider(XmlPullParser parser, String closingTagName) {
        return parseBody(parser, closingTagName);
    }

    public void setVisibilityState(String state) {
        touchable = Boolean.parseBoolean(state);
    }

    public boolean isTouchable() {
        return touchable;
    }
}

package ui.render.engine.button;

import org.xmlpull.v1.XmlPullParser;

import ui.display.DisplayGroup;
import ui.render.engine.common.EngineUtil;

// A touch area placed relative to the group that holds it
public class Button extends DisplayGroup {

    private DisplayGroup group;
    private float left;
    private float top;

    public Button(EngineUtil engineUtil) {
        super(engineUtil);
    }

    public void setGroup(DisplayGroup group) {
        this.group = group;
        group.addButton(this);
    }

    public boolean loadButton(XmlPullParser parser, String closingTagName) {
        if (!parseBody(parser, closingTagName))
            return false;
        updatePosition();
        return true;
    }

    public void updatePosition() {
        if (posX == null)
            return;
        left = getTotalX() + (group != null ? group.getTotalX() : 0);
        top = getTotalY() + (group != null ? group.getTotalY() : 0);
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }
}

package ui.display;

import org.xmlpull.v1.XmlPullParser;

import ui.render.engine.common.EngineUtil;

// The Frame element: a group that frames an ad view
public class AdItem extends DisplayGroup {

    public AdItem(EngineUtil engineUtil) {
        super(engineUtil);
    }

    public boolean loadFrame(XmlPullParser parser, String closingTagName) {
        return parseBody(parser, closingTagName);
    }
}

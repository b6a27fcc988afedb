package ui.display;

import org.xmlpull.v1.XmlPullParser;

import ui.render.engine.common.EngineUtil;

public class TextElement extends DisplayGroup {

    protected String text;

    public TextElement(EngineUtil engineUtil) {
        super(engineUtil);
    }

    public boolean loadText(XmlPullParser parser, String closingTagName) {
        text = parser.getAttributeValue(null, "text");
        return parseBody(parser, closingTagName);
    }
}

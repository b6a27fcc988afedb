package ui.display;

import org.xmlpull.v1.XmlPullParser;

import ui.render.engine.common.EngineUtil;

public class ImageElement extends DisplayGroup {

    protected String src;
    private String xfermode;

    public ImageElement(EngineUtil engineUtil) {
        super(engineUtil);
    }

    public boolean loadImage(XmlPullParser parser, String closingTagName) {
        src = parser.getAttributeValue(null, "src");
        xfermode = parser.getAttributeValue(null, "xfermode");
        return parseBody(parser, closingTagName);
    }

    public String getXfermode() {
        return xfermode;
    }
}

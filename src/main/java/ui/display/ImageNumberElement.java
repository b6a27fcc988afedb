package ui.display;

import org.xmlpull.v1.XmlPullParser;

import ui.render.engine.common.EngineUtil;
import ui.render.engine.expression.Expression;

public class ImageNumberElement extends DisplayGroup {

    protected Expression number;

    public ImageNumberElement(EngineUtil engineUtil) {
        super(engineUtil);
    }

    public boolean loadNumber(XmlPullParser parser, String closingTagName) {
        number = new Expression(engine, "number", parser.getAttributeValue(null, "number"), 0, null, false);
        return parseBody(parser, closingTagName);
    }
}

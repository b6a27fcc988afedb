package ui.display;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

import ui.render.engine.animation.AlphaAnimation;
import ui.render.engine.animation.BaseAnimation;
import ui.render.engine.animation.PositionAnimation;
import ui.render.engine.animation.RotationAnimation;
import ui.render.engine.button.Button;
import ui.render.engine.common.EngineUtil;
import ui.render.engine.common.element.CommandTarget;
import ui.render.engine.common.element.Function;
import ui.render.engine.common.element.ScreenElement;
import ui.render.engine.expression.Expression;
import ui.render.engine.slider.Slider;

public class DisplayGroup implements Expression.Listener, ScreenElement, CommandTarget {

    private DisplayGroup parentGroup;
    protected String name;
    /**
     * Copied to every child created during parsing. parseGroup sets it before the nested group
     * parses, so grandchildren receive it too.
     */
    protected Object tag;
    protected float pivotY;

    // Position properties
    protected Expression posX;
    protected Expression posY;
    private float offsetX;
    private float offsetY;
    private float pivotX;
    /**
     * Holds the value of the "active" attribute, evaluated once to a plain float rather than kept
     * as a live Expression. It changes only through setActive and multiplies into
     * getEffectiveVisibility.
     */
    private float active;

    // Size properties
    protected Expression width;
    protected Expression height;

    // Appearance properties
    protected Expression alpha;
    private Expression rotation;
    private Expression rotationX;
    private Expression rotationY;
    protected Expression visibility;

    // Extra adjustment values
    private float extraAlpha;
    private float extraRotation;
    private float extraRotationX;
    private float extraRotationY;

    // Layer and clipping properties
    private Expression layered;
    protected Expression clip;

    // Child elements
    protected ArrayList<ScreenElement> children;

    /**
     * Animations declared directly inside this group. Each one is also handed to the engine
     * through addAnimation. play, stop and update act only on this list, so nested groups'
     * animations are not driven from here.
     */
    private ArrayList<BaseAnimation> animations;

    protected EngineUtil engine;

    /**
     * Sliders are kept here and in engine.interactiveElements but never in children, so they
     * receive no invalidateProperty calls. They only get visibility state changes from
     * onPropertyChanged.
     */
    private ArrayList<Slider> sliders;
    /**
     * Filled only through addButton; parseButton itself does not add to it.
     */
    private ArrayList<Button> buttons;
    /**
     * Images that take the direct path in parseImage. They have no parent group and no name
     * registration, and are exposed only through getImages.
     */
    protected ArrayList<ImageElement> images;

    /**
     * Maps a child tag name to its parser. parseBody silently skips tags with no entry here.
     */
    protected HashMap<String, Function<XmlPullParser, Void>> elementHandlers;

    public DisplayGroup(EngineUtil engineUtil) {
        engine = engineUtil;
        children = new ArrayList<ScreenElement>();
        // 255 is the neutral extra alpha. With 0, getEffectiveAlpha would return 0 for this group
        // and every descendant.
        extraAlpha = 255;
        animations = new ArrayList<BaseAnimation>();
        sliders = new ArrayList<Slider>();
        buttons = new ArrayList<Button>();
        images = new ArrayList<>();
        // Must run before parseBody, which looks up handlers in the map built here.
        registerElementHandlers();
    }

    private void parseSlider(XmlPullParser parser){
        Slider slider = new Slider(engine);
        // On success the slider is registered as interactive and, if it has a name, under that
        // name. A failed load is dropped with no trace.
        if(slider.loadSlider(parser, "Slider")) {
            engine.interactiveElements.add(slider);
            if(slider.getName() != null)
                engine.namedElements.put(slider.getName(), slider);
            sliders.add(slider);
        }
    }

    private void parseAlphaAnimation(XmlPullParser parser){
        // The animation receives this group as its target before parsing. It is registered only
        // when parse succeeds.
        AlphaAnimation animation = new AlphaAnimation(this);
        if(animation.parse(parser)) {
            engine.addAnimation(animation);
            animations.add(animation);
        }
    }

    private void parseFrame(XmlPullParser parser){
        AdItem ad = new AdItem(engine);
        // The frame has no separate list; setParentGroup puts it into children.
        if(ad.loadFrame(parser, "Frame")) {
            ad.setTag(tag);
            ad.setParentGroup(this);
            if(ad.getName() != null)
                engine.namedElements.put(ad.getName(), ad);
        }
    }

    private void attachImage(ImageElement image){
        // setParentGroup also appends the image to children, so attached images take part in
        // property invalidation.
        image.setTag(tag);
        image.setParentGroup(this);
        if(image.getName() != null)
            engine.namedElements.put(image.getName(), image);
    }

    private void parsePositionAnimation(XmlPullParser parser){
        PositionAnimation animation = new PositionAnimation(this);
        if(animation.parse(parser)) {
            engine.addAnimation(animation);
            animations.add(animation);
        }
    }

    private void parseGroup(XmlPullParser parser){
        // The tag is set before parseBody so the nested group passes it on to the elements it
        // creates. setParentGroup runs only after a successful parse, so a failed nested group
        // never joins children.
        DisplayGroup group = new DisplayGroup(engine);
        group.setTag(tag);
        if(group.parseBody(parser, "Group")) {
            group.setParentGroup(this);
            if(group.getName() != null)
                engine.namedElements.put(group.getName(), group);
        }
    }

    private void parseRotationAnimation(XmlPullParser parser){
        RotationAnimation animation = new RotationAnimation(this);
        if(animation.parse(parser)) {
            engine.addAnimation(animation);
            animations.add(animation);
        }
    }

    private void addPlainImage(ImageElement image){
        images.add(image);
    }

    private void parseImage(XmlPullParser parser){
        ImageElement image = new ImageElement(engine);
        // layered is assigned in parseBody before the child loop starts, so it is set whenever
        // this handler is reached through parseBody.
        if(image.loadImage(parser, "Image")) {
            // Non-layered groups and images with a transfer mode become standalone elements
            if(layered.getValue() == 1 && TextUtils.isEmpty(image.getXfermode()))
                addPlainImage(image);
            else
                attachImage(image);
        }
    }

    private void parseButton(XmlPullParser parser){
        Button button = new Button(engine);
        // setGroup runs before loadButton, so the button can reach this group while loading.
        // Unlike most elements, it never joins children.
        button.setGroup(this);
        if(button.loadButton(parser, "Button")) {
            engine.interactiveElements.add(button);
            if(button.getName() != null)
                engine.namedElements.put(button.getName(), button);
        }
    }

    private void parseText(XmlPullParser parser){
        TextElement text = new TextElement(engine);
        // Same pattern as frames and image numbers: load, copy the tag, link to this group, and
        // register by name if it has one.
        if(text.loadText(parser, "Text")) {
            text.setTag(tag);
            text.setParentGroup(this);
            if(text.getName() != null)
                engine.namedElements.put(text.getName(), text);
        }
    }

    private void parseImageNumber(XmlPullParser parser){
        ImageNumberElement num = new ImageNumberElement(engine);
        if(num.loadNumber(parser, "ImageNumber")) {
            num.setTag(tag);
            num.setParentGroup(this);
            if(num.getName() != null)
                engine.namedElements.put(num.getName(), num);
        }
    }

    /**
     * Protected so a subclass can replace or add tag handlers. Each anonymous Function only
     * forwards to one private parser and returns null.
     */
    protected void registerElementHandlers() {
        elementHandlers = new HashMap<>();
        elementHandlers.put("Image", new Function<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser p) {
                parseImage(p);
                return null;
            }
        });
        elementHandlers.put("Frame", new Function<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser p) {
                parseFrame(p);
                return null;
            }
        });
        elementHandlers.put("Text", new Function<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser p) {
                parseText(p);
                return null;
            }
        });
        elementHandlers.put("ImageNumber", new Function<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser p) {
                parseImageNumber(p);
                return null;
            }
        });
        elementHandlers.put("Slider", new Function<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser p) {
                parseSlider(p);
                return null;
            }
        });
        elementHandlers.put("Button", new Function<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser p) {
                parseButton(p);
                return null;
            }
        });
        elementHandlers.put("Group", new Function<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser p) {
                parseGroup(p);
                return null;
            }
        });
        elementHandlers.put("PositionAnimation", new Function<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser p) {
                parsePositionAnimation(p);
                return null;
            }
        });
        elementHandlers.put("AlphaAnimation", new Function<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser p) {
                parseAlphaAnimation(p);
                return null;
            }
        });
        elementHandlers.put("RotationAnimation", new Function<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser p) {
                parseRotationAnimation(p);
                return null;
            }
        });
    }

    /**
     * Adds this group's rotationY and extraRotationY to the parent's total, recursively. Example:
     * root rotationY 10 with extra 5, and a child with 20, gives 35 for the child.
     */
    public float getTotalRotationY(){
        float total = parentGroup != null ? parentGroup.getTotalRotationY() : 0;
        return total + rotationY.getValue() + extraRotationY;
    }

    /**
     * The value argument is ignored; only the key matters. Every key is forwarded to all children
     * so they recompute inherited values.
     */
    @Override
    public void onPropertyChanged(String key, float value) {
        for(ScreenElement child : children) {
            child.invalidateProperty(key);
        }
        if(key.equals("x") || key.equals("y")) {
            for(Button button : buttons)
                button.updatePosition();
        }
        if(key.equals("visibility")) {
            // Uses effective visibility, so a group hidden by an ancestor or with active 0 stops
            // its animations even if its own visibility is 1.
            if(getEffectiveVisibility() != 0) {
                play();
                for(Slider slider : sliders)
                    slider.setVisibilityState("true");
            }
            else {
                stop();
                for(Slider slider : sliders)
                    slider.setVisibilityState("false");
            }

            // Publishes the float as text through string concatenation, for example "1.0" or
            // "0.0".
            if(name != null)
                engine.putVariable(name + ".visibility", "" + getEffectiveVisibility());
        }
    }

    /**
     * Product of own visibility, active and the parent's effective value. Example: parent 1, own
     * 1, active 0 gives 0, so anything at 0 hides the whole subtree.
     */
    public float getEffectiveVisibility() {
        float total = parentGroup != null ? parentGroup.getEffectiveVisibility() : 1;
        return visibility.getValue() * total * active;
    }

    @Override
    public void onSizeChanged(float width, float height) {
    }

    public float getTotalRotation(){
        float total = parentGroup != null ? parentGroup.getTotalRotation() : 0;
        return total + rotation.getValue() + extraRotation;
    }

    public void addChild(ScreenElement child){
        children.add(child);
    }

    /**
     * Sums posY, offsetY and pivotY at every level of the chain. Example: parent y 10, offset 2,
     * pivot 0, and a child y 5 with no offset or pivot, gives 17.
     */
    public float getTotalY() {
        float total = parentGroup != null ? parentGroup.getTotalY() : 0;
        return total + posY.getValue() + offsetY + pivotY;
    }

    @Override
    public void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
        // Children's absolute coordinates include this offset, so both axes are invalidated.
        // Buttons are repositioned because they are not in children.
        for(ScreenElement child : children) {
            child.invalidateProperty("x");
            child.invalidateProperty("y");
        }
        for(Button button : buttons)
            button.updatePosition();
    }

    @Override
    public void setPivot(float x, float y) {
        pivotX = x;
        pivotY = y;
        for(ScreenElement child : children) {
            child.invalidateProperty("x");
            child.invalidateProperty("y");
        }
        for(Button button : buttons)
            button.updatePosition();
    }

    // Reads the group attributes, then dispatches child tags until the closing tag is reached
    public boolean parseBody(XmlPullParser parser, String closingTagName){
        // Attribute expressions are created first because the child handlers read them. For
        // example, parseImage checks layered.
        try{
            name = parser.getAttributeValue(null, "name");
            posX = new Expression(engine, "x", parser.getAttributeValue(null, "x"), 0, null, true);
            posY = new Expression(engine, "y", parser.getAttributeValue(null, "y"), 0, null, true);
            // The short attribute name wins; the long name ("width", "height", "angle" for
            // rotation) is read only when the short one is absent.
            String str = parser.getAttributeValue(null, "w");
            if(str == null)
                str = parser.getAttributeValue(null, "width");
            width = new Expression(engine, "width", str, 0, null, true);
            str = parser.getAttributeValue(null, "h");
            if(str == null)
                str = parser.getAttributeValue(null, "height");
            height = new Expression(engine, "height", str, 0, null, true);
            // Alpha defaults to 255 and visibility and active default to 1. Everything else
            // defaults to 0.
            alpha = new Expression(engine, "alpha", parser.getAttributeValue(null, "alpha"), 255, null, false);
            str = parser.getAttributeValue(null, "rotation");
            if(str == null)
                str = parser.getAttributeValue(null, "angle");
            rotation = new Expression(engine, "rotation", str, 0, null, false);
            rotationX = new Expression(engine, "rotationX", parser.getAttributeValue(null, "rotationX"), 0, null, false);
            rotationY = new Expression(engine, "rotationY", parser.getAttributeValue(null, "rotationY"), 0, null, false);
            active = new Expression(engine, "active", parser.getAttributeValue(null, "active"), 1, null, false).getValue();
            visibility = new Expression(engine, "visibility", parser.getAttributeValue(null, "visibility"), 1, null, false);
            layered = new Expression(engine, "layered", parser.getAttributeValue(null, "layered"), 0, null, false);
            clip = new Expression(engine, "clip", parser.getAttributeValue(null, "clip"), 0, null, false);
            // Moves past the group's own start tag, so the loop sees only the group's content.
            int eventType = parser.next();
            while(true) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Start tags without a handler are skipped, but the loop keeps reading
                        // their content. Known tags nested inside an unknown tag are still parsed
                        // as children of this group.
                        Function<XmlPullParser, Void> handler = elementHandlers.get(parser.getName());
                        if (handler != null) handler.apply(parser);
                        break;
                    case XmlPullParser.END_TAG:
                        // Only an end tag named closingTagName ends the group. Other end tags,
                        // such as those of unknown or already consumed children, are passed over.
                        if (parser.getName().equals(closingTagName)) {
                            // Listeners are attached only after a successful parse. A group that
                            // fails stays unbound.
                            bindProperties();
                            return true;
                        }
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        // Reaching the end of input before the closing tag counts as failure. So
                        // does any exception, which is printed and returns false.
                        return false;
                }
                eventType = parser.next();
            }
        }catch(Throwable e){
            e.printStackTrace();
        }
        return false;
    }

    public boolean isClipped(){
        // clip is null until parseBody runs. Only a value of exactly 1 counts as clipped.
        return clip != null && clip.getValue() == 1;
    }

    public void setTag(Object tag){
        this.tag = tag;
    }

    @Override
    public void update() {
        for(BaseAnimation animation : animations)
            animation.tick();
    }

    @Override
    public void handleCommand(String command) {
        // Any command other than "play" or "stop" is ignored.
        if(command.equals("play"))
            play();
        else if(command.equals("stop"))
            stop();
    }

    public float getTotalX(){
        float total = parentGroup != null ? parentGroup.getTotalX() : 0;
        return total + posX.getValue() + offsetX + pivotX;
    }

    @Override
    public void invalidateProperty(String property) {
        // Does not recompute anything on this group; it only relays the property name down the
        // tree.
        for(ScreenElement child : children)
            child.invalidateProperty(property);
    }

    @Override
    public void play() {
        for(BaseAnimation animation : animations)
            animation.start();
    }

    @Override
    public void applyVisibilityCommand(String command) {
        if(command.equals("true"))
            visibility.setValue(1);
        else if(command.equals("false"))
            visibility.setValue(0);
        else if(command.equals("toggle")){
            // Toggle treats only exactly 1 as visible. Any other value, such as 0.5, becomes 1.
            if(visibility.getValue() == 1)
                visibility.setValue(0);
            else
                visibility.setValue(1);
        }
    }

    public float getTotalRotationX(){
        float total = parentGroup != null ? parentGroup.getTotalRotationX() : 0;
        return total + rotationX.getValue() + extraRotationX;
    }

    @Override
    public void stop() {
        for(BaseAnimation animation : animations)
            animation.pause();
    }

    @Override
    public void propagateCommand(String command) {
        // The group does not act on the command itself. Children that are not CommandTarget are
        // skipped.
        for(ScreenElement child : children)
            if(child instanceof CommandTarget)
                ((CommandTarget)child).propagateCommand(command);
    }

    @Override
    public EngineUtil getEngineUtil() {
        return engine;
    }

    @Override
    public String getName() {
        return name;
    }

    public float getWidth(){
        return width.getValue();
    }
    public ArrayList<ScreenElement> getChildren(){
        return children;
    }

    public float getEffectiveAlpha(){
        // The parent's effective alpha (0 to 255) is scaled to a factor from 0 to 1. A root uses a
        // factor of 1.
        float total = parentGroup != null ? parentGroup.getEffectiveAlpha()/255f : 1;
        // Rounds to the nearest whole number. Example: parent effective alpha 128 gives a factor
        // of about 0.502; own alpha 255 with extraAlpha 255 gives 128.
        return (int)(alpha.getValue() * total * extraAlpha/255f+0.5f);
    }

    public ArrayList<ImageElement> getImages(){
        return images;
    }

    public void addButton(Button button){
        buttons.add(button);
    }

    public void bindProperties(){
        // layered and clip are not bound, so changing them triggers no onPropertyChanged.
        posX.setListener(this);
        posY.setListener(this);
        width.setListener(this);
        height.setListener(this);
        alpha.setListener(this);
        rotation.setListener(this);
        rotationX.setListener(this);
        rotationY.setListener(this);
        visibility.setListener(this);
    }

    @Override
    public void setActive(float active) {
        this.active = active;
        // Reuses the visibility path so that animations, sliders and the published variable follow
        // the new active value. The 0 argument is not read.
        onPropertyChanged("visibility", 0);
    }

    @Override
    public void setExtraAlpha(float extraAlpha) {
        this.extraAlpha = extraAlpha;
        // Children are invalidated so that they re-read getEffectiveAlpha, which includes
        // extraAlpha.
        for(ScreenElement child : children)
            child.invalidateProperty("alpha");
    }

    @Override
    public void setExtraRotation(float extraRotation) {
        this.extraRotation = extraRotation;
        for(ScreenElement child : children)
            child.invalidateProperty("rotation");
    }

    @Override
    public void setExtraRotationX(float extraRotationX) {
        this.extraRotationX = extraRotationX;
        for(ScreenElement child : children)
            child.invalidateProperty("rotationX");
    }

    @Override
    public void setExtraRotationY(float extraRotationY) {
        this.extraRotationY = extraRotationY;
        for(ScreenElement child : children)
            child.invalidateProperty("rotationY");
    }

    @Override
    public void setVisibility(float value) {
        // Goes through the visibility Expression rather than calling onPropertyChanged directly.
        visibility.setValue(value);
    }

    public float getHeight(){
        return height.getValue();
    }

    public void setParentGroup(DisplayGroup parent) {
        // Both sets the link and appends this element to the parent's children. Calling it twice
        // adds this group twice, and a null parent throws.
        parentGroup = parent;
        parent.addChild(this);
    }
}

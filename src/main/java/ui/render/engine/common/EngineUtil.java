package ui.render.engine.common;

import java.util.ArrayList;
import java.util.HashMap;

import ui.render.engine.animation.BaseAnimation;
import ui.render.engine.common.element.ScreenElement;

// Shared state of one screen: its elements, animations, variables and scale
public class EngineUtil {

    public final ArrayList<ScreenElement> interactiveElements = new ArrayList<>();
    public final HashMap<String, ScreenElement> namedElements = new HashMap<>();
    public final ArrayList<BaseAnimation> animations = new ArrayList<>();
    private final HashMap<String, String> variables = new HashMap<>();
    private float scale = 1;

    public void addAnimation(BaseAnimation animation) {
        animations.add(animation);
    }

    public void putVariable(String name, String value) {
        variables.put(name, value);
    }

    public String getVariable(String name) {
        return variables.get(name);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}

package ui.render.engine.expression;

import ui.render.engine.common.EngineUtil;

// A numeric property: a number, an engine variable, or + - * / and parentheses over them
public class Expression {

    public interface Listener {
        void onPropertyChanged(String name, float value);

        void onSizeChanged(float width, float height);
    }

    private final EngineUtil engine;
    private final String name;
    private final String text;
    private final float defaultValue;
    private final boolean scaled;
    private Listener listener;
    private boolean fixed;
    private float value;
    private int pos;

    public Expression(EngineUtil engine, String name, String text, float defaultValue,
                      Listener listener, boolean scaled) {
        this.engine = engine;
        this.name = name;
        this.text = text;
        this.defaultValue = defaultValue;
        this.listener = listener;
        this.scaled = scaled;
    }

    public float getValue() {
        if (fixed)
            return value;
        if (text == null)
            return defaultValue;
        try {
            pos = 0;
            double result = parseSum();
            skipSpaces();
            if (pos < text.length() || Double.isNaN(result) || Double.isInfinite(result))
                return defaultValue;
            float scale = scaled && engine != null ? engine.getScale() : 1;
            return (float) result * scale;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public void setValue(float value) {
        this.value = value;
        fixed = true;
        if (listener != null)
            listener.onPropertyChanged(name, value);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private double parseSum() {
        double result = parseProduct();
        while (true) {
            if (accept('+'))
                result += parseProduct();
            else if (accept('-'))
                result -= parseProduct();
            else
                return result;
        }
    }

    private double parseProduct() {
        double result = parseFactor();
        while (true) {
            if (accept('*'))
                result *= parseFactor();
            else if (accept('/'))
                result /= parseFactor();
            else
                return result;
        }
    }

    private double parseFactor() {
        if (accept('-'))
            return -parseFactor();
        if (accept('+'))
            return parseFactor();
        if (accept('(')) {
            double result = parseSum();
            if (!accept(')'))
                throw new IllegalArgumentException("missing ) in " + text);
            return result;
        }
        int start = pos;
        if (pos < text.length() && (Character.isLetter(text.charAt(pos)) || text.charAt(pos) == '_'
                || text.charAt(pos) == '#')) {
            while (pos < text.length() && isNamePart(text.charAt(pos)))
                pos++;
            String variable = engine == null ? null : engine.getVariable(text.substring(start, pos));
            if (variable == null)
                throw new IllegalArgumentException("unknown variable in " + text);
            return Double.parseDouble(variable.trim());
        }
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
            pos++;
        return Double.parseDouble(text.substring(start, pos));
    }

    private boolean isNamePart(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '#';
    }

    private boolean accept(char c) {
        skipSpaces();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
            pos++;
    }
}

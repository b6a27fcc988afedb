package ui.render.engine.animation;

import android.os.SystemClock;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import ui.render.engine.common.element.ScreenElement;
import ui.render.engine.expression.Expression;

// Key frames read from child tags with a time attribute (ms), played once by uptime
public abstract class BaseAnimation {

    protected final ScreenElement target;
    protected boolean scaled;
    private final ArrayList<Long> times = new ArrayList<>();
    private final ArrayList<float[]> frames = new ArrayList<>();
    private boolean running;
    private long startTime;
    private long elapsed;

    public BaseAnimation(ScreenElement target) {
        this.target = target;
    }

    // Attribute names of the values of one key frame
    protected abstract String[] getKeys();

    protected abstract void apply(float[] values);

    public boolean parse(XmlPullParser parser) {
        String tagName = parser.getName();
        String[] keys = getKeys();
        try {
            int eventType = parser.next();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && parser.getAttributeValue(null, "time") != null) {
                    float[] values = new float[keys.length];
                    for (int i = 0; i < keys.length; i++)
                        values[i] = new Expression(target.getEngineUtil(), keys[i],
                                parser.getAttributeValue(null, keys[i]), 0, null, scaled).getValue();
                    times.add(Long.parseLong(parser.getAttributeValue(null, "time").trim()));
                    frames.add(values);
                } else if (eventType == XmlPullParser.END_TAG && parser.getName().equals(tagName)) {
                    return !frames.isEmpty();
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void start() {
        if (running)
            return;
        if (elapsed >= times.get(times.size() - 1))
            elapsed = 0;
        startTime = SystemClock.uptimeMillis() - elapsed;
        running = true;
    }

    public void pause() {
        if (running)
            elapsed = SystemClock.uptimeMillis() - startTime;
        running = false;
    }

    public void tick() {
        if (!running)
            return;
        long time = SystemClock.uptimeMillis() - startTime;
        int next = 0;
        while (next < times.size() && times.get(next) <= time)
            next++;
        if (next == 0 || next == times.size()) {
            apply(frames.get(next == 0 ? 0 : next - 1));
            return;
        }
        long t0 = times.get(next - 1);
        float ratio = (float) (time - t0) / (times.get(next) - t0);
        float[] from = frames.get(next - 1);
        float[] to = frames.get(next);
        float[] values = new float[from.length];
        for (int i = 0; i < values.length; i++)
            values[i] = from[i] + (to[i] - from[i]) * ratio;
        apply(values);
    }
}

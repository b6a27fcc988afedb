package ui.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import java.io.StringReader;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.xmlpull.v1.XmlPullParser;

import ui.render.engine.button.Button;
import ui.render.engine.common.EngineUtil;
import ui.render.engine.slider.Slider;

@RunWith(RobolectricTestRunner.class)
public class DisplayGroupTest {

    private final EngineUtil engine = new EngineUtil();

    private boolean parse(DisplayGroup group, String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        parser.nextTag();
        return group.parseBody(parser, "Group");
    }

    private DisplayGroup parse(String xml) throws Exception {
        DisplayGroup group = new DisplayGroup(engine);
        assertTrue(parse(group, xml));
        return group;
    }

    private static void advance(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    @Test
    public void nestedTreeRegistersElementsAndCombinesThroughParents() throws Exception {
        engine.putVariable("level", "2");
        engine.setScale(2);
        DisplayGroup root = parse("<Group x='10' y='level * (2 + 1)' w='3/(1' alpha='128' rotation='30'>"
                + "<Group name='inner' x='5' y='4' alpha='128' angle='15' visibility='0.5'>"
                + "<Text name='label' text='Hi'/><Image name='pic'/><Slider name='slide'/>"
                + "</Group>"
                + "<Button name='ok' x='3' y='1'/><ImageNumber name='score' number='7'/><Frame name='ad'/>"
                + "</Group>");

        assertEquals(7, engine.namedElements.size());
        DisplayGroup inner = (DisplayGroup) engine.namedElements.get("inner");
        DisplayGroup label = (DisplayGroup) engine.namedElements.get("label");
        Slider slider = (Slider) engine.namedElements.get("slide");
        Button button = (Button) engine.namedElements.get("ok");
        assertEquals("Hi", ((TextElement) label).text);
        assertEquals(2, engine.interactiveElements.size());
        assertTrue(engine.interactiveElements.contains(slider));
        assertTrue(engine.interactiveElements.contains(button));
        assertEquals(3, root.getChildren().size());
        assertSame(label, inner.getChildren().get(0));

        // scaled: x and y are multiplied by 2; y = level * 3 * 2
        assertEquals(12f, root.getTotalY(), 0f);
        assertEquals(0f, root.getWidth(), 0f);
        assertEquals(30f, label.getTotalX(), 0f);
        assertEquals(20f, label.getTotalY(), 0f);
        assertEquals(26f, button.getLeft(), 0f);
        assertEquals(14f, button.getTop(), 0f);
        assertEquals(45f, label.getTotalRotation(), 0f);
        assertEquals(64f, label.getEffectiveAlpha(), 0f);
        assertEquals(0.5f, label.getEffectiveVisibility(), 0f);
    }

    @Test
    public void imagesOfLayeredGroupWithoutXfermodeAreKeptApart() throws Exception {
        DisplayGroup layered = parse("<Group layered='1'><Image src='a.png'/>"
                + "<Image name='mask' xfermode='dst_in'/></Group>");
        assertEquals(1, layered.getImages().size());
        assertEquals(1, layered.getChildren().size());
        assertSame(engine.namedElements.get("mask"), layered.getChildren().get(0));

        DisplayGroup plain = parse("<Group><Image src='a.png'/></Group>");
        assertTrue(plain.getImages().isEmpty());
        assertEquals(1, plain.getChildren().size());
    }

    @Test
    public void visibilityCommandsUpdateVariableSlidersAndAnimations() throws Exception {
        DisplayGroup group = parse("<Group name='g'><Slider/><AlphaAnimation>"
                + "<Alpha time='0' a='0'/><Alpha time='1000' a='200'/></AlphaAnimation></Group>");
        Slider slider = (Slider) engine.interactiveElements.get(0);

        group.applyVisibilityCommand("false");
        assertEquals(0f, group.getEffectiveVisibility(), 0f);
        assertEquals("0.0", engine.getVariable("g.visibility"));
        assertFalse(slider.isTouchable());

        group.applyVisibilityCommand("toggle");
        assertEquals("1.0", engine.getVariable("g.visibility"));
        assertTrue(slider.isTouchable());
        advance(500);
        group.update();
        assertEquals(100f, group.getEffectiveAlpha(), 0f);

        group.applyVisibilityCommand("true");
        assertEquals(1f, group.getEffectiveVisibility(), 0f);
        group.applyVisibilityCommand("toggle");
        assertEquals(0f, group.getEffectiveVisibility(), 0f);
        advance(500);
        group.update();
        assertEquals(100f, group.getEffectiveAlpha(), 0f);
    }

    @Test
    public void playAndStopDriveAnimationsByElapsedTime() throws Exception {
        DisplayGroup group = parse("<Group x='10'>"
                + "<PositionAnimation><Position time='0' x='0' y='0'/><Position time='1000' x='100' y='50'/>"
                + "</PositionAnimation>"
                + "<AlphaAnimation><Alpha time='0' a='255'/><Alpha time='1000' a='55'/></AlphaAnimation>"
                + "<RotationAnimation><Rotation time='0' angle='0'/><Rotation time='1000' angle='90'/>"
                + "</RotationAnimation><Button x='1' y='2'/></Group>");
        Button button = (Button) engine.interactiveElements.get(0);
        assertEquals(3, engine.animations.size());

        group.handleCommand("play");
        advance(500);
        group.update();
        assertEquals(60f, group.getTotalX(), 0f);
        assertEquals(25f, group.getTotalY(), 0f);
        assertEquals(155f, group.getEffectiveAlpha(), 0f);
        assertEquals(45f, group.getTotalRotation(), 0f);
        assertEquals(61f, button.getLeft(), 0f);
        assertEquals(27f, button.getTop(), 0f);

        group.handleCommand("stop");
        advance(400);
        group.update();
        assertEquals(60f, group.getTotalX(), 0f);

        group.play();
        advance(250);
        group.update();
        assertEquals(85f, group.getTotalX(), 0f);
        advance(5000);
        group.update();
        assertEquals(110f, group.getTotalX(), 0f);
        assertEquals(90f, group.getTotalRotation(), 0f);
    }

    @Test
    public void documentEndingBeforeClosingTagFails() throws Exception {
        assertFalse(parse(new DisplayGroup(engine), "<Group x='1'><Image/>"));
    }
}

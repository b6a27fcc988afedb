package androidx.fragment.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentManagerImplClosure2Test {
    private final boolean[] ended = new boolean[1];
    private final Animation.AnimationListener inner = new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation a) {}
        @Override public void onAnimationEnd(Animation a) { ended[0] = true; }
        @Override public void onAnimationRepeat(Animation a) {}
    };
    private Fragment fragment;
    private FragmentManagerImplClosure2 closure;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        fragment = new Fragment();
        fragment.state = 2;
        fragment.stateAfterAnimating = 1;
        fragment.setAnimatingAway(new View(activity));
        closure = new FragmentManagerImplClosure2(new FragmentManagerImpl(), inner, container, fragment);
    }

    @Test
    public void endReachesWrappedListenerThenFinishesOnNextTurn() {
        closure.onAnimationEnd(null);
        assertTrue(ended[0]);
        assertNotNull(fragment.getAnimatingAway());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment.getAnimatingAway());
        assertEquals(1, fragment.state);
    }

    @Test
    public void noMoveWhenNothingAnimatesAway() {
        fragment.setAnimatingAway(null);
        closure.onAnimationEnd(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ended[0]);
        assertEquals(2, fragment.state);
    }
}

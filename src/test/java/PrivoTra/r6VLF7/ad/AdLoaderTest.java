package PrivoTra.r6VLF7.ad;

import static com.hs.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rh.wshdw.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.demo.UnityPlayerActivity;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import adsdk.core.AdConfig;
import app.ads.Global;
import app.ads.manager.AdManagerBase;

/** The ad scheduler: a load every 10 s, a show every 30 s. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    private static final String A = AdConfig.templateAdId, B = AdConfig.templateBannerId, X = "YOUR_EXPRESS_POS_ID";
    private UnityPlayerActivity game;

    private static List<Object> ids(String event) {
        synchronized (MobclickAgent.events) {
            return MobclickAgent.events.stream().filter(e -> event.equals(e.properties.get("event")))
                    .map(e -> e.properties.get("posId")).toList();
        }
    }

    /** AdItem shows its ad in a plain FrameLayout over the game. */
    private View shown() {
        ViewGroup content = game.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View c = content.getChildAt(i), ad = ((ViewGroup) c).getChildAt(0);
            if (c.getClass() == FrameLayout.class && ad instanceof VivoNativeExpressView) {
                return ad;
            }
        }
        return null;
    }

    private boolean isShown(int id) {
        View v = game.findViewById(id);
        return v != null && v.isShown();
    }

    private static void send(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
        idle();
    }

    @Test
    public void gameLoadsInTurnAndShowsClickAdTillClosed() throws Exception {
        game = startGame();
        idleFor(36);
        assertEquals(List.of(A, B, X), ids("loadAd"));
        assertNull(shown()); // X not ready at 30 s
        idleFor(25);
        assertEquals(List.of(X), ids("onAdShow"));
        idleFor(60); // release mode 1 waits for a close
        assertEquals(List.of(X), ids("onAdShow"));
        shown().findViewWithTag("close").performClick();
        assertNull(shown());
        idleFor(30);
        assertEquals(List.of(X, X), ids("onAdShow"));
    }

    @Test
    public void screenOffPausesShowingUntilUnlock() throws Exception {
        game = startGame();
        send(Intent.ACTION_SCREEN_OFF);
        assertTrue(AdConfig.pauseShow);
        idleFor(91);
        assertNull(shown());
        send(Intent.ACTION_USER_PRESENT);
        assertFalse(AdConfig.pauseShow);
        idleFor(30);
        assertNotNull(shown());
    }

    @Test
    public void idsAtTheLimitAreSkippedUntilOneIsUsed() throws Exception {
        game = startGame();
        AdConfig.clickPosIds.clear();
        idleFor(100);
        assertEquals(List.of(A, B, X, A, B, X), ids("loadAd"));
        AdConfig.clickPosIds.add(A);
        idleFor(21);
        shown().findViewWithTag("close").performClick();
        idleFor(12);
        assertEquals(List.of(A, B, X, A, B, X, A), ids("loadAd"));
    }

    @Test
    public void releaseMode0DropsAtOnceMode1WaitsForManager() throws Exception {
        game = startGame();
        AdConfig.releaseMode = 0;
        idleFor(61);
        assertNull(shown()); // shown at 60 s, dropped at once
        idleFor(30);
        assertEquals(List.of(X, X), ids("onAdShow"));
        AdConfig.releaseMode = 1;
        idleFor(30);
        assertNotNull(shown());
        AdManagerBase.getInstance(game).adListener.onError();
        idleFor(30);
        assertEquals(4, ids("onAdShow").size());
    }

    @Test
    public void stopShowEndsShowsNotLoads() throws Exception {
        game = startGame();
        AdConfig.stopShow = true;
        idleFor(91);
        assertEquals(6, ids("loadAd").size());
        assertNull(shown());
    }

    /** Modes 1, 2: one load at once, the next at 40 s; mode 1 shows at 30 s, mode 2 at 40 s. */
    private void runLoadMode(int mode) throws Exception {
        reset();
        AdConfig.loadMode = mode;
        AdConfig.clickPosIds.set(0, A);
        // SplashActivity starts the SDKs before the game
        AdManagerBase.getInstance(Robolectric.buildActivity(Activity.class).setup().get()).initSdk();
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idleFor(31);
        assertEquals(List.of(A), ids("loadAd"));
        assertEquals(mode == 1, shown() != null);
        idleFor(12);
        assertEquals(List.of(A, B), ids("loadAd"));
        assertNotNull(shown());
    }

    @Test
    public void loadMode1ShowsAt30s() throws Exception {
        runLoadMode(1);
    }

    @Test
    public void loadMode2ShowsAt40s() throws Exception {
        runLoadMode(2);
    }

    @Test
    public void clickBringsBannerBackOrInterstitialFirst() throws Exception {
        game = startGame();
        idleFor(25);
        AdManagerBase.getInstance(game).showBanner(null); // template banner; caches a native ad
        idleFor(36);
        shown().performClick();
        assertTrue(isShown(R.id.native_banner_close));
        shown().findViewWithTag("close").performClick();

        TemplateBannerView banner = find(game, TemplateBannerView.class);
        Global.CLICK_BANNER_PLAY_INTER_FIRST = true;
        idleFor(30);
        shown().performClick();
        assertTrue(isShown(R.id.native_inter_close));
        assertFalse(banner.isShown() || isShown(R.id.native_banner_close));
        game.findViewById(R.id.native_inter_close).performClick();
        assertTrue(banner.isShown());
    }
}

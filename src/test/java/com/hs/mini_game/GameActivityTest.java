package com.hs.mini_game;

import static com.hs.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.hs.views.WebDialog;
import com.unity3d.demo.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adsdk.core.model.ChannelType;
import app.ads.Global;
import app.ads.manager.AdManagerBase;

/** What the game activity and the game use beside the ad calls: splash from background, exit, more games, small calls. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private UnityPlayerActivity activity;

    @Before
    public void startGame() throws Exception {
        activity = com.hs.AppTestSupport.startGame();
    }

    private void backgroundAndBack() {
        gameController.pause().resume();
        idle();
    }

    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void splashFromBackgroundShowsOverTheGameThenWaitsItsInterval() {
        Global.SHOW_SPLASH_RTO = 100;
        backgroundAndBack();
        assertTrue(tagged(activity, "skip").isShown());
        tagged(activity, "skip").performClick();
        assertNull(tagged(activity, "skip"));
        assertTrue(AdManagerBase.getInstance(activity).lastSplashTime > 0);

        backgroundAndBack();
        assertNull(tagged(activity, "skip"));
    }

    @Test
    public void splashFromBackgroundRules() {
        Global.SHOW_SPLASH_RTO = 100;
        Global.isAdToBackGround = true;
        backgroundAndBack();
        assertNull(tagged(activity, "skip"));
        assertFalse(Global.isAdToBackGround);

        backgroundAndBack();
        idleFor(6);
        assertNull(tagged(activity, "skip"));
        assertTrue(AdManagerBase.getInstance(activity).lastSplashTime > 0);

        Global.SPLASH_TIME_INTERVAL = 0;
        Global.SHOW_SPLASH_RTO = 0;
        backgroundAndBack();
        assertNull(ShadowDialog.getLatestDialog());
        Global.SPLASH_TIME_INTERVAL = 1;
        AdManagerBase.getInstance(activity).lastSplashTime = 0;
        backgroundAndBack();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backKeyShowsInterVideoThenTheExitDialogWhoseCancelKeepsTheGame() {
        Global.LOGOUT_SHOW_INTER_VIDEO_RTO = 100;
        pressBack();
        Dialog video = ShadowDialog.getLatestDialog();
        video.dismiss();
        idle();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(video, exit);
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        // within SHOW_INTER_VIDEO_CD the exit dialog comes at once
        pressBack();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNotSame(exit, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backKeyWithoutLoginFinishes() {
        Global.LOGOUT_SHOW_INTER_VIDEO_RTO = 0;
        Global.NEED_LOGIN = false;
        pressBack();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreGamesOpensTheGameCentreOrToasts() {
        JSBridge.jumpLeisureSubject();
        assertEquals("vivogame", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        Global.NEED_LOGIN = false;
        JSBridge.jumpLeisureSubject();
        assertEquals("暂无精彩推荐", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smallBridgeCalls() {
        assertEquals(ChannelType.VIVO.id, JSBridge.getChannel());
        assertEquals(String.valueOf(ChannelType.VIVO.id), JSBridge.getNativePlatfom());
        assertEquals("", JSBridge.getServiceEmail());

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        JSBridge.vibrate(true);
        assertTrue(shadowOf(vibrator).isVibrating());
        JSBridge.vibrate(false);
        assertFalse(shadowOf(vibrator).isVibrating());

        JSBridge.showPrivacy();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WebDialog && dialog.isShowing());
        WebView page = find(dialog.getWindow().getDecorView(), WebView.class);
        assertEquals("https://policy.example/privacy.html", shadowOf(page).getLastLoadedUrl());
    }
}

package com.hs.mini_game;

import static com.hs.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import com.rh.wshdw.vivo.R;
import com.unity3d.demo.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import PrivoTra.r6VLF7.ad.AdLoader;
import PrivoTra.r6VLF7.ad.NativeInterstitialView;
import adsdk.core.AdConfig;
import app.ads.Global;
import app.ads.manager.AdManagerBase;

/** The game's interstitial calls: showInter / hideInter, showInterVideo / hideInterVideo, showVideo. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    private static final int SHOW = 1, CLICK = 2, CLOSE = 3, ERROR = 4;
    private final List<Integer> codes = new ArrayList<>();
    private final List<Integer> banner = new ArrayList<>();
    private UnityPlayerActivity activity;

    @Before
    public void startGame() throws Exception {
        activity = com.hs.AppTestSupport.startGame();
    }

    /** The vivo ad shown as a dialog: a click on it, then its close. */
    private void clickAndCloseDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((View) dialog.getWindow().getDecorView().findViewWithTag("close").getParent()).performClick();
        dialog.getWindow().getDecorView().findViewWithTag("close").performClick();
        idle();
    }

    @Test
    public void nativeInterstitialHoldsTheBannerOffUntilClosedOrHidden() {
        JSBridge.showBanner(banner::add);
        idle();
        JSBridge.showInter(codes::add);
        assertEquals(List.of(SHOW), codes);
        assertFalse(tagged(activity, "close").isShown());
        JSBridge.showBanner(banner::add);
        assertEquals(List.of(SHOW, ERROR), banner);

        find(activity, NativeInterstitialView.class).findViewById(R.id.native_inter_close).performClick();
        idle();
        assertEquals(List.of(SHOW, CLOSE), codes);
        assertNull(find(activity, NativeInterstitialView.class));
        JSBridge.showInter(codes::add);
        assertEquals(ERROR, (int) codes.get(2));

        Global.BANNER_CLOSE_COOL_TIME = 0;
        JSBridge.showInter(codes::add);
        assertEquals(SHOW, (int) codes.get(3));
        JSBridge.hideInter();
        idle();
        assertNull(find(activity, NativeInterstitialView.class));
        JSBridge.showBanner(banner::add);
        idle();
        assertEquals(SHOW, (int) banner.get(2));
    }

    @Test
    public void clickedNativeInterstitialLetsTheBannerBack() {
        JSBridge.showBanner(banner::add);
        idle();
        JSBridge.showInter(codes::add);
        find(activity, NativeInterstitialView.class).findViewById(R.id.native_inter_click_ad).performClick();
        idle();
        assertEquals(List.of(SHOW, CLICK), codes);
        assertNull(find(activity, NativeInterstitialView.class));
        JSBridge.showBanner(banner::add);
        idle();
        assertEquals(List.of(SHOW, SHOW), banner);
    }

    @Test
    public void templateInterstitialOverTheGameWhenNoNativeAd() {
        AdLoader.loadNextAd();
        idle();
        JSBridge.showInter(codes::add);
        idle();
        View overlay = activity.findViewById(R.id.nativeTemContainer);
        assertEquals(List.of(SHOW), codes);
        assertTrue(overlay.isShown());

        activity.findViewById(R.id.interTemContainer).findViewWithTag("close").performClick();
        idle();
        assertEquals(List.of(SHOW, CLOSE), codes);
        assertFalse(overlay.isShown());
    }

    @Test
    public void vivoInterstitialWhenNeitherNativeNorTemplate() {
        JSBridge.showInter(codes::add);
        idle();
        clickAndCloseDialog();
        assertEquals(List.of(SHOW, CLICK, CLOSE), codes);
        assertTrue(Global.isAdToBackGround);
    }

    @Test
    public void interVideoShowsThenWaitsItsInterval() {
        AdConfig.videoIntervalSec = 0;
        JSBridge.showInterVideo(codes::add);
        idle();
        clickAndCloseDialog();
        assertEquals(List.of(SHOW, CLICK, CLOSE), codes);
        assertTrue(AdManagerBase.getInstance(activity).lastSplashTime > 0);

        AdConfig.videoIntervalSec = 60;
        JSBridge.showInterVideo(codes::add);
        assertEquals(ERROR, (int) codes.get(3));
    }

    @Test
    public void interVideoGates() {
        AdConfig.videoIntervalSec = 0;
        AdConfig.videoLocked = true;
        JSBridge.showInterVideo(codes::add);
        AdConfig.videoLocked = false;
        AdConfig.interLocked = true;
        JSBridge.showInterVideo(codes::add);
        AdConfig.interLocked = false;
        AdConfig.videoPercent = 0;
        JSBridge.showInterVideo(codes::add);
        AdConfig.videoPercent = 100;
        AdConfig.interstitialPosIds.set(0, "");
        JSBridge.showInterVideo(codes::add);
        assertEquals(List.of(ERROR, ERROR, ERROR, ERROR), codes);
    }

    @Test
    public void rewardVideoReportsItsCodes() {
        JSBridge.showVideo(codes::add);
        idle();
        clickAndCloseDialog();
        assertEquals(List.of(SHOW, CLICK, CLOSE), codes);
    }
}

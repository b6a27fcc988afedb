package com.hs.mini_game;

import static com.hs.AppTestSupport.*;
import static org.junit.Assert.*;


import com.hs.Interface.NativeCallback;
import com.rh.wshdw.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.demo.UnityPlayerActivity;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import PrivoTra.r6VLF7.ad.AdDispatcher;
import PrivoTra.r6VLF7.ad.AdLoader;
import PrivoTra.r6VLF7.ad.NativeAdWrapper;
import PrivoTra.r6VLF7.ad.NativeBannerView;
import PrivoTra.r6VLF7.ad.TemplateBannerView;
import adsdk.core.model.AdResult;
import app.ads.Global;

/** The game's banner calls: JSBridge.showBanner / hideBanner / destroyBanner. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private final List<Integer> codes = new ArrayList<>();
    private final NativeCallback game = codes::add;
    private UnityPlayerActivity activity;

    @Before
    public void startGame() throws Exception {
        activity = com.hs.AppTestSupport.startGame();
    }

    private void loadNativeAd() {
        AdDispatcher.getCurrentAd();
        idle();
    }

    private int last() {
        return codes.get(codes.size() - 1);
    }

    @Test
    public void nativeBannerShowsHandsClickToSdkAndCloses() {
        loadNativeAd();
        JSBridge.showBanner(game);
        assertEquals(List.of(AdResult.SHOW.code), codes);

        find(activity, NativeBannerView.class).findViewById(R.id.native_banner_click_ad).performClick();
        assertEquals(AdResult.CLICK.code, last());
        assertTrue(MobclickAgent.events.stream().anyMatch(e -> "onAdClick".equals(e.properties.get("event"))));
        assertNull(find(activity, NativeBannerView.class));

        loadNativeAd();
        JSBridge.showBanner(game);
        find(activity, NativeBannerView.class).findViewById(R.id.native_banner_close).performClick();
        assertEquals(AdResult.CLOSE.code, last());
        assertNull(find(activity, NativeBannerView.class));

        loadNativeAd();
        JSBridge.showBanner(game);
        assertTrue(find(activity, NativeBannerView.class).isShown());
    }

    /** A native ad loaded from the SDK whose clicks are written to clicked under name. */
    private NativeResponse loadAd(String name, List<String> clicked) {
        List<NativeResponse> loaded = new ArrayList<>();
        new VivoNativeAd(activity, new AdParams.Builder(name).build(), new NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeResponse> responses) {
                loaded.addAll(responses);
            }

            @Override
            public void onNoAD(VivoAdError error) {
            }

            @Override
            public void onClick(NativeResponse response) {
                clicked.add(name);
            }
        }).loadAd();
        idle();
        return loaded.get(0);
    }

    @Test
    public void bannerBoundAgainHandsTheClickToItsNewAd() {
        List<String> clicked = new ArrayList<>();
        NativeBannerView view = new NativeBannerView(activity);
        view.bind(new NativeAdWrapper(loadAd("old", clicked)));
        view.bind(new NativeAdWrapper(loadAd("new", clicked)));
        view.findViewById(R.id.native_banner_click_ad).performClick();
        assertEquals(List.of("new"), clicked);
    }

    @Test
    public void fallsBackFromNativeToTemplateToVivoBanner() {
        JSBridge.showBanner(game);
        idle();
        assertEquals(List.of(AdResult.SHOW.code), codes);
        assertTrue(tagged(activity, "close").isShown());
        assertNull(find(activity, NativeBannerView.class));

        JSBridge.destroyBanner();
        idle();
        AdLoader.loadNextAd();
        AdLoader.loadNextAd();
        idle();
        Global.USE_NATIVE_BANNER = false;
        JSBridge.showBanner(game);
        idle();
        assertEquals(AdResult.SHOW.code, last());
        assertTrue(find(activity, TemplateBannerView.class).isShown());
        assertNull(find(activity, NativeBannerView.class));
    }

    @Test
    public void refusedWhenBannersAreOffOrAnInterstitialHoldsTheScreen() {
        Global.CAN_SHOW_BANNER = false;
        JSBridge.showBanner(game);
        assertEquals(List.of(AdResult.ERROR.code), codes);

        Global.CAN_SHOW_BANNER = true;
        loadNativeAd();
        JSBridge.showInter(codes::add);
        JSBridge.showBanner(game);
        assertEquals(List.of(AdResult.ERROR.code, AdResult.SHOW.code, AdResult.ERROR.code), codes);

        JSBridge.hideInter();
        JSBridge.showBanner(game);
        idle();
        assertEquals(AdResult.SHOW.code, last());
    }

    @Test
    public void hideAndDestroyTakeTheBannerOff() {
        loadNativeAd();
        JSBridge.showBanner(game);
        JSBridge.hideBanner();
        idle();
        assertNull(find(activity, NativeBannerView.class));

        Global.USE_NATIVE_BANNER = false;
        JSBridge.showBanner(game);
        idle();
        JSBridge.hideBanner();
        idle();
        assertFalse(tagged(activity, "close").isShown());
        JSBridge.destroyBanner();
        idle();
        assertNull(tagged(activity, "close"));
    }

    @Test
    public void bannerIsRefreshedAfterUpdateTime() throws Exception {
        Global.BANNER_UPDATE_TIME = 1;
        JSBridge.showBanner(game);
        idle();
        assertNotNull(tagged(activity, "close"));
        // meanwhile the native ad is loaded: the refresh shows it in place of the vivo banner
        waitFor(() -> find(activity, NativeBannerView.class) != null && tagged(activity, "close") == null);
        assertEquals(List.of(AdResult.SHOW.code), codes);
    }
}

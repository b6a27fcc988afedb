package PrivoTra.r6VLF7.ad;

import android.app.Activity;

import com.unity3d.demo.UnityPlayerActivity;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.List;

import adsdk.core.AdConfig;
import PrivoTra.r6VLF7.reporting.AdLogger;
import PrivoTra.r6VLF7.reporting.AdReporter;
import PrivoTra.r6VLF7.reporting.OcpxReporter;

/**
 * 自渲染原生广告的缓存：取走当前一条，同时加载下一条
 */
public class AdDispatcher {

    private static NativeAdWrapper currentAd = null;
    private static boolean loading = false;

    public static NativeAdWrapper getCurrentAd() {
        NativeAdWrapper ad = currentAd;
        currentAd = null;
        loadNext();
        if (ad != null) {
            AdReporter.reportInterstitial(UnityPlayerActivity.instance, AdConfig.nativePosId, AdReporter.AdReportEvent.onAdShow);
            OcpxReporter.report(UnityPlayerActivity.instance, OcpxReporter.EventType.show, OcpxReporter.AdType.ys);
        }
        return ad;
    }

    private static void loadNext() {
        final Activity activity = UnityPlayerActivity.instance;
        if (loading || activity == null) return;
        loading = true;
        AdReporter.reportInterstitial(activity, AdConfig.nativePosId, AdReporter.AdReportEvent.loadAd);
        new VivoNativeAd(activity, new AdParams.Builder(AdConfig.nativePosId).build(), new NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeResponse> list) {
                loading = false;
                if (list != null && !list.isEmpty()) {
                    AdReporter.reportInterstitial(activity, AdConfig.nativePosId, AdReporter.AdReportEvent.onAdReady);
                    currentAd = new NativeAdWrapper(list.get(0));
                }
            }

            @Override
            public void onNoAD(VivoAdError error) {
                loading = false;
                AdLogger.error("native onNoAD", error.getMsg());
                AdReporter.reportInterstitialError(activity, AdConfig.nativePosId, AdReporter.AdReportEvent.onAdFailed, error.getCode());
            }

            @Override
            public void onClick(NativeResponse response) {
                AdReporter.reportInterstitial(activity, AdConfig.nativePosId, AdReporter.AdReportEvent.onAdClick);
                OcpxReporter.report(activity, OcpxReporter.EventType.click, OcpxReporter.AdType.ys);
            }
        }).loadAd();
    }

    // 用户点击原生广告，交给SDK处理
    public static void showAd(NativeAdWrapper wrapper) {
        if (wrapper != null && wrapper.response != null) {
            wrapper.response.onClicked(null);
        }
    }
}

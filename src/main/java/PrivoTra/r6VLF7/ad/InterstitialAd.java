package PrivoTra.r6VLF7.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import adsdk.core.AdConfig;
import app.ads.Global;
import adsdk.core.model.AdResult;
import PrivoTra.r6VLF7.reporting.AdLogger;
import PrivoTra.r6VLF7.reporting.AdReporter;
import PrivoTra.r6VLF7.reporting.OcpxReporter;

public class InterstitialAd extends AdBase {

    private UnifiedVivoInterstitialAd interstitialAd = null;

    public InterstitialAd(Context context) {
        super(context);
    }

    private void loadInterstitialAt(final int index) {
        if (AdConfig.interstitialPosIds.isEmpty() || index >= AdConfig.interstitialPosIds.size()) {
            if (callback != null) {
                callback.onReceiveValue(AdResult.ERROR);
            }
            return;
        }

        final String adId = AdConfig.interstitialPosIds.get(index);

        if (TextUtils.isEmpty(adId)) {
            if (callback != null) {
                callback.onReceiveValue(AdResult.ERROR);
            }
            return;
        }


        AdParams.Builder builder = new AdParams.Builder(adId);
        if (!TextUtils.isEmpty("")) {
            builder.setWxAppid("");
        }

        AdParams adParams = builder.build();
        interstitialAd = new UnifiedVivoInterstitialAd((Activity) context, adParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                AdLogger.debug("interVideo onAdReady");
                AdReporter.reportInterstitial(context, adId, AdReporter.AdReportEvent.onAdReady);

                if (interstitialAd != null) {
                    interstitialAd.showVideoAd((Activity) context);
                } else {
                    if (callback != null) {
                        callback.onReceiveValue(AdResult.ERROR);
                    }
                }
            }

            @Override
            public void onAdClose() {
                AdReporter.reportInterstitial(context, adId, AdReporter.AdReportEvent.onAdClose);
                AdLogger.debug("interVideo onAdClose");
                Global.isAdToBackGround = true;

                if (callback != null) {
                    callback.onReceiveValue(AdResult.CLOSE);
                }
                release();
            }

            @Override
            public void onAdShow() {
                AdLogger.debug("interVideo onAdShow");
                AdReporter.reportInterstitial(context, adId, AdReporter.AdReportEvent.onAdShow);
                if (callback != null) {
                    callback.onReceiveValue(AdResult.SHOW);
                }
                OcpxReporter.report(context, OcpxReporter.EventType.show, OcpxReporter.AdType.cp);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                AdLogger.error("interVideo onAdFailed", vivoAdError.getMsg());
                AdReporter.reportInterstitialError(context, adId, AdReporter.AdReportEvent.onAdFailed, vivoAdError.getCode());
                if (callback != null) {
                    callback.onReceiveValue(AdResult.ERROR);
                }
                release();
            }

            @Override
            public void onAdClick() {
                AdLogger.debug("interVideo onAdClick");
                AdReporter.reportInterstitial(context, adId, AdReporter.AdReportEvent.onAdClick);
                if (callback != null) {
                    callback.onReceiveValue(AdResult.CLICK);
                }
                OcpxReporter.report(context, OcpxReporter.EventType.click, OcpxReporter.AdType.cp);
            }
        });

        AdReporter.reportInterstitial(context, adId, AdReporter.AdReportEvent.loadAd);
        interstitialAd.loadVideoAd();
    }

    public void release(){
        callback = null;
        interstitialAd = null;
    }

    public void show(ValueCallback<AdResult> cb) {
        callback = cb;
        loadInterstitialAt(0);
    }
}

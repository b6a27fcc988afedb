package PrivoTra.r6VLF7.ad;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import adsdk.core.AdConfig;
import adsdk.core.model.AdResult;
import PrivoTra.r6VLF7.reporting.AdLogger;
import PrivoTra.r6VLF7.reporting.AdReporter;

/**
 * vivo 横幅广告，展示在页面底部
 */
public class BannerAdManager extends AdBase {

    private UnifiedVivoBannerAd bannerAd = null;
    private FrameLayout container = null;

    public BannerAdManager(Context context) {
        super(context);
        posId = AdConfig.bannerPosId;
    }

    public void showBanner(ValueCallback<AdResult> cb) {
        callback = cb;
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    container = new FrameLayout(activity);
                    activity.addContentView(container, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM | Gravity.CENTER));
                }
                container.setVisibility(View.VISIBLE);
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.loadAd);
                bannerAd = new UnifiedVivoBannerAd(activity, new AdParams.Builder(posId).build(), new UnifiedVivoBannerAdListener() {
                    @Override
                    public void onAdReady(View view) {
                        AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.onAdReady);
                        container.removeAllViews();
                        container.addView(view);
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        AdLogger.error("banner onAdFailed", vivoAdError.getMsg());
                        AdReporter.reportInterstitialError(context, posId, AdReporter.AdReportEvent.onAdFailed, vivoAdError.getCode());
                        sendResult(AdResult.ERROR);
                    }

                    @Override
                    public void onAdClick() {
                        AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.onAdClick);
                        sendResult(AdResult.CLICK);
                    }

                    @Override
                    public void onAdShow() {
                        AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.onAdShow);
                        sendResult(AdResult.SHOW);
                    }

                    @Override
                    public void onAdClose() {
                        AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.onAdClose);
                        sendResult(AdResult.CLOSE);
                    }
                });
                bannerAd.loadAd();
            }
        });
    }

    public void hideBanner() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
            }
        });
    }

    public void release() {
        callback = null;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                bannerAd = null;
                if (container != null && container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                container = null;
            }
        });
    }
}

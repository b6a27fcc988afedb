package PrivoTra.r6VLF7.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import adsdk.core.model.AdResult;
import PrivoTra.r6VLF7.reporting.AdLogger;
import PrivoTra.r6VLF7.reporting.AdReporter;
import PrivoTra.r6VLF7.reporting.OcpxReporter;

/**
 * 一条 vivo 原生模板广告，由 AdLoader 调度加载与展示
 */
public class AdItem extends AdBase {

    private VivoNativeExpressView adView = null;
    private FrameLayout container = null;
    private boolean active = false;

    public AdItem(Activity activity, String posId) {
        super(activity);
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    public boolean isActive() {
        return active;
    }

    public void setCallback(ValueCallback<AdResult> cb) {
        callback = cb;
    }

    public void load() {
        AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.loadAd);
        new UnifiedVivoNativeExpressAd((Activity) context, new AdParams.Builder(posId).build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView view) {
                AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.onAdReady);
                adView = view;
                active = true;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                AdLogger.error("AdItem onAdFailed", posId, vivoAdError.getMsg());
                AdReporter.reportInterstitialError(context, posId, AdReporter.AdReportEvent.onAdFailed, vivoAdError.getCode());
                active = false;
                sendResult(AdResult.ERROR);
            }

            @Override
            public void onAdClick(VivoNativeExpressView view) {
                AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.onAdClick);
                sendResult(AdResult.CLICK);
                OcpxReporter.report(context, OcpxReporter.EventType.click, OcpxReporter.AdType.ys);
            }

            @Override
            public void onAdShow(VivoNativeExpressView view) {
                AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.onAdShow);
                sendResult(AdResult.SHOW);
                OcpxReporter.report(context, OcpxReporter.EventType.show, OcpxReporter.AdType.ys);
            }

            @Override
            public void onAdClose(VivoNativeExpressView view) {
                AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.onAdClose);
                sendResult(AdResult.CLOSE);
            }
        }).loadAd();
    }

    public boolean attachTo(FrameLayout parent) {
        if (adView == null) return false;
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        parent.addView(adView, params);
        return true;
    }

    public void show() {
        if (container == null) {
            container = new FrameLayout(context);
            ((Activity) context).addContentView(container, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        attachTo(container);
    }

    public void destroy() {
        active = false;
        if (adView != null) {
            adView.destroy();
        }
        adView = null;
        if (container != null && container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        container = null;
    }
}

package PrivoTra.r6VLF7.ad;

import android.app.Activity;
import android.content.Context;
import android.webkit.ValueCallback;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import adsdk.core.AdConfig;
import adsdk.core.model.AdResult;
import PrivoTra.r6VLF7.reporting.AdLogger;
import PrivoTra.r6VLF7.reporting.AdReporter;
import PrivoTra.r6VLF7.reporting.OcpxReporter;

/**
 * vivo 激励视频：加载完成后立即展示
 */
public class RewardVideoHelper extends AdBase {

    private UnifiedVivoRewardVideoAd rewardVideoAd = null;

    public RewardVideoHelper(Context context) {
        super(context);
        posId = AdConfig.rewardPosId;
    }

    public void load(ValueCallback<AdResult> cb) {
        callback = cb;
        AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.loadAd);
        rewardVideoAd = new UnifiedVivoRewardVideoAd((Activity) context, new AdParams.Builder(posId).build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.onAdReady);
                rewardVideoAd.showAd((Activity) context);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                AdLogger.error("rewardVideo onAdFailed", vivoAdError.getMsg());
                AdReporter.reportInterstitialError(context, posId, AdReporter.AdReportEvent.onAdFailed, vivoAdError.getCode());
                sendResult(AdResult.ERROR);
            }

            @Override
            public void onAdClick() {
                AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.onAdClick);
                sendResult(AdResult.CLICK);
                OcpxReporter.report(context, OcpxReporter.EventType.click, OcpxReporter.AdType.sp);
            }

            @Override
            public void onAdShow() {
                AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.onAdShow);
                sendResult(AdResult.SHOW);
                OcpxReporter.report(context, OcpxReporter.EventType.show, OcpxReporter.AdType.sp);
            }

            @Override
            public void onAdClose() {
                AdReporter.reportInterstitial(context, posId, AdReporter.AdReportEvent.onAdClose);
                sendResult(AdResult.CLOSE);
            }

            @Override
            public void onRewardVerify() {
                AdLogger.debug("rewardVideo onRewardVerify");
            }
        });
        rewardVideoAd.loadAd();
    }
}

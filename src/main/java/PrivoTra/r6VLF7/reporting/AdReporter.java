package PrivoTra.r6VLF7.reporting;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import adsdk.core.AdConfig;

/**
 * 统计上报，所有事件经友盟 MobclickAgent.onEventObject 发出
 */
public class AdReporter {

    public enum AdReportEvent {
        loadAd, onAdReady, onAdShow, onAdClick, onAdClose, onAdFailed
    }

    public enum SplashEvent {
        loadAd, onAdReady, onAdShow, onAdClick, onAdSkip, onAdTimeOver, onAdFailed
    }

    public static void reportLaunch(Context context) {
        if (TextUtils.isEmpty(AdConfig.deviceId)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            AdConfig.deviceId = androidId == null ? "" : androidId;
        }
        HashMap<String, Object> props = new HashMap<>();
        props.put("deviceId", AdConfig.deviceId);
        trackEvent(context, "launch", props);
    }

    public static void trackEvent(Context context, String name, HashMap<String, Object> props) {
        AdLogger.debug("trackEvent", name, props);
        MobclickAgent.onEventObject(context, name, props);
    }

    private static void reportAd(Context context, String name, String posId, Object event, Integer code) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("posId", posId);
        props.put("event", String.valueOf(event));
        if (code != null) {
            props.put("code", code);
        }
        trackEvent(context, name, props);
    }

    public static void reportInterstitial(Context context, String posId, AdReportEvent event) {
        reportAd(context, "interstitial", posId, event, null);
    }

    public static void reportInterstitialError(Context context, String posId, AdReportEvent event, int code) {
        reportAd(context, "interstitial", posId, event, code);
    }

    public static void reportSplash(Context context, String posId, SplashEvent event) {
        reportAd(context, "splash", posId, event, null);
    }

    public static void reportSplashError(Context context, String posId, SplashEvent event, int code) {
        reportAd(context, "splash", posId, event, code);
    }
}

package PrivoTra.r6VLF7.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import adsdk.core.AdConfig;
import app.ads.Global;
import adsdk.core.model.AdResult;
import PrivoTra.r6VLF7.reporting.AdLogger;
import PrivoTra.r6VLF7.reporting.AdReporter;
import PrivoTra.r6VLF7.reporting.OcpxReporter;
import PrivoTra.r6VLF7.reporting.RandomUtil;

public class SplashAd extends AdBase {

    private FrameLayout container = null;
    private UnifiedVivoSplashAd splashAd = null;

    public SplashAd(Context context) {
        super(context);
    }

    private void ensureContainer(){

        if (container == null || container.isDirty()){
            FrameLayout.LayoutParams frameParames = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
            frameParames.gravity = Gravity.CENTER;
            container = new FrameLayout(context);

            ((Activity)context).addContentView(container,frameParames);
        }

    }

    private void  loadSplashAt(final int index){

        if (AdConfig.splashPosIds.isEmpty() || index >= AdConfig.splashPosIds.size()){
            if (callback != null){
                callback.onReceiveValue(AdResult.ERROR);
            }
            return;
        }
        final String adId =  AdConfig.splashPosIds.get(index);

        if (TextUtils.isEmpty(adId)){
            loadSplashAt(index+1);
            return;
        }

        ensureContainer();

        AdParams.Builder builder = new  AdParams.Builder(adId);
        // 微信开放平台申请的, 允许直接唤醒微信
        if (!TextUtils.isEmpty("")) {
            builder.setWxAppid("");
        }

        // 开屏广告请求超时时间（毫秒）
        builder.setFetchTimeout(3000);
        // 设置开屏期望方向
        int orientation = RandomUtil.isLandscape(context) ? 2:1;
        builder.setSplashOrientation(orientation);

        AdParams adParams = builder.build();
        splashAd = new UnifiedVivoSplashAd((Activity) context, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdShow() {
                AdLogger.debug("Splash onAdShow");
                AdReporter.reportSplash(context,adId,AdReporter.SplashEvent.onAdShow);
                if (callback != null){
                    callback.onReceiveValue(AdResult.SHOW);
                }
                OcpxReporter.report(context,OcpxReporter.EventType.show, OcpxReporter.AdType.kp);
            }

            @Override
            public void onAdClick() {
                AdLogger.debug("Splash onAdClick");
                AdReporter.reportSplash(context,adId,AdReporter.SplashEvent.onAdClick);
                Global.isAdToBackGround = true;
                if (callback != null){
                    callback.onReceiveValue(AdResult.CLICK);
                }
                OcpxReporter.report(context,OcpxReporter.EventType.click,OcpxReporter.AdType.kp);
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                AdLogger.debug("Splash onAdFailed",vivoAdError.getMsg());
                AdReporter.reportSplashError(context,adId,AdReporter.SplashEvent.onAdFailed,vivoAdError.getCode());
                if (callback != null){
                    callback.onReceiveValue(AdResult.ERROR);
                }
            }

            @Override
            public void onAdReady(@NonNull View view) {
                AdLogger.debug("Splash onAdReady");
                AdReporter.reportSplash(context,adId,AdReporter.SplashEvent.onAdReady);

                container.setVisibility(View.VISIBLE);
                container.addView(view);
            }

            @Override
            public void onAdTimeOver() {
                AdLogger.debug("Splash onAdTimeOver");
                AdReporter.reportSplash(context,adId,AdReporter.SplashEvent.onAdTimeOver);
                if (callback != null){
                    callback.onReceiveValue(AdResult.CLOSE);
                }
                hide();
            }

            @Override
            public void onAdSkip() {
                AdLogger.debug( "Splash onAdSkip");
                AdReporter.reportSplash(context,adId,AdReporter.SplashEvent.onAdSkip);
                if (callback != null){
                    callback.onReceiveValue(AdResult.CLOSE);
                }
                hide();
            }

        }, adParams);

        AdReporter.reportSplash(context,adId,AdReporter.SplashEvent.loadAd);
        splashAd.loadAd();
    }

    public void show(ValueCallback<AdResult> cb) {
        callback = cb;

        loadSplashAt(0);
    }

    public void hide(){
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

}

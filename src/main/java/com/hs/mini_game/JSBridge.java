package com.hs.mini_game;

import adsdk.core.AdConfig;
import app.ads.manager.AdManagerBase;
import adsdk.core.model.AdResult;
import adsdk.core.model.ChannelType;
import PrivoTra.r6VLF7.reporting.RandomUtil;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.hs.Interface.NativeCallback;
import com.hs.views.WebDialog;
import com.unity3d.demo.UnityPlayerActivity;

public class JSBridge {

    private static UnityPlayerActivity app = UnityPlayerActivity.instance;
    private static WebDialog mWebviewDialog = null;
    private static AdManagerBase mAdSdk = AdManagerBase.getInstance(app);

    public static int getChannel() {
        return ChannelType.VIVO.id;
    }

    public static String getNativePlatfom() {
        return String.valueOf(ChannelType.VIVO.id);
    }

    public static String getServiceEmail() {
        return (TextUtils.isEmpty("") ? "" : "客服：") + "";
    }

    public static void showPrivacy() {
        app.runOnUiThread(new Runnable() {
            public void run() {
                if (mWebviewDialog == null) {
                    mWebviewDialog = new WebDialog(app, "https://policy.example/privacy.html");
                }
                mWebviewDialog.show();
            }
        });
    }

    public static void vibrate(boolean vibrate) {
        RandomUtil.setVibration(app, vibrate);
    }

    public static void hideInterVideo() {
        if (mAdSdk != null) {
            mAdSdk.dismissInterVideo();
        }
    }

    public static void showInterVideo(final NativeCallback nativeCallback) {
        if (mAdSdk != null) {
            int randPercent = RandomUtil.randomInt(1, 100);
            if (!AdConfig.videoLocked && !AdConfig.interLocked
                    && AdConfig.videoPercent > 0 && randPercent <= AdConfig.videoPercent
                    && System.currentTimeMillis() - mAdSdk.lastSplashTime >= AdConfig.videoIntervalSec * 1000) {
                mAdSdk.showInterVideo(new ValueCallback<AdResult>() {
                    @Override
                    public void onReceiveValue(AdResult result) {
                        if (result == AdResult.CLOSE) {
                            mAdSdk.lastSplashTime = System.currentTimeMillis();
                        }
                        if (nativeCallback != null) {
                            nativeCallback.onResult(result.code);
                        }
                    }
                });
            } else if (nativeCallback != null) {
                nativeCallback.onResult(AdResult.ERROR.code);
            }
        } else if (nativeCallback != null) {
            nativeCallback.onResult(AdResult.ERROR.code);
        }
    }

    public static void showInter(final NativeCallback nativeCallback) {
        if (mAdSdk != null) {
            mAdSdk.showInterstitial(new ValueCallback<AdResult>() {
                @Override
                public void onReceiveValue(AdResult result) {
                    if (nativeCallback != null) {
                        nativeCallback.onResult(result.code);
                    }
                }
            });
        } else if (nativeCallback != null) {
            nativeCallback.onResult(AdResult.ERROR.code);
        }
    }

    public static void hideInter() {
        if (mAdSdk != null) {
            mAdSdk.destroy();
        }
    }

    public static void showVideo(final NativeCallback nativeCallback) {
        if (mAdSdk != null) {
            mAdSdk.showRewardVideo(new ValueCallback<AdResult>() {
                @Override
                public void onReceiveValue(AdResult result) {
                    if (nativeCallback != null) {
                        nativeCallback.onResult(result.code);
                    }
                }
            });
        } else if (nativeCallback != null) {
            nativeCallback.onResult(AdResult.ERROR.code);
        }
    }

    public static void showBanner(final NativeCallback nativeCallback) {
        if (mAdSdk != null) {
            mAdSdk.showBanner(new ValueCallback<AdResult>() {
                @Override
                public void onReceiveValue(AdResult result) {
                    if (nativeCallback != null) {
                        nativeCallback.onResult(result.code);
                    }
                }
            });
        } else if (nativeCallback != null) {
            nativeCallback.onResult(AdResult.ERROR.code);
        }
    }

    public static void hideBanner() {
        if (mAdSdk != null) {
            mAdSdk.hideBanner();
        }
    }

    public static void destroyBanner() {
        if (mAdSdk != null) {
            mAdSdk.dismissAllAds();
        }
    }

    public static String getRemoteData(String key) {
        if (AdConfig.remoteData == null) return null;
        return AdConfig.remoteData.get(key);
    }

    public static void jumpLeisureSubject() {
        if (mAdSdk != null) {
            mAdSdk.showMoreGames();
        }
    }
}

// Stand-in for the vivo ad SDK: placeholder reward video, shown as the stand-in interstitial's dialog; closing it rewards.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoInterstitialAd ad;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        ad = new UnifiedVivoInterstitialAd(activity, params, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                listener.onAdReady();
            }

            @Override
            public void onAdClose() {
                listener.onRewardVerify();
                listener.onAdClose();
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                listener.onAdFailed(error);
            }

            @Override
            public void onAdClick() {
                listener.onAdClick();
            }
        });
    }

    public void loadAd() {
        ad.loadVideoAd();
    }

    public void showAd(Activity activity) {
        ad.showVideoAd(activity);
    }
}

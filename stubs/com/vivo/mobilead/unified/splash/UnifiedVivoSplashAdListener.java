// Stand-in for the vivo ad SDK (splash ad listener).
package com.vivo.mobilead.unified.splash;

import android.view.View;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoSplashAdListener {
    void onAdShow();

    void onAdClick();

    void onAdFailed(@NonNull VivoAdError error);

    void onAdReady(@NonNull View view);

    void onAdTimeOver();

    void onAdSkip();
}

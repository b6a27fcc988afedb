// Stand-in for the vivo ad SDK: blank interstitial shown as a Dialog.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoInterstitialAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private boolean closed;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadVideoAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (VivoAdManager.isInited()) {
                listener.onAdReady();
            } else {
                listener.onAdFailed(new VivoAdError(2, "VivoAdManager is not initialised"));
            }
        });
    }

    public void showVideoAd(Activity activity) {
        closed = false;
        Dialog dialog = new Dialog(activity);
        FrameLayout content = new FrameLayout(activity);
        content.setOnClickListener(v -> listener.onAdClick());
        View close = new View(activity);
        close.setTag("close");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            if (!closed) {
                closed = true;
                listener.onAdClose();
            }
        });
        dialog.show();
        listener.onAdShow();
    }
}

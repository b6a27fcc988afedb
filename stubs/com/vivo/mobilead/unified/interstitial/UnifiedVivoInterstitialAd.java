// Stand-in for the vivo ad SDK: interstitial shown as a Dialog, an orange placeholder with a close button.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInViews;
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
        StandInViews.paint(content, 0xFFF4511E, 280, 360);
        StandInViews.addButton(content, "close", "关闭", Gravity.END, v -> dialog.dismiss());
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

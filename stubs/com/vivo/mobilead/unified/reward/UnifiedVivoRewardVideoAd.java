// Stand-in for the vivo ad SDK: blank reward video shown as a Dialog.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private boolean closed;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (VivoAdManager.isInited()) {
                listener.onAdReady();
            } else {
                listener.onAdFailed(new VivoAdError(2, "VivoAdManager is not initialised"));
            }
        });
    }

    public void showAd(Activity activity) {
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
                listener.onRewardVerify();
                listener.onAdClose();
            }
        });
        dialog.show();
        listener.onAdShow();
    }
}

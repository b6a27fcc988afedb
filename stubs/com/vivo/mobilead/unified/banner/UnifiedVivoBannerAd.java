// Stand-in for the vivo ad SDK: banner view, a blue placeholder strip with a close button.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInViews;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private UnifiedVivoBannerAdListener listener;
    private View view;
    private boolean shown;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (VivoAdManager.isInited()) {
                view = createView();
                listener.onAdReady(view);
            } else {
                listener.onAdFailed(new VivoAdError(2, "VivoAdManager is not initialised"));
            }
        });
    }

    private View createView() {
        FrameLayout v = new FrameLayout(activity);
        v.setOnClickListener(c -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        StandInViews.paint(v, 0xFF1E88E5, 0, 60);
        StandInViews.addButton(v, "close", "关闭", Gravity.END, c -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View a) {
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View a) {
            }
        });
        return v;
    }

    public void destroy() {
        listener = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}

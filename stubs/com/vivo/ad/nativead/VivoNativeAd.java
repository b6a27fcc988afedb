// Stand-in for the vivo ad SDK: loads one placeholder NativeResponse.
package com.vivo.ad.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Collections;

public class VivoNativeAd {
    private final AdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, AdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (VivoAdManager.isInited()) {
                String id = params == null ? "" : params.getPositionId();
                listener.onADLoaded(Collections.singletonList(
                        new NativeResponse(listener, "Ad " + id, "Placeholder ad")));
            } else {
                listener.onNoAD(new VivoAdError(2, "VivoAdManager is not initialised"));
            }
        });
    }
}

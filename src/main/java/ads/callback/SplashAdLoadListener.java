/*
 * Intercepts splash callbacks: on load it calls k0.d and forwards a SplashAdWrapper around the ad,
 * and on timeout it simply forwards the event.
 */
package ads.callback;

import ads.sdk.core.mediation.tt.proxy.wrapper.SplashAdWrapper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.vivo.mobilead.util.k0;

public class SplashAdLoadListener extends AdListenerBase<TTAdNative.SplashAdListener> implements TTAdNative.SplashAdListener {
    public SplashAdLoadListener(TTAdNative.SplashAdListener listener, String codeId, int adType) {
        super(listener, codeId, adType);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        k0.d(codeId, adType);

        if (listener != null) {
            // A null ad reaches the caller as null.
            listener.onSplashAdLoad(ad == null ? null : new SplashAdWrapper(ad, codeId, adType));
        }
    }

    @Override
    public void onTimeout() {
        // Timeouts skip k0.d, which runs only when an ad loads.
        if (listener != null) {
            listener.onTimeout();
        }
    }
}

/*
 * Intercepts an interaction ad load, calls k0.d with the code id and ad type, then forwards an
 * InteractionAdWrapper around the loaded ad to the caller's listener.
 */
package ads.callback;

import ads.sdk.core.mediation.tt.proxy.wrapper.InteractionAdWrapper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.vivo.mobilead.util.k0;

public class InteractionAdLoadListener extends AdListenerBase<TTAdNative.InteractionAdListener> implements TTAdNative.InteractionAdListener {
    public InteractionAdLoadListener(TTAdNative.InteractionAdListener listener, String codeId, int adType) {
        super(listener, codeId, adType);
    }

    @Override
    public void onInteractionAdLoad(TTInteractionAd ad) {
        k0.d(codeId, adType);

        if (listener != null) {
            // Null ads pass through as null; without a caller listener the ad is dropped, though
            // k0.d has already run.
            listener.onInteractionAdLoad(ad == null ? null : new InteractionAdWrapper(ad, codeId, adType));
        }
    }
}

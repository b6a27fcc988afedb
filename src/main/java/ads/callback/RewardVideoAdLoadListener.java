/*
 * Intercepts reward video callbacks, wrapping the ad in a RewardVideoAdWrapper for both the load
 * and cached-with-ad callbacks and forwarding the argument-free cached callback unchanged; k0.d
 * runs only on load.
 */
package ads.callback;

import ads.sdk.core.mediation.tt.proxy.wrapper.RewardVideoAdWrapper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.vivo.mobilead.util.k0;

public class RewardVideoAdLoadListener extends AdListenerBase<TTAdNative.RewardVideoAdListener> implements TTAdNative.RewardVideoAdListener {
    public RewardVideoAdLoadListener(TTAdNative.RewardVideoAdListener listener, String codeId, int adType) {
        super(listener, codeId, adType);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        k0.d(codeId, adType);

        if (listener != null) {
            listener.onRewardVideoAdLoad(ad == null ? null : new RewardVideoAdWrapper(ad, codeId, adType));
        }
    }

    @Override
    public void onRewardVideoCached() {
        // There is no ad to wrap here, so the call just passes through.
        if (listener != null) {
            listener.onRewardVideoCached();
        }
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        if (listener != null) {
            // A new wrapper is built for each callback, so this object differs from the one given
            // at load.
            listener.onRewardVideoCached(ad == null ? null : new RewardVideoAdWrapper(ad, codeId, adType));
        }
    }
}

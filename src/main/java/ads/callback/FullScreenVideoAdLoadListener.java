/*
 * Intercepts full-screen video callbacks: the load and cached-with-ad callbacks hand the caller a
 * FullScreenVideoAdWrapper, while the no-argument cached callback is forwarded as is; k0.d is
 * called only on load.
 */
package ads.callback;

import ads.sdk.core.mediation.tt.proxy.wrapper.FullScreenVideoAdWrapper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.vivo.mobilead.util.k0;

public class FullScreenVideoAdLoadListener extends AdListenerBase<TTAdNative.FullScreenVideoAdListener> implements TTAdNative.FullScreenVideoAdListener {
    public FullScreenVideoAdLoadListener(TTAdNative.FullScreenVideoAdListener listener, String codeId, int adType) {
        super(listener, codeId, adType);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        k0.d(codeId, adType);

        if (listener != null) {
            // A null ad is passed through as null.
            listener.onFullScreenVideoAdLoad(ad == null ? null : new FullScreenVideoAdWrapper(ad, codeId, adType));
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        if (listener != null) {
            listener.onFullScreenVideoCached();
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        if (listener != null) {
            // A new wrapper is built here, so the caller gets a separate wrapper object from the
            // one given at load for the same ad.
            listener.onFullScreenVideoCached(ad == null ? null : new FullScreenVideoAdWrapper(ad, codeId, adType));
        }
    }
}

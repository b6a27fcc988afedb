/*
 * Intercepts a banner load, calls k0.d with the code id and ad type, then hands the caller a
 * BannerAdWrapper built around the loaded ad.
 */
package ads.callback;

import ads.sdk.core.mediation.tt.proxy.wrapper.BannerAdWrapper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.vivo.mobilead.util.k0;

public class BannerAdLoadListener extends AdListenerBase<TTAdNative.BannerAdListener> implements TTAdNative.BannerAdListener {
    public BannerAdLoadListener(TTAdNative.BannerAdListener listener, String codeId, int adType) {
        super(listener, codeId, adType);
    }

    @Override
    public void onBannerAdLoad(TTBannerAd ad) {
        k0.d(codeId, adType);

        if (listener != null) {
            // A null ad stays null rather than being wrapped.
            listener.onBannerAdLoad(ad == null ? null : new BannerAdWrapper(ad, codeId, adType));
        }
    }
}

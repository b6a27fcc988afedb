/*
 * Intercepts a native ad load, calls k0.d, and forwards a new list in which each ad becomes a
 * NativeAdWrapper built with this listener's code id and ad type.
 */
package ads.callback;

import ads.sdk.core.mediation.tt.proxy.wrapper.NativeAdWrapper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.vivo.mobilead.util.k0;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoadListener extends AdListenerBase<TTAdNative.NativeAdListener> implements TTAdNative.NativeAdListener {
    public NativeAdLoadListener(TTAdNative.NativeAdListener listener, String codeId, int adType) {
        super(listener, codeId, adType);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        k0.d(codeId, adType);

        // Null or empty input gives an empty list, never null, so the caller need not check for
        // null.
        ArrayList<TTNativeAd> ads = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (TTNativeAd ad : list) {
                ads.add(ad == null ? null : new NativeAdWrapper(ad, codeId, adType));
            }
        }

        if (listener != null) {
            listener.onNativeAdLoad(ads);
        }
    }
}

/*
 * Intercepts a native express ad load, calls k0.d, and forwards a new list in which each ad is
 * replaced by a NativeExpressAdWrapper built with the same code id and ad type.
 */
package ads.callback;

import ads.sdk.core.mediation.tt.proxy.wrapper.NativeExpressAdWrapper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.vivo.mobilead.util.k0;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdLoadListener extends AdListenerBase<TTAdNative.NativeExpressAdListener> implements TTAdNative.NativeExpressAdListener {
    public NativeExpressAdLoadListener(TTAdNative.NativeExpressAdListener listener, String codeId, int adType) {
        super(listener, codeId, adType);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        k0.d(codeId, adType);

        // The list is filled position by position, e.g. [a, null, b] becomes [wrap(a), null,
        // wrap(b)]; null or empty input gives an empty list.
        ArrayList<TTNativeExpressAd> ads = new ArrayList<>();

        if (list != null && !list.isEmpty()) {
            for (TTNativeExpressAd ad : list) {
                ads.add(ad == null ? null : new NativeExpressAdWrapper(ad, codeId, adType));
            }
        }

        if (listener != null) {
            listener.onNativeExpressAdLoad(ads);
        }
    }
}

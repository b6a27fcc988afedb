/*
 * Intercepts a draw-feed load, calls k0.d, and passes the caller a new list in which each loaded
 * ad becomes a DrawFeedAdWrapper built with the same code id and ad type.
 */
package ads.callback;

import ads.sdk.core.mediation.tt.proxy.wrapper.DrawFeedAdWrapper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.vivo.mobilead.util.k0;

import java.util.ArrayList;
import java.util.List;

public class DrawFeedAdLoadListener extends AdListenerBase<TTAdNative.DrawFeedAdListener> implements TTAdNative.DrawFeedAdListener {
    public DrawFeedAdLoadListener(TTAdNative.DrawFeedAdListener listener, String codeId, int adType) {
        super(listener, codeId, adType);
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
        k0.d(codeId, adType);

        // A null or empty input yields an empty list, never null.
        ArrayList<TTDrawFeedAd> ads = new ArrayList<>();

        if (list != null && !list.isEmpty()) {
            for (TTDrawFeedAd ad : list) {
                // Null entries stay null, so size and order match the input.
                ads.add(ad == null ? null : new DrawFeedAdWrapper(ad, codeId, adType));
            }
        }

        if (listener != null) {
            listener.onDrawFeedAdLoad(ads);
        }
    }
}

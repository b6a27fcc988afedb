/*
 * Forwards feed ad load results to another listener, first wrapping each non-null ad in a
 * FeedAdWrapper tagged with the code id and ad type.
 */
package ads.callback;

import ads.sdk.core.mediation.tt.proxy.wrapper.FeedAdWrapper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.vivo.mobilead.util.k0;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoadListener extends AdListenerBase<TTAdNative.FeedAdListener> implements TTAdNative.FeedAdListener {

    public FeedAdLoadListener(TTAdNative.FeedAdListener listener, String codeId, int adType) {
        super(listener, codeId, adType);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        k0.d(codeId, adType);

        // A new list is always forwarded, so a null or empty input reaches the listener as an
        // empty list, never null.
        ArrayList<TTFeedAd> ttFeedAds = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (TTFeedAd feedAd : list) {
                // Null entries stay null so each position matches the input list.
                ttFeedAds.add(feedAd == null ? null : new FeedAdWrapper(feedAd, codeId, adType));
            }
        }

        // With no delegate, the wrapped ads are dropped.
        if (listener != null) {
            listener.onFeedAdLoad(ttFeedAds);
        }
    }
}

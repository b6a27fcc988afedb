package ads.sdk.core.mediation.tt.proxy.wrapper;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class FeedAdWrapper extends AdWrapperBase<TTFeedAd> implements TTFeedAd {
    public FeedAdWrapper(TTFeedAd ad, String codeId, int adType) {
        super(ad, codeId, adType);
    }
}

package ads.sdk.core.mediation.tt.proxy.wrapper;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public class DrawFeedAdWrapper extends AdWrapperBase<TTDrawFeedAd> implements TTDrawFeedAd {
    public DrawFeedAdWrapper(TTDrawFeedAd ad, String codeId, int adType) {
        super(ad, codeId, adType);
    }
}

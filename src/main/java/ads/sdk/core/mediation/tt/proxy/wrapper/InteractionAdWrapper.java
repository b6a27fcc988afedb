package ads.sdk.core.mediation.tt.proxy.wrapper;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

public class InteractionAdWrapper extends AdWrapperBase<TTInteractionAd> implements TTInteractionAd {
    public InteractionAdWrapper(TTInteractionAd ad, String codeId, int adType) {
        super(ad, codeId, adType);
    }
}

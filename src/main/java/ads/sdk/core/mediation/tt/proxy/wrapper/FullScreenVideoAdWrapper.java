package ads.sdk.core.mediation.tt.proxy.wrapper;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoAdWrapper extends AdWrapperBase<TTFullScreenVideoAd> implements TTFullScreenVideoAd {
    public FullScreenVideoAdWrapper(TTFullScreenVideoAd ad, String codeId, int adType) {
        super(ad, codeId, adType);
    }
}

package ads.sdk.core.mediation.tt.proxy.wrapper;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAdWrapper extends AdWrapperBase<TTRewardVideoAd> implements TTRewardVideoAd {
    public RewardVideoAdWrapper(TTRewardVideoAd ad, String codeId, int adType) {
        super(ad, codeId, adType);
    }
}

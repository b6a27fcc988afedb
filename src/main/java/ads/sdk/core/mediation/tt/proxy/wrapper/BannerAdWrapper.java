package ads.sdk.core.mediation.tt.proxy.wrapper;

import com.bytedance.sdk.openadsdk.TTBannerAd;

public class BannerAdWrapper extends AdWrapperBase<TTBannerAd> implements TTBannerAd {
    public BannerAdWrapper(TTBannerAd ad, String codeId, int adType) {
        super(ad, codeId, adType);
    }
}

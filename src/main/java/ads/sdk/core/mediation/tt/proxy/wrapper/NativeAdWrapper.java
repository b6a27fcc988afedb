package ads.sdk.core.mediation.tt.proxy.wrapper;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class NativeAdWrapper extends AdWrapperBase<TTNativeAd> implements TTNativeAd {
    public NativeAdWrapper(TTNativeAd ad, String codeId, int adType) {
        super(ad, codeId, adType);
    }
}

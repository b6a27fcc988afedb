package ads.sdk.core.mediation.tt.proxy.wrapper;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class NativeExpressAdWrapper extends AdWrapperBase<TTNativeExpressAd> implements TTNativeExpressAd {
    public NativeExpressAdWrapper(TTNativeExpressAd ad, String codeId, int adType) {
        super(ad, codeId, adType);
    }
}

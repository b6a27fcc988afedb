package ads.sdk.core.mediation.tt.proxy.wrapper;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdWrapper extends AdWrapperBase<TTSplashAd> implements TTSplashAd {
    public SplashAdWrapper(TTSplashAd ad, String codeId, int adType) {
        super(ad, codeId, adType);
    }
}

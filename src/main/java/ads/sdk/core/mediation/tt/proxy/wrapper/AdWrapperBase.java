package ads.sdk.core.mediation.tt.proxy.wrapper;

public abstract class AdWrapperBase<T> {
    private final T ad;
    private final String codeId;
    private final int adType;

    protected AdWrapperBase(T ad, String codeId, int adType) {
        this.ad = ad;
        this.codeId = codeId;
        this.adType = adType;
    }

    public T getAd() {
        return ad;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdType() {
        return adType;
    }
}

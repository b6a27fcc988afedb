package PrivoTra.r6VLF7.ad;

import com.vivo.ad.nativead.NativeResponse;

/**
 * 已加载的 vivo 自渲染原生广告
 */
public class NativeAdWrapper {

    public NativeResponse response;

    public NativeAdWrapper(NativeResponse response) {
        this.response = response;
    }
}

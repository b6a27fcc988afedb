// Stand-in for the vivo ad SDK (native ad listener).
package com.vivo.ad.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.List;

public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> responses);

    void onNoAD(VivoAdError error);

    void onClick(NativeResponse response);
}

// Stand-in for the vivo ad SDK's k0 util: only d(), which here just logs an ad load.
package com.vivo.mobilead.util;

import android.util.Log;

public final class k0 {
    private k0() {
    }

    public static void d(String codeId, int adType) {
        Log.d("k0", "ad loaded: codeId=" + codeId + ", adType=" + adType);
    }
}

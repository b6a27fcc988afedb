// Stand-in for the vivo ad SDK: records whether init succeeded.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private static volatile boolean inited;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public static boolean isInited() {
        return inited;
    }

    public void init(Application app, VAdConfig config, VInitCallback callback) {
        if (config == null || TextUtils.isEmpty(config.getMediaId())) {
            if (callback != null) {
                callback.failed(new VivoAdError(1, "media id is empty"));
            }
            return;
        }
        inited = true;
        if (callback != null) {
            callback.suceess();
        }
    }
}

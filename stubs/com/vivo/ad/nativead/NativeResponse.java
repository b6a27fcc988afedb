// Stand-in for the vivo ad SDK: one placeholder native ad with no images.
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse {
    private final NativeAdListener listener;
    private final String title;
    private final String desc;

    NativeResponse(NativeAdListener listener, String title, String desc) {
        this.listener = listener;
        this.title = title;
        this.desc = desc;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getAdMarkUrl() {
        return null;
    }

    public String getAdMarkText() {
        return "Ad";
    }

    public String getAdTag() {
        return "Ad";
    }

    public List<String> getImgUrl() {
        return new ArrayList<>();
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getAPPStatus() {
        return -1;
    }

    public void onClicked(View view) {
        if (listener != null) {
            listener.onClick(this);
        }
    }
}

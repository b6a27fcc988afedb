package PrivoTra.r6VLF7.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import adsdk.core.AdConfig;
import adsdk.core.model.AdResult;

/**
 * 模板横幅：在页面底部展示 AdLoader 已加载的模板广告
 */
public class TemplateBannerView extends FrameLayout {

    private final Activity activity;

    public TemplateBannerView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void show(final ValueCallback<AdResult> cb) {
        final AdItem adItem = AdLoader.findAd(AdConfig.templateBannerId);
        if (adItem == null) {
            if (cb != null) cb.onReceiveValue(AdResult.ERROR);
            return;
        }
        adItem.setCallback(new ValueCallback<AdResult>() {
            @Override
            public void onReceiveValue(AdResult result) {
                if (result == AdResult.CLOSE) {
                    dismiss();
                }
                if (cb != null) cb.onReceiveValue(result);
            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getParent() == null) {
                    activity.addContentView(TemplateBannerView.this, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM | Gravity.CENTER));
                }
                removeAllViews();
                adItem.attachTo(TemplateBannerView.this);
                setVisibility(View.VISIBLE);
            }
        });
    }

    public void hide() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        });
    }

    public void dismiss() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(TemplateBannerView.this);
                }
            }
        });
    }
}

package PrivoTra.r6VLF7.ad;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.rh.wshdw.vivo.R;

import adsdk.core.AdConfig;
import adsdk.core.model.AdResult;
import PrivoTra.r6VLF7.reporting.AdLogger;
import PrivoTra.r6VLF7.reporting.RandomUtil;

public class TemplateInterstitial {

    private Activity activity;


    private FrameLayout templateContainer = null;
    private FrameLayout interContainer = null;
    private View closeButton = null;

    public TemplateInterstitial(Activity activity) {
        this.activity = activity;
        this.templateContainer = activity.findViewById(R.id.nativeTemContainer);

        FrameLayout interTemContainerPar = this.templateContainer.findViewById(R.id.interTemContainerPar);
        this.interContainer = interTemContainerPar.findViewById(R.id.interTemContainer);
        this.closeButton = interTemContainerPar.findViewById(R.id.tempInterClose);
        ScaleAnimation animation = new ScaleAnimation(1f, 1.2f, 1f,
                1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        closeButton.setAnimation(animation);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                templateContainer.setClickable(true);
                closeButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            closeButton.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
            }
        });
    }


    public void show(ValueCallback<AdResult> listener) {
        AdItem adItem = AdLoader.findAd(AdConfig.templateAdId);

        if (adItem != null) {
            adItem.setCallback(new ValueCallback<AdResult>() {
                @Override
                public void onReceiveValue(AdResult result) {
                    if (listener != null) listener.onReceiveValue(result);

                    if (result == AdResult.CLOSE || result == AdResult.ERROR) {
                        destroy();
                    } else if (result == AdResult.SHOW) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ScaleAnimation animation = (ScaleAnimation) closeButton.getAnimation();
                                if (!AdConfig.interDisabled
                                        && !AdConfig.userBlocked
                                        && AdConfig.interRate > 0
                                        && RandomUtil.randomInt(1, 100) <= AdConfig.interRate) {
                                    closeButton.setVisibility(View.VISIBLE);
                                    if (animation != null) {
                                        animation.start();
                                    }
                                } else {
                                    if (animation != null) {
                                        animation.cancel();
                                    }
                                    closeButton.setVisibility(View.GONE);
                                }
                                AdLogger.info("模板插屏展示成功");
                            }
                        });
                    }

                }
            });
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 移除之前的Ad View
                    interContainer.removeAllViews();
                    if (adItem.attachTo(interContainer)) {
                        templateContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            if (interContainer.getChildCount() > 0) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        interContainer.setVisibility(View.VISIBLE);
                        templateContainer.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                if (listener != null) listener.onReceiveValue(AdResult.ERROR);
            }
        }
    }


    public void hide() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (templateContainer != null) {
                    templateContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    public void destroy() {
        AdLogger.info("模板插屏销毁");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interContainer != null) interContainer.removeAllViews();
                if (templateContainer != null) {
                    templateContainer.setVisibility(View.GONE);
                }
            }
        });
    }
}

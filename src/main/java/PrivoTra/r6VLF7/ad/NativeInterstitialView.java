package PrivoTra.r6VLF7.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rh.wshdw.vivo.R;
import com.squareup.picasso.Picasso;
import com.vivo.ad.nativead.NativeResponse;

import java.util.List;

/**
 * 原生插屏：居中浮层展示自渲染原生广告
 */
public class NativeInterstitialView extends FrameLayout {

    private final Activity activity;
    private final View inflatedView;
    private AdEventListener listener = null;

    public NativeInterstitialView(Context context) {
        super(context);
        activity = (Activity) context;
        inflatedView = View.inflate(context, R.layout.native_interstitial, null);
        addView(inflatedView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setMyNativeAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void bindAd(final NativeAdWrapper wrapper) {
        final NativeResponse response = wrapper.response;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView imageView = inflatedView.findViewById(R.id.native_inter_image);
                ((TextView) inflatedView.findViewById(R.id.native_inter_title)).setText(response.getTitle());
                ((TextView) inflatedView.findViewById(R.id.native_inter_desc)).setText(response.getDesc());
                Button ctaButton = inflatedView.findViewById(R.id.native_inter_click_ad);
                ctaButton.setText(response.getAPPStatus() == 0 ? "点击安装" : "查看详情");
                List<String> imgUrls = response.getImgUrl();
                if (imgUrls != null && !imgUrls.isEmpty() && !TextUtils.isEmpty(imgUrls.get(0))) {
                    Picasso.with(activity).load(imgUrls.get(0)).into(imageView);
                }

                OnClickListener clickListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdDispatcher.showAd(wrapper);
                        if (listener != null) listener.onClick();
                    }
                };
                imageView.setOnClickListener(clickListener);
                ctaButton.setOnClickListener(clickListener);
                inflatedView.findViewById(R.id.native_inter_close).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onClose();
                    }
                });

                if (getParent() == null) {
                    activity.addContentView(NativeInterstitialView.this, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (listener != null) listener.onShow();
            }
        });
    }

    public void removeOverlay() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(NativeInterstitialView.this);
                }
            }
        });
    }

    public interface AdEventListener {
        void onShow();

        void onClose();

        void onClick();
    }
}

package PrivoTra.r6VLF7.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rh.wshdw.vivo.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.vivo.ad.nativead.NativeResponse;

import java.util.List;

import PrivoTra.r6VLF7.reporting.RandomUtil;

public class NativeBannerView extends FrameLayout {

    private static NativeBannerView instance = null;

    private View inflatedView = null;
    private ImageView iconView = null;
    private View closeView = null;
    private Button ctaButton = null;
    private TextView titleView = null;
    private TextView descView = null;
    private NativeBannerListener listener = null;
    private NativeAdWrapper boundWrapper = null;
    private static Context context;

    public NativeBannerView(Context context) {
        super(context);
        this.context = context;
        instance = this;
        Size size = RandomUtil.getScreenSize((Activity) context);
        FrameLayout.LayoutParams layoutParams;
        if (RandomUtil.isTablet(context)) {
            layoutParams = new FrameLayout.LayoutParams((int) (size.getWidth() * 0.4), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new FrameLayout.LayoutParams(size.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;

        inflatedView = View.inflate(context, R.layout.native_banner, null);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Activity) NativeBannerView.context).addContentView(NativeBannerView.instance, layoutParams);
                addView(inflatedView);
            }
        });

        this.iconView = inflatedView.findViewById(R.id.native_banner_icon);
        this.closeView = inflatedView.findViewById(R.id.native_banner_close);
        this.descView = inflatedView.findViewById(R.id.native_banner_desc);
        this.titleView = inflatedView.findViewById(R.id.native_banner_title);
        this.ctaButton = inflatedView.findViewById(R.id.native_banner_click_ad);
    }

    private void bindAdMark(NativeResponse response) {
        //bind ad mark logo
        ImageView ivAdMarkLogo = inflatedView.findViewById(R.id.iv_ad_mark_logo);
        TextView tvAdMarkText = inflatedView.findViewById(R.id.tv_ad_mark_text);
        if (response.getAdLogo() != null) {
            //展示广告方提供的标识
            ivAdMarkLogo.setVisibility(View.VISIBLE);
            tvAdMarkText.setVisibility(View.GONE);
            ivAdMarkLogo.setImageBitmap(response.getAdLogo());
        } else if (!TextUtils.isEmpty(response.getAdMarkUrl())) {
            //展示广告方提供的url链接的图片
            ivAdMarkLogo.setVisibility(View.VISIBLE);
            tvAdMarkText.setVisibility(View.GONE);
            Picasso.with(context)
                    .load(response.getAdMarkUrl())
                    .into(ivAdMarkLogo);
        } else {
            //展示广告方提供的文字标识
            String adTip = "广告";
            if (!TextUtils.isEmpty(response.getAdMarkText())) {
                adTip = response.getAdMarkText();
            } else if (!TextUtils.isEmpty(response.getAdTag())) {
                adTip = response.getAdTag();
            }
            tvAdMarkText.setVisibility(View.VISIBLE);
            ivAdMarkLogo.setVisibility(View.GONE);
            tvAdMarkText.setText(adTip);
        }
    }

    private void clearContent() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iconView.setBackground(null);
                titleView.setText("");
                descView.setText("");
            }
        });
    }

    private void notifyShow() {
        if (listener != null) {
            listener.onShow();
        }
    }

    public void dismiss() {
        clearContent();
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(NativeBannerView.this);
                }
            }
        });
    }

    public void bind(NativeAdWrapper wrapper) {
        if (wrapper == null) return;
        boundWrapper = wrapper;
        NativeResponse bindResponse = wrapper.response;
        clearContent();
        if (bindResponse == null) {
            return;
        }
        // 1、解析图片
        List<String> imgUrls = bindResponse.getImgUrl();
        if (imgUrls != null && !imgUrls.isEmpty()) {
            String imageUrl = imgUrls.get(0);
            if (!TextUtils.isEmpty(imageUrl)) {

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Picasso.with(context)
                                .load(imageUrl)
                                .transform(new Transformation() {
                                    @Override
                                    public Bitmap transform(Bitmap source) {
                                        if (source.getWidth() == 0) {
                                            return source;
                                        }

                                        //如果图片小于设置的宽度，则返回原图
                                        int desiredWidth = iconView.getWidth();
                                        if (source.getWidth() < desiredWidth) {
                                            return source;
                                        } else {
                                            //如果图片大于设置的宽度，则等比压缩
                                            //原图片的高:宽 == 目标图片的高:宽
                                            int desiredHeight = (int) (desiredWidth * ((double) source.getHeight() / source.getWidth()));
                                            if (0 == desiredHeight || 0 == desiredWidth) {
                                                return source;
                                            }
                                            Bitmap target = Bitmap.createScaledBitmap(source, desiredWidth, desiredHeight, false);
                                            //如果没有缩放，那么不回收source对象，否则回收
                                            if (target != source) {
                                                source.recycle();
                                            }
                                            return target;
                                        }

                                    }

                                    @Override
                                    public String key() {
                                        return "transformation desiredWidth";
                                    }
                                })
                                .into(iconView);

                        // 文字
                        String content = bindResponse.getDesc();
                        if (!TextUtils.isEmpty(content)) {
                            descView.setText(content);
                        }
                        // 根据应用状态设置按钮文字
                        int appStatus = bindResponse.getAPPStatus();
                        String ctaText;
                        switch (appStatus) {
                            case 0:
                                ctaText = "点击安装";
                                break;
                            case 1:
                                ctaText = "立即打开";
                                break;
                            default:
                                //其它状态按钮文字统一显示为：查看详情
                                ctaText = "查看详情";
                                break;
                        }
                        ctaButton.setText(ctaText);

                        //绑定广告标识
                        bindAdMark(bindResponse);
                    }
                });
            }
        }

        if (!iconView.hasOnClickListeners()) {
            iconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdDispatcher.showAd(boundWrapper);
                    if (listener != null) listener.onClick();
                    dismiss();
                }
            });
        }
        if (!ctaButton.hasOnClickListeners()) {
            ctaButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdDispatcher.showAd(boundWrapper);
                    if (listener != null) listener.onClick();
                    dismiss();
                }
            });
        }

        if (!closeView.hasOnClickListeners()) {
            closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onClose();
                    dismiss();
                }
            });
        }

        notifyShow();
    }

    public void setMyNativeAdListener(NativeBannerListener listener) {
        this.listener = listener;
    }

    public interface NativeBannerListener {
        void onShow();

        void onClick();

        void onClose();
    }
}

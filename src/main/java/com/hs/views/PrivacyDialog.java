package com.hs.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.TextView;

import com.rh.wshdw.vivo.R;

public class PrivacyDialog extends Dialog {

    public ValueCallback agreeCallback = null;
    private Context context;

    public PrivacyDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void setupPrivacyText() {

        SpannableString privacyPolicy = new SpannableString("《隐私政策》");
        privacyPolicy.setSpan(new ForegroundColorSpan(Color.parseColor("#2196F3")), 0, privacyPolicy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View widget) {
                WebDialog webviewDialog = new WebDialog(context, "https://policy.example/privacy.html");
                webviewDialog.show();
            }
        };
        privacyPolicy.setSpan(clickableSpan, 0, privacyPolicy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView textViewContent = findViewById(R.id.textView);
        textViewContent.setMovementMethod(LinkMovementMethod.getInstance());
        textViewContent.setText("本游戏需要获取读写设备上的存储(用于读取和写入游戏进度)，读取手机状态信息(用于保证游戏奖励正常发放)等权限，上述权限均不会默认开启，只有经过您的同意才会在为实现功能和服务时使用。\n请阅读我们的");
        textViewContent.append(privacyPolicy);
        textViewContent.append("。\n点击“确认”即表示您已阅读完毕并同意上述协议和政策中的全部内容。");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.privacy_agreement);

        setupPrivacyText();
        Button disagree = findViewById(R.id.btn_disagree);
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)context).finish();
            }
        });
        Button agree = findViewById(R.id.btn_agree);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agreeCallback != null) {
                    agreeCallback.onReceiveValue(null);
                }
                dismiss();
            }
        });
    }
}

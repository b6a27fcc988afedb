package com.hs.views;

import adsdk.core.AdConfig;
import app.ads.manager.AdManagerBase;
import PrivoTra.r6VLF7.reporting.AdReporter;
import PrivoTra.r6VLF7.reporting.DeviceChecker;
import PrivoTra.r6VLF7.reporting.LocalStorage;
import PrivoTra.r6VLF7.reporting.RandomUtil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.rh.wshdw.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.demo.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {

    public static SplashActivity instance;
    private static boolean umengInited = false;
    private AdManagerBase adSdk = null;
    private Timer timer = new Timer();
    private InitStatus pendingStatus = InitStatus.No;
    private InitStatus initStatus = InitStatus.No;
    private PrivacyDialog privacyDialog = null;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (!isTaskRoot()
                && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && intent.getAction() != null
                && intent.getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }

        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RandomUtil.setupWindowStyle(window);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.splash_dialog);

        instance = this;
        AdConfig.riskDevice = DeviceChecker.isEmulator(this) || DeviceChecker.isProxyEnabled(instance);
        adSdk = AdManagerBase.getInstance(instance);

        setupCopyright();

        showPrivacyOrStart();
    }

    private void showPrivacyOrStart() {
        if (LocalStorage.getString(instance, "privacy", null) == null) {
            if (privacyDialog == null) {
                privacyDialog = new PrivacyDialog(instance);
            }
            privacyDialog.show();
            privacyDialog.agreeCallback = new ValueCallback() {
                @Override
                public void onReceiveValue(Object o) {
                    LocalStorage.put(instance, "privacy", "1");
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        requestLocationPermission();
                    } else {
                        startSdkAndEnter();
                    }
                }
            };
        } else {
            startSdkAndEnter();
        }
    }

    private void setupCopyright() {
        TextView copyright = findViewById(R.id.copyright);
        TextView copyrightNo = findViewById(R.id.copyright_no);

        if (!TextUtils.isEmpty("")) {
            copyright.setText(R.string.copyright);
            copyright.append("");
        }
        if (!TextUtils.isEmpty("")) {
            copyrightNo.setText(R.string.copyright_no);
            copyrightNo.append("");
        }
    }

    private void requestLocationPermission() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissions.size() == 0) {
            startSdkAndEnter();
        } else {
            String[] array = new String[permissions.size()];
            permissions.toArray(array);
            ActivityCompat.requestPermissions(this, array, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            startSdkAndEnter();
        }
    }

    private void onInitComplete() {
        launchUnityActivity();
        if (!initStatus.equals(InitStatus.Inited) && pendingStatus.equals(InitStatus.Inited)) {
            initStatus = InitStatus.Inited;
            AdConfig.sdkReady = true;
            if (adSdk != null) {
                adSdk.initSdk();
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        adSdk.login(new ValueCallback<Boolean>() {
                            @Override
                            public void onReceiveValue(Boolean loginResult) {
                            }
                        });
                    }
                }, 2000);
            }
        }
    }

    private void startSdkAndEnter() {
        AdReporter.reportLaunch(this);
        initUmeng();
        RandomUtil.fetchRemoteConfig(instance, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String jsonData) {
                AdConfig.remoteConfig = jsonData;
                pendingStatus = InitStatus.Inited;
                onInitComplete();
            }
        });
    }

    private static void initUmeng() {
        if (umengInited) return;
        umengInited = true;
        UMConfigure.preInit(instance, "", "VIVO");
        UMConfigure.init(instance, "", "VIVO", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(RandomUtil.isLogEnabled(instance));
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    protected void launchUnityActivity() {
        Intent intent = new Intent();
        intent.setClass(this, UnityPlayerActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}

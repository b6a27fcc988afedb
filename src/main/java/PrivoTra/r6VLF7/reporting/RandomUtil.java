package PrivoTra.r6VLF7.reporting;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import adsdk.core.AdConfig;

public class RandomUtil {

    private static final Random random = new Random();

    // [min, max]
    public static int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData.getString("UMENG_CHANNEL", "");
            }
        } catch (Exception e) {
            AdLogger.error("getChannel", e.getMessage());
        }
        return "";
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Size getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isLogEnabled(Context context) {
        return isDebugMode(context);
    }

    public static void setVibration(Context context, boolean vibrate) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) return;
        if (vibrate) {
            vibrator.vibrate(100);
        } else {
            vibrator.cancel();
        }
    }

    // 沉浸式全屏
    public static void setupWindowStyle(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 拉取远程配置，失败时回调 null（游戏照常启动）
     */
    public static void fetchRemoteConfig(Context context, final ValueCallback<String> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        ReportClient.send(AdConfig.configUrl, new ValueCallback<JSONObject>() {
            @Override
            public void onReceiveValue(JSONObject json) {
                String text = null;
                if (json != null) {
                    HashMap<String, String> data = new HashMap<>();
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        data.put(key, json.opt(key).toString());
                    }
                    AdConfig.remoteData = data;
                    AdConfig.ocpxEnabled = json.optBoolean("REPORT_OCPX", AdConfig.ocpxEnabled);
                    JSONObject ocpx = json.optJSONObject("OCPX");
                    if (ocpx != null) {
                        Iterator<String> ocpxKeys = ocpx.keys();
                        while (ocpxKeys.hasNext()) {
                            String key = ocpxKeys.next();
                            AdConfig.ocpxParams.put(key, ocpx.opt(key).toString());
                        }
                    }
                    text = json.toString();
                }
                final String result = text;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onReceiveValue(result);
                        }
                    }
                });
            }
        });
    }
}

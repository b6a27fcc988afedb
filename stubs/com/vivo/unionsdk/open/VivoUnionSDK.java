// Stand-in for the vivo union (account) SDK: login and real-name answers come only from test-set values.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static volatile VivoAccountCallback accountCallback;
    private static volatile String[] account;
    private static volatile Integer age;

    public static void initSdk(Context context, String appId, boolean isDebug, VivoConfigInfo info) {
        Log.i(TAG, "initSdk " + appId);
    }

    public static void onPrivacyAgreed(Context context) {
        Log.i(TAG, "onPrivacyAgreed");
    }

    public static void setTestAccount(String userName, String openId, String authToken) {
        account = userName == null ? null : new String[] {userName, openId, authToken};
    }

    public static void setTestAge(Integer testAge) {
        age = testAge;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            VivoAccountCallback cb = accountCallback;
            String[] a = account;
            if (cb == null) {
                return;
            }
            if (a != null) {
                cb.onVivoAccountLogin(a[0], a[1], a[2]);
            } else {
                cb.onVivoAccountLoginCancel();
            }
        });
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Integer a = age;
            if (a != null) {
                callback.onGetRealNameInfoSucc(true, a);
            } else {
                callback.onGetRealNameInfoFailed();
            }
        });
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (d, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (d, which) -> callback.onExitCancel())
                .show());
    }

    public static void jumpGameCenter(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vivogame://game.vivo.com/openjump")));
    }
}

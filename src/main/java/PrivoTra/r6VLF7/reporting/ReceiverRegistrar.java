package PrivoTra.r6VLF7.reporting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import adsdk.core.AdConfig;

/**
 * 熄屏暂停广告调度展示，解锁后恢复
 */
public class ReceiverRegistrar {

    private static BroadcastReceiver receiver = null;

    public static void registerReceiver(Context context) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    AdConfig.pauseShow = true;
                } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    AdConfig.pauseShow = false;
                }
                AdLogger.debug("screen", intent.getAction(), "pauseShow =", AdConfig.pauseShow);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(Context context) {
        if (receiver == null) return;
        context.unregisterReceiver(receiver);
        receiver = null;
    }
}

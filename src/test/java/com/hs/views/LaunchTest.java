package com.hs.views;

import static com.hs.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.rh.wshdw.vivo.R;
import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.demo.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import PrivoTra.r6VLF7.ad.AdLoader;
import adsdk.core.AdConfig;
import app.ads.AdTimeConfig;

/** The app's start: the launcher intent, as a user taps the icon. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void firstRunAsksPrivacyThenStartsSdksAndGame() throws Exception {
        reset();
        List<String> hits = new ArrayList<>();
        HttpServer server = serve("{\"level\":\"3\"}", hits);
        AdConfig.configUrl = url(server) + "/config.json";
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

            dialog.findViewById(R.id.btn_agree).performClick();
            assertFalse(dialog.isShowing());
            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            assertEquals(100, request.requestCode);
            assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
            shadowOf(splash).getNextStartedActivity(); // the system's permission screen

            splash.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
            assertEquals("launch", MobclickAgent.events.get(0).id);
            assertTrue(UMConfigure.isInit);
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(List.of("/config.json"), hits);
            assertEquals("3", AdConfig.remoteData.get("level"));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());

            // the game activity starts the ad manager: the scheduler loads its first ad
            Robolectric.buildActivity(UnityPlayerActivity.class, next).setup();
            idleFor(AdTimeConfig.getLoadInterval() + 3);
            assertNotNull(AdLoader.findAd(AdConfig.templateAdId));
        } finally {
            server.stop(0);
        }

        // a second run does not ask again
        Dialog first = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
        assertSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeFinishes() throws Exception {
        reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}

package PrivoTra.r6VLF7.reporting;

import static com.hs.AppTestSupport.*;
import static org.junit.Assert.*;
import static PrivoTra.r6VLF7.reporting.OcpxReporter.AdType.cp;
import static PrivoTra.r6VLF7.reporting.OcpxReporter.EventType.*;

import android.content.Context;

import com.hs.mini_game.JSBridge;
import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.demo.UnityPlayerActivity;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import adsdk.core.AdConfig;
import app.ads.Global;
import app.ads.manager.AdManagerBase;

@RunWith(RobolectricTestRunner.class)
public class ReportingTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<String> hits = new ArrayList<>();
    private final Object[] got = new Object[2];

    private HttpServer ocpx() throws Exception {
        reset();
        HttpServer s = serve("{\"code\":0}", hits);
        AdConfig.ocpxEnabled = true;
        AdConfig.ocpxParams.putAll(Map.of("type", "show", "cp", "2"));
        AdConfig.deviceId = "d1";
        AdConfig.ocpxUrl = url(s) + "/ocpx/%s?deviceid=%s&pkg=%s&type=%s&kp=%d&cp=%d&sp=%d&ys=%d";
        return s;
    }

    private static List<?> events(String id) {
        return List.copyOf(MobclickAgent.events).stream().filter(e -> e.id.equals(id)).map(e -> e.properties).toList();
    }

    private void fetch() {
        RandomUtil.fetchRemoteConfig(app, v -> { got[0] = true; got[1] = v; });
    }

    private void login(UnityPlayerActivity game, Integer age) {
        VivoUnionSDK.setTestAccount("u", "o", "t");
        VivoUnionSDK.setTestAge(age);
        AdManagerBase.getInstance(game).login(v -> got[0] = v);
        idle();
    }

    @Test
    public void ocpxUploadsWhenThresholdsReached() throws Exception {
        HttpServer s = ocpx();
        OcpxReporter.report(app, show, cp);
        OcpxReporter.report(app, show, cp);
        waitFor(() -> AdConfig.ocpxParams.isEmpty());
        s.stop(0);
        assertEquals(List.of("/ocpx/YOUR_APP_ID?deviceid=d1&pkg=com.rh.wshdw.vivo&type=show&kp=0&cp=2&sp=0&ys=0"), hits);
    }

    @Test
    public void ocpxSendsNothingShortOtherTypeOrNoDevice() throws Exception {
        HttpServer s = ocpx();
        OcpxReporter.report(app, show, cp);
        OcpxReporter.report(app, click, cp);
        AdConfig.deviceId = "";
        OcpxReporter.report(app, show, cp);
        ReportClient.send(url(s) + "/end", null);
        waitFor(() -> hits.contains("/end"));
        s.stop(0);
        assertEquals(List.of("/end"), hits);
        assertEquals(1, LocalStorage.getInt(app, "clickcp", 0));
    }

    @Test
    public void localStorageKeepsValues() throws Exception {
        reset();
        LocalStorage.put(app, "n", 5);
        assertEquals(5, LocalStorage.getInt(app, "n", 0));
        assertEquals("5", LocalStorage.getString(app, "n", null));
    }

    @Test
    public void localStorageDefaultAndExpiry() throws Exception {
        reset();
        assertEquals(7, LocalStorage.getInt(app, "none", 7));
        LocalStorage.putWithExpiry(app, "e", 5, -1);
        assertEquals(7, LocalStorage.getInt(app, "e", 7));
    }

    @Test
    public void remoteConfigFillsSettings() throws Exception {
        reset();
        HttpServer s = serve("{\"level\":\"3\",\"REPORT_OCPX\":true,\"OCPX\":{\"type\":\"show\",\"cp\":2}}", hits);
        AdConfig.configUrl = url(s) + "/config.json";
        fetch();
        waitFor(() -> got[0] != null);
        s.stop(0);
        assertEquals(List.of("/config.json"), hits);
        assertEquals("3", JSBridge.getRemoteData("level"));
        assertTrue(AdConfig.ocpxEnabled);
        assertEquals(Map.of("type", "show", "cp", "2"), AdConfig.ocpxParams);
    }

    @Test
    public void remoteConfigUnreachableStillCallsBack() throws Exception {
        reset();
        AdConfig.configUrl = "http://127.0.0.1:1/config.json";
        fetch();
        waitFor(() -> got[0] != null);
        assertNull(got[1]);
        assertNull(JSBridge.getRemoteData("level"));
    }

    @Test
    public void analyticsLaunchAndAdEvents() throws Exception {
        reset();
        AdReporter.reportLaunch(app);
        AdReporter.reportInterstitial(app, "p1", AdReporter.AdReportEvent.onAdShow);
        AdReporter.reportSplashError(app, "p2", AdReporter.SplashEvent.onAdFailed, 3);
        assertEquals(List.of(Map.of("deviceId", AdConfig.deviceId)), events("launch"));
        assertEquals(List.of(Map.of("posId", "p1", "event", "onAdShow")), events("interstitial"));
        assertEquals(List.of(Map.of("posId", "p2", "event", "onAdFailed", "code", 3)), events("splash"));
    }

    @Test
    public void playTimeEventsNewAndReturningUser() throws Exception {
        AdManagerBase m = AdManagerBase.getInstance(startGame()); // new user
        Field f = AdManagerBase.class.getDeclaredField("playTimer");
        f.setAccessible(true);
        Timer first = (Timer) f.get(m);
        m.initSdk(); // returning user
        Thread.sleep(9000);
        waitFor(() -> events("用户时长").toString().contains("oldtime"));
        first.cancel();
        String e = events("用户时长").toString();
        assertTrue(e, e.contains("{time=") && e.contains("{newtime=") && e.contains("{oldtime="));
    }

    @Test
    public void sdkStartAndAdultLogin() throws Exception {
        UnityPlayerActivity game = startGame();
        assertTrue(VivoAdManager.isInited());
        assertEquals("initSdk " + Global.APP_ID, ShadowLog.getLogsForTag("VivoUnionSDK").get(0).msg);
        login(game, 20);
        assertEquals(true, got[0]);
    }

    @Test
    public void loginMinorOrFailedFinishesNoLoginGoesOn() throws Exception {
        UnityPlayerActivity game = startGame();
        login(game, 15);
        assertTrue(game.isFinishing());
        game = startGame();
        login(game, null);
        assertTrue(game.isFinishing());
        assertNull(got[0]);
        reset();
        Global.NEED_LOGIN = false;
        AdManagerBase.getInstance(null).login(v -> got[0] = v);
        assertEquals(true, got[0]);
    }
}

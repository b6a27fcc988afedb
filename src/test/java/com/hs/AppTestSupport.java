package com.hs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hs.mini_game.JSBridge;
import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.demo.UnityPlayerActivity;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import PrivoTra.r6VLF7.ad.AdDispatcher;
import PrivoTra.r6VLF7.ad.AdLoader;
import PrivoTra.r6VLF7.reporting.LocalCache;
import adsdk.core.AdConfig;
import app.ads.AdTimeConfig;
import app.ads.Global;
import app.ads.manager.AdManagerBase;

/** Static state outlives one test in a Robolectric sandbox: this puts it back, and starts the game as the app does. */
public final class AppTestSupport {

    private static final Map<Field, Object> defaults = new HashMap<>();
    /** The game activity's lifecycle, as the last startGame() built it. */
    public static ActivityController<UnityPlayerActivity> gameController;

    static {
        for (Class<?> c : new Class<?>[] {AdConfig.class, Global.class, AdTimeConfig.class}) {
            for (Field f : c.getDeclaredFields()) {
                defaults.put(f, copy(get(f, null)));
            }
        }
    }

    private static Object copy(Object v) {
        return v instanceof ArrayList ? new ArrayList<>((List<?>) v) : v instanceof HashMap ? new HashMap<>((Map<?, ?>) v) : v;
    }

    private static Object get(Field f, Object owner) {
        try {
            f.setAccessible(true);
            return f.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    public static void set(Class<?> c, String name, Object owner, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void reset() throws Exception {
        for (Map.Entry<Field, Object> e : defaults.entrySet()) {
            e.getKey().set(null, copy(e.getValue()));
        }
        AdManagerBase manager = AdManagerBase.getInstance(null);
        java.lang.reflect.Constructor<AdManagerBase> ctor = AdManagerBase.class.getDeclaredConstructor();
        ctor.setAccessible(true);
        AdManagerBase fresh = ctor.newInstance();
        for (Field f : AdManagerBase.class.getDeclaredFields()) {
            Object v = get(f, manager);
            if (v instanceof Timer) {
                ((Timer) v).cancel();
            }
            if (!Modifier.isStatic(f.getModifiers())) {
                f.set(manager, get(f, fresh));
            }
        }
        set(AdManagerBase.class, "heartbeatTimer", null, null);
        set(AdManagerBase.class, "inBackground", null, false);
        ((List<?>) get(AdLoader.class.getDeclaredField("ads"), null)).clear();
        ((List<?>) get(AdLoader.class.getDeclaredField("adIds"), null)).clear();
        set(AdLoader.class, "adIndex", null, 0);
        set(AdDispatcher.class, "currentAd", null, null);
        set(AdDispatcher.class, "loading", null, false);
        set(LocalCache.class, "instance", null, null);
        MobclickAgent.events.clear();
        UMConfigure.isInit = false;
        VivoUnionSDK.setTestAccount(null, null, null);
        VivoUnionSDK.setTestAge(null);
    }

    /** The game activity as SplashActivity opens it, with the SDKs started; JSBridge bound to it. */
    public static UnityPlayerActivity startGame() throws Exception {
        reset();
        gameController = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity game = gameController.get();
        AdManagerBase.getInstance(game).initSdk();
        set(JSBridge.class, "app", null, game);
        set(JSBridge.class, "mAdSdk", null, AdManagerBase.getInstance(game));
        idle();
        return game;
    }

    /** The view with that tag on the activity's screen (the stand-in ads tag their "close" and "skip"), or null. */
    public static View tagged(Activity activity, String tag) {
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    /** The first view of that type on the activity's screen, or null. */
    public static <T extends View> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until done holds (work from other threads lands on it). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A server on 127.0.0.1 answering every GET with body; the request paths land in hits. */
    public static HttpServer serve(String body, List<String> hits) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestURI().toString());
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}

/*
 * Coordinates a game's ads and platform account through one shared object: initSdk starts the
 * union and ad SDKs and a play-time reporter, and initAds starts a heartbeat and the ad loader,
 * whose click events decide whether a banner or interstitial is shown again. Each show method
 * first tries a cached native ad and then steps down to a template view and finally a plain banner
 * or interstitial. The static context set by getInstance is used everywhere and cast to Activity
 * on most paths, so getInstance must be given an Activity before any other call. Timestamps such
 * as lastBannerCloseTime, lastInterTime, lastSplashTime and lastExitInterTime hold each ad type
 * back for a cooldown taken from Global. Flags such as bannerShowing, interShowing and
 * bannerBlocked keep banners and interstitials from overlapping.
 */
package app.ads.manager;

import app.ads.Global;
import adsdk.core.model.AdResult;
import PrivoTra.r6VLF7.ad.AdLoader;
import PrivoTra.r6VLF7.ad.BannerAdManager;
import PrivoTra.r6VLF7.ad.AdDispatcher;
import PrivoTra.r6VLF7.ad.EmptyHolder;
import PrivoTra.r6VLF7.ad.InterstitialAd;
import PrivoTra.r6VLF7.ad.NativeAdWrapper;
import PrivoTra.r6VLF7.ad.NativeBannerView;
import PrivoTra.r6VLF7.ad.NativeInterstitialView;
import PrivoTra.r6VLF7.ad.RewardVideoHelper;
import PrivoTra.r6VLF7.ad.SplashAd;
import PrivoTra.r6VLF7.ad.TemplateBannerView;
import PrivoTra.r6VLF7.ad.TemplateInterstitial;
import PrivoTra.r6VLF7.reporting.AdLogger;
import PrivoTra.r6VLF7.reporting.AdReporter;
import PrivoTra.r6VLF7.reporting.LocalStorage;
import PrivoTra.r6VLF7.reporting.OcpxReporter;
import PrivoTra.r6VLF7.reporting.RandomUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class AdManagerBase {

    /**
     * The one shared object; getInstance returns this same reference every time and only swaps in
     * a new context.
     */
    protected static final AdManagerBase instance = new AdManagerBase();

    /**
     * Static, so one heartbeat timer serves the whole process, whichever context started it.
     */
    private static Timer heartbeatTimer = null;

    /**
     * Cancels any earlier timer first, so repeated calls never stack heartbeats. The first report
     * is sent at once and then every 60000 ms, which is once a minute, on the Timer's own
     * background thread rather than the UI thread.
     */
    public static void startHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer.purge();
            heartbeatTimer = null;
        }
        if (heartbeatTimer == null) {
            heartbeatTimer = new Timer();
        }
        heartbeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 发送心跳
                OcpxReporter.report(context, OcpxReporter.EventType.time, OcpxReporter.AdType.kp);
            }
        }, 0, 60000);
    }

    /**
     * initAds sends the ad loader's CLOSE result to onClose and its ERROR result to onError.
     */
    public interface AdListener {
        public void exitGame();

        public void onClose();

        public void onError();
    }

    /**
     * Set by onAppPause and cleared by onAppResume only when that resume shows an ad; see
     * onAppResume for the case where it stays true.
     */
    private static boolean inBackground = false;

    // 全局主动全屏插屏
    private InterstitialAd interVideo = null;

    // 全屏插屏
    private SplashAd splashInter = null;

    private Timer bannerTimer = null;

    private BannerAdManager bannerAd = null;

    /**
     * 定时刷新横幅定时器
     */
    private Timer bannerRefreshTimer = null;

    /**
     * Last-level interstitial, used only after the template interstitial reports ERROR; destroy
     * releases it.
     */
    private InterstitialAd fallbackInter = null;

    /**
     * Template interstitial, the middle level between the native interstitial and fallbackInter;
     * it is kept for reuse until destroy.
     */
    private TemplateInterstitial floatAd = null;

    /**
     * Created on first use and then reused for every later reward request.
     */
    private RewardVideoHelper rewardVideo = null;

    private EmptyHolder nativeHolder;

    /**
     * Static and overwritten by each getInstance call, so timer tasks and callbacks always use the
     * most recently supplied context.
     */
    private static Context context;

    /**
     * Assigns the static field through the instance reference; a later call with another context
     * redirects every pending timer and callback to that context.
     */
    public static AdManagerBase getInstance(Context context) {
        instance.context = context;
        return instance;
    }


    private ThreadLocal<Long> threadTimestamp = new ThreadLocal<>();

    private Handler mainHandler = new Handler(Looper.getMainLooper());




    /**
     * Passes the process-kill notice to the analytics agent before the process ends.
     */
    public void onProcessKill(Context context) {
        MobclickAgent.onKillProcess(context);
    }

    /**
     * Increased by 10 on each play-timer tick; it is never reset, so a second countPlayTime call
     * continues from the old total.
     */
    private int playSeconds = 0;
    private Timer playTimer = null;

    /**
     * A stored play_count of 0 marks a first launch, and that is the new-user case. The stored
     * value becomes playCount + 1 + "", which is evaluated left to right, so 0 + 1 gives 1 and
     * then "1" is saved.
     */
    private void countPlayTime() {
        Integer playCount = LocalStorage.getInt(context, "play_count", 0);
        boolean isNewUser = (playCount == 0);
        LocalStorage.put(context, "play_count", playCount + 1 + "");

        playTimer = new Timer();
        // 每10秒上报一次游戏时长，最多600秒
        playTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The first tick is at 10 s and the following ones come every 10 s. Ticks at 10,
                // 20, … 600 each send two events: the plain time, plus either newtime or oldtime.
                // At the 61st tick playSeconds is 610, so the timer cancels itself from inside its
                // own task.
                playSeconds += 10;

                if (playSeconds <= 600) {
                    HashMap<String, Object> props = new HashMap<>();
                    props.put("time", playSeconds);
                    AdReporter.trackEvent(context, "用户时长", props);

                    if (isNewUser) {
                        HashMap<String, Object> userProps = new HashMap<>();
                        userProps.put("newtime", playSeconds);
                        AdReporter.trackEvent(context, "用户时长", userProps);
                    } else {
                        HashMap<String, Object> userProps = new HashMap<>();
                        userProps.put("oldtime", playSeconds);
                        AdReporter.trackEvent(context, "用户时长", userProps);
                    }
                } else {
                    playTimer.cancel();
                    playTimer.purge();
                }
            }

        }, 10000, 10 * 1000);
    }

    /**** 横幅相关 ****/

    public static final String TAG = "<<HS_GAME>>";

    /**
     * Guards initAds so that the heartbeat and the ad loader start only once, however often
     * initAds is called.
     */
    private boolean initialized = false;
    //横幅关闭或点击时间
    private long lastBannerCloseTime = 0;
    private long lastClickTime = 0;
    //启动插屏
    public long lastSplashTime = 0;
    private long lastCoolTime = 0;

    /**
     * Records the start time and then sets up both SDKs inside one try block, so an exception from
     * either is only logged and countPlayTime still runs.
     */
    public void initSdk() {
        // 游戏启动时间记录
        Global.gameStartTime = System.currentTimeMillis();

        // In blocking, trial or purchase modes the banner cooldown is forced to 30 s, whatever
        // Global held before.
        if (Global.isBlocking || Global.IS_TRIAL || Global.IS_PURCHASE_VERSION) {
            Global.BANNER_CLOSE_COOL_TIME = 30;
        }

        try {
            if (Global.NEED_LOGIN) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VivoConfigInfo configInfo = new VivoConfigInfo();
                        configInfo.setPassPrivacy(true);
                        VivoUnionSDK.initSdk(context, Global.APP_ID, false, configInfo);
                    }
                });

            }

            VAdConfig vAdConfig = new VAdConfig.Builder()
                    .setMediaId("YOUR_VIVO_MEDIA_ID")
                    .setDebug(RandomUtil.isDebugMode(context))
                    .setCustomController(new VCustomController() {
                        @Override
                        public boolean isCanUsePhoneState() {
                            return true;
                        }

                        @Override
                        public boolean isCanUseApplist() {
                            return true;
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return true;
                        }

                        @Override
                        public String getImei() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseLocation() {
                            return true;
                        }

                        @Override
                        public VLocation getLocation() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseImsi() {
                            return true;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return true;
                        }

                        @Override
                        public boolean isCanPersonalRecommend() {
                            return true;
                        }
                    })
                    .build();

            // The init result is only logged; nothing waits for it or retries it, so ad requests
            // made before success depend on the SDK's own handling.
            VivoAdManager.getInstance().init(((Activity) context).getApplication(), vAdConfig, new VInitCallback() {
                @Override
                public void suceess() {
                    AdLogger.debug("SDKInit", "suceess");
                }

                @Override
                public void failed(VivoAdError vivoAdError) {
                    AdLogger.error("SDKInit", "failed: " + vivoAdError.toString());
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "SDK初始化异常：" + e.getMessage());
        }

        //统计玩游戏时间长度
        countPlayTime();

    }

    /**
     * If login is disabled, or jumping to the game center throws, the user sees a short toast on
     * the UI thread instead. When login is enabled and context is null, nothing happens at all.
     */
    public void showMoreGames() {
        if (Global.NEED_LOGIN) {
            try {
                if (context != null) {
                    VivoUnionSDK.jumpGameCenter((Activity) context);
                }
            } catch (Exception e) {
                AdLogger.error("更多精彩异常：", e.getMessage());
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "暂无精彩推荐", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "暂无精彩推荐", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Hides the plain and template banners but keeps their objects for reuse, fully releases the
     * native banner, and stops the refresh timer; dismissAllAds is the variant that releases
     * everything.
     */
    public void hideBanner() {
        AdLogger.debug("hideBanner");

        if (bannerAd != null) {
            bannerAd.hideBanner();
        }

        if (nativeTemplateBanner != null) {
            nativeTemplateBanner.hide();
        }
        releaseNativeBanner();

        cancelBannerRefresh();

        bannerShowing = false;
    }

    /**
     * Every result from the helper goes straight to cb; this class keeps no reward state.
     */
    public void showRewardVideo(ValueCallback<AdResult> cb) {
        if (rewardVideo == null) {
            rewardVideo = new RewardVideoHelper(context);
        }
        rewardVideo.load(cb);
    }

    /**
     * Releases and drops both the plain and template banners as well as the native one. The
     * refresh timer calls this before each new showBanner, so it can run on a Timer thread.
     */
    public void dismissAllAds() {
        if (bannerAd != null) {
            bannerAd.release();
        }
        bannerAd = null;

        if (nativeTemplateBanner != null) {
            nativeTemplateBanner.dismiss();
        }
        nativeTemplateBanner = null;
        releaseNativeBanner();

        cancelBannerRefresh();
        bannerShowing = false;
    }

    // 本地 - 全局主动全屏
    public void showInterVideo(ValueCallback<AdResult> callback) {
        AdLogger.debug("showInterVideo >>>>>>>>>>>>>>>>>>");
        if (interVideo == null) {
            interVideo = new InterstitialAd(context);
        }

        interVideo.show(callback);
    }

    public void dismissInterVideo() {
        if (interVideo != null) {
            interVideo.release();
        }
        interVideo = null;
    }

    // 本地 - 启动全屏
    public void showSplashInter(final ValueCallback<AdResult> callback) {
        if (splashInter == null) {
            splashInter = new SplashAd(context);
        }
        splashInter.show(new ValueCallback<AdResult>() {
            @Override
            public void onReceiveValue(AdResult adResult) {
                if (adResult == AdResult.CLOSE) {
                    splashInter = null;
                }
                if (callback != null) {
                    callback.onReceiveValue(adResult);
                }
            }
        });
    }

    // CONFIG: CAN_SHOW_BANNER 配置 false 应该不展示，不走后续流程
    public void showBanner(ValueCallback<AdResult> adResultValueCallback) {
        AdLogger.debug("CONFIG: CAN_SHOW_BANNER = ", Global.CAN_SHOW_BANNER);
        // Because && binds tighter than ||, the close cooldown applies only in trial or blocking
        // mode. For example, with a 30 s cooldown in trial mode, a call 20 s after a close gets
        // ERROR; outside those modes, only the config flag, interShowing or bannerBlocked can
        // refuse.
        if (!Global.CAN_SHOW_BANNER || interShowing
            || bannerBlocked || (Global.IS_TRIAL || Global.isBlocking)
            && (System.currentTimeMillis() - lastBannerCloseTime < Global.BANNER_CLOSE_COOL_TIME * 1000)) {

            if (adResultValueCallback != null) {
                adResultValueCallback.onReceiveValue(AdResult.ERROR);
            }
            return;
        }
        showNativeBanner(new ValueCallback<AdResult>() {
            @Override
            public void onReceiveValue(AdResult adResult) {
                if (adResult == AdResult.SHOW) {
                    bannerShowing = true;
                } else if (adResult == AdResult.CLOSE) {
                    bannerShowing = false;
                    lastBannerCloseTime = System.currentTimeMillis();
                } else if (adResult == AdResult.CLICK) {
                    // hideBanner also cancels the refresh timer; it restarts on the next
                    // showBanner call.
                    hideBanner();
                    bannerShowing = false;
                    lastBannerCloseTime = System.currentTimeMillis();
                }
                if (adResultValueCallback != null) {
                    adResultValueCallback.onReceiveValue(adResult);
                }
            }
        });
        // Runs right after the show request, before any result arrives and whichever fallback ends
        // up showing, so every showBanner call restarts the refresh cycle.
        scheduleBannerRefresh();
    }

    /**
     * BANNER_UPDATE_TIME is in seconds, and 0 or less turns refreshing off. With 30, the first
     * refresh comes after 30000 ms and then every 30000 ms. Each tick calls showBanner, which
     * reschedules, so the running timer is cancelled and replaced from inside its own task. In
     * trial or blocking mode the ticks do nothing, but the timer keeps running.
     */
    private void scheduleBannerRefresh() {
        AdLogger.info("Global.BANNER_UPDATE_TIME = ", Global.BANNER_UPDATE_TIME);
        if (Global.BANNER_UPDATE_TIME > 0) {
            cancelBannerRefresh();
            try {
                bannerRefreshTimer = new Timer();
                bannerRefreshTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!Global.isBlocking && !Global.IS_TRIAL) {
                            dismissAllAds();
                            showBanner(null);
                        }
                    }
                }, Global.BANNER_UPDATE_TIME * 1000, Global.BANNER_UPDATE_TIME * 1000);
            } catch (Exception e) {
                AdLogger.error("refreshBanner", e.getMessage());
            }
        }
    }

    /**
     * Does nothing when no timer exists and always leaves the field null, so any caller can invoke
     * it freely.
     */
    private void cancelBannerRefresh() {
        if (bannerRefreshTimer != null) {
            bannerRefreshTimer.cancel();
            bannerRefreshTimer.purge();
        }
        bannerRefreshTimer = null;
    }

    /**
     * Releases only the interstitial objects (fallback, native and template) and clears
     * bannerBlocked so banners may show again; banners, interVideo and the splash are left alone.
     */
    public void destroy() {
        if (fallbackInter != null) {
            fallbackInter.release();
        }
        fallbackInter = null;
        releaseNativeInterstitial();
        if (floatAd != null) {
            floatAd.destroy();
        }
        floatAd = null;

        bannerBlocked = false;
    }

    private void onInitDone() {
    }

    /**
     * An ad is shown only on a return from the background that no ad caused. If an ad sent the app
     * away, inBackground stays true while isAdToBackGround is reset, so the next ordinary resume
     * will try to show one.
     */
    public void onAppResume(Context context) {
        MobclickAgent.onResume(context);

        // 从后台切过来
        if (inBackground && !Global.isAdToBackGround) {
            inBackground = false;

            showSplashFromBackground(null);
        }
        AdLogger.debug("Global.isAdToBackGround = ", Global.isAdToBackGround);
        Global.isAdToBackGround = false;
    }

    /**
     * An adult result passes true to the callback. A minor result or a failed lookup finishes the
     * Activity and never calls the callback. An exception passes true so the game can go on, and a
     * null context does nothing. isRealNameMatch is not checked.
     */
    private void checkRealName(final ValueCallback<Boolean> callback) {
        try {
            if (context != null) {
                VivoUnionSDK.getRealNameInfo((Activity) context, new VivoRealNameInfoCallback() {
                    @Override
                    public void onGetRealNameInfoSucc(boolean isRealNameMatch, int age) {
                        if (age < 18) {
                            AdLogger.warn("已实名但未成年，退出游戏");
                            ((Activity) context).finish();
                        } else {
                            AdLogger.info("已实名且已成年");
                            if (callback != null) {
                                callback.onReceiveValue(true);
                            }
                        }
                    }

                    @Override
                    public void onGetRealNameInfoFailed() {
                        ((Activity) context).finish();
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "实名认证异常：" + e.getMessage());
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }
    }

    /**
     * With login enabled, cb is reached only through a successful login followed by checkRealName;
     * logout and cancel never call it. With login disabled, or on an exception, cb gets true at
     * once.
     */
    public void login(final ValueCallback<Boolean> cb) {
        try {
            AdLogger.debug("VivoUnionSDK.onPrivacyAgreed");
            if (Global.NEED_LOGIN) {
                // Privacy consent is reported and the account callback is registered before login
                // starts, so the login result has a listener to reach.
                VivoUnionSDK.onPrivacyAgreed(context);
                VivoUnionSDK.registerAccountCallback((Activity) context, new VivoAccountCallback() {
                    @Override
                    public void onVivoAccountLogin(String userName, String openId, String authToken) {
                        Log.i(TAG, String.format("username = %s, openid = %s", userName, openId));
                        checkRealName(cb);
                    }

                    @Override
                    public void onVivoAccountLogout(int i) {
                        // 登出
                        Log.i(TAG, "登录退出");
                    }

                    @Override
                    public void onVivoAccountLoginCancel() {
                        Log.i(TAG, "登录取消");
                    }
                });
                VivoUnionSDK.login((Activity) context);
            } else { // 没有开启登录
                AdLogger.debug("login Global.NEED_LOGIN = false");
                if (cb != null) {
                    cb.onReceiveValue(true);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "登入异常：" + e.getMessage());
            if (cb != null) {
                cb.onReceiveValue(true);
            }
        }
    }

    // 退出游戏的全屏插屏上次关闭时间
    private long lastExitInterTime = 0;

    /**
     * Returns ERROR in blocking or trial mode, when the interval is 0 or less, or while the
     * interval has not yet passed since the last close. For example, with a 60 s interval and a
     * close 45 s ago, the call is refused.
     */
    public void showSplashFromBackground(final ValueCallback<AdResult> cb) {
        // 超过最短间隔，没超过不展示
        if (Global.isBlocking || Global.IS_TRIAL || Global.SPLASH_TIME_INTERVAL <= 0 || (System.currentTimeMillis() - lastSplashTime < Global.SPLASH_TIME_INTERVAL * 1000)) {
            if (cb != null) {
                cb.onReceiveValue(AdResult.ERROR);
            }
            return;
        }

        // 概率1~100，根据概率展示
        AdLogger.debug("showSplashFromBackground 2");

        int rd = RandomUtil.randomInt(1, 100);
        final ValueCallback<AdResult> closeTimedCb = new ValueCallback<AdResult>() {
            @Override
            public void onReceiveValue(AdResult adResult) {
                AdLogger.debug("onReceiveValue", adResult);
                if (adResult == AdResult.CLOSE) {
                    // Only CLOSE starts the interval, so a request that ends in ERROR leaves the
                    // next resume free to try again.
                    lastSplashTime = System.currentTimeMillis(); //关闭才开启定时（保证至少展示一次）
                }
                if (cb != null) {
                    cb.onReceiveValue(adResult);
                }
            }
        };
        AdLogger.debug("Global.SHOW_SPLASH_RTO", Global.SHOW_SPLASH_RTO);
        // With SHOW_SPLASH_RTO at 30, rd = 25 shows the splash and rd = 80 shows the interstitial
        // video instead; both use the same close-timing callback.
        if (rd <= Global.SHOW_SPLASH_RTO) {
            showSplashInter(closeTimedCb);
        } else {
            showInterVideo(closeTimedCb);
        }
    }

    private Timer splashTimer = null;

    /**
     * The exit ad is skipped in blocking or trial mode, when the random roll exceeds
     * LOGOUT_SHOW_INTER_VIDEO_RTO, or within SHOW_INTER_VIDEO_CD seconds of the last exit ad.
     * lastExitInterTime starts at 0, so the first exit is never held back by the cooldown.
     */
    public void exitWithInterVideo() {
        try {
            AdLogger.debug("Global.LOGOUT_SHOW_INTER_VIDEO_RTO：", Global.LOGOUT_SHOW_INTER_VIDEO_RTO);
            boolean showing = RandomUtil.randomInt(1, 100) <= Global.LOGOUT_SHOW_INTER_VIDEO_RTO;
            boolean isCoolDown
                = System.currentTimeMillis() - lastExitInterTime <= Global.SHOW_INTER_VIDEO_CD * 1000;
            AdLogger.debug("SHOW_INTER_VIDEO_RTO：", showing, Global.LOGOUT_SHOW_INTER_VIDEO_RTO);
            AdLogger.debug("SHOW_INTER_VIDEO_CD：",
                System.currentTimeMillis() - lastExitInterTime,
                Global.SHOW_INTER_VIDEO_CD);
            if (Global.isBlocking || Global.IS_TRIAL || !showing || isCoolDown) {
                exitGame();
                return;
            }
            showInterVideo(new ValueCallback<AdResult>() {
                @Override
                public void onReceiveValue(AdResult adResult) {
                    // The close time is recorded before exitGame, because the player can cancel
                    // the exit dialog; a second exit attempt right after then skips the ad because
                    // of the cooldown.
                    if (adResult == AdResult.CLOSE) {
                        lastExitInterTime = System.currentTimeMillis();
                    }
                    // Only ERROR and CLOSE lead on to exitGame; SHOW and CLICK leave the ad on
                    // screen.
                    if (adResult == AdResult.ERROR || adResult == AdResult.CLOSE) {
                        exitGame();
                    }
                }
            });
        } catch (Exception e) {
            AdLogger.error("退出异常：", e.getMessage());
            ((Activity) context).finish();
            System.exit(0);
        }
    }

    /**
     * With login enabled, the union SDK's exit prompt decides: confirming finishes the Activity
     * and ends the process, and cancelling keeps the game running. Without login the Activity is
     * finished but System.exit is not called.
     */
    private void exitGame() {
        if (Global.NEED_LOGIN) {
            VivoUnionSDK.exit((Activity) context, new VivoExitCallback() {
                @Override
                public void onExitConfirm() {
                    ((Activity) context).finish();
                    System.exit(0);
                }

                @Override
                public void onExitCancel() {
                }
            });
        } else {
            ((Activity) context).finish();
        }
    }

    /**
     * Only marks the background state; onAppResume decides whether to show an ad.
     */
    public void onAppPause(Context context) {

        MobclickAgent.onPause(context);
        AdLogger.debug("进入后台");
        inBackground = true;
    }

    public AdListener adListener = null; //广告回调监听

    private Timer checkTimer = null;

    /**
     * Runs once. On a loader CLICK it saves bannerShowing and interShowing into the resume flags
     * before anything can hide the banner. It then either shows a native interstitial first and
     * restores the banner when that ends with CLOSE or ERROR, or restores the banner at once.
     */
    public void initAds() {
        if (initialized) { //已初始化
            return;
        }
        initialized = true;
        // 发送心跳
        startHeartbeat();

        //广告调度器启动对象
        AdLoader.start((Activity) context, this, new ValueCallback<AdResult>() {
            @Override
            public void onReceiveValue(AdResult value) {
                if (adListener != null && value == AdResult.CLOSE) {
                    adListener.onClose();
                } else if (adListener != null && value == AdResult.ERROR) {
                    adListener.onError();
                }
                if (value == AdResult.CLICK) {
                    // The snapshot is needed because showInterstitial's SHOW calls hideBanner,
                    // which clears bannerShowing before the restore check runs.
                    resumeBanner = bannerShowing;
                    resumeInterVideo = interShowing;
                    if (Global.CLICK_BANNER_PLAY_INTER_FIRST) {
                        showInterstitial(new ValueCallback<AdResult>() {
                            @Override
                            public void onReceiveValue(AdResult adResult) {
                                if (adResult == AdResult.CLOSE || adResult == AdResult.ERROR) {
                                    if (resumeBanner) {
                                        showBanner(null);
                                    } else if (resumeInterVideo) {
                                        checkBannerState();
                                    }
                                }
                            }
                        });
                    } else {
                        if (resumeBanner) {
                            showBanner(null);
                        } else if (resumeInterVideo) {
                            checkBannerState();
                        }
                    }
                }
            }
        });
        onInitDone();
    }

    /**
     * resumeBanner and resumeInterVideo hold the click-time snapshot; bannerShowing follows
     * showBanner's results and is cleared by hideBanner and dismissAllAds; interShowing blocks
     * showBanner and is cleared by resetInterFlag.
     */
    private boolean resumeBanner = false;
    private boolean bannerShowing = false;
    private boolean resumeInterVideo = false;
    private boolean interShowing = false;

    private void checkBannerState() {
        // nativeHolder is never assigned, so this branch does not run
        if (nativeHolder != null) {
            ValueCallback<AdResult> callback = new ValueCallback<AdResult>() {
                @Override
                public void onReceiveValue(AdResult adResult) {
                    hideBanner();
                    interShowing = (adResult == AdResult.SHOW);
                }
            };
            throw null;
        }
    }


    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Set when a native-path interstitial reports CLOSE or CLICK; showInterstitial measures its
     * cooldown from here.
     */
    private long lastInterTime = 0;

    public void resetInterFlag() {
        // nativeHolder is never assigned, so this branch does not run
        if (nativeHolder != null) {
            throw null;
        }
        // Clearing this lets showBanner stop refusing because of an interstitial.
        interShowing = false;
    }

    /**
     * True from an interstitial's SHOW until its CLOSE or CLICK, or until destroy; while set, both
     * showBanner and showInterstitial refuse.
     */
    public boolean bannerBlocked = false;

    /**
     * 本地 - 中插原生
     *
     * @param callback
     */
    public void showInterstitial(ValueCallback<AdResult> callback) {
        //超过时间间隔
        if (System.currentTimeMillis() - lastInterTime >= Global.BANNER_CLOSE_COOL_TIME * 1000 && !bannerBlocked) {
            // The gate reuses BANNER_CLOSE_COOL_TIME. With 30 s and a close at time t, a call at
            // t+10 s gets ERROR and a call at t+31 s goes ahead; lastInterTime starts at 0, so the
            // first call always passes the time check.
            showNativeInterstitial(new ValueCallback<AdResult>() {
                @Override
                public void onReceiveValue(AdResult adResult) {
                    if (AdResult.SHOW == adResult) {
                        AdLogger.debug("showInter hideBanner");
                        bannerBlocked = true;
                        hideBanner();
                        resetInterFlag();
                    } else if (AdResult.CLOSE == adResult || AdResult.CLICK == adResult) {
                        bannerBlocked = false;
                        lastInterTime = System.currentTimeMillis();
                    }
                    if (callback != null) {
                        callback.onReceiveValue(adResult);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onReceiveValue(AdResult.ERROR);
            }
        }

    }

    /**
     * Takes the dispatcher's current cached native ad. With no ad, or in trial or blocking mode,
     * it drops any old native view and uses the template path instead.
     */
    private void showNativeInterstitial(final ValueCallback<AdResult> callback) {
        NativeAdWrapper nativeAd = AdDispatcher.getCurrentAd();

        if (nativeAd == null || Global.isBlocking || Global.IS_TRIAL) {
            // 没有缓存广告显示 时退化为旧广告 先只支持模板插屏广告
            releaseNativeInterstitial();
            showTemplateInterstitial(callback);
            return;
        }

        // 原生插屏
        if (nativeInterstitial == null) {
            nativeInterstitial = new NativeInterstitialView(context);
        }

        // The listener is replaced on each call. On close or click the caller is notified first
        // and then the view is released, so the caller still runs while the overlay exists.
        nativeInterstitial.setMyNativeAdListener(new NativeInterstitialView.AdEventListener() {
            @Override
            public void onShow() {
                if (callback != null) {
                    callback.onReceiveValue(AdResult.SHOW);
                }
            }

            @Override
            public void onClose() {
                if (callback != null) {
                    callback.onReceiveValue(AdResult.CLOSE);
                }
                releaseNativeInterstitial();
            }

            @Override
            public void onClick() {
                if (callback != null) {
                    callback.onReceiveValue(AdResult.CLICK);
                }
                releaseNativeInterstitial();
            }
        });

        nativeInterstitial.bindAd(nativeAd);
    }

    // 没有缓存广告显示 时退化为旧广告 先只支持模板插屏广告
    private void showTemplateInterstitial(final ValueCallback<AdResult> callback) {
        if (floatAd == null) {
            floatAd = new TemplateInterstitial((Activity) context);
        }

        floatAd.show(new ValueCallback<AdResult>() {
            @Override
            public void onReceiveValue(AdResult adResult) { // 失败则显示之前模板插屏
                if (adResult == AdResult.ERROR) {
                    floatAd.hide();

                    showInterstitialFallback(callback);
                } else { // 其他情况
                    if (callback != null) {
                        callback.onReceiveValue(adResult);
                    }
                    if (adResult == AdResult.CLICK) {
                        floatAd.hide();
                    }
                }

            }
        });
    }

    /**
     * Wraps the caller so that a null callback is tolerated; the InterstitialAd is kept until
     * destroy.
     */
    private void showInterstitialFallback(final ValueCallback<AdResult> callback) {
        if (fallbackInter == null) {
            fallbackInter = new InterstitialAd(context);
        }
        fallbackInter.show(new ValueCallback<AdResult>() {
            public void onReceiveValue(AdResult adResult) {
                if (callback != null) {
                    callback.onReceiveValue(adResult);
                }
            }
        });
    }

    /**
     * At most one native interstitial view exists; it becomes null after a close, a click or a
     * release.
     */
    private NativeInterstitialView nativeInterstitial = null;

    /**
     * Removes the overlay and then drops the reference, so the next native show builds a new view.
     */
    private void releaseNativeInterstitial() {
        if (nativeInterstitial != null) {
            nativeInterstitial.removeOverlay();
            nativeInterstitial = null;
        }
    }


    private NativeBannerView nativeBanner = null;
    private TemplateBannerView nativeTemplateBanner = null;

    /**
     * A native banner needs USE_NATIVE_BANNER, a cached ad, and neither trial nor blocking mode;
     * otherwise any old native view is released and the template banner is tried.
     */
    private void showNativeBanner(final ValueCallback<AdResult> callback) {
        AdLogger.debug("showNativeBanner");
        NativeAdWrapper nativeAd = AdDispatcher.getCurrentAd();
        if (!Global.USE_NATIVE_BANNER || nativeAd == null || Global.isBlocking || Global.IS_TRIAL) {
            // 没有缓存广告显示 时退化为模板横幅
            releaseNativeBanner();
            showTemplateBanner(callback);
            return;
        }

        // 原生横幅
        if (nativeBanner == null) {
            nativeBanner = new NativeBannerView(context);
        }

        nativeBanner.setMyNativeAdListener(new NativeBannerView.NativeBannerListener() {
            @Override
            public void onShow() {
                if (callback != null) {
                    callback.onReceiveValue(AdResult.SHOW);
                }
            }

            @Override
            public void onClose() {
                if (callback != null) {
                    callback.onReceiveValue(AdResult.CLOSE);
                }
                releaseNativeBanner();
            }

            @Override
            public void onClick() {
                if (callback != null) {
                    callback.onReceiveValue(AdResult.CLICK);
                }
                releaseNativeBanner();
            }
        });

        nativeBanner.bind(nativeAd);
    }

    /**
     * Always leaves nativeBanner null, so the next native show creates a fresh view.
     */
    private void releaseNativeBanner() {
        if (nativeBanner != null) {
            nativeBanner.dismiss();
        }

        nativeBanner = null;
    }

    /**
     * The template view is reused across calls. ERROR moves on to the plain banner without being
     * forwarded. CLOSE drops the reference without dismissing the view, so the next show builds a
     * new one.
     */
    private void showTemplateBanner(final ValueCallback<AdResult> callback) {
        AdLogger.debug("showNativeTempletBanner");
        if (nativeTemplateBanner == null) {
            nativeTemplateBanner = new TemplateBannerView((Activity) context);
        }

        nativeTemplateBanner.show(new ValueCallback<AdResult>() {
            @Override
            public void onReceiveValue(AdResult adResult) {
                if (adResult == AdResult.ERROR) {
                    showFallbackBanner(callback);
                } else {
                    if (callback != null) {
                        callback.onReceiveValue(adResult);
                    }
                    if (adResult == AdResult.CLOSE) {
                        nativeTemplateBanner = null;
                    }
                }
            }
        });
    }

    /**
     * The caller's callback is passed straight through. bannerAd survives hideBanner and is
     * released only by dismissAllAds.
     */
    private void showFallbackBanner(ValueCallback<AdResult> callback) {
        if (bannerAd == null) {
            bannerAd = new BannerAdManager(context);
        }

        bannerAd.showBanner(callback);
    }
}

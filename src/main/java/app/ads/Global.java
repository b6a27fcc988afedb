package app.ads;

/**
 * 全局开关与时间配置（秒、百分比）
 */
public class Global {

    public static String APP_ID = "YOUR_VIVO_APP_ID";
    public static boolean NEED_LOGIN = true;

    public static long gameStartTime = 0;
    public static boolean isBlocking = false;
    public static boolean IS_TRIAL = false;
    public static boolean IS_PURCHASE_VERSION = false;
    // 广告点击跳出应用，回来时不展示开屏
    public static boolean isAdToBackGround = false;

    // 横幅
    public static boolean CAN_SHOW_BANNER = true;
    public static boolean USE_NATIVE_BANNER = true;
    public static int BANNER_CLOSE_COOL_TIME = 10;
    public static int BANNER_UPDATE_TIME = 30;
    public static boolean CLICK_BANNER_PLAY_INTER_FIRST = false;

    // 开屏与退出
    public static int SPLASH_TIME_INTERVAL = 30;
    public static int SHOW_SPLASH_RTO = 50;
    public static int LOGOUT_SHOW_INTER_VIDEO_RTO = 50;
    public static int SHOW_INTER_VIDEO_CD = 60;
}

package adsdk.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告配置，默认值写在代码里，远程配置见 RandomUtil.fetchRemoteConfig
 */
public class AdConfig {

    // 设备与SDK状态
    public static boolean riskDevice = false;
    public static boolean sdkReady = false;
    public static String deviceId = "";

    // 远程配置
    public static String configUrl = "https://config.example/vivo/config.json";
    public static String remoteConfig = null;
    public static Map<String, String> remoteData = null;

    // 全屏插屏
    public static boolean videoLocked = false;
    public static boolean interLocked = false;
    public static int videoPercent = 100;
    public static int videoIntervalSec = 30;

    // 广告位
    public static String templateAdId = "YOUR_TEMPLATE_INTER_POS_ID";
    public static String templateBannerId = "YOUR_TEMPLATE_BANNER_POS_ID";
    public static String nativePosId = "YOUR_NATIVE_POS_ID";
    public static String bannerPosId = "YOUR_BANNER_POS_ID";
    public static String rewardPosId = "YOUR_REWARD_POS_ID";
    public static ArrayList<String> interstitialPosIds = new ArrayList<>(Arrays.asList("YOUR_INTERSTITIAL_POS_ID"));
    public static ArrayList<String> splashPosIds = new ArrayList<>(Arrays.asList("YOUR_SPLASH_POS_ID"));

    // 广告调度
    public static ArrayList<String> primaryPosIds = new ArrayList<>(Arrays.asList(templateAdId));
    public static ArrayList<String> secondaryPosIds = new ArrayList<>(Arrays.asList(templateBannerId));
    public static ArrayList<String> extraPosIds = new ArrayList<>(Arrays.asList("YOUR_EXPRESS_POS_ID"));
    public static ArrayList<String> clickPosIds = new ArrayList<>(Arrays.asList("YOUR_EXPRESS_POS_ID"));
    public static int maxAdsPerPosId = 2;
    public static int loadMode = 0;
    public static int releaseMode = 1;
    public static boolean pauseShow = false;
    public static boolean stopShow = false;

    // 模板插屏关闭按钮
    public static boolean interDisabled = false;
    public static boolean userBlocked = false;
    public static int interRate = 50;

    // OCPX
    public static boolean ocpxEnabled = false;
    public static HashMap<String, String> ocpxParams = new HashMap<>();
    public static String ocpxUrl = "https://ocpx.example/vivo/upload/ocpx/%s?deviceid=%s&pkg=%s&type=%s&kp=%d&cp=%d&sp=%d&ys=%d";
}

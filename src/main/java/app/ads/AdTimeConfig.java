package app.ads;

/**
 * 广告调度的加载与展示间隔（秒），小于等于0时不调度
 */
public class AdTimeConfig {

    public static int loadInterval = 10;
    public static int showInterval = 30;

    public static int getLoadInterval() {
        return loadInterval;
    }

    public static int getShowInterval() {
        return showInterval;
    }
}

package adsdk.core.model;

/**
 * 广告回调结果，code 交给游戏
 */
public enum AdResult {
    SHOW(1),
    CLICK(2),
    CLOSE(3),
    ERROR(4);

    public int code;

    AdResult(int code) {
        this.code = code;
    }
}

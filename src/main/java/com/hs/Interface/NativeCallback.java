package com.hs.Interface;

/**
 * 游戏实现的广告结果回调
 */
public interface NativeCallback {
    void onResult(int code);
}

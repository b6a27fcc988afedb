package com.unity3d.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.rh.wshdw.vivo.R;
import com.unity3d.player.UnityPlayer;

import app.ads.manager.AdManagerBase;

/**
 * 游戏页面：展示游戏视图，并把广告接入游戏
 */
public class UnityPlayerActivity extends Activity {

    public static UnityPlayerActivity instance;

    protected UnityPlayer mUnityPlayer;
    private AdManagerBase adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // 模板插屏浮层
        addContentView(View.inflate(this, R.layout.template_interstitial, null), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adManager = AdManagerBase.getInstance(this);
        adManager.initAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        adManager.onAppResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        adManager.onAppPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            adManager.exitWithInterVideo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        adManager.onProcessKill(this);
        super.onDestroy();
    }
}

package PrivoTra.r6VLF7.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import java.util.ArrayList;

import adsdk.core.AdConfig;
import app.ads.manager.AdManagerBase;
import app.ads.AdTimeConfig;
import adsdk.core.model.AdResult;
import PrivoTra.r6VLF7.reporting.AdLogger;
import PrivoTra.r6VLF7.reporting.RandomUtil;

public class AdLoader {

    private static Activity activity;
    private static ArrayList<AdItem> ads = new ArrayList<>();
    private static int adIndex = 0;
    private static ValueCallback<AdResult> callback = null;
    private static ArrayList<String> adIds = new ArrayList<>();
    private static AdManagerBase listener = null;

    public static void scheduleNext(){

        final int second = AdTimeConfig.getLoadInterval();
        if (second <= 0) return;
        int r = (int) (1000 * 2.0 * Math.random());

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                removeInactiveAds();
                loadNextAd();
                scheduleNext();

            }
        },second*1000 + r);

    }




    private static  AdItem pickClickableAd(){
        if (AdConfig.clickPosIds.size() > 0){
            final ArrayList<AdItem> list = getActiveAds();
            AdLogger.debug("noClickList.size() = ", list.size());
            if (list.size() > 0){
                for (final AdItem ad:list ){
                    if (AdConfig.clickPosIds.contains(ad.getPosId())){
                        return ad;
                    }
                }
            }
        }

        return null;
    }

    private static  ArrayList<AdItem> getActiveAds(){
        final ArrayList<AdItem> list = new ArrayList<>();
        for (final AdItem ad:ads ){
            if ( ad.isActive()){
                list.add(ad);
            }
        }

        return list;
    }


    private static boolean isLimitReached(final String posId)
    {
        int cnt = 0;

        for (final AdItem ad:ads ){
            if (ad.getPosId() == posId && ad.isActive()){
                cnt += 1;
            }
        }

        return cnt >= AdConfig.maxAdsPerPosId;
    }

    public static void start(Activity activityParame, AdManagerBase manager,ValueCallback<AdResult> callback){
        activity = activityParame;
        AdLoader.callback = callback;
        listener = manager;
        final ArrayList<String> ids = new ArrayList<String>();
        ids.addAll(AdConfig.primaryPosIds);
        ids.addAll(AdConfig.secondaryPosIds);
        ids.addAll(AdConfig.extraPosIds);
        for (final String id:ids){
            if (!TextUtils.isEmpty(id)){
                adIds.add(id);
            }
        }

        if ((AdConfig.loadMode == 1 || AdConfig.loadMode == 2) && !AdConfig.pauseShow && !AdConfig.stopShow){
            if (AdConfig.loadMode == 1){
                AdLoader.loadNextAd();
                AdLoader.scheduleTimeout();
                showNextAd();
            }else if (AdConfig.loadMode == 2){
                loadNextAd();
                scheduleRetry();
                AdLoader.scheduleTimeout();
            }
        }else {
            scheduleNext();
            showNextAd();
        }


    }

    public static void scheduleRetry(){
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                showNextAd();
            }
        },1000 * 10);
    }


    public static void loadNextAd()
    {
        if (adIds.isEmpty()) return;
        final int adSize = adIds.size();
        int cnt = 0;

        // 跳过已达上限的广告位，全部达到上限时不再加载
        while (true){

            final String posId = adIds.get(adIndex);

            if (isLimitReached(posId)){

                adIndex = adIndex+1>=adIds.size() ?0:adIndex+1;

                cnt += 1;
                if (cnt > adSize){
                    return;
                }
            }else {

                final AdItem ad = new AdItem(activity,posId);
                ad.load();

                ads.add(ad);

                adIndex = adIndex+1<adIds.size() ?adIndex+1:0;

                break;
            }

        }
    }

    private static void removeInactiveAds(){
        for (int i = ads.size()-1; i>=0 ;i--){
            AdItem ad = ads.get(i);
            if (!ad.isActive()){
                ads.remove(i);
            }
        }
    }


    private static void showNextAd()
    {
        final int second = AdTimeConfig.getShowInterval();
        if (second <= 0) return;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AdConfig.stopShow){
                    return;
                }
                AdItem adItem = AdConfig.pauseShow ? null : pickClickableAd();
                if (adItem != null){
                    adItem.setCallback(callback);
                    adItem.show();
                    if (AdConfig.releaseMode == 0){
                        adItem.destroy();
                        showNextAd();
                    }else if (AdConfig.releaseMode == 1 && listener != null){

                        // 等待管理器回调后再释放广告并继续
                        listener.setAdListener(new AdManagerBase.AdListener() {
                            @Override
                            public void onClose() {
                                listener.setAdListener(null);
                                adItem.destroy();
                                showNextAd();
                            }

                            @Override
                            public void onError() {
                                listener.setAdListener(null);
                                adItem.destroy();
                                showNextAd();
                            }

                            @Override
                            public void exitGame() {

                            }
                        });
                    }

                }else {
                    showNextAd();
                }


            }
        },second*1000);

    }

    public static void scheduleTimeout()
    {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AdLogger.info("30s拉取结束");
                scheduleNext();
            }
        },1000 * 30);

    }


    public static AdItem findAd(final String posId) {
        for (final AdItem ad : getActiveAds()) {
            if (ad.getPosId().equals(posId)) {
                return ad;
            }
        }
        return null;
    }

    public static AdItem pickRandomAd(final ArrayList<String> pids)
    {
        if (pids == null || pids.size() == 0) return null;
        AdItem random = null;
        final ArrayList<AdItem> list = getActiveAds();
        ArrayList<AdItem> canList = new ArrayList<AdItem>();
        if (list.size() > 0){
            for (final AdItem ad:list ){
                if (pids.contains(ad.getPosId())){
                    canList.add(ad);
                }
            }
        }

        if (canList.size() != 0){
           int r = RandomUtil.randomInt(0,canList.size()-1);
           random = canList.get(r);
        }

        return random;
    }

}

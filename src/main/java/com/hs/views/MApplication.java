package com.hs.views;

import PrivoTra.r6VLF7.reporting.ReceiverRegistrar;

import android.app.Application;

public class MApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        ReceiverRegistrar.registerReceiver(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        ReceiverRegistrar.unregisterReceiver(this);
    }
}

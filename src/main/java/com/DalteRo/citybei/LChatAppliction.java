package com.DalteRo.citybei;

import android.app.Application;

/**
 * The app's Application (named in AndroidManifest.xml): keeps the process-wide instance.
 */
public class LChatAppliction extends Application {

    private static LChatAppliction instance;

    public static LChatAppliction getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

package com.zenrelin.icon.data;

import android.content.Context;

/**
 * Keeps the application context that the data package reads the device with.
 */
public class DataManager {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    static Context getContext() {
        return appContext;
    }
}

/*
 * Application subclass that keeps a static reference to itself and starts app-wide libraries in
 * onCreate. Multidex is installed in attachBaseContext, which runs before onCreate.
 */
package com.zenrelin.icon;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.zenrelin.icon.ad.AdConfig;
import com.zenrelin.icon.data.DataManager;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import lib.config.LibraryConfig;
import lib.util.ContextHolder;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getContext() {
        return instance;
    }

    public String getSavePath() {
        // Builds the path as the public Pictures directory plus a folder named after the app_name
        // string, and creates that folder on each call.
        String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createDir(file));
        return file;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex support, so classes in secondary dex files can load during onCreate.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LibraryConfig.setEnabled(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        DataManager.init(this);
        ContextHolder.context = this;
        // Pre-initialises UMConfigure with the key from AdConfig and the channel string resource.
        UMConfigure.preInit(this, AdConfig.umengKey, getString(R.string.channel));
    }
}

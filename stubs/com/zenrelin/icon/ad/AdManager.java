package com.zenrelin.icon.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service, which is not rebuilt here: it loads and shows no ad. A banner
 * container is left empty and hidden.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private Activity activity;
    private boolean autoShow = true;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void showBanner(FrameLayout container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}

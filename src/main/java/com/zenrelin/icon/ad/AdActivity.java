/*
 * Gives each subclass a fixed start-up order of layout, then view binding, then init(). It also
 * keeps a single loading dialog, replaced on every show and dismissed on destroy, and places a
 * banner ad that AdConfig.adDisabled can switch off.
 */
package com.zenrelin.icon.ad;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the app's activities: sets the content view from getLayoutId(), binds it, then runs
 * init(). Holds the one loading dialog and places the banner ad.
 */
public abstract class AdActivity extends AppCompatActivity {
    protected AdActivity mActivity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init() so that subclasses and their lambdas can use mActivity as the context.
        mActivity = this;
        setContentView(getLayoutId());
        // Binding needs the content view in place, so it must follow setContentView and precede
        // init(), which uses bound fields.
        ButterKnife.bind(this);
        init();
    }

    protected void showLoading(String message) {
        // Dismissing first keeps at most one loading dialog open, so a second showLoading call
        // replaces the first dialog.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showBannerAd(FrameLayout container) {
        if (AdConfig.adDisabled) {
            return;
        }
        AdManager.getInstance().showBanner(container);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}

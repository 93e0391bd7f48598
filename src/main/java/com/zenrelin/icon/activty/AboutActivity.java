/*
 * Builds the about screen: it sets a titled top bar whose back button closes the activity, then
 * reads the installed version name and shows it.
 */
package com.zenrelin.icon.activty;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenrelin.icon.R;
import com.zenrelin.icon.ad.AdActivity;

/**
 * Shows the app's icon, name and version.
 */
public class AboutActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package is always installed, so a failed lookup ends the
            // screen with an unchecked exception instead of showing a fallback.
            throw new IllegalStateException(e);
        }
    }
}

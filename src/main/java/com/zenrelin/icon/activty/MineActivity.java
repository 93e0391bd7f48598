/*
 * Shows the settings fragment inside this activity's container.
 */
package com.zenrelin.icon.activty;

import com.zenrelin.icon.R;
import com.zenrelin.icon.ad.AdActivity;
import com.zenrelin.icon.fragment.SettingFragment;

/**
 * The 我的 page: hosts SettingFragment.
 */
public class MineActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void init() {
        // replace swaps out any fragment already in fl_container, so a recreated activity ends up
        // with one fresh SettingFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new SettingFragment())
                .commit();
    }
}

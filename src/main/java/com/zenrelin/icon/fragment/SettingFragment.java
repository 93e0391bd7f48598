/*
 * Settings page that titles its top bar and routes clicks from four rows through one handler,
 * viewClick. That handler switches on the clicked view's id to open feedback, one of two
 * PrivacyActivity modes, or about.
 */
package com.zenrelin.icon.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenrelin.icon.R;
import com.zenrelin.icon.activty.AboutActivity;
import com.zenrelin.icon.activty.FeedbackActivity;
import com.zenrelin.icon.activty.PrivacyActivity;
import com.zenrelin.icon.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
    }

    /**
     * The annotation names no ids; SettingFragment_ViewBinding attaches this handler to feedback,
     * policy, layoutPrivacy and layoutAbout, and any other id falls through the switch without
     * doing anything.
     */
    @OnClick
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutPrivacy:
                // The privacy row passes 0 and the policy row passes 1; that argument is the only
                // difference between the two cases.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
        }
    }
}

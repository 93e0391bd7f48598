/*
 * Main screen with two fragment tabs and a centre button that starts a media picker. init builds
 * the pager, sets up the banner ad and registers the picker launcher, in that order. Clicks on the
 * three bottom buttons go to onViewClick. The two tab buttons switch the pager page and swap icons
 * and text colours. The centre button asks for a storage permission and then launches the picker.
 * A successful pick opens PsActivity with the first chosen media item.
 */
package com.zenrelin.icon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.zenrelin.icon.activty.PsActivity;
import com.zenrelin.icon.ad.AdActivity;
import com.zenrelin.icon.ad.AdConfig;
import com.zenrelin.icon.ad.AdManager;
import com.zenrelin.icon.base.BaseFragment;
import com.zenrelin.icon.data.PermissionHelper;
import com.zenrelin.icon.fragment.HomeFrament;
import com.zenrelin.icon.fragment.Tab3Frament;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickerConfig;
import com.quexin.pickmedialib.PickerResult;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {
    private ArrayList<BaseFragment> fragments;
    private ActivityResultLauncher<PickerConfig> pickMediaLauncher;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.qib1)
    QMUIAlphaTextView tabHomeButton;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton pickButton;
    @BindView(R.id.qib3)
    QMUIAlphaTextView tabMineButton;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void setupFragments() {
        // List order sets page indices: HomeFrament is page 0 and Tab3Frament is page 1, matching
        // setCurrentItem in onViewClick.
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab3Frament());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so pages change only through the tab buttons, which keeps the tab
        // styling in step with the page.
        viewPager.setSwipeable(false);
    }

    private void setupBanner() {
        // When ads are disabled, bannerView is never filled.
        if (AdConfig.adDisabled) {
            return;
        }
        AdManager bannerAd = AdManager.getInstance();
        bannerAd.setActivity(this);
        // Auto show is off, so the banner appears only through the explicit showBannerAd call
        // below.
        bannerAd.setAutoShow(false);
        showBannerAd(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setupFragments();
        setupBanner();
        // The launcher is registered during init, and it must be set before the pick button can
        // launch it.
        pickMediaLauncher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickerResult>() {
            @Override
            public void onActivityResult(PickerResult result) {
                if (result.isSuccess()) {
                    Intent intent = new Intent(mActivity, PsActivity.class);
                    // Only the first item of the picked list is passed on, as a Parcelable under
                    // the key MediaModel.
                    intent.putExtra("MediaModel", (Parcelable) result.getMediaList().get(0));
                    startActivity(intent);

                }
            }
        });
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.qib1:
                tabHomeButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab1_sel), null, null);
                tabMineButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab2_nor), null, null);
                tabHomeButton.setTextColor(Color.parseColor("#ff000000"));
                tabMineButton.setTextColor(Color.parseColor("#66000000"));
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.qib2:
                // The picker launches only from onGranted; nothing else happens if the permission
                // is refused.
                PermissionHelper.request(mActivity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        PickerConfig pickMedia = new PickerConfig();
                        pickMedia.configure();
                        pickMediaLauncher.launch(pickMedia);
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");

                break;
            case R.id.qib3:
                // The styling mirrors the qib1 branch: the selected tab gets the _sel icon and
                // opaque black text, the other gets _nor and translucent black.
                viewPager.setCurrentItem(1, false);
                tabHomeButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab1_nor), null, null);
                tabMineButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab2_sel), null, null);
                tabHomeButton.setTextColor(Color.parseColor("#66000000"));
                tabMineButton.setTextColor(Color.parseColor("#ff000000"));

                break;
        }
    }

    /**
     * Serves fragments from the list passed in, with the page count equal to the list size.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public PageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }
}

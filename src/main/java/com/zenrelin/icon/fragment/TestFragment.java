/*
 * Demo page with four buttons that each launch a media-picking request through one
 * ActivityResultLauncher, told apart by request codes 1 to 4. onAttach registers the launcher with
 * a callback that acts only on successful results. It matches the returned request code and shows
 * a tip on the top bar with either the first file's path or the number of items picked. Views are
 * fetched through findCachedView, whose id-to-View map is cleared in onDestroyView so that a
 * recreated view is looked up afresh.
 */
package com.zenrelin.icon.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenrelin.icon.R;
import com.zenrelin.icon.ViewIds;
import com.zenrelin.icon.base.BaseFragment;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParams;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {
    /**
     * Null until onAttach runs; each click handler checks it before launching.
     */
    private ActivityResultLauncher<PickMediaParams> resultLauncher;
    /**
     * Created lazily by findCachedView and emptied, but not discarded, by clearViewCache.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).setTitle(R.string.app_name);
        // Picks a single image with request code 1; no maxCount is set, so the count is whatever
        // PickMediaParams starts with.
        findCachedView(ViewIds.btnImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (resultLauncher != null) {
                    PickMediaParams config = new PickMediaParams();
                    config.image();
                    config.requestCode(1);
                    resultLauncher.launch(config);
                }
            }
        });
        // Picks up to 9 images under code 2; codes 3 and 4 below repeat this for video and audio.
        findCachedView(ViewIds.btnImages).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (resultLauncher != null) {
                    PickMediaParams config = new PickMediaParams();
                    config.image();
                    config.maxCount(9);
                    config.requestCode(2);
                    resultLauncher.launch(config);
                }
            }
        });
        findCachedView(ViewIds.btnVideos).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (resultLauncher != null) {
                    PickMediaParams config = new PickMediaParams();
                    config.video();
                    config.maxCount(9);
                    config.requestCode(3);
                    resultLauncher.launch(config);
                }
            }
        });
        findCachedView(ViewIds.btnAudios).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (resultLauncher != null) {
                    PickMediaParams config = new PickMediaParams();
                    config.audio();
                    config.maxCount(9);
                    config.requestCode(4);
                    resultLauncher.launch(config);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens in onAttach, which precedes onCreate, meeting the AndroidX rule
        // that fragments register for results before they are created.
        this.resultLauncher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public final void onActivityResult(PickMediaResult result) {
                // Unsuccessful results show nothing.
                if (result.isSuccess()) {
                    int requestCode = result.getRequestCode();
                    if (requestCode == 1) {
                        // Only the first entry is read, so a successful code-1 result must carry
                        // at least one item.
                        showTip(findCachedView(ViewIds.topbar), result.getResultData().get(0).getPath());
                    } else if (requestCode == 2) {
                        // For example, three picked images give "选择了3张图片".
                        showTip(findCachedView(ViewIds.topbar), "选择了" + result.getResultData().size() + "张图片");
                    } else if (requestCode == 3) {
                        showTip(findCachedView(ViewIds.topbar), "选择了" + result.getResultData().size() + "个视频");
                    } else if (requestCode == 4) {
                        showTip(findCachedView(ViewIds.topbar), "选择了" + result.getResultData().size() + "个音频");
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so that the next view's lookups fill the map again instead of
        // returning views from the destroyed hierarchy.
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    // Looks up a view by id once and keeps it until the view is destroyed
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        // When there is no view yet, or the view is gone, null is returned and nothing is cached.
        View root = getView();
        if (root == null) {
            return null;
        }
        View found = root.findViewById(id);
        // A null from findViewById is stored too, but get returns null for it, so that id is
        // searched again on the next call.
        this.viewCache.put(id, found);
        return found;
    }
}

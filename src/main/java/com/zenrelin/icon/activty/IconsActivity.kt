/*
 * Shows icon models in two four-column grids and hands the tapped one back to the caller as the
 * "icon" extra with RESULT_OK. init shows a loading indicator and reads the icon lists on a worker
 * thread. Back on the UI thread it fills both grids, reveals their container and hides the loader,
 * while a banner ad is requested at once. Both adapters send taps to this activity's onItemClick.
 */
package com.zenrelin.icon.activty

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenrelin.icon.R
import com.zenrelin.icon.ad.AdActivity
import com.zenrelin.icon.adapter.IconGridAdapter2
import com.zenrelin.icon.data.IconDataSource
import com.zenrelin.icon.entity.IconModel

class IconsActivity : AdActivity(), OnItemClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_icons
    }

    /**
     * One handler serves both grids, since the adapter argument says which list the position
     * belongs to. Finishing right after setResult delivers the pick to the launcher that opened
     * this screen.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model = adapter.data[position]
        val intent = Intent()
        intent.putExtra("icon", model as IconModel)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar_Icon).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        findViewById<QMUITopBarLayout>(R.id.topBar_Icon).setTitle("选择应用")
        showLoading("正在加载图标...")
        // 在后台线程加载图标数据，完成后回到主线程展示
        val thread = Thread {
            // Loading stays off the main thread, and views are touched only inside runOnUiThread.
            val dataList = IconDataSource.loadIcons()
            runOnUiThread {
                setupRecyclers(dataList)
                findViewById<LinearLayout>(R.id.ll_icons).visibility = View.VISIBLE
            }
        }
        thread.start()
        showBannerAd(findViewById<FrameLayout>(R.id.fl_ad))
    }

    /**
     * Index 0 fills recycler_icons1 and index 1 fills recycler_icons2, so the outer list needs at
     * least two entries. The loader is hidden only after both grids are set.
     */
    private fun setupRecyclers(list: ArrayList<ArrayList<IconModel>>) {
        val adapter1: BaseQuickAdapter<IconModel, BaseViewHolder> = IconGridAdapter2(list[0])
        adapter1.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.recycler_icons1).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.recycler_icons1).adapter = adapter1
        val adapter2: BaseQuickAdapter<IconModel, BaseViewHolder> = IconGridAdapter2(list[1])
        adapter2.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.recycler_icons2).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.recycler_icons2).adapter = adapter2
        hideLoading()
    }
}

/*
 * Drives an image-editing screen built from layered views: a MagicImageView for filters, a
 * MosaicView, a GraffitiView and a StickerView. init reads the MediaModel extra and wires the tool
 * lists and the mode radio group. loadImage then fetches the bitmap with Glide, resizes fl_img to
 * fit fl_content and hands the bitmap to the filter and mosaic views. Checking a mode radio button
 * shows that mode's panel and brings its layer to the front. Saving flattens the sticker and
 * graffiti layers, renders the filter on a worker thread, merges everything, writes the file,
 * records an EditModel and closes the screen.
 */
package com.zenrelin.icon.activty

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.zenrelin.icon.R
import com.zenrelin.icon.ViewIds
import com.zenrelin.icon.ad.AdActivity
import com.zenrelin.icon.adapter.ColorAdapter
import com.zenrelin.icon.adapter.StickerAdapter
import com.zenrelin.icon.data.BitmapUtils
import com.zenrelin.icon.data.PermissionHelper
import com.zenrelin.icon.entity.EditModel
import com.quexin.pickmedialib.MediaModel
import com.zero.magicshow.core.widget.MagicImageView
import com.zero.magicshow.graffiti.GraffitiView
import com.zero.magicshow.stickers.StickerHelper
import com.zero.magicshow.stickers.StickerView
import com.zero.magicshow.stickers.TextSticker
import com.zero.magicshow.widget.MosaicView

import magic.filter.core.adapter.FilterAdapter
import magic.filter.core.config.preset.FilterPresets
import magic.filter.core.render.filters.helper.FilterType

import kotlin.concurrent.thread

class PsActivity : AdActivity() {
    /**
     * Source image descriptor from the "MediaModel" intent extra. init assigns it before loadImage
     * reads its path, and init finishes early if the extra is missing.
     */
    private lateinit var mediaModel: MediaModel


    override fun getLayoutId(): Int {
        return R.layout.activity_ps
    }

    /**
     * Builds the swatch list for both the graffiti and the text color pickers: white and black
     * first, then 19 parsed hex colors, 21 entries in all. White sits at index 0, which is also
     * the starting graffiti and text color. Each call returns a new list, so the two adapters
     * never share one.
     */
    private fun buildColorList(): ArrayList<Int> {
        val list = ArrayList<Int>()
        list.add(Color.WHITE)
        list.add(Color.BLACK)
        for (hexColor in arrayOf(
            "#f44336",
            "#e91e63",
            "#9c27b0",
            "#673ab7",
            "#3f51b5",
            "#2196f3",
            "#03a9f4",
            "#00bcd4",
            "#009688",
            "#4caf50",
            "#8bc34a",
            "#cddc39",
            "#ffeb3b",
            "#ffc107",
            "#ff9800",
            "#ff5722",
            "#795548",
            "#9e9e9e",
            "#607d8b"
        )) {
            list.add(Color.parseColor(hexColor))
        }
        return list
    }

    /**
     * Wires the mode radio group and the mosaic buttons. Checking a radio button fires this
     * listener, so init must call this before it checks the mode given by the "type" extra.
     */
    private fun setupEditModes() {
        // Each branch hides every tool panel except its own and passes its editing layer to
        // applyFocus. A checkedId outside the five radio ids changes nothing.
        findViewById<RadioGroup>(ViewIds.rg_img_edit).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_img_edit1 -> {
                        findViewById<RecyclerView>(ViewIds.recycler_filter).visibility = View.VISIBLE
                        findViewById<RecyclerView>(ViewIds.recycler_sticker).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.ll_graffiti).visibility = View.GONE
                        findViewById<MosaicView>(ViewIds.mosaic_view).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.ll_mosaic).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.ll_text).visibility = View.GONE
                        applyFocus(findViewById<StickerView>(ViewIds.sticker_view))
                    }
                    R.id.rb_img_edit2 -> {
                        findViewById<RecyclerView>(ViewIds.recycler_filter).visibility = View.GONE
                        findViewById<RecyclerView>(ViewIds.recycler_sticker).visibility = View.VISIBLE
                        findViewById<LinearLayout>(ViewIds.ll_graffiti).visibility = View.GONE
                        findViewById<MosaicView>(ViewIds.mosaic_view).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.ll_mosaic).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.ll_text).visibility = View.GONE
                        applyFocus(findViewById<StickerView>(ViewIds.sticker_view))
                    }
                    R.id.rb_img_edit3 -> {
                        findViewById<RecyclerView>(ViewIds.recycler_filter).visibility = View.GONE
                        findViewById<RecyclerView>(ViewIds.recycler_sticker).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.ll_graffiti).visibility = View.VISIBLE
                        findViewById<MosaicView>(ViewIds.mosaic_view).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.ll_mosaic).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.ll_text).visibility = View.GONE
                        applyFocus(findViewById<GraffitiView>(ViewIds.graffiti_view))
                    }
                    R.id.rb_img_edit4 -> {
                        findViewById<RecyclerView>(ViewIds.recycler_filter).visibility = View.GONE
                        findViewById<RecyclerView>(ViewIds.recycler_sticker).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.ll_graffiti).visibility = View.GONE
                        // The mosaic mode is the only one that shows an editing layer,
                        // mosaic_view, as well as its control panel ll_mosaic. Every other branch
                        // sets mosaic_view back to GONE.
                        findViewById<MosaicView>(ViewIds.mosaic_view).visibility = View.VISIBLE
                        findViewById<LinearLayout>(ViewIds.ll_mosaic).visibility = View.VISIBLE
                        findViewById<LinearLayout>(ViewIds.ll_text).visibility = View.GONE
                        applyFocus(findViewById<MosaicView>(ViewIds.mosaic_view))
                    }
                    R.id.rb_img_edit5 -> {
                        findViewById<RecyclerView>(ViewIds.recycler_filter).visibility = View.GONE
                        findViewById<RecyclerView>(ViewIds.recycler_sticker).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.ll_graffiti).visibility = View.GONE
                        findViewById<MosaicView>(ViewIds.mosaic_view).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.ll_mosaic).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.ll_text).visibility = View.VISIBLE
                        applyFocus(findViewById<StickerView>(ViewIds.sticker_view))
                    }
                }
            }
        })
        // Undo and clear act on the mosaic view only. The picture in magic_image changes only when
        // apply is pressed, or when saving while this mode is checked.
        findViewById<QMUIAlphaTextView>(ViewIds.tv_mosaic_undo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<MosaicView>(ViewIds.mosaic_view).undo()
            }
        })
        findViewById<QMUIAlphaTextView>(ViewIds.tv_mosaic_clear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<MosaicView>(ViewIds.mosaic_view).clear()
            }
        })
        // Copies the mosaic view's current bitmap into magic_image and refreshes it. This makes
        // the mosaic part of the bitmap that magic_image shows and that saving later reads.
        findViewById<QMUIAlphaTextView>(ViewIds.tv_mosaic_apply).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<MagicImageView>(ViewIds.magic_image).setImageBitmap(findViewById<MosaicView>(ViewIds.mosaic_view).getImageBitmap())
                findViewById<MagicImageView>(ViewIds.magic_image).refresh()
            }
        })
    }

    /**
     * Builds four horizontal lists: filters, stickers, graffiti colors and text colors. It also
     * wires the graffiti eraser, the stroke-width seek bar and the add-text dialog.
     */
    private fun setupRecyclers() {
        val filterAdapter = FilterAdapter(this, FilterPresets.TYPES)
        filterAdapter.setOnFilterChangeListener(object : FilterAdapter.OnFilterChangeListener {
            override fun onFilterChanged(
                position: Int,
                filter: FilterType
            ) {
                // The filter is applied to magic_image only when select(position) returns true.
                if (filterAdapter.select(position)) {
                    findViewById<MagicImageView>(ViewIds.magic_image).setFilter(filter)
                }
            }
        })
        // Change animations are turned off for the filter, graffiti and text lists, so a selection
        // change rebinds rows without the item animator's cross-fade. The cast throws if the
        // list's animator is not a SimpleItemAnimator.
        findViewById<RecyclerView>(ViewIds.recycler_filter).setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        (findViewById<RecyclerView>(ViewIds.recycler_filter).getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        findViewById<RecyclerView>(ViewIds.recycler_filter).setAdapter(filterAdapter)
        val stickerResIds = ArrayList<Int>()
        val thumbResIds = ArrayList<Int>()
        // Looks up mipmaps by name: ta01 to ta20 for the stickers and tb01 to tb20 for their
        // thumbnails, e.g. i = 7 gives ta07 and tb07. getIdentifier returns 0 for a name that does
        // not exist. The two lists stay index-aligned, so a thumbnail's position picks its
        // sticker.
        for (i in 1..20) {
            stickerResIds.add(resources.getIdentifier(String.format("ta%02d", i), "mipmap", packageName))
            thumbResIds.add(resources.getIdentifier(String.format("tb%02d", i), "mipmap", packageName))
        }
        val stickerAdapter = StickerAdapter(thumbResIds)
        // Tapping a thumbnail adds the sticker at the same position in stickerResIds to
        // sticker_view.
        stickerAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                StickerHelper.addImageSticker(
                    findViewById<StickerView>(ViewIds.sticker_view),
                    stickerResIds[position]
                )
            }
        })

        findViewById<RecyclerView>(ViewIds.recycler_sticker).setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        findViewById<RecyclerView>(ViewIds.recycler_sticker).setAdapter(stickerAdapter)

        // Graffiti starts in white, the same color as index 0 of buildColorList.
        findViewById<GraffitiView>(ViewIds.graffiti_view).setColor(Color.WHITE)
        val graffitiColorAdapter = ColorAdapter(buildColorList())
        graffitiColorAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (graffitiColorAdapter.select(position)) {
                    findViewById<GraffitiView>(ViewIds.graffiti_view).setColor(
                        graffitiColorAdapter.getItem(position)
                    )
                }
            }
        })
        findViewById<RecyclerView>(ViewIds.recycler_graffiti).setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        (findViewById<RecyclerView>(ViewIds.recycler_graffiti).getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        findViewById<RecyclerView>(ViewIds.recycler_graffiti).setAdapter(graffitiColorAdapter)
        // Toggles eraser mode. The button's selected state is the only flag, and it is mirrored
        // into GraffitiView.setEraser and the icon. The seek bar is then moved to the stored width
        // of whichever tool is now active.
        findViewById<QMUIAlphaImageButton>(ViewIds.ib_graffiti_rubber).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val rubber = findViewById<ImageButton>(ViewIds.ib_graffiti_rubber)
                rubber.setSelected(!rubber.isSelected)
                findViewById<GraffitiView>(ViewIds.graffiti_view).setEraser(rubber.isSelected)
                val progress: Float
                if (rubber.isSelected) {
                    findViewById<QMUIAlphaImageButton>(ViewIds.ib_graffiti_rubber).setImageResource(R.mipmap.ic_edit_graffiti_rubber_select)
                    progress = findViewById<GraffitiView>(ViewIds.graffiti_view).getEraserWidth()
                } else {
                    findViewById<QMUIAlphaImageButton>(ViewIds.ib_graffiti_rubber).setImageResource(R.mipmap.ic_edit_graffiti_rubber)
                    progress = findViewById<GraffitiView>(ViewIds.graffiti_view).getGraffitiWidth()
                }
                // Seek bar progress runs 5 below the stroke width, e.g. an eraser width of 20f
                // sets progress 15. Setting progress here changes no width, because widths are
                // written only in onStopTrackingTouch.
                findViewById<SeekBar>(ViewIds.seek_bar_graffiti).setProgress(progress.toInt() - 5)
            }
        })
        findViewById<SeekBar>(ViewIds.seek_bar_graffiti).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label shows progress + 5, so progress 0 reads as width 5. It updates on
                // every change, including setProgress calls from the eraser button.
                findViewById<TextView>(ViewIds.tv_graffiti_size).setText("粗细：" + (progress + 5))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The width is written only when a drag ends. It goes to the eraser or the brush
            // depending on the current eraser state, using the same +5 offset.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (findViewById<GraffitiView>(ViewIds.graffiti_view).isEraser()) {
                    findViewById<GraffitiView>(ViewIds.graffiti_view).setEraserWidth((seekBar.progress + 5).toFloat())
                } else {
                    findViewById<GraffitiView>(ViewIds.graffiti_view).setGraffitiWidth((seekBar.progress + 5).toFloat())
                }
            }
        })
        // Local text color, captured by both listeners below and starting as white. The color list
        // updates it, and the add-text dialog reads it when it creates a sticker.
        var textColor = Color.WHITE
        val textColorAdapter = ColorAdapter(buildColorList())
        textColorAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (textColorAdapter.select(position)) {
                    textColor = textColorAdapter.getItem(position)
                    // Recolors the current sticker only if it is a TextSticker, then passes it
                    // back through replace. With no current sticker, or an image sticker, only the
                    // stored color changes.
                    if (findViewById<StickerView>(ViewIds.sticker_view).getCurrentSticker() is TextSticker) {
                        val textSticker = findViewById<StickerView>(ViewIds.sticker_view).getCurrentSticker() as TextSticker
                        textSticker.setTextColor(textColor)
                        findViewById<StickerView>(ViewIds.sticker_view).replace(textSticker)
                    }
                }
            }
        })
        findViewById<RecyclerView>(ViewIds.recycler_text).setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        (findViewById<RecyclerView>(ViewIds.recycler_text).getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        findViewById<RecyclerView>(ViewIds.recycler_text).setAdapter(textColorAdapter)
        findViewById<QMUIAlphaTextView>(ViewIds.tv_add_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Text-input dialog. The cancel action uses the shared DismissListener, while the
                // confirm action checks the input before closing.
                val builder = QMUIDialog.EditTextDialogBuilder(this@PsActivity)
                builder.addAction(
                    "取消",
                    DismissListener
                )
                builder.addAction("确定", object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog, index: Int) {
                        val content = builder.editText.text.toString()
                        // Empty input shows a toast and keeps the dialog open. Otherwise the
                        // dialog closes and a text sticker is added with the current textColor.
                        // Whitespace-only text is not empty and is accepted.
                        if (content.isEmpty()) {
                            Toast.makeText(mActivity, "请输入文字", Toast.LENGTH_LONG).show()
                        } else {
                            dialog.dismiss()
                            StickerHelper.addTextSticker(
                                findViewById<StickerView>(ViewIds.sticker_view),
                                content,
                                textColor
                            )
                        }
                    }
                })
                builder.show()
            }
        })
    }

    // 逻辑方法：加载图片
    private fun loadImage() {
        findViewById<MagicImageView>(ViewIds.magic_image).setZOrderOnTop(false)
        // The loading indicator shown here is hidden in both the failure and the success callback.
        showLoading("")
        // Posted to fl_content so the body runs on a later main-thread turn. The body then reads
        // fl_content's width and height to size the image frame.
        findViewById<FrameLayout>(ViewIds.fl_content).post(object : Runnable {
            override fun run() {
                val requestBuilder: RequestBuilder<Bitmap> =
                    Glide.with(this@PsActivity).asBitmap()
                requestBuilder.load(mediaModel.path)
                requestBuilder.into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // On failure only a toast is shown; the activity is not finished.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        hideLoading()
                        Toast.makeText(mActivity, "图片加载失败", Toast.LENGTH_LONG).show()
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        hideLoading()
                        val params = findViewById<FrameLayout>(ViewIds.fl_img).layoutParams
                        // Fits the image inside fl_content while keeping its aspect ratio. A
                        // 1000x500 image (ratio 2.0) in a 1080x1440 frame (0.75) is the wider one,
                        // so fl_img becomes 1080x540. A 500x1000 image (0.5) in the same frame
                        // becomes 720x1440.
                        val imgRatio = resource.width.toFloat() / resource.height
                        val frameRatio =
                            findViewById<FrameLayout>(ViewIds.fl_content).width.toFloat() / findViewById<FrameLayout>(
                                ViewIds.fl_content
                            ).height
                        if (imgRatio > frameRatio) {
                            params.width = findViewById<FrameLayout>(ViewIds.fl_content).width
                            params.height = (findViewById<FrameLayout>(ViewIds.fl_content).width / imgRatio).toInt()
                        } else {
                            params.width = (imgRatio * findViewById<FrameLayout>(ViewIds.fl_content).height).toInt()
                            params.height = findViewById<FrameLayout>(ViewIds.fl_content).height
                        }
                        findViewById<FrameLayout>(ViewIds.fl_img).layoutParams = params
                        // The mosaic view and magic_image both get the full bitmap, while the
                        // graffiti canvas is sized to the computed on-screen frame.
                        findViewById<MosaicView>(ViewIds.mosaic_view).setImageBitmap(resource)
                        findViewById<MagicImageView>(ViewIds.magic_image).setImageBitmap(resource)
                        findViewById<GraffitiView>(ViewIds.graffiti_view).setCanvasSize(params.width, params.height)
                    }
                })
            }
        })
    }

    // 将当前编辑视图置顶，非贴纸视图时锁定贴纸
    private fun applyFocus(binding: View) {
        // Modes 1, 2 and 5 pass sticker_view, so stickers stay editable. Modes 3 and 4 pass the
        // graffiti or mosaic view, which locks the stickers.
        findViewById<StickerView>(ViewIds.sticker_view).setLocked(binding !is StickerView)
        binding.bringToFront()
    }



    // 保存编辑后的图片
    private fun saveEditedImage() {
        // Locks sticker_view first. If the mosaic mode is checked, it copies the mosaic into
        // magic_image just as the mosaic apply button does, so mosaic work that was never applied
        // is still saved.
        findViewById<StickerView>(ViewIds.sticker_view).setLocked(true)
        if (findViewById<RadioButton>(ViewIds.rb_img_edit4).isChecked) {
            findViewById<MagicImageView>(ViewIds.magic_image).setImageBitmap(findViewById<MosaicView>(ViewIds.mosaic_view).getImageBitmap())
            findViewById<MagicImageView>(ViewIds.magic_image).refresh()
        }
        // Combines the graffiti strokes and the sticker layer into one bitmap on the main thread.
        // The order of the arguments to merge depends on whether the graffiti mode is checked,
        // which is the mode in which applyFocus brought graffiti_view to the front.
        var graffitiBitmap = findViewById<GraffitiView>(ViewIds.graffiti_view).paintBit
        val bgBitmap = findViewById<StickerView>(ViewIds.sticker_view).createBitmap()
        if (findViewById<RadioButton>(ViewIds.rb_img_edit3).isChecked) {
            graffitiBitmap = BitmapUtils.merge(bgBitmap, graffitiBitmap)
        } else {
            graffitiBitmap = BitmapUtils.merge(graffitiBitmap, bgBitmap)
        }

        showLoading("正在保存...")
        // Filter rendering, the final merge, file writing and the EditModel record all run on a
        // plain worker thread. Only the closing UI work is sent back with runOnUiThread.
        thread {
            // A filter is rendered only when one other than NONE is set, followed by a fixed 2000
            // ms pause before the bitmap is read. With no filter, the bitmap is read at once.
            if (findViewById<MagicImageView>(ViewIds.magic_image).getFilterType() !== FilterType.NONE) {
                findViewById<MagicImageView>(ViewIds.magic_image).renderFilter()
                Thread.sleep(2000)
            }
            val filterBitmap = findViewById<MagicImageView>(ViewIds.magic_image).bitmap
            // The filtered photo is merged with the combined overlay into the saved image, and the
            // returned path is stored in a new EditModel.
            val resultBitmap = BitmapUtils.merge(filterBitmap, graffitiBitmap)
            val path = BitmapUtils.saveBitmap(this@PsActivity, resultBitmap)
            val model = EditModel()
            model.path = path
            model.save()
            runOnUiThread(object : Runnable {
                override fun run() {
                    hideLoading()
                    Toast.makeText(mActivity, "保存成功~", Toast.LENGTH_LONG).show()
                    finish()
                }
            })
        }
    }

    /**
     * Sets up the top bar, then requires the "MediaModel" extra. Without it, the activity finishes
     * and returns before any editing setup or image load. The order matters: setupRecyclers,
     * setupEditModes, loadImage, then the mode selection, because checking a radio button runs the
     * listener from setupEditModes.
     */
    override fun init() {
        findViewById<QMUITopBarLayout>(ViewIds.top_bar).setTitle("自制图标")
        findViewById<QMUITopBarLayout>(ViewIds.top_bar).addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // Saving starts only from the onGranted callback of PermissionHelper.request for
        // MANAGE_EXTERNAL_STORAGE.
        findViewById<QMUITopBarLayout>(ViewIds.top_bar).addRightImageButton(R.mipmap.ic_save, R.id.top_bar_right_image).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                PermissionHelper.request(this@PsActivity, object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        saveEditedImage()
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE")
            }
        })
        // finish only schedules the activity to close, so it is the return inside run that stops
        // the setup below when the extra is absent.
        mediaModel = intent.getParcelableExtra<MediaModel>("MediaModel") ?: run {
            finish()
            return
        }
        showBannerAd(findViewById<FrameLayout>(ViewIds.fl_ad))
        setupRecyclers()
        setupEditModes()
        loadImage()
        // A "type" of 1 to 5 preselects that mode and so runs its branch in setupEditModes. Any
        // other value, including the default 0, leaves the radio group as it is.
        when (intent.getIntExtra("type", 0)) {
            1 -> findViewById<RadioButton>(ViewIds.rb_img_edit1).isChecked = true
            2 -> findViewById<RadioButton>(ViewIds.rb_img_edit2).isChecked = true
            3 -> findViewById<RadioButton>(ViewIds.rb_img_edit3).isChecked = true
            4 -> findViewById<RadioButton>(ViewIds.rb_img_edit4).isChecked = true
            5 -> findViewById<RadioButton>(ViewIds.rb_img_edit5).isChecked = true
        }
    }

}

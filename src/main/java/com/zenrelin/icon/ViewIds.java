/*
 * Gathers the resource ids used by the editor and its screens into plain int fields of one class,
 * with no behaviour of its own. Nothing is computed: each field is read from R.id once, when the
 * class loads, so adding an id means adding a field that copies the matching R.id name.
 */
package com.zenrelin.icon;

/**
 * The view ids that PsActivity and TestFragment look up, each equal to its R.id value.
 */
public final class ViewIds {
    /**
     * topbar and top_bar are separate ids: the about, feedback and privacy screens look up topbar,
     * while the editor's title is read from top_bar, so the two cannot be merged.
     */
    public static final int topbar = R.id.topbar;
    public static final int btnImage = R.id.btnImage;
    public static final int btnImages = R.id.btnImages;
    public static final int btnVideos = R.id.btnVideos;
    public static final int btnAudios = R.id.btnAudios;
    public static final int top_bar = R.id.top_bar;
    public static final int fl_ad = R.id.fl_ad;
    public static final int fl_content = R.id.fl_content;
    public static final int fl_img = R.id.fl_img;
    public static final int magic_image = R.id.magic_image;
    public static final int mosaic_view = R.id.mosaic_view;
    public static final int graffiti_view = R.id.graffiti_view;
    public static final int sticker_view = R.id.sticker_view;
    public static final int rg_img_edit = R.id.rg_img_edit;
    /**
     * The five rb_img_edit ids switch the editor's modes in order, and EditorTest pairs them with
     * the filter, sticker, graffiti, mosaic and text panels in that same order.
     */
    public static final int rb_img_edit1 = R.id.rb_img_edit1;
    public static final int rb_img_edit2 = R.id.rb_img_edit2;
    public static final int rb_img_edit3 = R.id.rb_img_edit3;
    public static final int rb_img_edit4 = R.id.rb_img_edit4;
    public static final int rb_img_edit5 = R.id.rb_img_edit5;
    public static final int recycler_filter = R.id.recycler_filter;
    public static final int recycler_sticker = R.id.recycler_sticker;
    public static final int ll_graffiti = R.id.ll_graffiti;
    public static final int recycler_graffiti = R.id.recycler_graffiti;
    public static final int ib_graffiti_rubber = R.id.ib_graffiti_rubber;
    public static final int seek_bar_graffiti = R.id.seek_bar_graffiti;
    public static final int tv_graffiti_size = R.id.tv_graffiti_size;
    public static final int ll_mosaic = R.id.ll_mosaic;
    public static final int tv_mosaic_undo = R.id.tv_mosaic_undo;
    public static final int tv_mosaic_clear = R.id.tv_mosaic_clear;
    public static final int tv_mosaic_apply = R.id.tv_mosaic_apply;
    public static final int ll_text = R.id.ll_text;
    public static final int recycler_text = R.id.recycler_text;
    public static final int tv_add_text = R.id.tv_add_text;
}

/*
 * Installs window-inset handling on views and offers small view helpers: dp conversion, finding
 * the content root, creating overlays, summing ancestor elevation, detecting RTL and mapping
 * tint-mode codes. applyInsetsPadding reads three padding flags from the view's attributes and
 * passes setInsetsListener a listener that adds the matching insets to the padding.
 * setInsetsListener records the view's padding once and gives each inset dispatch a fresh copy, so
 * insets are added to that baseline rather than piling up. It then calls requestInsetsWhenAttached
 * so a dispatch happens even when the view is not yet attached.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff.Mode;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.R;

/**
 * Utility class for views.
 */
public class ViewUtils {

    /**
     * An interface to handle the insets of this view.
     */
    public interface InsetsListener {

        /**
         * Called when the view is applying window insets.
         *
         * @param v       The view that is applying the window insets.
         * @param insets  The window insets to apply.
         * @param padding The view's padding state.
         * @return New insets to replace the given {@code insets}.
         */
        WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, PaddingState padding);
    }

    public static void applyInsetsPadding(
            View view,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            final InsetsListener listener) {
        // The TypedArray is read and recycled here, before the listener exists, so the listener
        // captures only the three booleans; any flag absent from the attributes defaults to false.
        final TypedArray a =
                view.getContext()
                        .obtainStyledAttributes(attrs, R.styleable.ViewUtils, defStyleAttr, defStyleRes);
        final boolean paddingBottomSystemWindowInsets =
                a.getBoolean(R.styleable.ViewUtils_paddingBottomSystemWindowInsets, false);
        final boolean paddingStartSystemWindowInsets =
                a.getBoolean(R.styleable.ViewUtils_paddingStartSystemWindowInsets, false);
        final boolean paddingEndSystemWindowInsets =
                a.getBoolean(R.styleable.ViewUtils_paddingEndSystemWindowInsets, false);
        a.recycle();

        ViewUtils.setInsetsListener(
                view,
                new InsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(
                            View v, WindowInsetsCompat insets, PaddingState padding) {
                        // Only bottom, start and end can grow here; top is left at its recorded
                        // value.
                        if (paddingBottomSystemWindowInsets) {
                            padding.bottom += insets.getSystemWindowInsetBottom();
                        }
                        // Physical left and right insets are mapped to relative start and end,
                        // swapping under RTL. In LTR with a left inset of 24, start grows by 24.
                        // In RTL the same 24 goes to end.
                        boolean isRtl = ViewUtils.isRtl(v);
                        if (paddingStartSystemWindowInsets) {
                            if (isRtl) {
                                padding.end += insets.getSystemWindowInsetLeft();
                            } else {
                                padding.start += insets.getSystemWindowInsetLeft();
                            }
                        }
                        if (paddingEndSystemWindowInsets) {
                            if (isRtl) {
                                padding.start += insets.getSystemWindowInsetRight();
                            } else {
                                padding.end += insets.getSystemWindowInsetRight();
                            }
                        }
                        // Padding is set on the view before the optional caller listener runs, so
                        // that listener sees the adjusted padding. With a null listener the insets
                        // are returned unchanged.
                        padding.applyTo(v);
                        return listener != null
                                ? listener.onApplyWindowInsets(v, insets, padding)
                                : insets;
                    }
                });
    }

    /**
     * Wraps an InsetsListener so that it also receives the view's padding, captured once at this
     * call.
     */
    public static void setInsetsListener(final View view, final InsetsListener listener) {
        // Captured once, in relative terms (start and end, not left and right), so later padding
        // changes made by the listener do not shift the baseline.
        final PaddingState initialPadding =
                new PaddingState(
                        ViewCompat.getPaddingStart(view), view.getPaddingTop(),
                        ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(
                view,
                new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        // A new copy on each dispatch keeps insets from adding up. With a recorded
                        // bottom of 16 and an inset of 48, every dispatch yields 64, never 112 on
                        // the second one.
                        return listener.onApplyWindowInsets(
                                v, insets, new PaddingState(initialPadding));
                    }
                });
        // Without this, a view that is already laid out might not get insets until something else
        // requests them.
        ViewUtils.requestInsetsWhenAttached(view);
    }

    /**
     * Returns a given dp value converted to float pixels.
     */
    public static float dpToPx(Context context, int dp) {
        // Multiplies dp by the display density, so 8dp at density 2.0 gives 16f.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the view hierarchy's android.R.id.content group if there is one. Otherwise it
     * returns the root when the root is a ViewGroup other than the given view, and null in every
     * other case, including a null view.
     */
    public static ViewGroup findContentView(View view) {
        if (view == null) {
            return null;
        }
        View root = view.getRootView();
        ViewGroup contentView = root.findViewById(android.R.id.content);
        if (contentView != null) {
            return contentView;
        }
        if (root != view && root instanceof ViewGroup) {
            contentView = (ViewGroup) root;
            return contentView;
        }
        return null;
    }

    /**
     * Overlay on the content view rather than on the given view. It is null when no content view
     * is found.
     */
    public static ViewOverlayImpl getOverlay(View view) {
        return createOverlay(findContentView(view));
    }

    public static ViewOverlayImpl createOverlay(View view) {
        if (view == null) {
            return null;
        }
        // API 18 and above use the platform overlay wrapper; older levels build one through
        // ViewOverlayApi14.createFrom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new ViewOverlayApi18(view);
        } else {
            return ViewOverlayApi14.createFrom(view);
        }
    }

    /**
     * Sums the elevation of every ancestor that is a View and leaves out the view's own elevation.
     * A parent at 4 and a grandparent at 2 give 6. A detached view gives 0.
     */
    public static float getTotalElevation(View view) {
        float totalElevation = 0;
        ViewParent vp = view.getParent();
        while (vp instanceof View) {
            View vpv = (View) vp;
            totalElevation += ViewCompat.getElevation(vpv);
            vp = vpv.getParent();
        }
        return totalElevation;
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Maps the integer tint-mode codes listed below to their PorterDuff modes. Any other code,
     * negative values included, returns defaultMode, which may be null.
     */
    public static Mode toPorterDuffMode(int tintMode, Mode defaultMode) {
        switch (tintMode) {
            case 3:
                return Mode.SRC_OVER;
            case 5:
                return Mode.SRC_IN;
            case 9:
                return Mode.SRC_ATOP;
            case 14:
                return Mode.MULTIPLY;
            case 15:
                return Mode.SCREEN;
            case 16:
                return Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /**
     * If the view is attached, insets are requested now. Otherwise the request waits for the next
     * attach.
     */
    public static void requestInsetsWhenAttached(final View view) {
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(
                    new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewDetachedFromWindow(View view) {
                        }

                        @Override
                        public void onViewAttachedToWindow(View view) {
                            // The listener removes itself first, so insets are requested on the
                            // first attach only and not on later re-attaches.
                            view.removeOnAttachStateChangeListener(this);
                            ViewCompat.requestApplyInsets(view);
                        }
                    });
        }
    }

    /**
     * Holder of view padding.
     */
    public static class PaddingState {

        /**
         * Relative padding values, which follow layout direction; the listener changes them in
         * place before applyTo writes them back.
         */
        public int start;
        public int end;
        public int top;
        public int bottom;

        public PaddingState(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        /**
         * Copies all four fields, so changes to the copy leave the captured baseline untouched.
         */
        public PaddingState(PaddingState other) {
            this.start = other.start;
            this.top = other.top;
            this.end = other.end;
            this.bottom = other.bottom;
        }

        public void applyTo(View v) {
            ViewCompat.setPaddingRelative(v, start, top, end, bottom);
        }
    }
}

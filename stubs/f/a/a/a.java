/*
 * Stand-in for an image preview library, which no registry here serves: shows one image file
 * full screen in a dialog.
 */
package f.a.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

public class a {
    private Context context;
    private String path;
    private boolean closeOnTap;
    private boolean fullScreen;
    private int fadeMillis;

    public static a l() {
        return new a();
    }

    public void F(Context context) {
        this.context = context;
    }

    public void G(String path) {
        this.path = path;
    }

    /**
     * Whether a tap on the image closes the preview.
     */
    public void H(boolean closeOnTap) {
        this.closeOnTap = closeOnTap;
    }

    /**
     * Whether the preview also covers the status bar.
     */
    public void I(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * How long the image takes to fade in, in milliseconds.
     */
    public void J(int fadeMillis) {
        this.fadeMillis = fadeMillis;
    }

    /**
     * Opens the preview.
     */
    public void K() {
        Dialog dialog = new Dialog(context, fullScreen
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(BitmapFactory.decodeFile(path));
        if (closeOnTap) {
            image.setOnClickListener(v -> dialog.dismiss());
        }
        image.setAlpha(0f);
        image.animate().alpha(1f).setDuration(fadeMillis);
        dialog.setContentView(image);
        dialog.show();
    }
}

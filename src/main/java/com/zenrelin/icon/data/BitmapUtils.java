package com.zenrelin.icon.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.zenrelin.icon.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * A new bitmap of bottom's size: bottom, with top drawn over it stretched to that size.
     */
    public static Bitmap merge(Bitmap bottom, Bitmap top) {
        Bitmap result = bottom.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(top, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        return result;
    }

    /**
     * Writes the bitmap as a PNG file under the app's save folder and returns its path.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(((App) context.getApplicationContext()).getSavePath(), System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("Could not save " + file, e);
        }
        return file.getAbsolutePath();
    }
}

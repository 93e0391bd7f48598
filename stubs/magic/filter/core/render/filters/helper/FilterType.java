/*
 * Stand-in for an image filter library, which no registry here serves: the filters, each a
 * colour matrix applied on the CPU.
 */
package magic.filter.core.render.filters.helper;

import android.graphics.ColorMatrix;

/**
 * Each constant builds its own colour matrix on demand: greyscale, sepia, per-channel scaling,
 * boosted saturation or inversion, with NONE giving the identity.
 */
public enum FilterType {
    NONE("原图"),
    GRAY("黑白"),
    SEPIA("怀旧"),
    WARM("暖色"),
    COOL("冷色"),
    VIVID("鲜艳"),
    INVERT("反色");

    public final String label;

    FilterType(String label) {
        this.label = label;
    }

    public ColorMatrix matrix() {
        ColorMatrix matrix = new ColorMatrix();
        switch (this) {
            case GRAY:
                matrix.setSaturation(0);
                break;
            case SEPIA:
                matrix.setSaturation(0);
                matrix.postConcat(new ColorMatrix(new float[]{
                        1.07f, 0, 0, 0, 20,
                        0, 0.95f, 0, 0, 5,
                        0, 0, 0.78f, 0, -10,
                        0, 0, 0, 1, 0}));
                break;
            case WARM:
                matrix.setScale(1.15f, 1.05f, 0.85f, 1);
                break;
            case COOL:
                matrix.setScale(0.85f, 1.0f, 1.2f, 1);
                break;
            case VIVID:
                matrix.setSaturation(1.8f);
                break;
            case INVERT:
                matrix.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            default:
                break;
        }
        return matrix;
    }
}

/*
 * Picasso transformation that shrinks oversized images and passes smaller ones through unchanged.
 * Its cache key is built from the bounds.
 */
package com.zallerel.pbinsurance.Ui.Profilepicture;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/** Scales a decoded bitmap down, keeping its aspect ratio, to fit within maxWidth x maxHeight. */
public class BitmapTransform implements Transformation {
    private final int maxWidth, maxHeight;

    public BitmapTransform(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // The smaller ratio wins. For example, 4000x3000 into 1000x1000 gives min(0.25, 0.333) =
        // 0.25, which yields 1000x750.
        float scale = Math.min((float) maxWidth / source.getWidth(), (float) maxHeight / source.getHeight());
        // A scale of 1 or more means the image already fits, so it is never enlarged.
        if (scale >= 1) {
            return source;
        }
        // Each side is at least 1 pixel, so a very thin image cannot round down to 0.
        Bitmap result = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
        if (result != source) {
            // Picasso expects the source to be recycled when a different bitmap is returned.
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // The bounds are part of the key, so different sizes are cached separately.
        return "BitmapTransform" + maxWidth + "x" + maxHeight;
    }
}

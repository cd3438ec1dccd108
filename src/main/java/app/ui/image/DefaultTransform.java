/*
 * A Glide transformation that returns the decoded bitmap untouched, so loads that use it get no
 * resizing or cropping.
 */
package app.ui.image;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * The plain load's transformation: the bitmap is shown as decoded.
 */
public class DefaultTransform extends BitmapTransformation {
    /**
     * Written into the disk cache key, so results of this transformation are cached under a key of
     * their own.
     */
    private static final String ID = "app.ui.image.DefaultTransform";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return toTransform;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes());
    }
}

/*
 * Supplies PictureSelector with an ImageEngine that loads every image through Glide. The class is
 * a singleton: the constructor is private, and getInstance, create and createGlideEngine all
 * return the same eagerly built instance. Each load starts a Glide request tied to the given
 * context, loading the url into the target ImageView.
 */
package shared.module.common.engine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image engine on Glide.
 */
public class GlideImageEngine implements ImageEngine {
    /**
     * Created when the class loads, so each factory call returns this same object without any
     * synchronization.
     */
    private static final GlideImageEngine INSTANCE = new GlideImageEngine();

    private GlideImageEngine() {
    }

    public static GlideImageEngine getInstance() {
        return INSTANCE;
    }

    public static GlideImageEngine create() {
        return INSTANCE;
    }

    public static GlideImageEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loads url into imageView the same way as the three-argument overload.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asBitmap decodes a single static frame, so an animated source shows only one frame in
        // the folder cover. centerCrop fills the view and trims the overflow.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // centerCrop keeps grid cells filled edge to edge whatever the source's aspect ratio.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}

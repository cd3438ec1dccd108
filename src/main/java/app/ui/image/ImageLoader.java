/*
 * A singleton wrapper over Glide. load, loadImage and display all reach the static load with
 * circle false and border colour 0, so they use the plain DefaultTransform path. loadWithOptions
 * instead calls Glide directly with the placeholder, error and fallback images from ImageOptions.
 * The static load does nothing for a null context or, from API 17, for a destroyed Activity.
 * Otherwise it picks the circular or plain transform.
 */
package app.ui.image;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.core.image.ImageOptions;

import com.bumptech.glide.Glide;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Loads a path or URL into the view, with the view's own context.
     */
    public void load(ImageView view, String path) {
        load(view.getContext(), path, view, false, 0);
    }

    public void loadImage(ImageView view, String path) {
        load(view, path);
    }

    public void display(ImageView view, String path) {
        load(view, path);
    }

    /**
     * Loads with the placeholder, error and fallback images of options.
     */
    public void loadWithOptions(ImageView view, String path, ImageOptions options) {
        // This goes to Glide directly, without the null and destroyed-Activity checks of the
        // static load.
        Glide.with(view.getContext()).load(path)
                .placeholder(options.placeholder).error(options.error).fallback(options.fallback)
                .into(view);
    }

    public void loadImageWithOptions(ImageView view, String path, ImageOptions options) {
        loadWithOptions(view, path, options);
    }

    private static void loadPlain(@NonNull Context context , String path, ImageView view) {
        Glide.with(context).load(path).transform(new DefaultTransform()).into(view);
    }

    private static void loadCircle(Context context , String path, ImageView view, @ColorInt int borderColor) {
        // The border width is fixed at 2 dp, and only the colour comes from the caller.
        Glide.with(context).load(path).transform(new CircleTransform( 2  , borderColor )).into(view);
    }

    /**
     * A null context returns silently without touching the view.
     */
    public static void load(Context context , String path, ImageView view, boolean circle, @ColorInt int borderColor) {
        if( context != null ){
            if( context instanceof  Activity ){
                // Activity.isDestroyed exists only from JELLY_BEAN_MR1, so on older versions the
                // load runs without that check.
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
                    if( !((Activity)context).isDestroyed() ){
                        if (circle) {
                            loadCircle(context , path,view,borderColor);
                        } else {
                            loadPlain(context , path,view);
                        }
                    }
                 }else{
                    if (circle) {
                        loadCircle(context , path, view, borderColor);
                    } else {
                        loadPlain(context , path, view);
                    }
                }
            } else {
                if (circle) {
                    loadCircle(context , path, view, borderColor);
                } else {
                    loadPlain(context ,  path, view);
                }
            }
        }
    }
 }

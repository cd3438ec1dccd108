package app.ui.image;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import g.h.a.h_2;

/**
 * Entry point for loading an image path into an ImageView, plain or circular.
 */
public class ImageLoader {

    private static void loadPlain(@NonNull Context context , String path, ImageView view) {
        ((h_2) g.h.a.b.D(context).j(path).K0(new DefaultTransform())).l1(view);
    }

    private static void loadCircle(Context context , String path, ImageView view, @ColorInt int borderColor) {
        ((h_2) g.h.a.b.D(context).j(path).K0(new CircleTransform( 2  , borderColor ))).l1(view);
    }

    /**
     * Nothing is loaded when context is null or is an Activity already destroyed.
     */
    public static void load(Context context , String path, ImageView view, boolean circle, @ColorInt int borderColor) {
        if( context != null ){
            if( context instanceof  Activity ){
                // isDestroyed exists only from API 17, so older devices load without that check.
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
                // Non-Activity contexts have no destroyed state to check, so they always load.
                if (circle) {
                    loadCircle(context , path, view, borderColor);
                } else {
                    loadPlain(context ,  path, view);
                }
            }
        }
    }
 }

/*
 * Binds the layout_avatar layout, whose whole tree is a single ImageView with no children to look
 * up. bind only checks for null and casts the given view, so a root of another type throws
 * ClassCastException. inflate creates the view, optionally adds it to the parent, and wraps it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.provider.R;

public final class LayoutAvatarBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private LayoutAvatarBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAvatarBinding bind(@NonNull View rootView) {
        // No ids are resolved, so a null view is the only case this method reports itself.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutAvatarBinding((ImageView) rootView);
    }

    @NonNull
    public static LayoutAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the image itself rather than the parent.
        View root = inflater.inflate(R.layout.layout_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the layout_save_photo layout, whose root is a LinearLayout exposed through getRoot with no
 * named children. bind only checks for null and casts, so a root that is not a LinearLayout throws
 * ClassCastException. inflate builds the view, attaches it to the parent only on request, and then
 * wraps it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.provider.R;

public final class LayoutSavePhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutSavePhotoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSavePhotoBinding bind(@NonNull View rootView) {
        // Without child ids to resolve, a null root is the one failure this method reports with
        // its own message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutSavePhotoBinding((LinearLayout) rootView);
    }

    @NonNull
    public static LayoutSavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSavePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's own root, which bind expects; addView handles
        // attachment afterwards.
        View root = inflater.inflate(R.layout.layout_save_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

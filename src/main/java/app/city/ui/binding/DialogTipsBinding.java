/*
 * Wraps the dialog_tips layout, whose root is a QMUIRelativeLayout, and exposes only that root.
 * With no child fields to resolve, bind just checks for null and casts.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.city.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class DialogTipsBinding implements ViewBinding {
    @NonNull
    private final QMUIRelativeLayout rootView;

    private DialogTipsBinding(@NonNull QMUIRelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public QMUIRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipsBinding bind(@NonNull View rootView) {
        // With no findViewById call to fail first, this is the only guard against a null view, and
        // it reports the parameter name instead of an ID.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a QMUIRelativeLayout.
        return new DialogTipsBinding((QMUIRelativeLayout) rootView);
    }
}

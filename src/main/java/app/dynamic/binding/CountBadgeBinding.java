/*
 * Binds the common_count_badge_layout layout, whose root is itself a TextView with no children
 * bound, so getRoot gives direct access to that view. inflate creates the view and passes it to
 * bind, which only checks it before wrapping it.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.dynamic.R;

public final class CountBadgeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private CountBadgeBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CountBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_count_badge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountBadgeBinding bind(@NonNull View rootView) {
        // No child lookups happen here. The only checks are this null test and the TextView cast
        // below, which throws ClassCastException for any other view type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CountBadgeBinding((TextView) rootView);
    }
}

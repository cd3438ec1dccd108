/*
 * Binds the item_dynamic_reply layout, which exposes only its LinearLayout root and no child
 * views, so bind performs no id lookups. The inflate overloads inflate the layout and pass the
 * root to bind.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.dynamic.R;

public final class DynamicReplyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DynamicReplyItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicReplyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view afterwards; with attachToParent true the parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_dynamic_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicReplyItemBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is "rootView", before the
        // cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any LinearLayout is accepted; a root of another class throws ClassCastException here.
        return new DynamicReplyItemBinding((LinearLayout) rootView);
    }
}

/*
 * Binds the layout_dynamic_comment_head layout, exposing the QMUIRadiusImageView ivHead and the
 * LinearLayout root. inflate passes the new view tree to bind, which looks up the single child and
 * throws with its resource name if it is missing.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class DynamicCommentHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIRadiusImageView ivHead;

    /**
     * This holds the same object as rootView, so rootLayout and getRoot always refer to one view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    private DynamicCommentHeadBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIRadiusImageView ivHead, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added to parent only when attachToParent is true. In
     * that case parent must not be null.
     */
    @NonNull
    public static DynamicCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_dynamic_comment_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicCommentHeadBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // iv_head is the only child looked up, so it is the only id this method can report as
        // missing.
        missingId: {
            id = R.id.iv_head;
            QMUIRadiusImageView ivHead = (QMUIRadiusImageView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            // The root layout is also exposed as its own field.
            LinearLayout rootLayout = (LinearLayout) rootView;
            return new DynamicCommentHeadBinding(rootLayout, ivHead, rootLayout);
        }
        // Reached only through the break, with id still holding R.id.iv_head. The message carries
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

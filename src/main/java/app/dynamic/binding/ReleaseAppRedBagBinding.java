/*
 * Binds the layout_release_dynamic_app_red_bag layout and keeps typed references to seven child
 * views under a ConstraintLayout root. inflate builds the view tree and passes it to bind. bind
 * looks up each child in field order and builds the binding once every view is found. Otherwise it
 * throws NullPointerException carrying the resource name of the first missing id.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.dynamic.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ReleaseAppRedBagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a LinearLayout, so the view under btn_add_app must be a LinearLayout or a
     * subclass for the cast in bind to succeed.
     */
    @NonNull
    public final LinearLayout btnAddApp;

    @NonNull
    public final ImageView btnAddRedBag;

    @NonNull
    public final ImageView ivAppLogo;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final QMUIRadiusImageView ivLogo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    private ReleaseAppRedBagBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnAddApp, @NonNull ImageView btnAddRedBag,
            @NonNull ImageView ivAppLogo, @NonNull ImageView ivClose,
            @NonNull QMUIRadiusImageView ivLogo, @NonNull TextView tvName, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btnAddApp = btnAddApp;
        this.btnAddRedBag = btnAddRedBag;
        this.ivAppLogo = ivAppLogo;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReleaseAppRedBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added by hand. parent must be non-null when
     * attachToParent is true.
     */
    @NonNull
    public static ReleaseAppRedBagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_release_dynamic_app_red_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReleaseAppRedBagBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The order of lookups decides which id is reported. If iv_close and tv_status are both
        // absent, the error names iv_close.
        missingId: {
            id = R.id.btn_add_app;
            LinearLayout btnAddApp = (LinearLayout) rootView.findViewById(id);
            if (btnAddApp == null) {
                break missingId;
            }

            id = R.id.btn_add_red_bag;
            ImageView btnAddRedBag = (ImageView) rootView.findViewById(id);
            if (btnAddRedBag == null) {
                break missingId;
            }

            id = R.id.iv_app_logo;
            ImageView ivAppLogo = (ImageView) rootView.findViewById(id);
            if (ivAppLogo == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            // iv_logo is cast to QMUIRadiusImageView while iv_app_logo and iv_close are plain
            // ImageView. Changing a view's class in the layout means changing the cast and the
            // field type together.
            QMUIRadiusImageView ivLogo = (QMUIRadiusImageView) rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = (TextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // Several ImageView and TextView parameters sit next to each other, so arguments in
            // the wrong order would still compile but bind the wrong views. Keep this order
            // matched to the constructor.
            return new ReleaseAppRedBagBinding((ConstraintLayout) rootView, btnAddApp, btnAddRedBag,
                    ivAppLogo, ivClose, ivLogo, tvName, tvStatus);
        }
        // The int id is resolved to its package:type/entry name so the exception text identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

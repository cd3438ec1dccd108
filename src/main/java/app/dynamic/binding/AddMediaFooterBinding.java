/*
 * Wraps the layout_add_media_footer layout and keeps typed references to its two QMUILinearLayout
 * children, so callers do not look them up by id. Both inflate overloads end in bind. bind finds
 * each child under the root, throws if one is absent, and builds the binding through the private
 * constructor. getRoot then returns the LinearLayout root.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class AddMediaFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUILinearLayout llAddImg;

    @NonNull
    public final QMUILinearLayout llAddVideo;

    private AddMediaFooterBinding(@NonNull LinearLayout rootView,
            @NonNull QMUILinearLayout llAddImg, @NonNull QMUILinearLayout llAddVideo) {
        this.rootView = rootView;
        this.llAddImg = llAddImg;
        this.llAddVideo = llAddVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddMediaFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToParent false, so the parent only supplies layout
     * parameters, and the view is added here by hand when asked. parent must therefore be non-null
     * whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static AddMediaFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_add_media_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddMediaFooterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in field order and stop at the first null. With both children absent, the
        // error names ll_add_img, since it is checked first.
        missingId: {
            id = R.id.ll_add_img;
            QMUILinearLayout llAddImg = (QMUILinearLayout) rootView.findViewById(id);
            if (llAddImg == null) {
                break missingId;
            }

            id = R.id.ll_add_video;
            QMUILinearLayout llAddVideo = (QMUILinearLayout) rootView.findViewById(id);
            if (llAddVideo == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A root of another type throws ClassCastException
            // here instead of the missing-view error.
            return new AddMediaFooterBinding((LinearLayout) rootView, llAddImg, llAddVideo);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // shows a readable id and not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_upload_media layout and keeps typed references to six child views under a
 * LinearLayout root. These are two RelativeLayout containers, each with a QMUIRadiusImageView and
 * a delete ImageView. inflate builds the view tree and passes it to bind. bind finds each child in
 * field order, throws naming the first id that is missing, and otherwise wraps all six references
 * in a new binding.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.dynamic.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class UploadMediaItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIRadiusImageView ivImg;

    @NonNull
    public final ImageView ivImgDelete;

    @NonNull
    public final QMUIRadiusImageView ivVideo;

    @NonNull
    public final ImageView ivVideoDelete;

    /**
     * rlImg and rlVideo are RelativeLayout containers. The image views and delete icons above are
     * searched from the root, so they are found wherever they sit under it.
     */
    @NonNull
    public final RelativeLayout rlImg;

    @NonNull
    public final RelativeLayout rlVideo;

    private UploadMediaItemBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIRadiusImageView ivImg, @NonNull ImageView ivImgDelete,
            @NonNull QMUIRadiusImageView ivVideo, @NonNull ImageView ivVideoDelete,
            @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlVideo) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivImgDelete = ivImgDelete;
        this.ivVideo = ivVideo;
        this.ivVideoDelete = ivVideoDelete;
        this.rlImg = rlImg;
        this.rlVideo = rlVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attaching, then added to parent by hand when attachToParent is true. That
     * path requires a non-null parent.
     */
    @NonNull
    public static UploadMediaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_upload_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadMediaItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The checks stop at the first null. If iv_video and rl_img are both missing, the error
        // names iv_video, because it is looked up first.
        missingId: {
            id = R.id.iv_img;
            // iv_img and iv_video must be QMUIRadiusImageView views in the layout, while the two
            // delete views only need to be ImageView. A mismatch throws ClassCastException rather
            // than the missing-view exception.
            QMUIRadiusImageView ivImg = (QMUIRadiusImageView) rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_img_delete;
            ImageView ivImgDelete = (ImageView) rootView.findViewById(id);
            if (ivImgDelete == null) {
                break missingId;
            }

            id = R.id.iv_video;
            QMUIRadiusImageView ivVideo = (QMUIRadiusImageView) rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.iv_video_delete;
            ImageView ivVideoDelete = (ImageView) rootView.findViewById(id);
            if (ivVideoDelete == null) {
                break missingId;
            }

            id = R.id.rl_img;
            RelativeLayout rlImg = (RelativeLayout) rootView.findViewById(id);
            if (rlImg == null) {
                break missingId;
            }

            id = R.id.rl_video;
            RelativeLayout rlVideo = (RelativeLayout) rootView.findViewById(id);
            if (rlVideo == null) {
                break missingId;
            }

            // ivImg and ivVideo share a type, as do the two delete views and the two containers.
            // Swapped arguments would still compile, so the order must match the constructor's
            // parameters.
            return new UploadMediaItemBinding((LinearLayout) rootView, ivImg, ivImgDelete, ivVideo,
                    ivVideoDelete, rlImg, rlVideo);
        }
        // Resolves the int id left by the failed lookup into its full resource name, which the
        // exception message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

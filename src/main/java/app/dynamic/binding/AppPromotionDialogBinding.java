/*
 * Binds the dialog_app_promotion_no_num_dynamic layout and keeps typed references to its two
 * ImageView children, btnClose and ivJump. inflate builds the view tree and hands it to bind. bind
 * finds both children under the LinearLayout root or throws naming the first id it could not find.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.dynamic.R;

public final class AppPromotionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView ivJump;

    private AppPromotionDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
            @NonNull ImageView ivJump) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivJump = ivJump;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppPromotionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false as its attach flag so the parent's layout parameters still apply,
     * and addView runs separately. A null parent combined with attachToParent true reaches addView
     * on null.
     */
    @NonNull
    public static AppPromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_app_promotion_no_num_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppPromotionDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The labeled block acts as an early exit. Each failed lookup leaves id set to the view
        // that was missing, and the code after the block reports it. If btn_close is missing,
        // iv_jump is never searched.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = (ImageView) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.iv_jump;
            ImageView ivJump = (ImageView) rootView.findViewById(id);
            if (ivJump == null) {
                break missingId;
            }

            // Both children were found when control reaches here. The root cast to LinearLayout
            // can still throw ClassCastException if the layout's root type differs.
            return new AppPromotionDialogBinding((LinearLayout) rootView, btnClose, ivJump);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

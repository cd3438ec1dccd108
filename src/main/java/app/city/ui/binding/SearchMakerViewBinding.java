/*
 * Binds the search_maker_view layout: a RelativeLayout root containing an owner image, a
 * red-packet image and a nested RelativeLayout named rlOwner. bind resolves the three children in
 * that order and stops at the first missing one. The resulting object gives callers typed
 * references without repeated lookups.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.city.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class SearchMakerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final QMUIRadiusImageView ivOwner;

    @NonNull
    public final ImageView ivRedPacket;

    @NonNull
    public final RelativeLayout rlOwner;

    private SearchMakerViewBinding(@NonNull RelativeLayout rootView, @NonNull QMUIRadiusImageView ivOwner, @NonNull ImageView ivRedPacket, @NonNull RelativeLayout rlOwner) {
        this.rootView = rootView;
        this.ivOwner = ivOwner;
        this.ivRedPacket = ivRedPacket;
        this.rlOwner = rlOwner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchMakerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchMakerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_maker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchMakerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_owner;
            QMUIRadiusImageView ivOwner = rootView.findViewById(id);
            if (ivOwner == null) {
                break missingId;
            }

            id = R.id.iv_red_packet;
            ImageView ivRedPacket = rootView.findViewById(id);
            if (ivRedPacket == null) {
                break missingId;
            }

            id = R.id.rl_owner;
            // findViewById searches the whole subtree under rootView, so rlOwner can be any
            // descendant with this ID, not only a direct child.
            RelativeLayout rlOwner = rootView.findViewById(id);
            if (rlOwner == null) {
                break missingId;
            }

            // Each field is non-null here: every lookup above broke out on null, so the
            // constructor's @NonNull contract holds.
            return new SearchMakerViewBinding((RelativeLayout) rootView, ivOwner, ivRedPacket,
                    rlOwner);
        }
        // Reached only through a break. id then holds iv_owner, iv_red_packet or rl_owner,
        // whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

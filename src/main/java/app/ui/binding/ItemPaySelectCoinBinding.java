/*
 * Binds the item_pay_select_coin layout to typed fields: a LinearLayout root holding a rounded
 * coin image, a state image and a content TextView. inflate builds the views and hands them to
 * bind. bind finds each child by id in a fixed order: coin, state, then content. The first child
 * that is absent ends the lookup, and a NullPointerException naming that id's resource is thrown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.provider.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemPaySelectCoinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIRadiusImageView imgCoin;

    @NonNull
    public final ImageView imgState;

    @NonNull
    public final TextView tvContent;

    private ItemPaySelectCoinBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIRadiusImageView imgCoin, @NonNull ImageView imgState,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.imgCoin = imgCoin;
        this.imgState = imgState;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaySelectCoinBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search, so after a break it holds the id that failed. For
        // example, a missing state image leaves id as R.id.img_state.
        missingId: {
            id = R.id.img_coin;
            // The cast assumes the layout declares this id as a rounded image view; any other view
            // type throws ClassCastException.
            QMUIRadiusImageView imgCoin = (QMUIRadiusImageView) rootView.findViewById(id);
            if (imgCoin == null) {
                break missingId;
            }

            id = R.id.img_state;
            ImageView imgState = (ImageView) rootView.findViewById(id);
            if (imgState == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is taken by casting the passed view, so the layout's top-level element must
            // be a LinearLayout.
            return new ItemPaySelectCoinBinding((LinearLayout) rootView, imgCoin, imgState,
                    tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPaySelectCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaySelectCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that bind receives the layout root itself. addView
        // then attaches it only when the caller asks.
        View root = inflater.inflate(R.layout.item_pay_select_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

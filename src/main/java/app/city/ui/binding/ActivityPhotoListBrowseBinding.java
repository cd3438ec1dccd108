/*
 * Gives typed access to the activity_photo_list_browse layout: a menu button, a back button, an
 * index list, a ViewPager2 for the photos and a ZXing scanner view. Either inflate overload
 * produces the tree, and bind resolves all five children in a fixed order. bind throws as soon as
 * one of them is absent, so a returned binding always has every field set.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fenvetro.city.R;

public final class ActivityPhotoListBrowseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnMenu;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvIndex;

    @NonNull
    public final ViewPager2 vpPhoto;

    @NonNull
    public final ZXingView zxingView;

    private ActivityPhotoListBrowseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnMenu, @NonNull ImageView ivBack, @NonNull RecyclerView rvIndex, @NonNull ViewPager2 vpPhoto, @NonNull ZXingView zxingView) {
        this.rootView = rootView;
        this.btnMenu = btnMenu;
        this.ivBack = ivBack;
        this.rvIndex = rvIndex;
        this.vpPhoto = vpPhoto;
        this.zxingView = zxingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoListBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoListBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only informs the inflation. It is added to only if
        // attachToParent is true, and then it must not be null.
        View root = inflater.inflate(R.layout.activity_photo_list_browse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoListBrowseBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in declaration order: btn_menu, iv_back, rv_index, vp_photo, zxing_view.
        // If several views are absent, only the first in that order is reported, because the break
        // exits the block at once.
        missingId: {
            id = R.id.btn_menu;
            ImageView btnMenu = rootView.findViewById(id);
            if (btnMenu == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_index;
            RecyclerView rvIndex = rootView.findViewById(id);
            if (rvIndex == null) {
                break missingId;
            }

            id = R.id.vp_photo;
            ViewPager2 vpPhoto = rootView.findViewById(id);
            if (vpPhoto == null) {
                break missingId;
            }

            id = R.id.zxing_view;
            ZXingView zxingView = rootView.findViewById(id);
            if (zxingView == null) {
                break missingId;
            }

            // rootView must be the RelativeLayout at the top of this layout, not one of its
            // children; the cast throws ClassCastException otherwise.
            return new ActivityPhotoListBrowseBinding((RelativeLayout) rootView, btnMenu, ivBack,
                    rvIndex, vpPhoto, zxingView);
        }
        // This runs only after a break, when id still holds the ID of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the map_maker_view layout: a RelativeLayout root holding one ImageView, ivRedPacket.
 * inflate produces the tree, optionally attaches it to a parent and passes it to bind. bind fails
 * with the view's resource name if ivRedPacket is absent.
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

public final class MapMakerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRedPacket;

    private MapMakerViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRedPacket) {
        this.rootView = rootView;
        this.ivRedPacket = ivRedPacket;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapMakerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapMakerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_maker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapMakerViewBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block keeps the same shape as the multi-view bindings; with only one
        // lookup, the break always reports iv_red_packet.
        missingId: {
            id = R.id.iv_red_packet;
            ImageView ivRedPacket = rootView.findViewById(id);
            if (ivRedPacket == null) {
                break missingId;
            }

            // Found views are passed in the same order as the constructor's parameters; the root
            // is cast to RelativeLayout.
            return new MapMakerViewBinding((RelativeLayout) rootView, ivRedPacket);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

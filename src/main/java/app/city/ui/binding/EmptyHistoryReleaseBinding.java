/*
 * Binds the empty_history_release_red_packet_data layout: a LinearLayout root and one text view,
 * tvContent. The layout is inflated through inflate, then handed to bind, which resolves tvContent
 * or throws naming its ID.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.city.R;

public final class EmptyHistoryReleaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    private EmptyHistoryReleaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyHistoryReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyHistoryReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_history_release_red_packet_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyHistoryReleaseBinding bind(@NonNull View rootView) {
        // With a single required view there is nothing to break out of, so the lookup and its
        // failure are handled inline rather than in a labelled block.
        int id = R.id.tv_content;
        TextView tvContent = rootView.findViewById(id);
        if (tvContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout. Binding a view whose descendant has the tv_content ID
        // but which is another type still fails here with ClassCastException.
        return new EmptyHistoryReleaseBinding((LinearLayout) rootView, tvContent);
    }
}

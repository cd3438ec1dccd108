/*
 * Binds the item_dynamic_detail_more layout to typed fields: a LinearLayout root that holds a
 * divider view and a name TextView. inflate builds the view tree and passes it to bind. bind looks
 * up each child by id and, if any child is absent, fails at once with that id's resource name. The
 * root field and getRoot() refer to the same top-level LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.provider.R;

public final class ItemDynamicDetailMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvName;

    private ItemDynamicDetailMoreBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull LinearLayout root, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.line = line;
        this.root = root;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDynamicDetailMoreBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a break leaves this block, id names
        // the view that was not found, and the message below uses it.
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            // The passed view itself is cast rather than looked up, so a root that is not a
            // LinearLayout throws ClassCastException.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemDynamicDetailMoreBinding((LinearLayout) rootView, line, root, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDynamicDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDynamicDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets the parent supply layout parameters. Attaching is done
        // separately with addView, so the inflated root is what gets bound and returned.
        View root = inflater.inflate(R.layout.item_dynamic_detail_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

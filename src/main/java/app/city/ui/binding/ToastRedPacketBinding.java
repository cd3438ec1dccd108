/*
 * Binds the toast_red_packet layout: a QMUIRelativeLayout root with one text view, toastContent,
 * that holds the toast's message. inflate creates the detached tree and bind resolves
 * toastContent, throwing with its resource name if it is absent.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.city.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ToastRedPacketBinding implements ViewBinding {
    @NonNull
    private final QMUIRelativeLayout rootView;

    @NonNull
    public final TextView toastContent;

    private ToastRedPacketBinding(@NonNull QMUIRelativeLayout rootView, @NonNull TextView toastContent) {
        this.rootView = rootView;
        this.toastContent = toastContent;
    }

    @Override
    @NonNull
    public QMUIRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Calling the one-argument inflate passes a null parent, so the inflater cannot apply the
        // root's layout_ attributes at inflation time.
        View root = inflater.inflate(R.layout.toast_red_packet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastRedPacketBinding bind(@NonNull View rootView) {
        int id = R.id.toast_content;
        TextView toastContent = rootView.findViewById(id);
        if (toastContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to QMUIRelativeLayout, so a layout whose root element is a plain
        // RelativeLayout would fail here.
        return new ToastRedPacketBinding((QMUIRelativeLayout) rootView, toastContent);
    }
}

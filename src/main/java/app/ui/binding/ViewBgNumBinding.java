/*
 * Binds the view_bg_num layout to typed fields: a rounded LinearLayout root holding a confirm
 * button and a numeric EditText. inflate builds the view tree and passes it to bind. bind resolves
 * the button first, then the text field. If either is absent, it throws a NullPointerException
 * naming the missing id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.provider.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ViewBgNumBinding implements ViewBinding {
    @NonNull
    private final QMUIRoundLinearLayout rootView;

    @NonNull
    public final QMUIRoundButton btnConfirm;

    @NonNull
    public final EditText etNum;

    private ViewBgNumBinding(@NonNull QMUIRoundLinearLayout rootView,
            @NonNull QMUIRoundButton btnConfirm, @NonNull EditText etNum) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etNum = etNum;
    }

    @Override
    @NonNull
    public QMUIRoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBgNumBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so after a break it holds the failing id. For
        // example, a missing text field leaves id as R.id.et_num for the message below.
        missingId: {
            id = R.id.btn_confirm;
            QMUIRoundButton btnConfirm = (QMUIRoundButton) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_num;
            EditText etNum = (EditText) rootView.findViewById(id);
            if (etNum == null) {
                break missingId;
            }

            // The passed view is cast as the root, so the layout's top-level element must be that
            // rounded LinearLayout type, or a ClassCastException is thrown.
            return new ViewBgNumBinding((QMUIRoundLinearLayout) rootView, btnConfirm, etNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewBgNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBgNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here, and attaching happens afterwards
        // through addView when requested.
        View root = inflater.inflate(R.layout.view_bg_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

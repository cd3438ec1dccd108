/*
 * Binds the views of the activity_history_release_red_packet layout to typed fields. inflate
 * builds the view tree without attaching it, optionally adds it to a parent, and passes it to
 * bind. bind looks up six child views by ID and fails on the first one it cannot find. Callers
 * keep the returned object, reach the root through getRoot and reach the children through the
 * public final fields, which the private constructor sets once.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.city.R;
import com.fenvetro.provider.weiget.ComTopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHistoryReleaseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final QMUIRoundButton btnConfirm;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvView;

    @NonNull
    public final ComTopBarLayout topBar;

    @NonNull
    public final TextView tvTitle;

    private ActivityHistoryReleaseBinding(@NonNull RelativeLayout rootView, @NonNull QMUIRoundButton btnConfirm, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvView, @NonNull ComTopBarLayout topBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivBack = ivBack;
        this.refresh = refresh;
        this.rvView = rvView;
        this.topBar = topBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater no parent to build layout params from, so layout_
        // attributes on the layout's root element are ignored until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false leaves adding the view to the addView call below. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_history_release_red_packet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryReleaseBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this labelled block
        // leaves id naming the first view that was not found. For example, if btn_confirm is found
        // but iv_back is not, the second check breaks and the message names iv_back.
        missingId: {
            id = R.id.btn_confirm;
            QMUIRoundButton btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_view;
            RecyclerView rvView = rootView.findViewById(id);
            if (rvView == null) {
                break missingId;
            }

            id = R.id.top_bar;
            ComTopBarLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityHistoryReleaseBinding((RelativeLayout) rootView, btnConfirm,
                    ivBack, refresh, rvView, topBar, tvTitle);
        }
        // getResourceName turns the numeric ID into its package:type/name text for the message,
        // and throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_release_dynamic layout and keeps typed references to eighteen child views
 * under a RelativeLayout root. These include three QMUIRoundButton buttons, two EditText fields, a
 * MagicIndicator, a RecyclerView, a ComTopBarLayout and a WrapContentHeightViewPager. Both inflate
 * overloads build the view tree and end in bind. bind looks up every child in field order and
 * stops at the first missing one, throwing with its resource name. Only a complete set reaches the
 * private constructor, which stores each reference in a final field read directly by callers.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.dynamic.R;
import com.fenvetro.provider.weiget.ComTopBarLayout;
import com.fenvetro.provider.weiget.WrapContentHeightViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ReleaseDynamicBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final QMUIRoundButton btnAddTopic;

    @NonNull
    public final QMUIRoundButton btnNotifyFriend;

    @NonNull
    public final QMUIRoundButton btnRelease;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etTitle;

    /**
     * The view under the indicator id must be a MagicIndicator, from the
     * net.lucode.hackware.magicindicator library, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivExplain;

    @NonNull
    public final LinearLayout llClassify;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llWhoSee;

    @NonNull
    public final RecyclerView rvView;

    /**
     * ComTopBarLayout and WrapContentHeightViewPager, below, come from
     * com.fenvetro.provider.weiget. The views under top_bar and view_pager must be those classes.
     */
    @NonNull
    public final ComTopBarLayout topBar;

    @NonNull
    public final TextView tvClassify;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWho;

    @NonNull
    public final WrapContentHeightViewPager viewPager;

    /**
     * Called only from bind, after every lookup has returned a non-null view, so none of the
     * eighteen fields is ever null.
     */
    private ReleaseDynamicBinding(@NonNull RelativeLayout rootView,
            @NonNull QMUIRoundButton btnAddTopic, @NonNull QMUIRoundButton btnNotifyFriend,
            @NonNull QMUIRoundButton btnRelease, @NonNull EditText etContent,
            @NonNull EditText etTitle, @NonNull MagicIndicator indicator, @NonNull ImageView ivBack,
            @NonNull ImageView ivExplain, @NonNull LinearLayout llClassify,
            @NonNull LinearLayout llLocation, @NonNull LinearLayout llWhoSee,
            @NonNull RecyclerView rvView, @NonNull ComTopBarLayout topBar,
            @NonNull TextView tvClassify, @NonNull TextView tvLocation, @NonNull TextView tvTitle,
            @NonNull TextView tvWho, @NonNull WrapContentHeightViewPager viewPager) {
        this.rootView = rootView;
        this.btnAddTopic = btnAddTopic;
        this.btnNotifyFriend = btnNotifyFriend;
        this.btnRelease = btnRelease;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.indicator = indicator;
        this.ivBack = ivBack;
        this.ivExplain = ivExplain;
        this.llClassify = llClassify;
        this.llLocation = llLocation;
        this.llWhoSee = llWhoSee;
        this.rvView = rvView;
        this.topBar = topBar;
        this.tvClassify = tvClassify;
        this.tvLocation = tvLocation;
        this.tvTitle = tvTitle;
        this.tvWho = tvWho;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with false so the parent only supplies layout parameters, and addView
     * attaches the root when attachToParent is true. That path needs a non-null parent.
     */
    @NonNull
    public static ReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_release_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReleaseDynamicBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // findViewById searches the root and all its descendants. A view nested inside another
        // container is still found, as long as its id is unique enough for the first match to be
        // the intended view.
        missingId: {
            id = R.id.btn_add_topic;
            // Each lookup casts to the field's type. A view that exists with the right id but the
            // wrong class throws ClassCastException and never reaches the missing-view message.
            QMUIRoundButton btnAddTopic = (QMUIRoundButton) rootView.findViewById(id);
            if (btnAddTopic == null) {
                break missingId;
            }

            id = R.id.btn_notify_friend;
            QMUIRoundButton btnNotifyFriend = (QMUIRoundButton) rootView.findViewById(id);
            if (btnNotifyFriend == null) {
                break missingId;
            }

            id = R.id.btn_release;
            QMUIRoundButton btnRelease = (QMUIRoundButton) rootView.findViewById(id);
            if (btnRelease == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = (EditText) rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = (EditText) rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            // This id has no prefix, unlike the others, but it is looked up and checked the same
            // way as every other child.
            id = R.id.indicator;
            MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_explain;
            ImageView ivExplain = (ImageView) rootView.findViewById(id);
            if (ivExplain == null) {
                break missingId;
            }

            id = R.id.ll_classify;
            LinearLayout llClassify = (LinearLayout) rootView.findViewById(id);
            if (llClassify == null) {
                break missingId;
            }

            id = R.id.ll_location;
            LinearLayout llLocation = (LinearLayout) rootView.findViewById(id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.ll_who_see;
            LinearLayout llWhoSee = (LinearLayout) rootView.findViewById(id);
            if (llWhoSee == null) {
                break missingId;
            }

            // The lookup order follows the field order, so it decides which view is reported. If
            // both rv_view and view_pager are missing, the error names rv_view.
            id = R.id.rv_view;
            RecyclerView rvView = (RecyclerView) rootView.findViewById(id);
            if (rvView == null) {
                break missingId;
            }

            id = R.id.top_bar;
            ComTopBarLayout topBar = (ComTopBarLayout) rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_classify;
            TextView tvClassify = (TextView) rootView.findViewById(id);
            if (tvClassify == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = (TextView) rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_who;
            TextView tvWho = (TextView) rootView.findViewById(id);
            if (tvWho == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // view_pager is the last child checked. Reaching the return below means all eighteen
            // lookups succeeded.
            WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Many parameters share a type: three QMUIRoundButton, two EditText, three
            // LinearLayout and four TextView. A reordering would still compile but bind the wrong
            // views, so keep the arguments aligned with the constructor.
            return new ReleaseDynamicBinding((RelativeLayout) rootView, btnAddTopic, btnNotifyFriend,
                    btnRelease, etContent, etTitle, indicator, ivBack, ivExplain, llClassify,
                    llLocation, llWhoSee, rvView, topBar, tvClassify, tvLocation, tvTitle, tvWho,
                    viewPager);
        }
        // id holds the value set just before the failed lookup, so getResourceName resolves that
        // exact view's full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

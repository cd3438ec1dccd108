/*
 * Wraps the views of the activity_dynamic_photo_detail layout, a RelativeLayout root with
 * thirty-eight required views, in public final fields. The inflate overloads inflate the layout
 * and pass its root to bind. bind searches the tree for each id in a fixed order and constructs
 * the binding only after every one is found. The first absent id stops the search and bind throws
 * a NullPointerException naming that resource, so one missing view fails the whole binding rather
 * than leaving a null field.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetro.dynamic.R;
import com.fenvetro.provider.weiget.BannerView;
import com.fenvetro.provider.weiget.ComTopBarLayout;
import com.fenvetro.provider.weiget.discussionavatarview.DiscussionAvatarView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DynamicPhotoDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under the id appbar, spelled without an underscore unlike most ids here, so search
     * the layout for appbar when tracing this view.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final BannerView banner;

    /**
     * The follow controls differ in type: this one is a QMUIRoundButton while btnCancelFollow is a
     * QMUILinearLayout, so code that treats them alike can rely only on what both share as views.
     */
    @NonNull
    public final QMUIRoundButton btnAddFollow;

    @NonNull
    public final QMUILinearLayout btnCancelFollow;

    @NonNull
    public final QMUIRoundButton btnReward;

    @NonNull
    public final MagicIndicator indicator;

    /**
     * Typed as DiscussionAvatarView; the layout must declare that class at iv_avatar or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final DiscussionAvatarView ivAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final QMUIRadiusImageView ivHead;

    @NonNull
    public final QMUIRadiusImageView ivLink;

    @NonNull
    public final ImageView ivLove;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivRedPacketUnreceived;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final QMUILinearLayout llLink;

    @NonNull
    public final LinearLayout llLinkTitle;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llLove;

    @NonNull
    public final QMUILinearLayout llRedPacketStatus;

    @NonNull
    public final LinearLayout llReward;

    /**
     * Bound from qm_ll_comment, a separate id from ll_comment behind llComment; both ids must
     * exist in the layout.
     */
    @NonNull
    public final QMUILinearLayout qmLlComment;

    /**
     * Typed as ConstraintLayout and found at rl_banner; changing that view's class in the layout
     * requires changing this field's type as well.
     */
    @NonNull
    public final ConstraintLayout rlBanner;

    @NonNull
    public final ComTopBarLayout topBar;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    /**
     * A TextView separate from the indicator field's MagicIndicator; tv_indicator and indicator
     * are distinct ids and both are required.
     */
    @NonNull
    public final TextView tvIndicator;

    @NonNull
    public final TextView tvLinkSubtitle;

    @NonNull
    public final TextView tvLinkTitle;

    @NonNull
    public final TextView tvLoveNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRewardPersonTotal;

    @NonNull
    public final TextView tvRewardTotal;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null; the constructor just stores the references.
     */
    private DynamicPhotoDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull BannerView banner, @NonNull QMUIRoundButton btnAddFollow,
            @NonNull QMUILinearLayout btnCancelFollow, @NonNull QMUIRoundButton btnReward,
            @NonNull MagicIndicator indicator, @NonNull DiscussionAvatarView ivAvatar,
            @NonNull ImageView ivBack, @NonNull QMUIRadiusImageView ivHead,
            @NonNull QMUIRadiusImageView ivLink, @NonNull ImageView ivLove,
            @NonNull ImageView ivMore, @NonNull ImageView ivRedPacketUnreceived,
            @NonNull LinearLayout llComment, @NonNull QMUILinearLayout llLink,
            @NonNull LinearLayout llLinkTitle, @NonNull LinearLayout llLocation,
            @NonNull LinearLayout llLove, @NonNull QMUILinearLayout llRedPacketStatus,
            @NonNull LinearLayout llReward, @NonNull QMUILinearLayout qmLlComment,
            @NonNull ConstraintLayout rlBanner, @NonNull ComTopBarLayout topBar,
            @NonNull TextView tvAddress, @NonNull TextView tvCommentNum,
            @NonNull TextView tvContent, @NonNull TextView tvDate,
            @NonNull TextView tvIndicator, @NonNull TextView tvLinkSubtitle,
            @NonNull TextView tvLinkTitle, @NonNull TextView tvLoveNum,
            @NonNull TextView tvName, @NonNull TextView tvRewardPersonTotal,
            @NonNull TextView tvRewardTotal, @NonNull TextView tvStatus, @NonNull TextView tvTips,
            @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.banner = banner;
        this.btnAddFollow = btnAddFollow;
        this.btnCancelFollow = btnCancelFollow;
        this.btnReward = btnReward;
        this.indicator = indicator;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivHead = ivHead;
        this.ivLink = ivLink;
        this.ivLove = ivLove;
        this.ivMore = ivMore;
        this.ivRedPacketUnreceived = ivRedPacketUnreceived;
        this.llComment = llComment;
        this.llLink = llLink;
        this.llLinkTitle = llLinkTitle;
        this.llLocation = llLocation;
        this.llLove = llLove;
        this.llRedPacketStatus = llRedPacketStatus;
        this.llReward = llReward;
        this.qmLlComment = qmLlComment;
        this.rlBanner = rlBanner;
        this.topBar = topBar;
        this.tvAddress = tvAddress;
        this.tvCommentNum = tvCommentNum;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvIndicator = tvIndicator;
        this.tvLinkSubtitle = tvLinkSubtitle;
        this.tvLinkTitle = tvLinkTitle;
        this.tvLoveNum = tvLoveNum;
        this.tvName = tvName;
        this.tvRewardPersonTotal = tvRewardPersonTotal;
        this.tvRewardTotal = tvRewardTotal;
        this.tvStatus = tvStatus;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root exactly as given to bind, typed as RelativeLayout so callers need no cast,
     * for example when passing it to setContentView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with attachToParent false, so the root is neither given parent layout
        // params nor added to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view afterwards, so the parent only supplies
        // layout params; with attachToParent true the parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_dynamic_photo_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicPhotoDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the id that failed,
        // which the error path turns into a resource name.
        int id;
        // Any null lookup breaks out of this labeled block, skips the constructor and lands on the
        // throw below.
        missingId: {
            id = R.id.appbar;
            // findViewById searches rootView and its descendants, and its result is cast to the
            // variable's type, so a view with the right id but another class throws
            // ClassCastException here instead of reaching the null check.
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.banner;
            BannerView banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.btn_add_follow;
            QMUIRoundButton btnAddFollow = rootView.findViewById(id);
            if (btnAddFollow == null) {
                break missingId;
            }

            id = R.id.btn_cancel_follow;
            QMUILinearLayout btnCancelFollow = rootView.findViewById(id);
            if (btnCancelFollow == null) {
                break missingId;
            }

            id = R.id.btn_reward;
            QMUIRoundButton btnReward = rootView.findViewById(id);
            if (btnReward == null) {
                break missingId;
            }

            // Same indicator id as in DynamicActivityBinding; lookups only search under this
            // rootView, so the two layouts do not interfere.
            id = R.id.indicator;
            MagicIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            DiscussionAvatarView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_head;
            QMUIRadiusImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_link;
            QMUIRadiusImageView ivLink = rootView.findViewById(id);
            if (ivLink == null) {
                break missingId;
            }

            id = R.id.iv_love;
            ImageView ivLove = rootView.findViewById(id);
            if (ivLove == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_red_packet_unreceived;
            ImageView ivRedPacketUnreceived = rootView.findViewById(id);
            if (ivRedPacketUnreceived == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout llComment = rootView.findViewById(id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.ll_link;
            QMUILinearLayout llLink = rootView.findViewById(id);
            if (llLink == null) {
                break missingId;
            }

            id = R.id.ll_link_title;
            LinearLayout llLinkTitle = rootView.findViewById(id);
            if (llLinkTitle == null) {
                break missingId;
            }

            id = R.id.ll_location;
            LinearLayout llLocation = rootView.findViewById(id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.ll_love;
            LinearLayout llLove = rootView.findViewById(id);
            if (llLove == null) {
                break missingId;
            }

            id = R.id.ll_red_packet_status;
            QMUILinearLayout llRedPacketStatus = rootView.findViewById(id);
            if (llRedPacketStatus == null) {
                break missingId;
            }

            id = R.id.ll_reward;
            LinearLayout llReward = rootView.findViewById(id);
            if (llReward == null) {
                break missingId;
            }

            id = R.id.qm_ll_comment;
            QMUILinearLayout qmLlComment = rootView.findViewById(id);
            if (qmLlComment == null) {
                break missingId;
            }

            id = R.id.rl_banner;
            ConstraintLayout rlBanner = rootView.findViewById(id);
            if (rlBanner == null) {
                break missingId;
            }

            id = R.id.top_bar;
            ComTopBarLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_comment_num;
            TextView tvCommentNum = rootView.findViewById(id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_indicator;
            TextView tvIndicator = rootView.findViewById(id);
            if (tvIndicator == null) {
                break missingId;
            }

            id = R.id.tv_link_subtitle;
            TextView tvLinkSubtitle = rootView.findViewById(id);
            if (tvLinkSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_link_title;
            TextView tvLinkTitle = rootView.findViewById(id);
            if (tvLinkTitle == null) {
                break missingId;
            }

            id = R.id.tv_love_num;
            TextView tvLoveNum = rootView.findViewById(id);
            if (tvLoveNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_reward_person_total;
            TextView tvRewardPersonTotal = rootView.findViewById(id);
            if (tvRewardPersonTotal == null) {
                break missingId;
            }

            id = R.id.tv_reward_total;
            TextView tvRewardTotal = rootView.findViewById(id);
            if (tvRewardTotal == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last of the thirty-eight checks; reaching the return means every lookup returned
            // non-null.
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root class throws
            // ClassCastException even after all lookups succeed.
            return new DynamicPhotoDetailBinding((RelativeLayout) rootView, appBar, banner,
                    btnAddFollow, btnCancelFollow, btnReward, indicator, ivAvatar, ivBack, ivHead,
                    ivLink, ivLove, ivMore, ivRedPacketUnreceived, llComment, llLink, llLinkTitle,
                    llLocation, llLove, llRedPacketStatus, llReward, qmLlComment, rlBanner, topBar,
                    tvAddress, tvCommentNum, tvContent, tvDate, tvIndicator, tvLinkSubtitle,
                    tvLinkTitle, tvLoveNum, tvName, tvRewardPersonTotal, tvRewardTotal, tvStatus,
                    tvTips, tvTitle, viewPager);
        }
        // If tv_tips is missing, the 35 earlier lookups succeed, id holds R.id.tv_tips, and
        // getResourceName gives a name such as "<package>:id/tv_tips" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

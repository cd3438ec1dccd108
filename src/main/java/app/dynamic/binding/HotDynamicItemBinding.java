/*
 * Binds the item_hot_dynamic layout and keeps typed references to nine child views of a
 * QMUILinearLayout root: images, a GifImageView, two LinearLayout containers and three TextViews.
 * Both inflate overloads build the view tree and call bind. bind searches for each child in field
 * order, stops at the first one not found, and throws naming it. Only when all nine are found does
 * it call the private constructor, which stores each reference in a final field.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.dynamic.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import pl.droidsonroids.gif.GifImageView;

public final class HotDynamicItemBinding implements ViewBinding {
    /**
     * Typed as QMUILinearLayout, so getRoot hands callers that type without a cast.
     */
    @NonNull
    private final QMUILinearLayout rootView;

    @NonNull
    public final QMUIRadiusImageView ivHead;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivPlay;

    /**
     * Declared as GifImageView, from the pl.droidsonroids.gif library, and not as a plain
     * ImageView. The view under iv_red_packet must be that class, or the cast in bind fails.
     */
    @NonNull
    public final GifImageView ivRedPacket;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llLiveStatus;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRewardNum;

    @NonNull
    public final TextView tvTitle;

    private HotDynamicItemBinding(@NonNull QMUILinearLayout rootView,
            @NonNull QMUIRadiusImageView ivHead, @NonNull ImageView ivImg, @NonNull ImageView ivPlay,
            @NonNull GifImageView ivRedPacket, @NonNull LinearLayout llContent,
            @NonNull LinearLayout llLiveStatus, @NonNull TextView tvName,
            @NonNull TextView tvRewardNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivImg = ivImg;
        this.ivPlay = ivPlay;
        this.ivRedPacket = ivRedPacket;
        this.llContent = llContent;
        this.llLiveStatus = llLiveStatus;
        this.tvName = tvName;
        this.tvRewardNum = tvRewardNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HotDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so the parent only supplies layout parameters.
     * attachToParent true with a null parent leads to addView on null.
     */
    @NonNull
    public static HotDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hot_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotDynamicItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // findViewById searches the root and all its descendants. If both iv_play and tv_title are
        // missing, the message names iv_play, because the search stops at the first null.
        missingId: {
            id = R.id.iv_head;
            // Each cast throws ClassCastException if a view with this id exists but is of another
            // class. That is a different failure from the missing-view exception below.
            QMUIRadiusImageView ivHead = (QMUIRadiusImageView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = (ImageView) rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = (ImageView) rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_red_packet;
            GifImageView ivRedPacket = (GifImageView) rootView.findViewById(id);
            if (ivRedPacket == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_live_status;
            LinearLayout llLiveStatus = (LinearLayout) rootView.findViewById(id);
            if (llLiveStatus == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_reward_num;
            TextView tvRewardNum = (TextView) rootView.findViewById(id);
            if (tvRewardNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // All nine lookups succeeded. The argument order must match the constructor's
            // parameter order, since several parameters share a type and a swap would still
            // compile.
            return new HotDynamicItemBinding((QMUILinearLayout) rootView, ivHead, ivImg, ivPlay,
                    ivRedPacket, llContent, llLiveStatus, tvName, tvRewardNum, tvTitle);
        }
        // id still holds the value set just before the failed lookup, so this resolves the name of
        // exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds activity_apply_add_friend, the screen for asking to add a friend. It holds the add button,
 * the back icon, the round head image, three rows (group chat, remark, video and dynamic) and five
 * text views for account, address, count, intro and name. The root is a LinearLayout. Callers
 * inflate through one of the inflate methods or wrap an existing view with bind. bind resolves the
 * eleven views in a fixed order and builds the binding only once all of them exist, so every
 * public field is non-null for the binding's lifetime.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.chat.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityApplyAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final LinearLayout llGroupChat;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llVideoAndDynamic;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it has
   * checked for null. Arguments follow the same order as the lookups, sorted by resource ID name,
   * which keeps each argument matched to its field.
   */
  private ActivityApplyAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnAdd, @NonNull ImageView ivBack,
      @NonNull QMUIRadiusImageView ivHead, @NonNull LinearLayout llGroupChat,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llVideoAndDynamic,
      @NonNull TextView tvAccount, @NonNull TextView tvAddress, @NonNull TextView tvCount,
      @NonNull TextView tvIntro, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.llGroupChat = llGroupChat;
    this.llRemark = llRemark;
    this.llVideoAndDynamic = llVideoAndDynamic;
    this.tvAccount = tvAccount;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root instead of the parent. The parent is
    // used only for LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.activity_apply_add_friend, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAddFriendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns eleven lookups into one failure path. Any null result breaks out
    // with id naming the view that was not found, and reaching the block's end is impossible
    // because success returns.
    missingId: {
      // btn_add must be a QMUIRoundButton. If the layout declares another view type for this ID,
      // the assignment throws ClassCastException rather than taking the missing-ID path.
      id = R.id.btn_add;
      QMUIRoundButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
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

      id = R.id.ll_group_chat;
      LinearLayout llGroupChat = rootView.findViewById(id);
      if (llGroupChat == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_video_and_dynamic;
      LinearLayout llVideoAndDynamic = rootView.findViewById(id);
      if (llVideoAndDynamic == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a LinearLayout. Changing the root
      // element's type in the layout breaks this line.
      return new ActivityApplyAddFriendBinding((LinearLayout) rootView, btnAdd, ivBack, ivHead,
          llGroupChat, llRemark, llVideoAndDynamic, tvAccount, tvAddress, tvCount, tvIntro, tvName);
    }
    // For example, if the view with tv_intro were absent, id would still hold R.id.tv_intro here.
    // The exception would carry that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

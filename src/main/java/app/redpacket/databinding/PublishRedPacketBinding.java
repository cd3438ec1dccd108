/*
 * Binds the activity_publish_red_packet layout to fifteen public view fields and keeps its root in
 * a private field. The fields include the amount and count inputs, the publish button, a banner, a
 * video demo area and a recycler view. inflate and bind work as in the other bindings: every child
 * must be found or bind throws. So once an instance exists, none of its fields is null.
 */
package app.redpacket.databinding;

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

import com.daltero.redpacket.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;

public final class PublishRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final QMUIRoundButton btnPublish;

  @NonNull
  public final LinearLayout btnRedbagInstruction;

  /**
   * Only the view is handed over; nothing here reads, parses or checks the amount typed into it.
   */
  @NonNull
  public final EditText etRedbagMoney;

  /**
   * Like the amount field, this count input is passed through as a view, with no limits or parsing
   * applied by the binding.
   */
  @NonNull
  public final EditText etRedbagNum;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ImageView imgVideoDemo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlVideoDemo;

  /**
   * The binding sets no adapter or layout manager; a RecyclerView shows nothing until the caller
   * supplies them.
   */
  @NonNull
  public final RecyclerView rvUserType;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvRedbagName;

  @NonNull
  public final TextView tvSwitchRedbagType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which passes in non-null views
   * only.
   */
  private PublishRedPacketBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull QMUIRoundButton btnPublish, @NonNull LinearLayout btnRedbagInstruction,
      @NonNull EditText etRedbagMoney, @NonNull EditText etRedbagNum, @NonNull ImageView imgTitle,
      @NonNull ImageView imgVideoDemo, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlVideoDemo, @NonNull RecyclerView rvUserType, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvRedbagName, @NonNull TextView tvSwitchRedbagType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnPublish = btnPublish;
    this.btnRedbagInstruction = btnRedbagInstruction;
    this.etRedbagMoney = etRedbagMoney;
    this.etRedbagNum = etRedbagNum;
    this.imgTitle = imgTitle;
    this.imgVideoDemo = imgVideoDemo;
    this.ivBack = ivBack;
    this.rlVideoDemo = rlVideoDemo;
    this.rvUserType = rvUserType;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvRedbagName = tvRedbagName;
    this.tvSwitchRedbagType = tvSwitchRedbagType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_publish_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishRedPacketBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress across fifteen checks. For example, a layout lacking only
    // et_redbag_num passes banner, btn_publish, btn_redbag_instruction and et_redbag_money, then
    // breaks at the fifth lookup with id still set to et_redbag_num.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      QMUIRoundButton btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_redbag_instruction;
      LinearLayout btnRedbagInstruction = rootView.findViewById(id);
      if (btnRedbagInstruction == null) {
        break missingId;
      }

      id = R.id.et_redbag_money;
      EditText etRedbagMoney = rootView.findViewById(id);
      if (etRedbagMoney == null) {
        break missingId;
      }

      id = R.id.et_redbag_num;
      EditText etRedbagNum = rootView.findViewById(id);
      if (etRedbagNum == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.img_video_demo;
      ImageView imgVideoDemo = rootView.findViewById(id);
      if (imgVideoDemo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_video_demo;
      RelativeLayout rlVideoDemo = rootView.findViewById(id);
      if (rlVideoDemo == null) {
        break missingId;
      }

      id = R.id.rv_user_type;
      RecyclerView rvUserType = rootView.findViewById(id);
      if (rvUserType == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_redbag_name;
      TextView tvRedbagName = rootView.findViewById(id);
      if (tvRedbagName == null) {
        break missingId;
      }

      id = R.id.tv_switch_redbag_type;
      TextView tvSwitchRedbagType = rootView.findViewById(id);
      if (tvSwitchRedbagType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; passing a view of another type
      // throws ClassCastException before any field is stored.
      return new PublishRedPacketBinding((RelativeLayout) rootView, banner, btnPublish,
          btnRedbagInstruction, etRedbagMoney, etRedbagNum, imgTitle, imgVideoDemo, ivBack,
          rlVideoDemo, rvUserType, tv2, tv3, tvRedbagName, tvSwitchRedbagType, tvTitle);
    }
    // After a break, id still holds the value of the failed lookup, so its resource name
    // identifies the exact child to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

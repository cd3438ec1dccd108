/*
 * Holds the root LinearLayout of activity_my_qr_code and eleven views in it: a share container,
 * four TextView buttons, an avatar image, nickname and user id texts, a share nickname text and
 * two QR code images. inflate creates the tree and passes it to bind. bind looks each id up in
 * order and builds the instance only when none is missing.
 */
package com.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for activity_my_qr_code. Every field is non-null once bind returns.
 */
public final class ActivityMyQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under share_content passes the lookup; bind checks
   * only that it is present.
   */
  @NonNull
  public final View shareContent;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnScan;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvShareNickname;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShareQrCode;

  /**
   * Seven TextView and three ImageView parameters share types, so the call in bind must follow
   * this exact order. A swap would still type-check but would store the wrong views.
   */
  private ActivityMyQrCodeBinding(@NonNull LinearLayout rootView, @NonNull View shareContent, @NonNull TextView btnSave, @NonNull TextView btnBack, @NonNull TextView btnScan, @NonNull TextView btnShare, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvUserId, @NonNull TextView tvShareNickname, @NonNull ImageView ivQrCode, @NonNull ImageView ivShareQrCode) {
    this.rootView = rootView;
    this.shareContent = shareContent;
    this.btnSave = btnSave;
    this.btnBack = btnBack;
    this.btnScan = btnScan;
    this.btnShare = btnShare;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvUserId = tvUserId;
    this.tvShareNickname = tvShareNickname;
    this.ivQrCode = ivQrCode;
    this.ivShareQrCode = ivShareQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true, so
   * parent may be null only when that flag is false.
   */
  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQrCodeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.share_content;
      View shareContent = rootView.findViewById(id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      TextView btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_share_nickname;
      TextView tvShareNickname = rootView.findViewById(id);
      if (tvShareNickname == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_share_qr_code;
      ImageView ivShareQrCode = rootView.findViewById(id);
      if (ivShareQrCode == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast throws ClassCastException if bind
      // was handed a root that is not a LinearLayout.
      return new ActivityMyQrCodeBinding((LinearLayout) rootView, shareContent, btnSave, btnBack, btnScan, btnShare, ivAvatar, tvNickname, tvUserId, tvShareNickname, ivQrCode, ivShareQrCode);
    }
    // For example, if tv_user_id is absent, id holds R.id.tv_user_id here. getResourceName then
    // yields its full name ending in id/tv_user_id, which becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

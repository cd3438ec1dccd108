/*
 * Binds the activity_red_packet_records layout to nine view fields, among them sender details, the
 * user's own amount and unit texts, a status text and a refreshable list of records. Callers
 * inflate or bind it, and bind checks every child in turn, throwing on the first missing one
 * instead of returning a partly filled binding.
 */
package app.redpacket.databinding;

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

import com.daltero.redpacket.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RedPacketRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView myRedBag;

  @NonNull
  public final TextView myRedBagUnit;

  @NonNull
  public final TextView receivedStatus;

  /**
   * The SmartRefreshLayout wraps the records list for pull-to-refresh; the binding only exposes
   * it, and any refresh or load-more listeners must be set by the caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Exposed without an adapter or layout manager, so the records list stays empty until the caller
   * configures it.
   */
  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView seeDetail;

  @NonNull
  public final QMUIRadiusImageView senderAvatar;

  @NonNull
  public final TextView senderName;

  /**
   * Private, so instances exist only through bind, after all nine lookups have succeeded.
   */
  private RedPacketRecordsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView myRedBag, @NonNull TextView myRedBagUnit,
      @NonNull TextView receivedStatus, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecords, @NonNull TextView seeDetail,
      @NonNull QMUIRadiusImageView senderAvatar, @NonNull TextView senderName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.myRedBag = myRedBag;
    this.myRedBagUnit = myRedBagUnit;
    this.receivedStatus = receivedStatus;
    this.refreshLayout = refreshLayout;
    this.rvRecords = rvRecords;
    this.seeDetail = seeDetail;
    this.senderAvatar = senderAvatar;
    this.senderName = senderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root takes layout params from parent. It is then
    // added by hand only when requested.
    View root = inflater.inflate(R.layout.activity_red_packet_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketRecordsBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the nine lookups, so after a break it still holds the id
    // whose view was not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.my_red_bag;
      TextView myRedBag = rootView.findViewById(id);
      if (myRedBag == null) {
        break missingId;
      }

      id = R.id.my_red_bag_unit;
      TextView myRedBagUnit = rootView.findViewById(id);
      if (myRedBagUnit == null) {
        break missingId;
      }

      id = R.id.received_status;
      TextView receivedStatus = rootView.findViewById(id);
      if (receivedStatus == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is spelled refreshLayout, and the generated R
      // field must match that spelling in the layout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = rootView.findViewById(id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.see_detail;
      TextView seeDetail = rootView.findViewById(id);
      if (seeDetail == null) {
        break missingId;
      }

      id = R.id.sender_avatar;
      QMUIRadiusImageView senderAvatar = rootView.findViewById(id);
      if (senderAvatar == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = rootView.findViewById(id);
      if (senderName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new RedPacketRecordsBinding((RelativeLayout) rootView, ivBack, myRedBag, myRedBagUnit,
          receivedStatus, refreshLayout, rvRecords, seeDetail, senderAvatar, senderName);
    }
    // The resource name turns the numeric id into readable text, for example naming sender_name if
    // that were the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

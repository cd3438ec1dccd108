/*
 * Binds the item_redpacket_records row layout, a LinearLayout root with five children: account,
 * time, money and nickname TextViews and a round avatar image. inflate creates the row detached
 * from any parent, attaches it only when asked, and delegates to bind. bind resolves every child
 * by ID and returns a binding only when all five exist.
 */
package app.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltero.redpacket.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class RedpacketRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNickname;

  private RedpacketRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull QMUIRadiusImageView avatar, @NonNull TextView time, @NonNull TextView tvMoney,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.account = account;
    this.avatar = avatar;
    this.time = time;
    this.tvMoney = tvMoney;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpacketRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpacketRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means inflate's own attach logic is never
    // used. In a list adapter the usual call passes the parent with attachToParent false, so the
    // row gets the parent's layout params without being added.
    View root = inflater.inflate(R.layout.item_redpacket_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedpacketRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks stop at the first absent ID, in the order account, avatar, time, tv_money,
    // tv_nickname. That ID's name goes into the exception message, so any later missing views are
    // not reported.
    missingId: {
      id = R.id.account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.avatar;
      QMUIRadiusImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      return new RedpacketRecordItemBinding((LinearLayout) rootView, account, avatar, time, tvMoney,
          tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

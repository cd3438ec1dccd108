/*
 * Exposes the activity_receive_detail layout as typed fields: header images and text, a
 * SmartRefreshLayout, a RecyclerView and a release button declared as a TextView. Callers use
 * inflate, which inflates the layout and binds its root, or call bind on an existing root. bind
 * searches eight ids in order and returns only when all are present. The first absent id stops the
 * search and becomes the NullPointerException message.
 */
package app.module.city.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for activity_receive_detail. Every field is non-null once bind returns.
 */
public final class ActivityReceiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvClaimed;

  /**
   * bind only checks that refresh and rv_view each exist somewhere under the root, not how they
   * are nested in each other.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvView;

  /**
   * Declared as TextView, so any TextView subclass in the layout, such as a Button, satisfies the
   * lookup.
   */
  @NonNull
  public final TextView btnRelease;

  private ActivityReceiveDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivAvatar, @NonNull TextView tvNickName, @NonNull TextView tvAmount, @NonNull TextView tvClaimed, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvView, @NonNull TextView btnRelease) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.tvAmount = tvAmount;
    this.tvClaimed = tvClaimed;
    this.refresh = refresh;
    this.rvView = rvView;
    this.btnRelease = btnRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding the root happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_receive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the view that
    // failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_claimed;
      TextView tvClaimed = rootView.findViewById(id);
      if (tvClaimed == null) {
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

      id = R.id.btn_release;
      TextView btnRelease = rootView.findViewById(id);
      if (btnRelease == null) {
        break missingId;
      }

      // All eight views were found; the root must be a LinearLayout for this cast.
      return new ActivityReceiveDetailBinding((LinearLayout) rootView, ivBack, ivAvatar, tvNickName, tvAmount, tvClaimed, refresh, rvView, btnRelease);
    }
    // For example, if rv_view is absent, the message ends with id/rv_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

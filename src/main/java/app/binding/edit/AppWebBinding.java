/*
 * Binds the acticity_app_web layout, a RelativeLayout root with eight required children: two
 * ImageViews, a QMUIRoundLinearLayout, a QMUIRoundButton, a QMUIRadiusImageView, a FrameLayout, a
 * ComTopBarLayout and a TextView. The inflate overloads build the tree from
 * R.layout.acticity_app_web and pass it to bind. bind resolves every child by id and throws on the
 * first missing one, so a returned binding has all eight references set. The public final fields
 * are never reassigned, so code holding the binding reads the same views for its lifetime.
 */
package app.binding.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.app.R;
import com.fenvetro.provider.weiget.ComTopBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class AppWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as a QMUIRoundLinearLayout even though its id starts with btn_, so the layout must use
   * that class or a subclass under this id, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRoundLinearLayout btnDeleteFollow;

  @NonNull
  public final QMUIRoundButton btnFollow;

  /**
   * Looked up by the id btn_more_meun, whose spelling differs from the field name, so a search of
   * the layout for the field name will not find it.
   */
  @NonNull
  public final ImageView btnMoreMenu;

  @NonNull
  public final QMUIRadiusImageView ivUserHead;

  @NonNull
  public final FrameLayout layoutWebContainer;

  /**
   * Bound from the id top_bar_lush, whereas the preview binding looks up its ComTopBarLayout under
   * the id topBarLayout.
   */
  @NonNull
  public final ComTopBarLayout topBarLush;

  @NonNull
  public final TextView tvUserName;

  private AppWebBinding(@NonNull RelativeLayout root, @NonNull ImageView btnClose,
      @NonNull QMUIRoundLinearLayout btnDeleteFollow, @NonNull QMUIRoundButton btnFollow,
      @NonNull ImageView btnMoreMenu, @NonNull QMUIRadiusImageView ivUserHead,
      @NonNull FrameLayout layoutWebContainer, @NonNull ComTopBarLayout topBarLush,
      @NonNull TextView tvUserName) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnDeleteFollow = btnDeleteFollow;
    this.btnFollow = btnFollow;
    this.btnMoreMenu = btnMoreMenu;
    this.ivUserHead = ivUserHead;
    this.layoutWebContainer = layoutWebContainer;
    this.topBarLush = topBarLush;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.acticity_app_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field-declaration order, and the first null breaks out with id left at that
    // view's id. Example: if both tv_user_name and iv_user_head are absent, the message names
    // iv_user_head, since it is checked fifth and tv_user_name eighth.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delete_follow;
      QMUIRoundLinearLayout btnDeleteFollow = rootView.findViewById(id);
      if (btnDeleteFollow == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      QMUIRoundButton btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_more_meun;
      ImageView btnMoreMenu = rootView.findViewById(id);
      if (btnMoreMenu == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      QMUIRadiusImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.layout_web_container;
      FrameLayout layoutWebContainer = rootView.findViewById(id);
      if (layoutWebContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_lush;
      ComTopBarLayout topBarLush = rootView.findViewById(id);
      if (topBarLush == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires rootView to be a
      // RelativeLayout.
      return new AppWebBinding((RelativeLayout) rootView, btnClose, btnDeleteFollow, btnFollow,
          btnMoreMenu, ivUserHead, layoutWebContainer, topBarLush, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

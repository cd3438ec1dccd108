/*
 * Inflates the activity_select_video layout and binds six child views to final fields beside the
 * LinearLayout root: a confirm button, a back icon, a SmartRefreshLayout, a RecyclerView, a top
 * bar and a title. Both inflate overloads defer to bind. bind resolves the ids in declaration
 * order and builds the binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package app.video.databinding;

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

import com.fenvetro.provider.weiget.ComTopBarLayout;
import com.fenvetro.video.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SelectVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final ComTopBarLayout topBar;

  @NonNull
  public final TextView tvTitle;

  private SelectVideoBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnConfirm,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvView, @NonNull ComTopBarLayout topBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.refresh = refresh;
    this.rvView = rvView;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root keeps only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root view itself; attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // findViewById is generic here, so the result is cast to SmartRefreshLayout on assignment. A
      // view of another class under this id throws ClassCastException before it reaches the null
      // check.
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

      id = R.id.top_bar;
      ComTopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root for the cast; this same view is what getRoot later returns.
      return new SelectVideoBinding((LinearLayout) rootView, btnConfirm, ivBack, refresh, rvView,
          topBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

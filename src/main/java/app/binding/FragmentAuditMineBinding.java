/*
 * Binds a relative-root layout to typed fields. The layout holds a head image, name and account
 * texts, a smart refresh container, a function container and six clickable linear rows. inflate
 * builds the tree and hands its root to bind. bind looks up eleven children in a fixed order and
 * throws on the first one absent, naming its resource. The constructor is private, so every
 * binding in use has all eleven fields filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.DalteRo.citybei.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAuditMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final QMUILinearLayout llFunction;

  /**
   * Each of the six ll rows is found by the snake_case form of its field name, for example llLxkf
   * by ll_lxkf. Renaming an id in the layout therefore breaks bind.
   */
  @NonNull
  public final LinearLayout llLxkf;

  @NonNull
  public final LinearLayout llTcdl;

  @NonNull
  public final LinearLayout llTsjy;

  @NonNull
  public final LinearLayout llWdewm;

  @NonNull
  public final LinearLayout llYhxy;

  @NonNull
  public final LinearLayout llYszc;

  /**
   * Found under the id refresh, not refresh_layout, so the field name and the id are independent.
   * The view under that id must be a SmartRefreshLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after each argument has been checked non-null.
   */
  private FragmentAuditMineBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView ivHead, @NonNull QMUILinearLayout llFunction,
      @NonNull LinearLayout llLxkf, @NonNull LinearLayout llTcdl, @NonNull LinearLayout llTsjy,
      @NonNull LinearLayout llWdewm, @NonNull LinearLayout llYhxy, @NonNull LinearLayout llYszc,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAccount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llFunction = llFunction;
    this.llLxkf = llLxkf;
    this.llTcdl = llTcdl;
    this.llTsjy = llTsjy;
    this.llWdewm = llWdewm;
    this.llYhxy = llYhxy;
    this.llYszc = llYszc;
    this.refreshLayout = refreshLayout;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentAuditMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but false lets the root take layout params from parent. Adding it by
   * hand afterwards keeps inflation and attachment separate. A true attachToParent requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentAuditMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_audit_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuditMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All null checks share this one exit. id is overwritten before every lookup, so at the break
    // it still names the view that failed, for example ll_tsjy when the first four rows were found
    // but that one was not.
    missingId: {
      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_function;
      QMUILinearLayout llFunction = rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_lxkf;
      LinearLayout llLxkf = rootView.findViewById(id);
      if (llLxkf == null) {
        break missingId;
      }

      id = R.id.ll_tcdl;
      LinearLayout llTcdl = rootView.findViewById(id);
      if (llTcdl == null) {
        break missingId;
      }

      id = R.id.ll_tsjy;
      LinearLayout llTsjy = rootView.findViewById(id);
      if (llTsjy == null) {
        break missingId;
      }

      id = R.id.ll_wdewm;
      LinearLayout llWdewm = rootView.findViewById(id);
      if (llWdewm == null) {
        break missingId;
      }

      id = R.id.ll_yhxy;
      LinearLayout llYhxy = rootView.findViewById(id);
      if (llYhxy == null) {
        break missingId;
      }

      id = R.id.ll_yszc;
      LinearLayout llYszc = rootView.findViewById(id);
      if (llYszc == null) {
        break missingId;
      }

      // This id comes from com.fenvetro.app.R rather than the app's own R. The layout must contain a
      // view with exactly this resource id, or binding fails here.
      id = com.fenvetro.app.R.id.refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The texts are checked last, so a layout missing both the refresh view and tv_account
      // reports only the refresh view.
      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentAuditMineBinding((RelativeLayout) rootView, ivHead, llFunction, llLxkf,
          llTcdl, llTsjy, llWdewm, llYhxy, llYszc, refreshLayout, tvAccount, tvName);
    }
    // Reached only through a break, so id is always the id of a missing view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

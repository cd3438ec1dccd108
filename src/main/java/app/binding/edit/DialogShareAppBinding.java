/*
 * Binds the dialog_share_app layout: a QMUIRoundLinearLayout root with eleven required children,
 * made of nine TextViews with btn_ ids, a QMUIRadiusImageView and a TextView under tv_app_name.
 * Both inflate overloads end by handing the new tree to bind. bind checks the eleven ids one by
 * one and returns a binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are public and final, so callers
 * reach each view directly but cannot replace them.
 */
package app.binding.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.app.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogShareAppBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout root;

  /**
   * Every btn_ entry is declared as TextView, so the layout may use TextView or a subclass for
   * these ids. A view of another type under the same id makes its assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView btnAddApp;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCopyUrl;

  @NonNull
  public final TextView btnFreshenUrl;

  @NonNull
  public final TextView btnReportApp;

  @NonNull
  public final TextView btnShareApp;

  @NonNull
  public final TextView btnSharePyq;

  @NonNull
  public final TextView btnShareWx;

  @NonNull
  public final TextView btnTopUp;

  @NonNull
  public final QMUIRadiusImageView imgAppLogo;

  @NonNull
  public final TextView tvAppName;

  private DialogShareAppBinding(@NonNull QMUIRoundLinearLayout root, @NonNull TextView btnAddApp,
      @NonNull TextView btnCancel, @NonNull TextView btnCopyUrl, @NonNull TextView btnFreshenUrl,
      @NonNull TextView btnReportApp, @NonNull TextView btnShareApp, @NonNull TextView btnSharePyq,
      @NonNull TextView btnShareWx, @NonNull TextView btnTopUp,
      @NonNull QMUIRadiusImageView imgAppLogo, @NonNull TextView tvAppName) {
    this.root = root;
    this.btnAddApp = btnAddApp;
    this.btnCancel = btnCancel;
    this.btnCopyUrl = btnCopyUrl;
    this.btnFreshenUrl = btnFreshenUrl;
    this.btnReportApp = btnReportApp;
    this.btnShareApp = btnShareApp;
    this.btnSharePyq = btnSharePyq;
    this.btnShareWx = btnShareWx;
    this.btnTopUp = btnTopUp;
    this.imgAppLogo = imgAppLogo;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root unattached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Ids are checked in alphabetical order, from btn_add_app to tv_app_name, and id always holds
    // the one being tried, so the message names the earliest missing view. Example: a layout
    // lacking btn_share_wx and img_app_logo fails at the eighth check and reports btn_share_wx.
    missingId: {
      id = R.id.btn_add_app;
      TextView btnAddApp = rootView.findViewById(id);
      if (btnAddApp == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_copy_url;
      TextView btnCopyUrl = rootView.findViewById(id);
      if (btnCopyUrl == null) {
        break missingId;
      }

      id = R.id.btn_freshen_url;
      TextView btnFreshenUrl = rootView.findViewById(id);
      if (btnFreshenUrl == null) {
        break missingId;
      }

      id = R.id.btn_report_app;
      TextView btnReportApp = rootView.findViewById(id);
      if (btnReportApp == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      TextView btnShareApp = rootView.findViewById(id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btn_share_pyq;
      TextView btnSharePyq = rootView.findViewById(id);
      if (btnSharePyq == null) {
        break missingId;
      }

      id = R.id.btn_share_wx;
      TextView btnShareWx = rootView.findViewById(id);
      if (btnShareWx == null) {
        break missingId;
      }

      id = R.id.btn_top_up;
      TextView btnTopUp = rootView.findViewById(id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.img_app_logo;
      QMUIRadiusImageView imgAppLogo = rootView.findViewById(id);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned views; the root cast expects a
      // QMUIRoundLinearLayout.
      return new DialogShareAppBinding((QMUIRoundLinearLayout) rootView, btnAddApp, btnCancel,
          btnCopyUrl, btnFreshenUrl, btnReportApp, btnShareApp, btnSharePyq, btnShareWx, btnTopUp,
          imgAppLogo, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

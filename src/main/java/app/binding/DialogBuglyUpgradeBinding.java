/*
 * View binding for the dialog_bugly_upgrade layout, exposing the remark text and the version text
 * under a RelativeLayout root. inflate builds the view and calls bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.app.R;

public final class DialogBuglyUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView versionText;

  private DialogBuglyUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull TextView remarkText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.remarkText = remarkText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuglyUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuglyUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.DalteRo.citybei.R, while the view ids below come from the
    // imported com.fenvetro.app.R.
    View root = inflater.inflate(com.DalteRo.citybei.R.layout.dialog_bugly_upgrade, parent, false);
    // The view was inflated unattached, so it is added here only on request, and a parent must
    // then be given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuglyUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block exits on the first null lookup with id still set, so one throw reports
    // the failing view.
    missingId: {
      // The id resolves against the imported com.fenvetro.app.R. The lookup succeeds only if that
      // id matches the one used in the inflated layout.
      id = R.id.tv_update_remark;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogBuglyUpgradeBinding((RelativeLayout) rootView, remarkText, versionText);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds or wraps the licence_fragment view tree and exposes its ImageView and its two TextViews
 * as final fields. inflate creates the tree from R.layout.licence_fragment and hands it to bind.
 * Only bind resolves ids, so any tree can be wrapped if it holds the three ids and has a
 * LinearLayout root.
 */
package app.binding.edit;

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
 * Typed view references for licence_fragment. Every field is non-null once bind returns.
 */
public final class LicenceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBusinessLicence;

  @NonNull
  public final TextView btnDemo;

  @NonNull
  public final TextView btnSubmit;

  private LicenceFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBusinessLicence, @NonNull TextView btnDemo, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.ivBusinessLicence = ivBusinessLicence;
    this.btnDemo = btnDemo;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the returned root is
   * detached and carries no layout params derived from a parent.
   */
  @NonNull
  public static LicenceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.licence_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenceFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // The labelled block lets any failed lookup jump straight to the exception code with break;
    // only the return inside the block leaves the method normally.
    missingId: {
      id = R.id.iv_business_licence;
      ImageView ivBusinessLicence = rootView.findViewById(id);
      if (ivBusinessLicence == null) {
        break missingId;
      }

      id = R.id.btn_demo;
      TextView btnDemo = rootView.findViewById(id);
      if (btnDemo == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new LicenceFragmentBinding((LinearLayout) rootView, ivBusinessLicence, btnDemo, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

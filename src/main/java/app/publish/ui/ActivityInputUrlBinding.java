/*
 * Binds the activity_input_url layout to typed fields: a LinearLayout root holding commit and
 * preview buttons, a URL text field, a back image and a title text. Both inflate methods build the
 * view tree and pass it to bind. bind finds each child by id and builds the instance through the
 * private constructor, so a returned binding always has all five children. If a child is missing,
 * binding stops with a NullPointerException that names its id.
 */
package app.publish.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltero.publishapplication.R;

public final class ActivityInputUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; the constructor itself stores the views
   * without checking them.
   */
  private ActivityInputUrlBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull Button btnPreview, @NonNull EditText etUrl, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnPreview = btnPreview;
    this.etUrl = etUrl;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to create layout params from, so the
    // layout_ attributes on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root instead of the
    // parent, which bind needs; the parent is still passed so it can supply layout params. The
    // view is then attached by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_input_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputUrlBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds the id to report.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      Button btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = rootView.findViewById(id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityInputUrlBinding((LinearLayout) rootView, btnCommit, btnPreview, etUrl,
          ivBack, tvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

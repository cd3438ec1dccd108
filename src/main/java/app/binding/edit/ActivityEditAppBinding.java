/*
 * Gathers the twelve views of the activity_edit_app layout into typed public fields under a
 * LinearLayout root, so screen code uses them without looking them up itself. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every id in a fixed order and
 * creates the object only once all of them are found; otherwise it throws with the name of the
 * first id it could not find.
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
import com.fenvetro.app.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Typed view references for activity_edit_app. Every field is non-null once bind returns.
 */
public final class ActivityEditAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUIRadiusImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppIntroduce;

  @NonNull
  public final TextView tvAppUrl;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvAppData;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvComingSoon;

  /**
   * Private, so the only way to get an instance is through bind, which has checked each argument
   * for null before calling it.
   */
  private ActivityEditAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull QMUIRadiusImageView ivLogo, @NonNull TextView tvAppName, @NonNull TextView tvAppIntroduce, @NonNull TextView tvAppUrl, @NonNull TextView tvCategory, @NonNull TextView tvAppData, @NonNull TextView tvPreview, @NonNull TextView tvStatus, @NonNull TextView tvDelete, @NonNull TextView tvSave, @NonNull TextView tvComingSoon) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvAppIntroduce = tvAppIntroduce;
    this.tvAppUrl = tvAppUrl;
    this.tvCategory = tvCategory;
    this.tvAppData = tvAppData;
    this.tvPreview = tvPreview;
    this.tvStatus = tvStatus;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.tvComingSoon = tvComingSoon;
  }

  /**
   * Returns the root passed to bind; callers add this view to a window or parent to show the
   * layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for no parent and no attach; the root's layout attributes then have no container to
   * resolve against until the caller adds it.
   */
  @NonNull
  public static ActivityEditAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while never attaching lets the root's XML layout params be built for
    // that parent's type; the add, if wanted, is done separately below.
    View root = inflater.inflate(R.layout.activity_edit_app, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAppBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding that view's id,
    // which the code after the block then reports.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      QMUIRadiusImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_introduce;
      TextView tvAppIntroduce = rootView.findViewById(id);
      if (tvAppIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_app_url;
      TextView tvAppUrl = rootView.findViewById(id);
      if (tvAppUrl == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_app_data;
      TextView tvAppData = rootView.findViewById(id);
      if (tvAppData == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_coming_soon;
      TextView tvComingSoon = rootView.findViewById(id);
      if (tvComingSoon == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityEditAppBinding((LinearLayout) rootView, ivBack, ivLogo, tvAppName, tvAppIntroduce, tvAppUrl, tvCategory, tvAppData, tvPreview, tvStatus, tvDelete, tvSave, tvComingSoon);
    }
    // Converts the numeric id to its full resource name, such as one ending in id/tv_save, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

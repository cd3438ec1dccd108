/*
 * Gives typed access to the activity_my_apps layout through a LinearLayout root plus back image,
 * search container, list and title fields. inflate builds the tree from the layout resource and
 * passes it to bind. bind resolves the four children in a fixed order and either returns a fully
 * populated instance or throws. The binding keeps only these references and never changes the
 * views.
 */
package app.binding2;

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

import com.fenvetro.user.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityMyAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUILinearLayout llSearch;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyAppsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull QMUILinearLayout llSearch, @NonNull RecyclerView rvView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.rvView = rvView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAppsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      // The cast assumes the ll_search view is a QMUILinearLayout; a view of another class under
      // this id throws ClassCastException rather than taking the missing-id path.
      QMUILinearLayout llSearch = (QMUILinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = (RecyclerView) rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMyAppsBinding((LinearLayout) rootView, ivBack, llSearch, rvView, tvTitle);
    }
    // getResourceName turns the stored int into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_publish_app, a LinearLayout root with three app lists: a top RecyclerView with a
 * "more" TextView, and middle and bottom RecyclerViews each with a title and "more" TextView. Both
 * inflate methods end in bind, which fetches all eight children by id, top section first, then
 * middle, then bottom, and constructs the binding only when every lookup succeeds.
 */
package app.publish.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daltero.publishapplication.R;

/**
 * Typed view references for fragment_publish_app. Every field is non-null once bind returns.
 */
public final class PublishAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The top section has no title field; only a RecyclerView and its "more" TextView are bound for
   * it.
   */
  @NonNull
  public final RecyclerView rvTopApps;

  @NonNull
  public final TextView topMore;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final TextView middleMore;

  @NonNull
  public final RecyclerView rvMiddleApps;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView bottomMore;

  @NonNull
  public final RecyclerView rvBottomApps;

  /**
   * Nine parameters, root first, then views in lookup order; several share a type, so swapped
   * arguments would compile and bind the wrong views.
   */
  private PublishAppBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTopApps, @NonNull TextView topMore, @NonNull TextView middleTitle, @NonNull TextView middleMore, @NonNull RecyclerView rvMiddleApps, @NonNull TextView bottomTitle, @NonNull TextView bottomMore, @NonNull RecyclerView rvBottomApps) {
    this.rootView = rootView;
    this.rvTopApps = rvTopApps;
    this.topMore = topMore;
    this.middleTitle = middleTitle;
    this.middleMore = middleMore;
    this.rvMiddleApps = rvMiddleApps;
    this.bottomTitle = bottomTitle;
    this.bottomMore = bottomMore;
    this.rvBottomApps = rvBottomApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the fragment or container that adds the root supplies its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own LinearLayout comes back, not the parent, which
    // bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_publish_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishAppBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one missing; e.g. if only bottom_more is absent,
    // the seven earlier lookups succeed and the message names bottom_more.
    int id;
    missingId: {
      id = R.id.rv_top_apps;
      RecyclerView rvTopApps = rootView.findViewById(id);
      if (rvTopApps == null) {
        break missingId;
      }

      id = R.id.top_more;
      TextView topMore = rootView.findViewById(id);
      if (topMore == null) {
        break missingId;
      }

      id = R.id.middle_title;
      TextView middleTitle = rootView.findViewById(id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.middle_more;
      TextView middleMore = rootView.findViewById(id);
      if (middleMore == null) {
        break missingId;
      }

      id = R.id.rv_middle_apps;
      RecyclerView rvMiddleApps = rootView.findViewById(id);
      if (rvMiddleApps == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.bottom_more;
      TextView bottomMore = rootView.findViewById(id);
      if (bottomMore == null) {
        break missingId;
      }

      id = R.id.rv_bottom_apps;
      RecyclerView rvBottomApps = rootView.findViewById(id);
      if (rvBottomApps == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root element in the layout, or ClassCastException.
      return new PublishAppBinding((LinearLayout) rootView, rvTopApps, topMore, middleTitle, middleMore, rvMiddleApps, bottomTitle, bottomMore, rvBottomApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

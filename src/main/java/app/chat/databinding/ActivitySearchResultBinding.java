/*
 * Binds the activity_search_result layout: its root LinearLayout, one ImageView and one
 * RecyclerView. The inflate overloads create the tree and delegate to bind. bind looks up the two
 * ids in order, returns the holder if both exist, and otherwise throws NullPointerException with
 * the first missing id's resource name.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.fenvetro.chat.R;

/**
 * Typed view references for activity_search_result. Every field is non-null once bind returns.
 */
public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final RecyclerView c;

  /**
   * Private; bind calls it only after both lookups return non-null views.
   */
  private ActivitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull RecyclerView c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params only; the manual addView below needs it non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      // Looked up second, so it is reported only if iv_back was found.
      id = R.id.rv_result;
      RecyclerView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivitySearchResultBinding((LinearLayout) rootView, b, c);
    }
    // Reached only after a break; getResourceName gives the package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

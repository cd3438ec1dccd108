/*
 * Binds fragment_personal_like_list, a LinearLayout root with a SmartRefreshLayout in b and a
 * RecyclerView in c. The static methods d and c only forward to the two inflate overloads, so
 * every route ends in bind. bind checks refresh_layout, then rv_view, and throws a
 * NullPointerException naming the first missing id.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for fragment_personal_like_list. Every field is non-null once bind returns.
 */
public final class s implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout b;

  @NonNull
  public final RecyclerView c;

  private s(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout b, @NonNull RecyclerView c) {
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
  public static s inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static s inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout's own root; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_personal_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same arguments and same result as the three-argument inflate.
   */
  @NonNull
  public static s d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  /**
   * Equivalent to inflate(inflater): no parent, nothing attached.
   */
  @NonNull
  public static s c(@NonNull LayoutInflater inflater) {
    return inflate(inflater);
  }

  @NonNull
  public static s bind(@NonNull View rootView) {
    int id;
    // b is looked up before c, so a missing refresh_layout is the one reported even if rv_view is
    // also absent.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      return new s((LinearLayout) rootView, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

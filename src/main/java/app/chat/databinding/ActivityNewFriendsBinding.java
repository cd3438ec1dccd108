/*
 * Gives the activity_new_friends screen one object holding its root and seven child views found by
 * id. inflate builds the layout and hands the root to bind. bind looks up each id in a fixed order
 * and stops at the first lookup that returns null, turning that id into its resource name for the
 * exception message. On success the holder's final fields stay tied to the views of that one
 * inflation.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.fenvetro.chat.R;

/**
 * Typed view references for activity_new_friends. Every field is non-null once bind returns.
 */
public final class ActivityNewFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final RecyclerView g;

  @NonNull
  public final RecyclerView h;

  @NonNull
  public final LinearLayout i;

  /**
   * Private, so a holder exists only after all seven lookups in bind succeed; arguments follow the
   * lookup order.
   */
  private ActivityNewFriendsBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull ImageView c, @NonNull ImageView d, @NonNull LinearLayout f, @NonNull RecyclerView g, @NonNull RecyclerView h, @NonNull LinearLayout i) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; addView below adds the root by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFriendsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a null result breaks out of the labelled block with id still
    // set to that id, which the code after the block reports.
    int id;
    missingId: {
      id = R.id.btn_wait;
      TextView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.iv_add_friends;
      ImageView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.rv_apply;
      RecyclerView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayout i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      // Reached only if all seven lookups found a view; the root cast throws ClassCastException if
      // the root is not a LinearLayout, as each assignment above does if a found view has a
      // different type.
      return new ActivityNewFriendsBinding((LinearLayout) rootView, b, c, d, f, g, h, i);
    }
    // Runs only after a break, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

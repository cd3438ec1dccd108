/*
 * Holds references to the activity_search root and its ten child views: an edit field, an image,
 * four LinearLayouts and four TextViews. inflate creates the layout and calls bind. bind checks
 * the ids one after another, so it reports only the first one missing even if several are absent.
 * The message names that id through Resources.getResourceName. A returned holder has every
 * reference filled in.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.chat.R;

/**
 * Typed view references for activity_search. Every field is non-null once bind returns.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  /**
   * Private; only bind constructs a holder, after all ten lookups succeeded.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText b, @NonNull ImageView c, @NonNull LinearLayout d, @NonNull LinearLayout e, @NonNull LinearLayout g, @NonNull LinearLayout h, @NonNull TextView i, @NonNull TextView j, @NonNull TextView k, @NonNull TextView l) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Set before each lookup; when a lookup returns null the break leaves the block with this
    // value, so the exception names exactly that id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both et_search and tv_search_user are
      // missing, only et_search appears in the message.
      id = R.id.et_search;
      EditText b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      // The four LinearLayouts are looked up before the four TextViews, so a missing LinearLayout
      // is reported ahead of any missing TextView.
      id = R.id.ll_search_app;
      LinearLayout d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.ll_search_group;
      LinearLayout e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.ll_search_official;
      LinearLayout g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.ll_search_user;
      LinearLayout h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      // findViewById searches the whole tree below rootView, so these TextViews need not be direct
      // children of the root.
      id = R.id.tv_search_app;
      TextView i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      id = R.id.tv_search_group;
      TextView j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.tv_search_official;
      TextView k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      id = R.id.tv_search_user;
      TextView l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      // Reached only with all ten views found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, b, c, d, e, g, h, i, j, k, l);
    }
    // Runs only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

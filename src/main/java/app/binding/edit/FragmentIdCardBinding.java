/*
 * Inflates the fragment_id_card layout, or wraps a tree that is already inflated, and holds typed
 * references to two ImageViews, one plain View and one TextView under a LinearLayout root. Both
 * inflate overloads end in bind. bind looks up each id in a fixed order and builds an instance
 * only when every lookup succeeds; otherwise it throws and names the id that is missing.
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
 * Typed view references for fragment_id_card. Every field is non-null once bind returns.
 */
public final class FragmentIdCardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the view that bind received, cast to
   * LinearLayout only after all four lookups succeed, so a root of another class fails at that
   * point with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View viewDemo;

  @NonNull
  public final TextView btnSubmit;

  private FragmentIdCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFront, @NonNull ImageView ivBack, @NonNull View viewDemo, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.ivFront = ivFront;
    this.ivBack = ivBack;
    this.viewDemo = viewDemo;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only to shape the root's layout params, because attachToRoot is
   * always false; any attaching is done afterwards by addView. A true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.iv_front;
      ImageView ivFront = rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.view_demo;
      View viewDemo = rootView.findViewById(id);
      if (viewDemo == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new FragmentIdCardBinding((LinearLayout) rootView, ivFront, ivBack, viewDemo, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_red_packet_history layout to typed fields: two icons, a text view, a
 * RadioGroup, two RadioButtons and a ViewPager. inflate creates the layout and calls bind. bind
 * looks up seven ids in order and throws a NullPointerException naming the first one that is
 * absent. The single-letter fields follow that lookup order.
 */
package app.module.city.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.fenvetro.city.R;

/**
 * Typed view references for activity_red_packet_history. Every field is non-null once bind returns.
 */
public final class RedPacketHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView d;

  /**
   * e, f and g are bound separately; bind checks only that switch_receive and switch_send exist
   * under the root, not that they sit inside the RadioGroup.
   */
  @NonNull
  public final RadioGroup e;

  @NonNull
  public final RadioButton f;

  @NonNull
  public final RadioButton g;

  @NonNull
  public final ViewPager j;

  /**
   * Argument order must match bind's, since b and c are both ImageViews and f and g are both
   * RadioButtons, so a swap would still compile.
   */
  private RedPacketHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull ImageView c, @NonNull TextView d, @NonNull RadioGroup e, @NonNull RadioButton f, @NonNull RadioButton g, @NonNull ViewPager j) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.j = j;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_red_packet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.red_packet_history_release;
      ImageView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.red_packet_history_back;
      ImageView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.red_packet_history_strategy;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.red_packet_history_switch;
      RadioGroup e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      // These two ids lack the red_packet_history_ prefix, so an error for either shows the bare
      // switch_receive or switch_send name.
      id = R.id.switch_receive;
      RadioButton f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.switch_send;
      RadioButton g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.red_packet_history_pager;
      ViewPager j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RedPacketHistoryBinding((LinearLayout) rootView, b, c, d, e, f, g, j);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

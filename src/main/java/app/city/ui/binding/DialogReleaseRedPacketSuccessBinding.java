/*
 * Holds typed references to the release success dialog's animation image, two text views and
 * receive button under its LinearLayout root. Callers either inflate the layout, which always
 * routes through bind, or call bind on an existing tree. bind checks all four ids in order and
 * builds the instance only when each one is found.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;

/**
 * Typed view references for dialog_release_red_packet_success. Every field is non-null once bind returns.
 */
public final class DialogReleaseRedPacketSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView btnReceive;

  private DialogReleaseRedPacketSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnimation, @NonNull TextView tvTitle, @NonNull TextView tvReward, @NonNull TextView btnReceive) {
    this.rootView = rootView;
    this.ivAnimation = ivAnimation;
    this.tvTitle = tvTitle;
    this.tvReward = tvReward;
    this.btnReceive = btnReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReleaseRedPacketSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReleaseRedPacketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the attach step under this method's control, while still
    // letting parent shape the layout parameters.
    View root = inflater.inflate(R.layout.dialog_release_red_packet_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReleaseRedPacketSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup jumps past the return to the error path below, with id
    // still holding the value of the failing lookup.
    missingId: {
      id = R.id.iv_animation;
      ImageView ivAnimation = rootView.findViewById(id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      // Typed as TextView, so any TextView subclass in the layout satisfies this lookup. A view of
      // an unrelated class fails with ClassCastException on assignment instead of being reported
      // as missing.
      id = R.id.btn_receive;
      TextView btnReceive = rootView.findViewById(id);
      if (btnReceive == null) {
        break missingId;
      }

      // Reached only after all four checks pass, so no instance is ever built with a null view.
      return new DialogReleaseRedPacketSuccessBinding((LinearLayout) rootView, ivAnimation, tvTitle, tvReward, btnReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

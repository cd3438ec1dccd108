/*
 * Binds activity_follow_personal_play, a FrameLayout root with a single ImageView found by id
 * iv_back and kept as backButton. Inflating or passing an existing view both end in bind, which
 * throws a NullPointerException naming iv_back when it is absent.
 */
package app.modules.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.video.R;

/**
 * Typed view references for activity_follow_personal_play. Every field is non-null once bind returns.
 */
public final class ActivityFollowPersonalPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  private ActivityFollowPersonalPlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowPersonalPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowPersonalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_follow_personal_play, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the root becomes its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowPersonalPlayBinding bind(@NonNull View rootView) {
    // Assigned before the lookup so the error path below can resolve its name.
    int id;
    missingId: {
      // findViewById also checks the root itself, so an iv_back id on the FrameLayout would match
      // it and then fail the ImageView assignment with ClassCastException.
      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      return new ActivityFollowPersonalPlayBinding((FrameLayout) rootView, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the activity_audit layout. inflate builds the view tree and passes it to bind,
 * which looks up the bottom bar and the content pager by id and keeps them together with the
 * LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.DalteRo.citybei.R;
import com.DalteRo.citybei.weiget.bottom_bar.BottomBar;
import com.fenvetro.provider.weiget.NoScrollViewPager;

public final class ActivityAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final NoScrollViewPager contentPager;

  private ActivityAuditBinding(@NonNull LinearLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull NoScrollViewPager contentPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the root view itself is returned. It is
    // added to the parent afterwards only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that was
    // not found, so the single throw below can report it.
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.vp_main_content;
      NoScrollViewPager contentPager = rootView.findViewById(id);
      if (contentPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAuditBinding((LinearLayout) rootView, bottomBar, contentPager);
    }
    // Turns the missing id into its resource name, in the form package:id/name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

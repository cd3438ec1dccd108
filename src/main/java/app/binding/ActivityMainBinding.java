/*
 * View binding for the activity_main layout. inflate inflates it and calls bind, which finds the
 * bottom bar, two icons, the three video views and the content pager, then stores them with the
 * RelativeLayout root. Lookups run in that order and stop at the first missing view. That view is
 * reported by its resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.DalteRo.citybei.R;
import com.DalteRo.citybei.weiget.bottom_bar.BottomBar;
import com.fenvetro.provider.weiget.NoScrollViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView batIcon;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final QMUIRoundLinearLayout videoLayout;

  @NonNull
  public final TextView videoText;

  @NonNull
  public final NoScrollViewPager contentPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull ImageView addIcon, @NonNull ImageView batIcon, @NonNull ImageView videoIcon,
      @NonNull QMUIRoundLinearLayout videoLayout, @NonNull TextView videoText,
      @NonNull NoScrollViewPager contentPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.addIcon = addIcon;
    this.batIcon = batIcon;
    this.videoIcon = videoIcon;
    this.videoLayout = videoLayout;
    this.videoText = videoText;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the root manually means attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that was missing.
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv_main_add;
      ImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.iv_main_bat;
      ImageView batIcon = rootView.findViewById(id);
      if (batIcon == null) {
        break missingId;
      }

      // These three ids come from com.fenvetro.app.R, not this module's R. Renaming them in that
      // module's resources breaks these lookups.
      id = com.fenvetro.app.R.id.iv_video;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = com.fenvetro.app.R.id.ll_video;
      QMUIRoundLinearLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = com.fenvetro.app.R.id.tv_video;
      TextView videoText = rootView.findViewById(id);
      if (videoText == null) {
        break missingId;
      }

      id = R.id.vp_main_content;
      NoScrollViewPager contentPager = rootView.findViewById(id);
      if (contentPager == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded. The root must be a RelativeLayout,
      // or the cast throws.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomBar, addIcon, batIcon,
          videoIcon, videoLayout, videoText, contentPager);
    }
    // Resolves the id of the first missing view to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the eight views of application_list_fragment to typed fields under a LinearLayout root.
 * These include the refresh button, the planet view, the hot-apps list with its scroll bar, and
 * the guide animation. Its layout and ids come from the R class of the user module imported here.
 * inflate builds the tree and passes it to bind, which either returns a fully filled object or
 * throws naming the first view it could not find.
 */
package app.binding.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.provider.weiget.AppPageFreshenView;
import com.fenvetro.provider.weiget.RecyclerViewScrollBar;
import com.fenvetro.user.R;
import me.haowen.soulplanet.view.SoulPlanetsView;
import user.widget.GuideAnimView;

/**
 * Typed view references for application_list_fragment. Every field is non-null once bind returns.
 */
public final class ApplicationListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppPageFreshenView btnRefresh;

  @NonNull
  public final SoulPlanetsView rvPlanetApps;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvHotApps;

  @NonNull
  public final RecyclerViewScrollBar scrollBar;

  @NonNull
  public final GuideAnimView animView;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final TextView btnSetting;

  /**
   * Private, so only bind builds an instance, after every lookup has returned a view.
   */
  private ApplicationListFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppPageFreshenView btnRefresh, @NonNull SoulPlanetsView rvPlanetApps, @NonNull TextView tvTitle, @NonNull RecyclerView rvHotApps, @NonNull RecyclerViewScrollBar scrollBar, @NonNull GuideAnimView animView, @NonNull TextView btnHelp, @NonNull TextView btnSetting) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.rvPlanetApps = rvPlanetApps;
    this.tvTitle = tvTitle;
    this.rvHotApps = rvHotApps;
    this.scrollBar = scrollBar;
    this.animView = animView;
    this.btnHelp = btnHelp;
    this.btnSetting = btnSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent; the caller adds getRoot to a container later.
   */
  @NonNull
  public static ApplicationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params even though attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.application_list_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationListFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // Leaving this block early skips the return, so control only reaches the throw below when some
    // view was not found.
    missingId: {
      id = R.id.btn_refresh;
      AppPageFreshenView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.rv_planet_apps;
      SoulPlanetsView rvPlanetApps = rootView.findViewById(id);
      if (rvPlanetApps == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_hot_apps;
      RecyclerView rvHotApps = rootView.findViewById(id);
      if (rvHotApps == null) {
        break missingId;
      }

      id = R.id.scroll_bar;
      RecyclerViewScrollBar scrollBar = rootView.findViewById(id);
      if (scrollBar == null) {
        break missingId;
      }

      id = R.id.anim_view;
      GuideAnimView animView = rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btn_help;
      TextView btnHelp = rootView.findViewById(id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      TextView btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the layout's root element must be a
      // LinearLayout for this cast.
      return new ApplicationListFragmentBinding((LinearLayout) rootView, btnRefresh, rvPlanetApps, tvTitle, rvHotApps, scrollBar, animView, btnHelp, btnSetting);
    }
    // Maps the id to its resource name, e.g. one ending in id/btn_setting, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves all 36 views of activity_other_person_home, under a CoordinatorLayout root, into typed
 * public fields. inflate creates the layout and passes its root to bind, which looks up every id
 * in field order, from the refresh header down to the chat button, and stops at the first absent
 * one with a NullPointerException. The binding only holds references: no listeners, adapters or
 * data are set, and the pager and tab indicator are not linked to each other here.
 */
package app.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.fenvetro.user.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed view references for activity_other_person_home. Every field is non-null once bind returns.
 */
public final class ActivityOtherPersonHomeBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type and callers need no cast to use it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ClassicsHeader from the SmartRefresh library; it is resolved before refreshLayout, so a
   * missing header is reported first even if both are absent.
   */
  @NonNull
  public final ClassicsHeader refreshHeader;

  /**
   * The SmartRefreshLayout; no refresh listener is set by this class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Only a plain View: the element with id toolbar can be of any class, and callers need a cast to
   * use anything beyond View methods.
   */
  @NonNull
  public final View toolbar;

  /**
   * The material AppBarLayout; the element with id app_bar_layout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout toolbarContentLayout;

  /**
   * backButton, comingSoonButton and loveButton are declared as TextView, so each element may be a
   * TextView or any subclass of it, Button included.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView comingSoonButton;

  @NonNull
  public final TextView loveButton;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final LinearLayout visitorLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView remarkText;

  /**
   * The ViewPager and tabIndicator are bound separately; any adapter for the pager and any
   * navigator for the indicator must be set by the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ImageView avatarImage;

  /**
   * The three count TextViews are distinct from the follow, fans and visitor LinearLayouts above;
   * each of the six comes from its own lookup.
   */
  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView visitorCountText;

  /**
   * avatarBackgroundImage and avatarImage are two different ImageViews resolved from their own
   * ids.
   */
  @NonNull
  public final ImageView avatarBackgroundImage;

  @NonNull
  public final TextView toolbarNameText;

  /**
   * levelLayout, noLevelView, levelImage and headLevelImage are four separate views; which of them
   * is shown is not decided in this class.
   */
  @NonNull
  public final LinearLayout levelLayout;

  /**
   * Like toolbar, a plain View, so its lookup accepts any element class.
   */
  @NonNull
  public final View noLevelView;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView headLevelImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LinearLayout extraInfoLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView signatureText;

  /**
   * followButton and followedButton are separate views that must both exist in the layout; nothing
   * here chooses which one is visible.
   */
  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView followedButton;

  @NonNull
  public final TextView messageButton;

  @NonNull
  public final TextView chatButton;

  /**
   * Takes 37 arguments in field order; since many share the TextView or ImageView type, a swapped
   * pair still compiles and silently binds the wrong views, so edits here must match the call in
   * bind.
   */
  private ActivityOtherPersonHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout headerLayout, @NonNull View toolbar, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout toolbarContentLayout, @NonNull TextView backButton, @NonNull TextView comingSoonButton, @NonNull TextView loveButton, @NonNull LinearLayout followLayout, @NonNull LinearLayout fansLayout, @NonNull LinearLayout visitorLayout, @NonNull TextView nameText, @NonNull TextView remarkText, @NonNull ViewPager viewPager, @NonNull MagicIndicator tabIndicator, @NonNull ImageView avatarImage, @NonNull TextView followCountText, @NonNull TextView fansCountText, @NonNull TextView visitorCountText, @NonNull ImageView avatarBackgroundImage, @NonNull TextView toolbarNameText, @NonNull LinearLayout levelLayout, @NonNull View noLevelView, @NonNull ImageView levelImage, @NonNull ImageView headLevelImage, @NonNull TextView idText, @NonNull LinearLayout extraInfoLayout, @NonNull TextView cityText, @NonNull TextView ageText, @NonNull ImageView genderImage, @NonNull TextView signatureText, @NonNull TextView followButton, @NonNull TextView followedButton, @NonNull TextView messageButton, @NonNull TextView chatButton) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.appBarLayout = appBarLayout;
    this.toolbarContentLayout = toolbarContentLayout;
    this.backButton = backButton;
    this.comingSoonButton = comingSoonButton;
    this.loveButton = loveButton;
    this.followLayout = followLayout;
    this.fansLayout = fansLayout;
    this.visitorLayout = visitorLayout;
    this.nameText = nameText;
    this.remarkText = remarkText;
    this.viewPager = viewPager;
    this.tabIndicator = tabIndicator;
    this.avatarImage = avatarImage;
    this.followCountText = followCountText;
    this.fansCountText = fansCountText;
    this.visitorCountText = visitorCountText;
    this.avatarBackgroundImage = avatarBackgroundImage;
    this.toolbarNameText = toolbarNameText;
    this.levelLayout = levelLayout;
    this.noLevelView = noLevelView;
    this.levelImage = levelImage;
    this.headLevelImage = headLevelImage;
    this.idText = idText;
    this.extraInfoLayout = extraInfoLayout;
    this.cityText = cityText;
    this.ageText = ageText;
    this.genderImage = genderImage;
    this.signatureText = signatureText;
    this.followButton = followButton;
    this.followedButton = followedButton;
    this.messageButton = messageButton;
    this.chatButton = chatButton;
  }

  /**
   * Returns the same CoordinatorLayout reference that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherPersonHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherPersonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated CoordinatorLayout, not the parent, is returned and
    // bound; the attach below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_other_person_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherPersonHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // Each of the 36 lookups below follows the same pattern; any break skips the rest of them and
    // the constructor.
    missingId: {
      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      // refreshLayout and refreshHeader are each looked up from the root, so the header is found
      // even if it sits inside the refresh layout.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      // Assigned to View, so this lookup cannot throw ClassCastException whatever class the
      // element has; it fails only when the id is absent.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_content_layout;
      LinearLayout toolbarContentLayout = rootView.findViewById(id);
      if (toolbarContentLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.coming_soon_button;
      TextView comingSoonButton = rootView.findViewById(id);
      if (comingSoonButton == null) {
        break missingId;
      }

      id = R.id.love_button;
      TextView loveButton = rootView.findViewById(id);
      if (loveButton == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      LinearLayout followLayout = rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.fans_layout;
      LinearLayout fansLayout = rootView.findViewById(id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.visitor_layout;
      LinearLayout visitorLayout = rootView.findViewById(id);
      if (visitorLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // root.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.follow_count_text;
      TextView followCountText = rootView.findViewById(id);
      if (followCountText == null) {
        break missingId;
      }

      id = R.id.fans_count_text;
      TextView fansCountText = rootView.findViewById(id);
      if (fansCountText == null) {
        break missingId;
      }

      id = R.id.visitor_count_text;
      TextView visitorCountText = rootView.findViewById(id);
      if (visitorCountText == null) {
        break missingId;
      }

      id = R.id.avatar_background_image;
      ImageView avatarBackgroundImage = rootView.findViewById(id);
      if (avatarBackgroundImage == null) {
        break missingId;
      }

      id = R.id.toolbar_name_text;
      TextView toolbarNameText = rootView.findViewById(id);
      if (toolbarNameText == null) {
        break missingId;
      }

      id = R.id.level_layout;
      LinearLayout levelLayout = rootView.findViewById(id);
      if (levelLayout == null) {
        break missingId;
      }

      // Same as toolbar: a View target means only absence can fail this step.
      id = R.id.no_level_view;
      View noLevelView = rootView.findViewById(id);
      if (noLevelView == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = rootView.findViewById(id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.head_level_image;
      ImageView headLevelImage = rootView.findViewById(id);
      if (headLevelImage == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.extra_info_layout;
      LinearLayout extraInfoLayout = rootView.findViewById(id);
      if (extraInfoLayout == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.gender_image;
      ImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.signature_text;
      TextView signatureText = rootView.findViewById(id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.follow_button;
      TextView followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followed_button;
      TextView followedButton = rootView.findViewById(id);
      if (followedButton == null) {
        break missingId;
      }

      id = R.id.message_button;
      TextView messageButton = rootView.findViewById(id);
      if (messageButton == null) {
        break missingId;
      }

      // The final lookup; getting past it means all 36 views were found.
      id = R.id.chat_button;
      TextView chatButton = rootView.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, so a layout with a different root class throws
      // ClassCastException here; the arguments must stay in constructor order.
      return new ActivityOtherPersonHomeBinding((CoordinatorLayout) rootView, refreshHeader, refreshLayout, headerLayout, toolbar, appBarLayout, toolbarContentLayout, backButton, comingSoonButton, loveButton, followLayout, fansLayout, visitorLayout, nameText, remarkText, viewPager, tabIndicator, avatarImage, followCountText, fansCountText, visitorCountText, avatarBackgroundImage, toolbarNameText, levelLayout, noLevelView, levelImage, headLevelImage, idText, extraInfoLayout, cityText, ageText, genderImage, signatureText, followButton, followedButton, messageButton, chatButton);
    }
    // getResourceName maps the id of the failed lookup back to its package:type/entry name, which
    // the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

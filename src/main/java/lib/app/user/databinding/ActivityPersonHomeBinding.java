/*
 * Typed references to the views of activity_person_home, built only through bind. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up each required id beneath
 * that root in a fixed order and stops at the first one it cannot find. When all lookups succeed,
 * the results go to the private constructor in the same order and become public final fields. When
 * one fails, the resource name of that id goes into a NullPointerException.
 */
package lib.app.user.databinding;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;
import user.widget.TitleBar;

/**
 * Typed view references for activity_person_home. Every field is non-null once bind returns.
 */
public final class ActivityPersonHomeBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as CoordinatorLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView pendingButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView loveButton;

  @NonNull
  public final LinearLayout statisticsLayout;

  @NonNull
  public final LinearLayout statisticsSecondLayout;

  @NonNull
  public final LinearLayout visitorLayout;

  @NonNull
  public final TextView editInfoButton;

  @NonNull
  public final TextView publishButton;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final ImageView avatarBackgroundImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout gradeLayout;

  /**
   * Declared as plain View, so the layout may use any view class for this id without breaking the
   * cast inside bind.
   */
  @NonNull
  public final View normalLevelView;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView avatarFrameImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView sexImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView attentionCountText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView visitorCountText;

  /**
   * The pager and the MagicIndicator below are only referenced here; nothing in this class links
   * them together.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Private, so bind is the only way in; it stores each argument as given and checks nothing,
   * leaving the non-null guarantee to bind.
   */
  private ActivityPersonHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull TitleBar titleBar, @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout headerLayout, @NonNull LinearLayout toolbarLayout, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout titleLayout, @NonNull TextView pendingButton, @NonNull TextView backButton, @NonNull TextView loveButton, @NonNull LinearLayout statisticsLayout, @NonNull LinearLayout statisticsSecondLayout, @NonNull LinearLayout visitorLayout, @NonNull TextView editInfoButton, @NonNull TextView publishButton, @NonNull TextView remarkText, @NonNull ImageView avatarBackgroundImage, @NonNull ImageView avatarImage, @NonNull TextView titleNameText, @NonNull TextView nameText, @NonNull LinearLayout gradeLayout, @NonNull View normalLevelView, @NonNull ImageView levelImage, @NonNull ImageView avatarFrameImage, @NonNull TextView idText, @NonNull LinearLayout tagLayout, @NonNull TextView cityText, @NonNull TextView ageText, @NonNull ImageView sexImage, @NonNull TextView descriptionText, @NonNull TextView attentionCountText, @NonNull TextView fansCountText, @NonNull TextView visitorCountText, @NonNull ViewPager viewPager, @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.appBarLayout = appBarLayout;
    this.titleLayout = titleLayout;
    this.pendingButton = pendingButton;
    this.backButton = backButton;
    this.loveButton = loveButton;
    this.statisticsLayout = statisticsLayout;
    this.statisticsSecondLayout = statisticsSecondLayout;
    this.visitorLayout = visitorLayout;
    this.editInfoButton = editInfoButton;
    this.publishButton = publishButton;
    this.remarkText = remarkText;
    this.avatarBackgroundImage = avatarBackgroundImage;
    this.avatarImage = avatarImage;
    this.titleNameText = titleNameText;
    this.nameText = nameText;
    this.gradeLayout = gradeLayout;
    this.normalLevelView = normalLevelView;
    this.levelImage = levelImage;
    this.avatarFrameImage = avatarFrameImage;
    this.idText = idText;
    this.tagLayout = tagLayout;
    this.cityText = cityText;
    this.ageText = ageText;
    this.sexImage = sexImage;
    this.descriptionText = descriptionText;
    this.attentionCountText = attentionCountText;
    this.fansCountText = fansCountText;
    this.visitorCountText = visitorCountText;
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
  }

  /**
   * Returns the view that was passed to bind, which is the layout's root and not the parent given
   * to inflate.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, so a container
   * that adds this view later must supply its own layout parameters.
   */
  @NonNull
  public static ActivityPersonHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPersonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root; passing true
    // would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_person_home, parent, false);
    // The parent is still handed to inflate above so that the root gets layout parameters matching
    // that parent before it is added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so rootView may be the layout root
   * or any view that contains these ids. Each result is assigned to a typed local, so a view of
   * the wrong class throws ClassCastException during the lookup instead of the
   * NullPointerException below.
   */
  @NonNull
  public static ActivityPersonHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // The labeled block can end only with the return at its bottom or with a break. The exception
    // code after it therefore runs only when a lookup has returned null.
    missingId: {
      // The title bar is checked first, so a layout lacking every id reports title_bar.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        // Jumps straight past the remaining lookups; views already found are dropped along with
        // the block's locals.
        break missingId;
      }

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

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.pending_button;
      TextView pendingButton = rootView.findViewById(id);
      if (pendingButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.love_button;
      TextView loveButton = rootView.findViewById(id);
      if (loveButton == null) {
        break missingId;
      }

      id = R.id.statistics_layout;
      LinearLayout statisticsLayout = rootView.findViewById(id);
      if (statisticsLayout == null) {
        break missingId;
      }

      id = R.id.statistics_second_layout;
      LinearLayout statisticsSecondLayout = rootView.findViewById(id);
      if (statisticsSecondLayout == null) {
        break missingId;
      }

      id = R.id.visitor_layout;
      LinearLayout visitorLayout = rootView.findViewById(id);
      if (visitorLayout == null) {
        break missingId;
      }

      id = R.id.edit_info_button;
      TextView editInfoButton = rootView.findViewById(id);
      if (editInfoButton == null) {
        break missingId;
      }

      id = R.id.publish_button;
      TextView publishButton = rootView.findViewById(id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.avatar_background_image;
      ImageView avatarBackgroundImage = rootView.findViewById(id);
      if (avatarBackgroundImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.title_name_text;
      TextView titleNameText = rootView.findViewById(id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.grade_layout;
      LinearLayout gradeLayout = rootView.findViewById(id);
      if (gradeLayout == null) {
        break missingId;
      }

      // Accepts any view class here, matching the field's View type.
      id = R.id.normal_level_view;
      View normalLevelView = rootView.findViewById(id);
      if (normalLevelView == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = rootView.findViewById(id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.avatar_frame_image;
      ImageView avatarFrameImage = rootView.findViewById(id);
      if (avatarFrameImage == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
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

      id = R.id.sex_image;
      ImageView sexImage = rootView.findViewById(id);
      if (sexImage == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.attention_count_text;
      TextView attentionCountText = rootView.findViewById(id);
      if (attentionCountText == null) {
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

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means that every required id was
      // found.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a
      // CoordinatorLayout throws ClassCastException here, after all the ids were found.
      return new ActivityPersonHomeBinding((CoordinatorLayout) rootView, titleBar, refreshLayout, headerLayout, toolbarLayout, appBarLayout, titleLayout, pendingButton, backButton, loveButton, statisticsLayout, statisticsSecondLayout, visitorLayout, editInfoButton, publishButton, remarkText, avatarBackgroundImage, avatarImage, titleNameText, nameText, gradeLayout, normalLevelView, levelImage, avatarFrameImage, idText, tagLayout, cityText, ageText, sexImage, descriptionText, attentionCountText, fansCountText, visitorCountText, viewPager, magicIndicator);
    }
    // id still holds the value set just before the failed lookup, so this resolves the name of
    // that view's id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that loses or renames one of these ids fails here when bind runs, not later when
    // the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

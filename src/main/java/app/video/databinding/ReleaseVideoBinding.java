/*
 * Inflates the activity_release_video layout and holds references to seventeen of its child views
 * beside the RelativeLayout root. These range from the three round buttons and the title EditText
 * to the transcoding progress bar, the indicator and the view pager. Callers use either inflate
 * overload, or call bind on a view already inflated; every route ends in bind, which resolves each
 * id in a fixed order before the private constructor runs. A binding therefore exists only when
 * every listed view was found, so callers can use each field without a null check.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.provider.weiget.ComTopBarLayout;
import com.fenvetro.provider.weiget.WrapContentHeightViewPager;
import com.fenvetro.video.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ReleaseVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set only from bind's cast of the inflated root, because the
   * constructor is private.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAddTopic;

  @NonNull
  public final QMUIRoundButton btnNotifyFriend;

  @NonNull
  public final QMUIRoundButton btnRelease;

  @NonNull
  public final TextView btnSelectVideoCover;

  @NonNull
  public final ImageView cbSync;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final QMUIProgressBar progressBarVideoTranscoder;

  /**
   * Typed as a plain View, so bind accepts a view of any class under progress_shade.
   */
  @NonNull
  public final View progressShade;

  @NonNull
  public final QMUIRelativeLayout rlAddVideo;

  @NonNull
  public final ComTopBarLayout topBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked are
   * non-null.
   */
  private ReleaseVideoBinding(@NonNull RelativeLayout rootView, @NonNull QMUIRoundButton btnAddTopic,
      @NonNull QMUIRoundButton btnNotifyFriend, @NonNull QMUIRoundButton btnRelease,
      @NonNull TextView btnSelectVideoCover, @NonNull ImageView cbSync, @NonNull EditText etTitle,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivBack, @NonNull ImageView ivExplain,
      @NonNull QMUIRadiusImageView ivVideoCover,
      @NonNull QMUIProgressBar progressBarVideoTranscoder, @NonNull View progressShade,
      @NonNull QMUIRelativeLayout rlAddVideo, @NonNull ComTopBarLayout topBar,
      @NonNull TextView tvLocation, @NonNull TextView tvTitle,
      @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.btnAddTopic = btnAddTopic;
    this.btnNotifyFriend = btnNotifyFriend;
    this.btnRelease = btnRelease;
    this.btnSelectVideoCover = btnSelectVideoCover;
    this.cbSync = cbSync;
    this.etTitle = etTitle;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivExplain = ivExplain;
    this.ivVideoCover = ivVideoCover;
    this.progressBarVideoTranscoder = progressBarVideoTranscoder;
    this.progressShade = progressShade;
    this.rlAddVideo = rlAddVideo;
    this.topBar = topBar;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than the
    // parent. The optional addView below then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_release_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The lookup order decides which id is reported. If both btn_add_topic and iv_back were
    // missing, the block exits at the first check and the message names btn_add_topic.
    missingId: {
      id = R.id.btn_add_topic;
      QMUIRoundButton btnAddTopic = rootView.findViewById(id);
      if (btnAddTopic == null) {
        break missingId;
      }

      id = R.id.btn_notify_friend;
      QMUIRoundButton btnNotifyFriend = rootView.findViewById(id);
      if (btnNotifyFriend == null) {
        break missingId;
      }

      id = R.id.btn_release;
      QMUIRoundButton btnRelease = rootView.findViewById(id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.btn_select_video_cover;
      TextView btnSelectVideoCover = rootView.findViewById(id);
      if (btnSelectVideoCover == null) {
        break missingId;
      }

      id = R.id.cb_sync;
      ImageView cbSync = rootView.findViewById(id);
      if (cbSync == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = rootView.findViewById(id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      QMUIRadiusImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.progress_bar_video_transcoder;
      QMUIProgressBar progressBarVideoTranscoder = rootView.findViewById(id);
      if (progressBarVideoTranscoder == null) {
        break missingId;
      }

      id = R.id.progress_shade;
      View progressShade = rootView.findViewById(id);
      if (progressShade == null) {
        break missingId;
      }

      id = R.id.rl_add_video;
      QMUIRelativeLayout rlAddVideo = rootView.findViewById(id);
      if (rlAddVideo == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ComTopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      WrapContentHeightViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ReleaseVideoBinding((RelativeLayout) rootView, btnAddTopic, btnNotifyFriend,
          btnRelease, btnSelectVideoCover, cbSync, etTitle, indicator, ivBack, ivExplain,
          ivVideoCover, progressBarVideoTranscoder, progressShade, rlAddVideo, topBar, tvLocation,
          tvTitle, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry text, so the exception
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

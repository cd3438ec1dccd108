/*
 * Binds the inflated video-recording screen layout to typed references, so callers reach its views
 * through fields instead of repeated lookups. Either inflate overload creates the view tree from
 * the layout resource and hands its root to bind. bind looks up every required child view by ID
 * and passes them, with the root, to the private constructor. bind can also be called alone on a
 * tree inflated elsewhere. If any lookup fails, no binding is produced and a NullPointerException
 * names the missing ID.
 */
package app.video.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.video.R;
import com.fenvetro.video.weiget.FocusIndicator;
import com.fenvetro.video.weiget.ListBottomView;
import com.fenvetro.video.weiget.SectionProgressBar;
import com.fenvetro.video.weiget.VerticalSeekBar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life; references into a different tree need a new inflate or bind
 * call.
 */
public final class ActivityVideoRecordBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, which returns it typed as RelativeLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerticalSeekBar adjustBrightness;

  @NonNull
  public final ImageView adjustBrightnessButton;

  @NonNull
  public final LinearLayout blockFooter;

  @NonNull
  public final RelativeLayout blockHeader;

  @NonNull
  public final LinearLayout blockRightBar;

  @NonNull
  public final LinearLayout brightnessPanel;

  @NonNull
  public final ImageView captureFrameButton;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView concat;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView effectDescription;

  @NonNull
  public final TextView fastSpeedText;

  @NonNull
  public final ListBottomView filterSelectView;

  @NonNull
  public final FocusIndicator focusIndicator;

  @NonNull
  public final ImageView ivVideoClose;

  @NonNull
  public final ImageView ivVideoRecord;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llVideoFd;

  @NonNull
  public final LinearLayout llVideoGj;

  @NonNull
  public final LinearLayout llVideoLj;

  @NonNull
  public final LinearLayout llVideoMh;

  @NonNull
  public final LinearLayout llVideoMusic;

  @NonNull
  public final LinearLayout llVideoPackage;

  @NonNull
  public final LinearLayout llVideoPhoto;

  @NonNull
  public final LinearLayout llVideoSgd;

  @NonNull
  public final LinearLayout llVideoSpeed;

  @NonNull
  public final LinearLayout llVideoSwitch;

  @NonNull
  public final TextView normalSpeedText;

  /**
   * Only the reference is held here; the binding sets no renderer and makes no pause or resume
   * calls, so that setup is up to the code that uses it.
   */
  @NonNull
  public final GLSurfaceView preview;

  /**
   * A ConstraintLayout Group is a helper that draws nothing itself; visibility set on it is
   * applied to the views it references.
   */
  @NonNull
  public final Group recordBtnGroup;

  @NonNull
  public final SectionProgressBar recordProgressbar;

  @NonNull
  public final TextView recordingPercentage;

  @NonNull
  public final ImageView saveToDraftButton;

  @NonNull
  public final ImageView screenRotateButton;

  @NonNull
  public final TextView slowSpeedText;

  @NonNull
  public final TextView superFastSpeedText;

  @NonNull
  public final TextView superSlowSpeedText;

  /**
   * Private, so instances come only from bind; it stores each argument unchanged and checks
   * nothing, leaving the non-null guarantee to bind's lookups.
   */
  private ActivityVideoRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull VerticalSeekBar adjustBrightness, @NonNull ImageView adjustBrightnessButton,
      @NonNull LinearLayout blockFooter, @NonNull RelativeLayout blockHeader,
      @NonNull LinearLayout blockRightBar, @NonNull LinearLayout brightnessPanel,
      @NonNull ImageView captureFrameButton, @NonNull CircularProgressBar circularProgressBar,
      @NonNull ImageView concat, @NonNull ImageView delete, @NonNull TextView effectDescription,
      @NonNull TextView fastSpeedText, @NonNull ListBottomView filterSelectView,
      @NonNull FocusIndicator focusIndicator, @NonNull ImageView ivVideoClose,
      @NonNull ImageView ivVideoRecord, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llVideoFd, @NonNull LinearLayout llVideoGj,
      @NonNull LinearLayout llVideoLj, @NonNull LinearLayout llVideoMh,
      @NonNull LinearLayout llVideoMusic, @NonNull LinearLayout llVideoPackage,
      @NonNull LinearLayout llVideoPhoto, @NonNull LinearLayout llVideoSgd,
      @NonNull LinearLayout llVideoSpeed, @NonNull LinearLayout llVideoSwitch,
      @NonNull TextView normalSpeedText, @NonNull GLSurfaceView preview,
      @NonNull Group recordBtnGroup, @NonNull SectionProgressBar recordProgressbar,
      @NonNull TextView recordingPercentage, @NonNull ImageView saveToDraftButton,
      @NonNull ImageView screenRotateButton, @NonNull TextView slowSpeedText,
      @NonNull TextView superFastSpeedText, @NonNull TextView superSlowSpeedText) {
    this.rootView = rootView;
    this.adjustBrightness = adjustBrightness;
    this.adjustBrightnessButton = adjustBrightnessButton;
    this.blockFooter = blockFooter;
    this.blockHeader = blockHeader;
    this.blockRightBar = blockRightBar;
    this.brightnessPanel = brightnessPanel;
    this.captureFrameButton = captureFrameButton;
    this.circularProgressBar = circularProgressBar;
    this.concat = concat;
    this.delete = delete;
    this.effectDescription = effectDescription;
    this.fastSpeedText = fastSpeedText;
    this.filterSelectView = filterSelectView;
    this.focusIndicator = focusIndicator;
    this.ivVideoClose = ivVideoClose;
    this.ivVideoRecord = ivVideoRecord;
    this.llSpeed = llSpeed;
    this.llVideoFd = llVideoFd;
    this.llVideoGj = llVideoGj;
    this.llVideoLj = llVideoLj;
    this.llVideoMh = llVideoMh;
    this.llVideoMusic = llVideoMusic;
    this.llVideoPackage = llVideoPackage;
    this.llVideoPhoto = llVideoPhoto;
    this.llVideoSgd = llVideoSgd;
    this.llVideoSpeed = llVideoSpeed;
    this.llVideoSwitch = llVideoSwitch;
    this.normalSpeedText = normalSpeedText;
    this.preview = preview;
    this.recordBtnGroup = recordBtnGroup;
    this.recordProgressbar = recordProgressbar;
    this.recordingPercentage = recordingPercentage;
    this.saveToDraftButton = saveToDraftButton;
    this.screenRotateButton = screenRotateButton;
    this.slowSpeedText = slowSpeedText;
    this.superFastSpeedText = superFastSpeedText;
    this.superSlowSpeedText = superSlowSpeedText;
  }

  /**
   * Implements ViewBinding; this is the view to attach to a window or parent, since every bound
   * child sits somewhere inside it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the inflated root gets no layout params from a parent
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls inflate with false so that it returns this layout's own root rather than the parent,
   * then attaches by hand; bind therefore always receives the layout root. When attachToParent is
   * true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if a lookup then fails, the root is already added
      // to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected IDs, including one inflated elsewhere. Each
   * lookup result is cast to its field type, so an ID that belongs to a view of another class
   * throws ClassCastException instead of reaching the missing-ID path.
   */
  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which is how the message after the block identifies it.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks out to the throw below, while
    // success returns from inside, so code after the block runs only on failure.
    missingId: {
      // findViewById checks the root itself and all its descendants, so a view with this ID
      // anywhere in the tree satisfies the lookup.
      id = R.id.adjust_brightness;
      VerticalSeekBar adjustBrightness = (VerticalSeekBar) rootView.findViewById(id);
      if (adjustBrightness == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss; if, for example, both this ID and
      // delete were absent, only this one would be reported.
      id = R.id.adjust_brightness_button;
      ImageView adjustBrightnessButton = (ImageView) rootView.findViewById(id);
      if (adjustBrightnessButton == null) {
        break missingId;
      }

      id = R.id.block_footer;
      LinearLayout blockFooter = (LinearLayout) rootView.findViewById(id);
      if (blockFooter == null) {
        break missingId;
      }

      id = R.id.block_header;
      RelativeLayout blockHeader = (RelativeLayout) rootView.findViewById(id);
      if (blockHeader == null) {
        break missingId;
      }

      id = R.id.block_right_bar;
      LinearLayout blockRightBar = (LinearLayout) rootView.findViewById(id);
      if (blockRightBar == null) {
        break missingId;
      }

      id = R.id.brightness_panel;
      LinearLayout brightnessPanel = (LinearLayout) rootView.findViewById(id);
      if (brightnessPanel == null) {
        break missingId;
      }

      id = R.id.capture_frame_button;
      ImageView captureFrameButton = (ImageView) rootView.findViewById(id);
      if (captureFrameButton == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = (CircularProgressBar) rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.concat;
      ImageView concat = (ImageView) rootView.findViewById(id);
      if (concat == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = (ImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.effect_description;
      TextView effectDescription = (TextView) rootView.findViewById(id);
      if (effectDescription == null) {
        break missingId;
      }

      id = R.id.fast_speed_text;
      TextView fastSpeedText = (TextView) rootView.findViewById(id);
      if (fastSpeedText == null) {
        break missingId;
      }

      id = R.id.filter_select_view;
      ListBottomView filterSelectView = (ListBottomView) rootView.findViewById(id);
      if (filterSelectView == null) {
        break missingId;
      }

      id = R.id.focus_indicator;
      FocusIndicator focusIndicator = (FocusIndicator) rootView.findViewById(id);
      if (focusIndicator == null) {
        break missingId;
      }

      id = R.id.iv_video_close;
      ImageView ivVideoClose = (ImageView) rootView.findViewById(id);
      if (ivVideoClose == null) {
        break missingId;
      }

      id = R.id.iv_video_record;
      ImageView ivVideoRecord = (ImageView) rootView.findViewById(id);
      if (ivVideoRecord == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = (LinearLayout) rootView.findViewById(id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_video_fd;
      LinearLayout llVideoFd = (LinearLayout) rootView.findViewById(id);
      if (llVideoFd == null) {
        break missingId;
      }

      id = R.id.ll_video_gj;
      LinearLayout llVideoGj = (LinearLayout) rootView.findViewById(id);
      if (llVideoGj == null) {
        break missingId;
      }

      id = R.id.ll_video_lj;
      LinearLayout llVideoLj = (LinearLayout) rootView.findViewById(id);
      if (llVideoLj == null) {
        break missingId;
      }

      id = R.id.ll_video_mh;
      LinearLayout llVideoMh = (LinearLayout) rootView.findViewById(id);
      if (llVideoMh == null) {
        break missingId;
      }

      id = R.id.ll_video_music;
      LinearLayout llVideoMusic = (LinearLayout) rootView.findViewById(id);
      if (llVideoMusic == null) {
        break missingId;
      }

      id = R.id.ll_video_package;
      LinearLayout llVideoPackage = (LinearLayout) rootView.findViewById(id);
      if (llVideoPackage == null) {
        break missingId;
      }

      id = R.id.ll_video_photo;
      LinearLayout llVideoPhoto = (LinearLayout) rootView.findViewById(id);
      if (llVideoPhoto == null) {
        break missingId;
      }

      id = R.id.ll_video_sgd;
      LinearLayout llVideoSgd = (LinearLayout) rootView.findViewById(id);
      if (llVideoSgd == null) {
        break missingId;
      }

      id = R.id.ll_video_speed;
      LinearLayout llVideoSpeed = (LinearLayout) rootView.findViewById(id);
      if (llVideoSpeed == null) {
        break missingId;
      }

      id = R.id.ll_video_switch;
      LinearLayout llVideoSwitch = (LinearLayout) rootView.findViewById(id);
      if (llVideoSwitch == null) {
        break missingId;
      }

      id = R.id.normal_speed_text;
      TextView normalSpeedText = (TextView) rootView.findViewById(id);
      if (normalSpeedText == null) {
        break missingId;
      }

      // Found like any other view; binding neither starts nor configures rendering on it.
      id = R.id.preview;
      GLSurfaceView preview = (GLSurfaceView) rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      // Group is a View subclass, so findViewById returns it like a normal view even though it has
      // no drawing of its own.
      id = R.id.record_btn_group;
      Group recordBtnGroup = (Group) rootView.findViewById(id);
      if (recordBtnGroup == null) {
        break missingId;
      }

      id = R.id.record_progressbar;
      SectionProgressBar recordProgressbar = (SectionProgressBar) rootView.findViewById(id);
      if (recordProgressbar == null) {
        break missingId;
      }

      id = R.id.recording_percentage;
      TextView recordingPercentage = (TextView) rootView.findViewById(id);
      if (recordingPercentage == null) {
        break missingId;
      }

      id = R.id.save_to_draft_button;
      ImageView saveToDraftButton = (ImageView) rootView.findViewById(id);
      if (saveToDraftButton == null) {
        break missingId;
      }

      id = R.id.screen_rotate_button;
      ImageView screenRotateButton = (ImageView) rootView.findViewById(id);
      if (screenRotateButton == null) {
        break missingId;
      }

      id = R.id.slow_speed_text;
      TextView slowSpeedText = (TextView) rootView.findViewById(id);
      if (slowSpeedText == null) {
        break missingId;
      }

      id = R.id.super_fast_speed_text;
      TextView superFastSpeedText = (TextView) rootView.findViewById(id);
      if (superFastSpeedText == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every field has a non-null view.
      id = R.id.super_slow_speed_text;
      TextView superSlowSpeedText = (TextView) rootView.findViewById(id);
      if (superSlowSpeedText == null) {
        break missingId;
      }

      // The root is cast here rather than at the start, so a wrong root type is detected only
      // after every child lookup has succeeded, and it throws ClassCastException.
      return new ActivityVideoRecordBinding((RelativeLayout) rootView, adjustBrightness,
          adjustBrightnessButton, blockFooter, blockHeader, blockRightBar, brightnessPanel,
          captureFrameButton, circularProgressBar, concat, delete, effectDescription,
          fastSpeedText, filterSelectView, focusIndicator, ivVideoClose, ivVideoRecord, llSpeed,
          llVideoFd, llVideoGj, llVideoLj, llVideoMh, llVideoMusic, llVideoPackage, llVideoPhoto,
          llVideoSgd, llVideoSpeed, llVideoSwitch, normalSpeedText, preview, recordBtnGroup,
          recordProgressbar, recordingPercentage, saveToDraftButton, screenRotateButton,
          slowSpeedText, superFastSpeedText, superSlowSpeedText);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form for a readable
    // message, using the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partly filled binding; the message
    // is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

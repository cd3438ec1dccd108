/*
 * Binds a layout whose LinearLayout root is itself exposed as a field, llRedbagVieoTemplate, next
 * to five child views: a round button, a text view named as a button, a rounded image and two text
 * labels. inflate produces the tree and calls bind. bind finds the children by ID but takes the
 * template field straight from the root, so that field can never cause a missing-ID failure. The
 * root therefore appears twice in the binding, as rootView and as llRedbagVieoTemplate.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.video.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * rootView and llRedbagVieoTemplate refer to the same LinearLayout object, so a change made
 * through one, such as visibility, shows through the other and through getRoot.
 */
public final class LayoutVideoFinishAdvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnVideoFinishDetail;

  @NonNull
  public final TextView btnVideoFinishReplay;

  @NonNull
  public final QMUIRadiusImageView ivVideoFinishFace;

  @NonNull
  public final LinearLayout llRedbagVieoTemplate;

  @NonNull
  public final TextView tvVideoFinishContent;

  @NonNull
  public final TextView tvVideoFinishName;

  private LayoutVideoFinishAdvertBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnVideoFinishDetail, @NonNull TextView btnVideoFinishReplay,
      @NonNull QMUIRadiusImageView ivVideoFinishFace,
      @NonNull LinearLayout llRedbagVieoTemplate, @NonNull TextView tvVideoFinishContent,
      @NonNull TextView tvVideoFinishName) {
    this.rootView = rootView;
    this.btnVideoFinishDetail = btnVideoFinishDetail;
    this.btnVideoFinishReplay = btnVideoFinishReplay;
    this.ivVideoFinishFace = ivVideoFinishFace;
    this.llRedbagVieoTemplate = llRedbagVieoTemplate;
    this.tvVideoFinishContent = tvVideoFinishContent;
    this.tvVideoFinishName = tvVideoFinishName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoFinishAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoFinishAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and attached afterwards, so bind gets this layout's root, which is also
    // the view it stores as llRedbagVieoTemplate.
    View root = inflater.inflate(R.layout.layout_video_finish_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoFinishAdvertBinding bind(@NonNull View rootView) {
    // id tracks the last ID looked up; the root-as-template step sets no ID because it needs no
    // lookup.
    int id;
    missingId: {
      id = R.id.btn_video_finish_detail;
      QMUIRoundButton btnVideoFinishDetail = (QMUIRoundButton) rootView.findViewById(id);
      if (btnVideoFinishDetail == null) {
        break missingId;
      }

      id = R.id.btn_video_finish_replay;
      TextView btnVideoFinishReplay = (TextView) rootView.findViewById(id);
      if (btnVideoFinishReplay == null) {
        break missingId;
      }

      id = R.id.iv_video_finish_face;
      QMUIRadiusImageView ivVideoFinishFace = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivVideoFinishFace == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a named view
      LinearLayout llRedbagVieoTemplate = (LinearLayout) rootView;

      // id is reassigned here after the root step, so a failure from this point reports
      // tv_video_finish_content or tv_video_finish_name, never the template.
      id = R.id.tv_video_finish_content;
      TextView tvVideoFinishContent = (TextView) rootView.findViewById(id);
      if (tvVideoFinishContent == null) {
        break missingId;
      }

      id = R.id.tv_video_finish_name;
      TextView tvVideoFinishName = (TextView) rootView.findViewById(id);
      if (tvVideoFinishName == null) {
        break missingId;
      }

      // The same object goes in as both the root and the template argument; its cast ran earlier,
      // so a root of another type throws ClassCastException before the last two lookups run.
      return new LayoutVideoFinishAdvertBinding(llRedbagVieoTemplate, btnVideoFinishDetail,
          btnVideoFinishReplay, ivVideoFinishFace, llRedbagVieoTemplate, tvVideoFinishContent,
          tvVideoFinishName);
    }
    // Reached only through a break, with id holding one of the five child IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_publish_accurate layout: a back image, a
 * radio group with two radio buttons, four RecyclerViews and a confirm text. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each required view by id
 * in a fixed order and builds the binding only when all are found. The first id that is missing
 * ends the lookup with a NullPointerException naming that id.
 */
package com.publish.accurate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daltero.publishaccurate.R;

/**
 * Typed view references for activity_publish_accurate. Every field is non-null once bind returns.
 */
public final class ActivityPublishAccurateBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioGroup rgProvideType;

  @NonNull
  public final RadioButton rbIntelligent;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final RecyclerView rvSex;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final RecyclerView rvInterest;

  @NonNull
  public final TextView btnConfirm;

  private ActivityPublishAccurateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RadioGroup rgProvideType, @NonNull RadioButton rbIntelligent, @NonNull RadioButton rbCustom, @NonNull RecyclerView rvArea, @NonNull RecyclerView rvSex, @NonNull RecyclerView rvTag, @NonNull RecyclerView rvInterest, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rgProvideType = rgProvideType;
    this.rbIntelligent = rbIntelligent;
    this.rbCustom = rbCustom;
    this.rvArea = rvArea;
    this.rvSex = rvSex;
    this.rvTag = rvTag;
    this.rvInterest = rvInterest;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishAccurateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishAccurateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it uses the parent only for layout params; attaching is
    // done by hand just below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_publish_accurate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishAccurateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return; id still holds
    // the id that failed, which the code after the block turns into its resource name.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rg_provide_type;
      RadioGroup rgProvideType = rootView.findViewById(id);
      if (rgProvideType == null) {
        break missingId;
      }

      id = R.id.rb_provide_type_intelligent;
      RadioButton rbIntelligent = rootView.findViewById(id);
      if (rbIntelligent == null) {
        break missingId;
      }

      id = R.id.rb_provide_type_custom;
      RadioButton rbCustom = rootView.findViewById(id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rv_area;
      RecyclerView rvArea = rootView.findViewById(id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.rv_sex;
      RecyclerView rvSex = rootView.findViewById(id);
      if (rvSex == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.rv_interest;
      RecyclerView rvInterest = rootView.findViewById(id);
      if (rvInterest == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field of the new binding is
      // non-null.
      return new ActivityPublishAccurateBinding((LinearLayout) rootView, ivBack, rgProvideType, rbIntelligent, rbCustom, rvArea, rvSex, rvTag, rvInterest, btnConfirm);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds thirteen views of the activity_help_feedback layout: an ImageView, five TextViews and
 * seven item views typed only as View. The inflate overloads load the layout and pass the root to
 * bind, which is the single place instances are made since the constructor is private. bind checks
 * ids in a fixed order that differs from the numbering of the item fields, and it throws
 * NullPointerException naming the first id it cannot find. The fields are final, so each binding
 * belongs to one inflated tree.
 */
package com.fenvetro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for activity_help_feedback. Every field is non-null once bind returns.
 */
public final class ActivityHelpFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvProblemFeedback;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvStrategy;

  /**
   * The item fields are typed as plain View, so any view class with these ids passes bind; callers
   * must cast to use subclass methods.
   */
  @NonNull
  public final View itemPendingFeature4;

  @NonNull
  public final View itemPendingFeature5;

  @NonNull
  public final View itemPendingFeature6;

  @NonNull
  public final View itemPendingFeature7;

  @NonNull
  public final View itemPendingFeature1;

  @NonNull
  public final View itemPendingFeature2;

  @NonNull
  public final View itemPendingFeature3;

  /**
   * Parameter order follows the lookup order in bind, items 4 to 7 before 1 to 3. A call with
   * reordered item arguments still compiles because all seven are View, so the order must be
   * matched by hand.
   */
  private ActivityHelpFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvProblemFeedback, @NonNull TextView tvSuggestion, @NonNull TextView tvComplaint, @NonNull TextView tvPayment, @NonNull TextView tvStrategy, @NonNull View itemPendingFeature4, @NonNull View itemPendingFeature5, @NonNull View itemPendingFeature6, @NonNull View itemPendingFeature7, @NonNull View itemPendingFeature1, @NonNull View itemPendingFeature2, @NonNull View itemPendingFeature3) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvProblemFeedback = tvProblemFeedback;
    this.tvSuggestion = tvSuggestion;
    this.tvComplaint = tvComplaint;
    this.tvPayment = tvPayment;
    this.tvStrategy = tvStrategy;
    this.itemPendingFeature4 = itemPendingFeature4;
    this.itemPendingFeature5 = itemPendingFeature5;
    this.itemPendingFeature6 = itemPendingFeature6;
    this.itemPendingFeature7 = itemPendingFeature7;
    this.itemPendingFeature1 = itemPendingFeature1;
    this.itemPendingFeature2 = itemPendingFeature2;
    this.itemPendingFeature3 = itemPendingFeature3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor; ViewBinding's getRoot is narrowed
    // to this type.
    return rootView;
  }

  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only reads layout params from parent. When
    // attachToParent is true, addView attaches the root once, and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_help_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpFeedbackBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // break exits this block and skips the return, so control reaches the throw below only when
    // some lookup returned null.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_problem_feedback;
      TextView tvProblemFeedback = rootView.findViewById(id);
      if (tvProblemFeedback == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = rootView.findViewById(id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = rootView.findViewById(id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_strategy;
      TextView tvStrategy = rootView.findViewById(id);
      if (tvStrategy == null) {
        break missingId;
      }

      // Item lookups run 4, 5, 6, 7, then 1, 2, 3, so if items 1 and 5 are both missing, the
      // message names item_pending_feature5.
      id = R.id.item_pending_feature4;
      View itemPendingFeature4 = rootView.findViewById(id);
      if (itemPendingFeature4 == null) {
        break missingId;
      }

      id = R.id.item_pending_feature5;
      View itemPendingFeature5 = rootView.findViewById(id);
      if (itemPendingFeature5 == null) {
        break missingId;
      }

      id = R.id.item_pending_feature6;
      View itemPendingFeature6 = rootView.findViewById(id);
      if (itemPendingFeature6 == null) {
        break missingId;
      }

      id = R.id.item_pending_feature7;
      View itemPendingFeature7 = rootView.findViewById(id);
      if (itemPendingFeature7 == null) {
        break missingId;
      }

      id = R.id.item_pending_feature1;
      View itemPendingFeature1 = rootView.findViewById(id);
      if (itemPendingFeature1 == null) {
        break missingId;
      }

      id = R.id.item_pending_feature2;
      View itemPendingFeature2 = rootView.findViewById(id);
      if (itemPendingFeature2 == null) {
        break missingId;
      }

      id = R.id.item_pending_feature3;
      View itemPendingFeature3 = rootView.findViewById(id);
      if (itemPendingFeature3 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityHelpFeedbackBinding((LinearLayout) rootView, ivBack, tvProblemFeedback, tvSuggestion, tvComplaint, tvPayment, tvStrategy, itemPendingFeature4, itemPendingFeature5, itemPendingFeature6, itemPendingFeature7, itemPendingFeature1, itemPendingFeature2, itemPendingFeature3);
    }
    // getResourceName turns the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dialog_mall_multip_select_coin: bind looks up a RecyclerView and a plain View by id and
 * wraps them with the LinearLayout root, throwing with the first absent id's name; both inflate
 * overloads build the tree and pass it to bind.
 */
package com.fenvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.app.R;

/**
 * Typed view references for dialog_mall_multip_select_coin. Every field is non-null once bind returns.
 */
public final class DialogMallMultipSelectCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView c;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View d;

  private DialogMallMultipSelectCoinBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView c, @NonNull View d) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallMultipSelectCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallMultipSelectCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, which bind needs; with attachToRoot true
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_mall_multip_select_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallMultipSelectCoinBinding bind(@NonNull View rootView) {
    int id;
    // A missing list id breaks out before the footer lookup runs, so only the first absent id is
    // reported.
    missingId: {
      id = R.id.mall_select_coin_list;
      RecyclerView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.mall_select_coin_footer;
      View d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      return new DialogMallMultipSelectCoinBinding((LinearLayout) rootView, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

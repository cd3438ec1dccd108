/*
 * Collects the four id-bound children of dialog_mall_order_pay (an ImageView, two TextViews and a
 * ViewPager) together with its LinearLayout root. The inflate overloads create the view tree and
 * defer to bind. bind checks the ids in a fixed order and either builds the binding or throws
 * naming the first missing id.
 */
package com.fenvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.fenvetro.app.R;

/**
 * Typed view references for dialog_mall_order_pay. Every field is non-null once bind returns.
 */
public final class DialogMallOrderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final ViewPager f;

  private DialogMallOrderPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull TextView d, @NonNull TextView e, @NonNull ViewPager f) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached so bind gets the layout's top view; addView then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_mall_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallOrderPayBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close, switch, title, pager; if both title and pager are absent, the
    // exception names title.
    missingId: {
      id = R.id.mall_order_pay_close;
      ImageView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.mall_order_pay_switch;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.mall_order_pay_title;
      TextView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.mall_order_pay_pager;
      ViewPager f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException unless the top view is a LinearLayout.
      return new DialogMallOrderPayBinding((LinearLayout) rootView, b, d, e, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

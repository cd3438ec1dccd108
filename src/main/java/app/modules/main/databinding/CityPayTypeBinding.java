/*
 * Wraps dialog_city_pay_type, whose one required child is the RecyclerView pay_type_list. inflate
 * builds the layout and passes its root to bind, which throws a NullPointerException naming
 * pay_type_list if it is absent.
 */
package app.modules.main.databinding;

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
 * Typed view references for dialog_city_pay_type. Every field is non-null once bind returns.
 */
public final class CityPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Returned as found; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView payTypeList;

  private CityPayTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView payTypeList) {
    this.rootView = rootView;
    this.payTypeList = payTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root reaches bind; a parent only lends layout
    // params unless attachToParent adds it below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_city_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityPayTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pay_type_list;
      RecyclerView payTypeList = rootView.findViewById(id);
      if (payTypeList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CityPayTypeBinding((LinearLayout) rootView, payTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

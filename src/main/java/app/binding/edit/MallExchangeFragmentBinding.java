/*
 * Holds typed references for the mall_exchange_fragment layout, nine views in all under a
 * LinearLayout root: two EditTexts, two ImageView and TextView pairs, two LinearLayouts and a
 * TextView. Callers get an instance from inflate, which inflates the layout and delegates to bind,
 * or they call bind directly on a tree they already hold. bind checks the nine ids one after
 * another and throws on the first one that is absent, so a partly filled instance can't be built.
 */
package app.binding.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for mall_exchange_fragment. Every field is non-null once bind returns.
 */
public final class MallExchangeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBasePayAmount;

  @NonNull
  public final EditText etOtherPayAmount;

  @NonNull
  public final ImageView ivBasePayLogo;

  @NonNull
  public final TextView tvBasePayName;

  @NonNull
  public final ImageView ivOtherPayLogo;

  @NonNull
  public final TextView tvOtherPayName;

  /**
   * llBasePaySelect and llOtherPaySelect are typed as LinearLayout, so the view under each id must
   * be a LinearLayout or a subclass. The generic result of findViewById is cast at the assignment
   * in bind and throws ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout llBasePaySelect;

  @NonNull
  public final LinearLayout llOtherPaySelect;

  @NonNull
  public final TextView btnExchange;

  /**
   * Private, so every instance comes through bind with all nine views already found.
   */
  private MallExchangeFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etBasePayAmount, @NonNull EditText etOtherPayAmount, @NonNull ImageView ivBasePayLogo, @NonNull TextView tvBasePayName, @NonNull ImageView ivOtherPayLogo, @NonNull TextView tvOtherPayName, @NonNull LinearLayout llBasePaySelect, @NonNull LinearLayout llOtherPaySelect, @NonNull TextView btnExchange) {
    this.rootView = rootView;
    this.etBasePayAmount = etBasePayAmount;
    this.etOtherPayAmount = etOtherPayAmount;
    this.ivBasePayLogo = ivBasePayLogo;
    this.tvBasePayName = tvBasePayName;
    this.ivOtherPayLogo = ivOtherPayLogo;
    this.tvOtherPayName = tvOtherPayName;
    this.llBasePaySelect = llBasePaySelect;
    this.llOtherPaySelect = llOtherPaySelect;
    this.btnExchange = btnExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params. attachToRoot is false so that a
    // later addView does the attaching, and the same root is then bound whether it was attached or
    // not.
    View root = inflater.inflate(R.layout.mall_exchange_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallExchangeFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      // Worked case: if et_other_pay_amount and btn_exchange are both absent, the checks stop at
      // the second lookup. id still holds R.id.et_other_pay_amount, and that is the name in the
      // exception.
      id = R.id.et_base_pay_amount;
      EditText etBasePayAmount = rootView.findViewById(id);
      if (etBasePayAmount == null) {
        break missingId;
      }

      id = R.id.et_other_pay_amount;
      EditText etOtherPayAmount = rootView.findViewById(id);
      if (etOtherPayAmount == null) {
        break missingId;
      }

      id = R.id.iv_base_pay_logo;
      ImageView ivBasePayLogo = rootView.findViewById(id);
      if (ivBasePayLogo == null) {
        break missingId;
      }

      id = R.id.tv_base_pay_name;
      TextView tvBasePayName = rootView.findViewById(id);
      if (tvBasePayName == null) {
        break missingId;
      }

      id = R.id.iv_other_pay_logo;
      ImageView ivOtherPayLogo = rootView.findViewById(id);
      if (ivOtherPayLogo == null) {
        break missingId;
      }

      id = R.id.tv_other_pay_name;
      TextView tvOtherPayName = rootView.findViewById(id);
      if (tvOtherPayName == null) {
        break missingId;
      }

      id = R.id.ll_base_pay_select;
      LinearLayout llBasePaySelect = rootView.findViewById(id);
      if (llBasePaySelect == null) {
        break missingId;
      }

      id = R.id.ll_other_pay_select;
      LinearLayout llOtherPaySelect = rootView.findViewById(id);
      if (llOtherPaySelect == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      TextView btnExchange = rootView.findViewById(id);
      if (btnExchange == null) {
        break missingId;
      }

      return new MallExchangeFragmentBinding((LinearLayout) rootView, etBasePayAmount, etOtherPayAmount, ivBasePayLogo, tvBasePayName, ivOtherPayLogo, tvOtherPayName, llBasePaySelect, llOtherPaySelect, btnExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

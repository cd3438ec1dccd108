/*
 * Wraps the mall_redeem_fragment layout in typed fields for its RecyclerView and its TextView.
 * Both inflate overloads lead to bind, which resolves rv_coins and then btn_redeem and throws
 * before construction if either is absent.
 */
package app.binding.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for mall_redeem_fragment. Every field is non-null once bind returns.
 */
public final class MallRedeemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id anywhere under the root, since findViewById searches the root and all its
   * descendants; nothing in this class sets an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView rvCoins;

  @NonNull
  public final TextView btnRedeem;

  private MallRedeemFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCoins, @NonNull TextView btnRedeem) {
    this.rootView = rootView;
    this.rvCoins = rvCoins;
    this.btnRedeem = btnRedeem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallRedeemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallRedeemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_redeem_fragment, parent, false);
    // When attachToParent is true the root is added with addView after inflation; the inflater
    // itself never attaches, because its third argument is always false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallRedeemFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.rv_coins;
      RecyclerView rvCoins = rootView.findViewById(id);
      if (rvCoins == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      TextView btnRedeem = rootView.findViewById(id);
      if (btnRedeem == null) {
        break missingId;
      }

      return new MallRedeemFragmentBinding((LinearLayout) rootView, rvCoins, btnRedeem);
    }
    // Reached only through break. id still holds the constant of the lookup that failed, for
    // example R.id.btn_redeem when rv_coins was found but btn_redeem was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

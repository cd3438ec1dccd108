/*
 * Inflates or binds the dialog_give_list layout and holds typed references to seven of its child
 * views. Both inflate overloads build the view tree and delegate to bind. bind finds each id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * root is always cast to LinearLayout, so the layout's top element must be one.
 */
package app.give.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daltero.dalvidex.R;

/**
 * Typed view references for dialog_give_list. Every field is non-null once bind returns.
 */
public final class GiveListDialogBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankingView;

  @NonNull
  public final TextView activityEntryView;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final ImageView coinLogoImage;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView selectCoinView;

  @NonNull
  public final TextView rechargeView;

  private GiveListDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView rankingView, @NonNull TextView activityEntryView, @NonNull RecyclerView giftRecyclerView, @NonNull ImageView coinLogoImage, @NonNull TextView balanceText, @NonNull TextView selectCoinView, @NonNull TextView rechargeView) {
    this.rootView = rootView;
    this.rankingView = rankingView;
    this.activityEntryView = activityEntryView;
    this.giftRecyclerView = giftRecyclerView;
    this.coinLogoImage = coinLogoImage;
    this.balanceText = balanceText;
    this.selectCoinView = selectCoinView;
    this.rechargeView = rechargeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiveListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiveListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without adding it; attaching is done by hand below. If attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_give_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiveListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after it can name that view.
    missingId: {
      id = R.id.tv_ranking;
      TextView rankingView = rootView.findViewById(id);
      if (rankingView == null) {
        break missingId;
      }

      id = R.id.tv_activity_entry;
      TextView activityEntryView = rootView.findViewById(id);
      if (activityEntryView == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView giftRecyclerView = rootView.findViewById(id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_coin_logo;
      ImageView coinLogoImage = rootView.findViewById(id);
      if (coinLogoImage == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_select_coin;
      TextView selectCoinView = rootView.findViewById(id);
      if (selectCoinView == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView rechargeView = rootView.findViewById(id);
      if (rechargeView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new GiveListDialogBinding((LinearLayout) rootView, rankingView, activityEntryView, giftRecyclerView, coinLogoImage, balanceText, selectCoinView, rechargeView);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

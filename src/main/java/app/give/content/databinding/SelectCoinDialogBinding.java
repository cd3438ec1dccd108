/*
 * Inflates or binds dialog_select_coin and exposes its close ImageView and coin RecyclerView as
 * typed fields. inflate delegates to bind, which requires both ids under the given root and a
 * LinearLayout root. If either is missing, it throws instead of returning a partial binding.
 */
package app.give.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daltero.dalvidex.R;

/**
 * Typed view references for dialog_select_coin. Every field is non-null once bind returns.
 */
public final class SelectCoinDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RecyclerView coinRecyclerView;

  private SelectCoinDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView, @NonNull RecyclerView coinRecyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.coinRecyclerView = coinRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is left detached and takes no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCoinDialogBinding bind(@NonNull View rootView) {
    int id;
    // If R.id.iv_close is missing, the block is left at once and rv_coin is never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.rv_coin;
      RecyclerView coinRecyclerView = rootView.findViewById(id);
      if (coinRecyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new SelectCoinDialogBinding((LinearLayout) rootView, closeView, coinRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the absent view, so nothing is returned for a layout that
    // only partly matches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_address_list: the index bar, the add-friends and back icons, the search row and
 * the friends RecyclerView, under a LinearLayout root. inflate routes through bind, which checks
 * the five IDs in order. It returns a binding only if all five views exist and otherwise throws a
 * NullPointerException naming the missing one.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.chat.R;
import com.fenvetro.provider.weiget.IndexBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ImageView ivAddFriends;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUILinearLayout llSearch;

  @NonNull
  public final RecyclerView rvFriends;

  private ActivityAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull IndexBar indexBar, @NonNull ImageView ivAddFriends, @NonNull ImageView ivBack,
      @NonNull QMUILinearLayout llSearch, @NonNull RecyclerView rvFriends) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.ivAddFriends = ivAddFriends;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.rvFriends = rvFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the returned root to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indexBar field is filled from the index_bar_name ID, not from an ID shaped like the
      // field name. Renaming that ID in the layout breaks this lookup.
      id = R.id.index_bar_name;
      IndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.iv_add_friends;
      ImageView ivAddFriends = rootView.findViewById(id);
      if (ivAddFriends == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      QMUILinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_friends;
      RecyclerView rvFriends = rootView.findViewById(id);
      if (rvFriends == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A different root type fails here
      // with ClassCastException, even though every child was found.
      return new ActivityAddressListBinding((LinearLayout) rootView, indexBar, ivAddFriends, ivBack,
          llSearch, rvFriends);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

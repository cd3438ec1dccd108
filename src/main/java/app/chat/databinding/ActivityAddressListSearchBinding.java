/*
 * Wraps activity_address_list_search, the friend search screen. It holds the SearchEditText input,
 * the add-friends and back icons, the search row, the results RecyclerView and the cancel text,
 * under a LinearLayout root. bind checks the six IDs in a fixed order and stops at the first one
 * absent. It then reports that ID through a NullPointerException rather than returning a partly
 * filled binding.
 */
package app.chat.databinding;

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

import com.fenvetro.chat.R;
import com.fenvetro.provider.weiget.SearchEditText;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityAddressListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the module's SearchEditText, so a plain EditText under et_content in the layout would
   * fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final SearchEditText etContent;

  @NonNull
  public final ImageView ivAddFriends;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUILinearLayout llSearch;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvCancel;

  private ActivityAddressListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchEditText etContent, @NonNull ImageView ivAddFriends, @NonNull ImageView ivBack,
      @NonNull QMUILinearLayout llSearch, @NonNull RecyclerView rvView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAddFriends = ivAddFriends;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.rvView = rvView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false to the inflater keeps the returned view the inflated root.
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_address_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListSearchBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of the labeled block with id still set to that ID. The
    // constructor is reached only after all six checks pass.
    missingId: {
      id = R.id.et_content;
      SearchEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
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

      id = R.id.rv_view;
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Both the bound view and the binding's root are the view passed to bind, cast to
      // LinearLayout. getRoot returns that same object.
      return new ActivityAddressListSearchBinding((LinearLayout) rootView, etContent, ivAddFriends,
          ivBack, llSearch, rvView, tvCancel);
    }
    // The same id that caused the break is turned into a resource name here. If the lookup order
    // above changes, the message still names the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

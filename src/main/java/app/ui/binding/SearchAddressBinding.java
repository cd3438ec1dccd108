/*
 * Binds the activity_gd_search_address layout: a LinearLayout root with a SearchEditText input, a
 * back ImageView, a QMUILinearLayout search bar, a RecyclerView, and three TextViews for the
 * current address, hide and title. inflate builds the tree, and bind resolves all seven children.
 * It returns a binding only when every lookup succeeds, and otherwise throws with the first
 * missing view's name.
 */
package app.ui.binding;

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

import com.fenvetro.provider.R;
import com.fenvetro.provider.weiget.SearchEditText;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class SearchAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchEditText searchInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final QMUILinearLayout searchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView currentAddressText;

  @NonNull
  public final TextView hideText;

  @NonNull
  public final TextView titleText;

  private SearchAddressBinding(@NonNull LinearLayout rootView, @NonNull SearchEditText searchInput,
      @NonNull ImageView backButton, @NonNull QMUILinearLayout searchLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView currentAddressText,
      @NonNull TextView hideText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.searchLayout = searchLayout;
    this.recyclerView = recyclerView;
    this.currentAddressText = currentAddressText;
    this.hideText = hideText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows LayoutParams from parent. The
    // conditional addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gd_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The seven lookups stop at the first null. With et_content present but iv_back absent, id is
    // R.id.iv_back when the block exits, and the remaining five views are not searched.
    missingId: {
      id = R.id.et_content;
      SearchEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_search;
      QMUILinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // root. If an id repeats, the first match in traversal order is taken.
      id = R.id.rv_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cur_address;
      TextView currentAddressText = rootView.findViewById(id);
      if (currentAddressText == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView hideText = rootView.findViewById(id);
      if (hideText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException, even if
      // every child was found.
      return new SearchAddressBinding((LinearLayout) rootView, searchInput, backButton,
          searchLayout, recyclerView, currentAddressText, hideText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

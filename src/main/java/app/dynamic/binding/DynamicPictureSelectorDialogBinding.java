/*
 * Binds the dialog_dynamic_picture_selector layout. The inflate overloads create the tree and hand
 * the root to bind, which finds rv_list and tv_cancel and keeps them with the root LinearLayout. A
 * missing child ends bind with an exception, so callers never get a binding with a null field.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.dynamic.R;

/**
 * Typed view references for dialog_dynamic_picture_selector. Every field is non-null once bind returns.
 */
public final class DynamicPictureSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  private DynamicPictureSelectorDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPictureSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPictureSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation. A null parent together with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_dynamic_picture_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPictureSelectorDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left through break on the first failed lookup, with id still naming
    // that view. rv_list is searched before tv_cancel, so if both are missing only rv_list is
    // reported.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new DynamicPictureSelectorDialogBinding((LinearLayout) rootView, rvList, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

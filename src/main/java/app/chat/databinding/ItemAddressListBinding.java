/*
 * Binds the item_address_list layout: a LinearLayout root with a QMUI radius image, three
 * LinearLayouts and three TextViews. Callers get the binding from inflate or from bind on an
 * existing root. bind looks up seven ids and hands them to the private constructor in one step, so
 * either every field is set or an exception is thrown. The fields are public and final, so callers
 * read and change the views directly but cannot replace them.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.chat.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts this view to QMUIRadiusImageView, so the layout must use that class or a subclass
   * under iv_head.
   */
  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLetter;

  @NonNull
  public final LinearLayout llOneLetter;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOneLetter;

  private ItemAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView ivHead, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLetter, @NonNull LinearLayout llOneLetter,
      @NonNull TextView tvLetter, @NonNull TextView tvName, @NonNull TextView tvOneLetter) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.llLetter = llLetter;
    this.llOneLetter = llOneLetter;
    this.tvLetter = tvLetter;
    this.tvName = tvName;
    this.tvOneLetter = tvOneLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no container layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which is the view bind
    // casts; passing true would return the parent.
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    // With this flag true, parent is dereferenced, so a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Seven ids are resolved from iv_head to tv_one_letter. The first absent one in this order
      // is the one reported, so if tv_letter and tv_name are both missing, the message names
      // tv_letter.
      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_letter;
      LinearLayout llLetter = (LinearLayout) rootView.findViewById(id);
      if (llLetter == null) {
        break missingId;
      }

      id = R.id.ll_one_letter;
      LinearLayout llOneLetter = (LinearLayout) rootView.findViewById(id);
      if (llOneLetter == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = (TextView) rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one_letter;
      TextView tvOneLetter = (TextView) rootView.findViewById(id);
      if (tvOneLetter == null) {
        break missingId;
      }

      // All seven lookups have succeeded when control reaches here; the LinearLayout cast on the
      // root is the last check that can fail.
      return new ItemAddressListBinding((LinearLayout) rootView, ivHead, llContent, llLetter,
          llOneLetter, tvLetter, tvName, tvOneLetter);
    }
    // id holds the resource that broke the block, for example R.id.ll_letter when iv_head and
    // ll_content were found but ll_letter was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

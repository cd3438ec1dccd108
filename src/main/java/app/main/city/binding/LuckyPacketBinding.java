/*
 * Binds the dialog_lucky layout to two SVGAImageView fields found by id under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind checks animal1 and then animal2, and builds
 * the holder only if both exist.
 */
package app.main.city.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Typed view references for dialog_lucky. Every field is non-null once bind returns.
 */
public final class LuckyPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAImageView b;

  @NonNull
  public final SVGAImageView c;

  private LuckyPacketBinding(@NonNull LinearLayout rootView, @NonNull SVGAImageView b, @NonNull SVGAImageView c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static LuckyPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the returned view is the layout root; attaching,
    // if asked, is done by addView with a parent that must be non-null.
    View root = inflater.inflate(R.layout.dialog_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyPacketBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the exception after the block names animal1 or
    // animal2, whichever failed first.
    int id;
    missingId: {
      id = R.id.animal1;
      SVGAImageView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.animal2;
      SVGAImageView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LuckyPacketBinding((LinearLayout) rootView, b, c);
    }
    // Example: if animal2 is absent, animal1 is found, id holds R.id.animal2, and the message
    // names animal2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

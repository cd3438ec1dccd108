/*
 * Gives the activity_scan layout a holder for its root and four child views, one of them a
 * ZXingView. inflate creates the tree and passes its root to bind, which looks up the four ids in
 * order. The first null lookup ends the search and becomes a NullPointerException naming that id;
 * otherwise the private constructor receives all four views.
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
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.fenvetro.chat.R;

/**
 * Typed view references for activity_scan. Every field is non-null once bind returns.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final ZXingView e;

  /**
   * Private; bind is the only caller and passes the views in lookup order.
   */
  private ActivityScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull TextView c, @NonNull TextView d, @NonNull ZXingView e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes the root's layout params; adding to it is done by hand below
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception after the block can name whichever id was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.tv_my_qr_code;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      // Checked last, so a missing zxing_view is reported only when the three earlier ids were all
      // found.
      id = R.id.zxing_view;
      ZXingView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityScanBinding((LinearLayout) rootView, b, c, d, e);
    }
    // Reached only through a break; the success path has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

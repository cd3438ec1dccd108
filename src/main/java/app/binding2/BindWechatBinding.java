/*
 * Inflates bind_wechat and binds six views under a LinearLayout root: an ImageView, a
 * LinearLayout, an EditText, two TextViews and a CheckBox. Each sits in a one-letter field that
 * matches its id suffix. bind resolves the views in the order b, f, e, c, g, d and builds the
 * instance only after all six are found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for bind_wechat. Every field is non-null once bind returns.
 */
public final class BindWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  /**
   * A LinearLayout inside the root LinearLayout. Because of this type, the view under
   * bind_wechat_f must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout f;

  @NonNull
  public final EditText e;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView g;

  @NonNull
  public final CheckBox d;

  private BindWechatBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull LinearLayout f, @NonNull EditText e, @NonNull TextView c, @NonNull TextView g, @NonNull CheckBox d) {
    this.rootView = rootView;
    this.b = b;
    this.f = f;
    this.e = e;
    this.c = c;
    this.g = g;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attachToRoot false gives the root layout params built by parent, and
   * addView keeps those params when attachToParent is true.
   */
  @NonNull
  public static BindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindWechatBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.bind_wechat_b;
      ImageView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.bind_wechat_f;
      LinearLayout f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.bind_wechat_e;
      EditText e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.bind_wechat_c;
      TextView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.bind_wechat_g;
      TextView g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      // The last check. If it fails, id holds R.id.bind_wechat_d, and the five views already found
      // are dropped when the exception is thrown.
      id = R.id.bind_wechat_d;
      CheckBox d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      return new BindWechatBinding((LinearLayout) rootView, b, f, e, c, g, d);
    }
    // Resolves the int id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

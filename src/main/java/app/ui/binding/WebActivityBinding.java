/*
 * Binds the activity_web layout: a LinearLayout root holding back, close and handler ImageViews, a
 * FrameLayout for web controls, a rounded extension layout and a title TextView. inflate creates
 * the tree and passes it to bind, which finds the six children in turn and builds the binding only
 * if none is missing. Callers reach each view through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.provider.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class WebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView handlerButton;

  @NonNull
  public final FrameLayout webControlLayout;

  @NonNull
  public final QMUIRoundLinearLayout handlerExtLayout;

  @NonNull
  public final TextView titleText;

  private WebActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView closeButton, @NonNull ImageView handlerButton,
      @NonNull FrameLayout webControlLayout, @NonNull QMUIRoundLinearLayout handlerExtLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.handlerButton = handlerButton;
    this.webControlLayout = webControlLayout;
    this.handlerExtLayout = handlerExtLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the LayoutParams. The view joins parent through the addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id keeps the last id tried. If btn_back, btn_close and btn_handler are found but
    // layout_web_control is missing, the message names layout_web_control, and the last two
    // lookups never run.
    missingId: {
      id = R.id.btn_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_handler;
      ImageView handlerButton = rootView.findViewById(id);
      if (handlerButton == null) {
        break missingId;
      }

      id = R.id.layout_web_control;
      FrameLayout webControlLayout = rootView.findViewById(id);
      if (webControlLayout == null) {
        break missingId;
      }

      id = R.id.ll_handler_ext;
      QMUIRoundLinearLayout handlerExtLayout = rootView.findViewById(id);
      if (handlerExtLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to LinearLayout makes bind accept only that root type; all six children were
      // checked non-null above.
      return new WebActivityBinding((LinearLayout) rootView, backButton, closeButton, handlerButton,
          webControlLayout, handlerExtLayout, titleText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // can be read without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_publish_app_main layout to typed fields: a LinearLayout root with a round
 * submit button, a back image, an edit-URL row, a search row, a MagicIndicator and a ViewPager.
 * Both inflate methods pass the inflated root to bind, which looks up the six children in that
 * order. The first child it cannot find stops the lookup, and its id is reported in a
 * NullPointerException. The private constructor is reached only when all six were found, so each
 * field of a returned binding holds a view.
 */
package app.publish.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.daltero.publishapplication.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPublishAppMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUIRoundLinearLayout llEditUrl;

  @NonNull
  public final QMUILinearLayout llSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPublishAppMainBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSubmit, @NonNull ImageView ivBack,
      @NonNull QMUIRoundLinearLayout llEditUrl, @NonNull QMUILinearLayout llSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.llEditUrl = llEditUrl;
    this.llSearch = llSearch;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishAppMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root gets no layout params and its layout_ attributes from
    // the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, so bind
    // always receives the view that this layout defines.
    View root = inflater.inflate(R.layout.activity_publish_app_main, parent, false);
    if (attachToParent) {
      // Manual attach; attachToParent true with a null parent throws a NullPointerException at
      // this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishAppMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds the id to report.
    int id;
    missingId: {
      id = R.id.btn_submit;
      QMUIRoundButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_edit_url;
      QMUIRoundLinearLayout llEditUrl = rootView.findViewById(id);
      if (llEditUrl == null) {
        break missingId;
      }

      id = R.id.ll_search;
      QMUILinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The magicIndicator field is bound from the id magic_indicator_select_app, so renaming
      // either one needs the other to change too.
      id = R.id.magic_indicator_select_app;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The viewPager field is bound from the id vp_app.
      id = R.id.vp_app;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityPublishAppMainBinding((LinearLayout) rootView, btnSubmit, ivBack,
          llEditUrl, llSearch, magicIndicator, viewPager);
    }
    // id still names the view whose lookup failed, and getResourceName expands it into its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

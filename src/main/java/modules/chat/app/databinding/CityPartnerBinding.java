/*
 * Holds typed references to the views of layout activity_city_partner. Callers get an instance
 * from either inflate overload, which builds the view tree, or from bind on a tree that already
 * exists. bind looks up each required id under the root in a fixed order. At the first id it
 * cannot find, it leaves a labeled block and throws NullPointerException naming that id's
 * resource, so a returned binding never holds a null view. The root must be a LinearLayout,
 * because bind casts it without checking.
 */
package modules.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.app.R;
import com.fenvetro.provider.weiget.AppPageFreshenView;
import me.haowen.soulplanet.view.SoulPlanetsView;

/**
 * Typed view references for activity_city_partner. Every field is non-null once bind returns.
 */
public final class CityPartnerBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind fills it by casting whatever view it
   * was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppPageFreshenView btnRefresh;

  @NonNull
  public final LinearLayout layoutCityPicker;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegionSummary;

  @NonNull
  public final ImageView ivLuckyRedPacket;

  @NonNull
  public final LinearLayout layoutChatelain;

  @NonNull
  public final ImageView ivChatelainAvatar;

  @NonNull
  public final TextView tvChatelainName;

  @NonNull
  public final LinearLayout layoutNoChatelain;

  @NonNull
  public final ImageView ivChatelainNone;

  @NonNull
  public final LinearLayout layoutCityPartner;

  @NonNull
  public final ImageView ivPartnerAvatar;

  @NonNull
  public final TextView tvPartnerName;

  /**
   * Declared as SoulPlanetsView, so callers get that type and not a list or recycler type.
   */
  @NonNull
  public final SoulPlanetsView rvRecommend;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout layoutApplyButtons;

  /**
   * The apply controls are bound as TextView, so click handlers attach to plain text views.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnApplyChatelain;

  @NonNull
  public final TextView btnApplyPartner;

  @NonNull
  public final LinearLayout layoutStatusButtons;

  @NonNull
  public final TextView btnTerritory;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private CityPartnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull AppPageFreshenView btnRefresh, @NonNull LinearLayout layoutCityPicker, @NonNull TextView tvCityName, @NonNull TextView tvRegion, @NonNull TextView tvRegionSummary, @NonNull ImageView ivLuckyRedPacket, @NonNull LinearLayout layoutChatelain, @NonNull ImageView ivChatelainAvatar, @NonNull TextView tvChatelainName, @NonNull LinearLayout layoutNoChatelain, @NonNull ImageView ivChatelainNone, @NonNull LinearLayout layoutCityPartner, @NonNull ImageView ivPartnerAvatar, @NonNull TextView tvPartnerName, @NonNull SoulPlanetsView rvRecommend, @NonNull TextView tvPriceLabel, @NonNull TextView tvPrice, @NonNull LinearLayout layoutApplyButtons, @NonNull TextView btnApply, @NonNull TextView btnApplyChatelain, @NonNull TextView btnApplyPartner, @NonNull LinearLayout layoutStatusButtons, @NonNull TextView btnTerritory) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.layoutCityPicker = layoutCityPicker;
    this.tvCityName = tvCityName;
    this.tvRegion = tvRegion;
    this.tvRegionSummary = tvRegionSummary;
    this.ivLuckyRedPacket = ivLuckyRedPacket;
    this.layoutChatelain = layoutChatelain;
    this.ivChatelainAvatar = ivChatelainAvatar;
    this.tvChatelainName = tvChatelainName;
    this.layoutNoChatelain = layoutNoChatelain;
    this.ivChatelainNone = ivChatelainNone;
    this.layoutCityPartner = layoutCityPartner;
    this.ivPartnerAvatar = ivPartnerAvatar;
    this.tvPartnerName = tvPartnerName;
    this.rvRecommend = rvRecommend;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPrice = tvPrice;
    this.layoutApplyButtons = layoutApplyButtons;
    this.btnApply = btnApply;
    this.btnApplyChatelain = btnApplyChatelain;
    this.btnApplyPartner = btnApplyPartner;
    this.layoutStatusButtons = layoutStatusButtons;
    this.btnTerritory = btnTerritory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static CityPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CityPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build layout params, and false so it returns the
    // inflated root itself; attaching happens below by hand.
    View root = inflater.inflate(R.layout.activity_city_partner, parent, false);
    if (attachToParent) {
      // Attaching before bind means the binding is built on a view that is already in the parent's
      // hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the 24 required ids is missing under rootView, and
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static CityPartnerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the throw. For example, if tv_region is absent, the block is left with id set to
    // R.id.tv_region, and the message ends in that id's resource name.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and its descendants and returns the first match for the id,
      // or null.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      AppPageFreshenView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.layout_city_picker;
      LinearLayout layoutCityPicker = rootView.findViewById(id);
      if (layoutCityPicker == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_region_summary;
      TextView tvRegionSummary = rootView.findViewById(id);
      if (tvRegionSummary == null) {
        break missingId;
      }

      id = R.id.iv_lucky_red_packet;
      ImageView ivLuckyRedPacket = rootView.findViewById(id);
      if (ivLuckyRedPacket == null) {
        break missingId;
      }

      id = R.id.layout_chatelain;
      LinearLayout layoutChatelain = rootView.findViewById(id);
      if (layoutChatelain == null) {
        break missingId;
      }

      id = R.id.iv_chatelain_avatar;
      ImageView ivChatelainAvatar = rootView.findViewById(id);
      if (ivChatelainAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chatelain_name;
      TextView tvChatelainName = rootView.findViewById(id);
      if (tvChatelainName == null) {
        break missingId;
      }

      id = R.id.layout_no_chatelain;
      LinearLayout layoutNoChatelain = rootView.findViewById(id);
      if (layoutNoChatelain == null) {
        break missingId;
      }

      id = R.id.iv_chatelain_none;
      ImageView ivChatelainNone = rootView.findViewById(id);
      if (ivChatelainNone == null) {
        break missingId;
      }

      id = R.id.layout_city_partner;
      LinearLayout layoutCityPartner = rootView.findViewById(id);
      if (layoutCityPartner == null) {
        break missingId;
      }

      id = R.id.iv_partner_avatar;
      ImageView ivPartnerAvatar = rootView.findViewById(id);
      if (ivPartnerAvatar == null) {
        break missingId;
      }

      id = R.id.tv_partner_name;
      TextView tvPartnerName = rootView.findViewById(id);
      if (tvPartnerName == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      SoulPlanetsView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = rootView.findViewById(id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.layout_apply_buttons;
      LinearLayout layoutApplyButtons = rootView.findViewById(id);
      if (layoutApplyButtons == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      TextView btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_apply_chatelain;
      TextView btnApplyChatelain = rootView.findViewById(id);
      if (btnApplyChatelain == null) {
        break missingId;
      }

      id = R.id.btn_apply_partner;
      TextView btnApplyPartner = rootView.findViewById(id);
      if (btnApplyPartner == null) {
        break missingId;
      }

      id = R.id.layout_status_buttons;
      LinearLayout layoutStatusButtons = rootView.findViewById(id);
      if (layoutStatusButtons == null) {
        break missingId;
      }

      id = R.id.btn_territory;
      TextView btnTerritory = rootView.findViewById(id);
      if (btnTerritory == null) {
        break missingId;
      }

      // The cast is checked only at this point, after every id has been found.
      return new CityPartnerBinding((LinearLayout) rootView, btnBack, btnRefresh, layoutCityPicker, tvCityName, tvRegion, tvRegionSummary, ivLuckyRedPacket, layoutChatelain, ivChatelainAvatar, tvChatelainName, layoutNoChatelain, ivChatelainNone, layoutCityPartner, ivPartnerAvatar, tvPartnerName, rvRecommend, tvPriceLabel, tvPrice, layoutApplyButtons, btnApply, btnApplyChatelain, btnApplyPartner, layoutStatusButtons, btnTerritory);
    }
    // getResourceName gives the full "package:type/entry" form, so the message shows the id's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though the cause is a missing view, so callers catching
    // that type also catch a layout without one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

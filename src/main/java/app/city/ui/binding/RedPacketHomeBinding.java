/*
 * Gives the red packet home fragment typed access to sixteen views under its LinearLayout root.
 * These include a map view, two widgets from app.city.ui.widget, image buttons, an income group
 * and two text views. The inflate methods create the tree from the layout and pass it to bind.
 * bind looks up each id in declaration order, stops at the first miss, and otherwise hands all
 * sixteen references to the private constructor. The object holds references only and adds no
 * behavior to the views.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.city.ui.widget.RefreshIconView;
import app.city.ui.widget.SlidePanelLayout;
import com.amap.api.maps.MapView;
import com.fenvetro.city.R;

/**
 * Typed view references for fragment_red_packet_home. Every field is non-null once bind returns.
 */
public final class RedPacketHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the map library's MapView. bind only finds this view and calls none of its methods.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final SlidePanelLayout slidePanel;

  /**
   * The lookup checks only that a view with this id exists and can be assigned to RefreshIconView,
   * and the same holds for SlidePanelLayout above.
   */
  @NonNull
  public final RefreshIconView ivRefresh;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivSurprised;

  @NonNull
  public final ImageView ivSurpriseDirect;

  @NonNull
  public final ImageView ivFunnyRedPacket;

  @NonNull
  public final ImageView ivLuckyRedPacket;

  @NonNull
  public final ImageView ivRedPacketHistory;

  @NonNull
  public final ImageView ivMarkerStart;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final ImageView ivApplyChatelain;

  @NonNull
  public final ImageView ivChatelainAvatar;

  @NonNull
  public final LinearLayout layoutIncome;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvChatelainAddress;

  /**
   * Parameter order must match the argument order in bind. Most parameters share a type, so a
   * swapped pair would still compile and quietly point fields at the wrong views.
   */
  private RedPacketHomeBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView, @NonNull SlidePanelLayout slidePanel, @NonNull RefreshIconView ivRefresh, @NonNull ImageView ivExpand, @NonNull ImageView ivSurprised, @NonNull ImageView ivSurpriseDirect, @NonNull ImageView ivFunnyRedPacket, @NonNull ImageView ivLuckyRedPacket, @NonNull ImageView ivRedPacketHistory, @NonNull ImageView ivMarkerStart, @NonNull ImageView ivTeam, @NonNull ImageView ivApplyChatelain, @NonNull ImageView ivChatelainAvatar, @NonNull LinearLayout layoutIncome, @NonNull TextView tvIncome, @NonNull TextView tvChatelainAddress) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.slidePanel = slidePanel;
    this.ivRefresh = ivRefresh;
    this.ivExpand = ivExpand;
    this.ivSurprised = ivSurprised;
    this.ivSurpriseDirect = ivSurpriseDirect;
    this.ivFunnyRedPacket = ivFunnyRedPacket;
    this.ivLuckyRedPacket = ivLuckyRedPacket;
    this.ivRedPacketHistory = ivRedPacketHistory;
    this.ivMarkerStart = ivMarkerStart;
    this.ivTeam = ivTeam;
    this.ivApplyChatelain = ivApplyChatelain;
    this.ivChatelainAvatar = ivChatelainAvatar;
    this.layoutIncome = layoutIncome;
    this.tvIncome = tvIncome;
    this.tvChatelainAddress = tvChatelainAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. With attachToParent true and a null parent, addView
    // below throws.
    View root = inflater.inflate(R.layout.fragment_red_packet_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view for
    // the message.
    int id;
    missingId: {
      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.slide_panel;
      SlidePanelLayout slidePanel = rootView.findViewById(id);
      if (slidePanel == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      // If a view with this id is of another class, assignment throws ClassCastException rather
      // than raising the missing-view error.
      RefreshIconView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      // iv_surprised and iv_surprise_direct are separate ids, and both must be present.
      id = R.id.iv_surprised;
      ImageView ivSurprised = rootView.findViewById(id);
      if (ivSurprised == null) {
        break missingId;
      }

      id = R.id.iv_surprise_direct;
      ImageView ivSurpriseDirect = rootView.findViewById(id);
      if (ivSurpriseDirect == null) {
        break missingId;
      }

      id = R.id.iv_funny_red_packet;
      ImageView ivFunnyRedPacket = rootView.findViewById(id);
      if (ivFunnyRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_lucky_red_packet;
      ImageView ivLuckyRedPacket = rootView.findViewById(id);
      if (ivLuckyRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_history;
      ImageView ivRedPacketHistory = rootView.findViewById(id);
      if (ivRedPacketHistory == null) {
        break missingId;
      }

      id = R.id.iv_marker_start;
      ImageView ivMarkerStart = rootView.findViewById(id);
      if (ivMarkerStart == null) {
        break missingId;
      }

      id = R.id.iv_team;
      ImageView ivTeam = rootView.findViewById(id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.iv_apply_chatelain;
      ImageView ivApplyChatelain = rootView.findViewById(id);
      if (ivApplyChatelain == null) {
        break missingId;
      }

      // Each check breaks out before later ids are tried. A layout missing several views therefore
      // reports only the earliest in this order, and fixing that one can expose the next.
      id = R.id.iv_chatelain_avatar;
      ImageView ivChatelainAvatar = rootView.findViewById(id);
      if (ivChatelainAvatar == null) {
        break missingId;
      }

      id = R.id.layout_income;
      LinearLayout layoutIncome = rootView.findViewById(id);
      if (layoutIncome == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_chatelain_address;
      TextView tvChatelainAddress = rootView.findViewById(id);
      if (tvChatelainAddress == null) {
        break missingId;
      }

      // Sixteen lookups mean sixteen separate subtree searches from the root on every bind call.
      return new RedPacketHomeBinding((LinearLayout) rootView, mapView, slidePanel, ivRefresh, ivExpand, ivSurprised, ivSurpriseDirect, ivFunnyRedPacket, ivLuckyRedPacket, ivRedPacketHistory, ivMarkerStart, ivTeam, ivApplyChatelain, ivChatelainAvatar, layoutIncome, tvIncome, tvChatelainAddress);
    }
    // Example: if only tv_chatelain_address is absent, fifteen lookups succeed first. id ends as
    // R.id.tv_chatelain_address, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

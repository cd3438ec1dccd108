/*
 * Collects the root LinearLayout of activity_search_red_packet and seven views inside it: back and
 * history images, a LocateButton, the search button and input, a MapView and a marker image.
 * inflate creates the hierarchy and hands it to bind. bind finds each view by id in a fixed order
 * and returns an instance only when all seven are present.
 */
package com.app.city.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.city.ui.widget.LocateButton;
import com.amap.api.maps.MapView;
import com.fenvetro.city.R;

/**
 * Typed view references for activity_search_red_packet. Every field is non-null once bind returns.
 */
public final class ActivitySearchRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView history;

  /**
   * Typed as the app's own LocateButton. The lookup in bind assigns to this type, so a different
   * class under locate_button in the layout fails with ClassCastException.
   */
  @NonNull
  public final LocateButton locateButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView markerAnchor;

  private ActivitySearchRedPacketBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView history, @NonNull LocateButton locateButton, @NonNull TextView searchButton, @NonNull EditText searchInput, @NonNull MapView mapView, @NonNull ImageView markerAnchor) {
    this.rootView = rootView;
    this.back = back;
    this.history = history;
    this.locateButton = locateButton;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.mapView = mapView;
    this.markerAnchor = markerAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent while attachToParent is false still lets the inflater build layout parameters
   * from that parent. The root is attached by a separate addView call only when attachToParent is
   * true.
   */
  @NonNull
  public static ActivitySearchRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks out of this block with id still holding the id just tried.
    // For example, when search_input is absent, the map_view and marker_anchor lookups are skipped
    // and the message names search_input.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.locate_button;
      LocateButton locateButton = rootView.findViewById(id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.marker_anchor;
      ImageView markerAnchor = rootView.findViewById(id);
      if (markerAnchor == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. back, history and
      // markerAnchor are all ImageViews, so swapping them would still type-check but would store
      // the wrong views.
      return new ActivitySearchRedPacketBinding((LinearLayout) rootView, back, history, locateButton, searchButton, searchInput, mapView, markerAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

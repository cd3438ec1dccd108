/*
 * Maps the activity_red_packet_detail layout to typed view fields, so screen code can reach the
 * views without lookups of its own. Either inflate overload inflates the layout and hands the root
 * to bind. bind resolves seventeen red_packet_detail_ ids in a fixed order and builds the binding
 * only when every one is found. The first absent id stops the search and is reported in a
 * NullPointerException, and the root must be a LinearLayout because bind casts it.
 */
package app.module.city.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;
import com.fenvetro.provider.weiget.BannerView;

/**
 * Typed view references for activity_red_packet_detail. Every field is non-null once bind returns.
 */
public final class RedPacketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each single-letter field holds the view that bind found at the matching step, in the same
   * order as the fields; for example, b comes from red_packet_detail_ad and x from
   * red_packet_detail_nickname.
   */
  @NonNull
  public final FrameLayout b;

  /**
   * Typed as the provider module's BannerView, so the view under red_packet_detail_banner must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final BannerView c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final ImageView i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final ImageView k;

  @NonNull
  public final ImageView o;

  @NonNull
  public final RecyclerView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView x;

  /**
   * Parameter order b through x must stay aligned with both the field list and the argument list
   * in bind. Views of the same type, such as the ImageViews e, f, i, j, k and o, would be swapped
   * without any compile error if the orders drifted.
   */
  private RedPacketDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout b, @NonNull BannerView c, @NonNull LinearLayout d, @NonNull ImageView e, @NonNull ImageView f, @NonNull TextView g, @NonNull ImageView i, @NonNull ImageView j, @NonNull ImageView k, @NonNull ImageView o, @NonNull RecyclerView p, @NonNull TextView q, @NonNull TextView r, @NonNull TextView s, @NonNull TextView t, @NonNull TextView u, @NonNull TextView x) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.i = i;
    this.j = j;
    this.k = k;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.x = x;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_red_packet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw below, and the views found before it are
    // discarded with the block's locals.
    missingId: {
      id = R.id.red_packet_detail_ad;
      FrameLayout b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_banner;
      BannerView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_link;
      LinearLayout d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_back;
      ImageView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_link_logo;
      ImageView f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_open;
      TextView g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_avatar;
      ImageView i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_video_cover;
      ImageView j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_video_play;
      ImageView k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_loss;
      ImageView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_receivers;
      RecyclerView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_link_desc;
      TextView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_link_title;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_desc;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_countdown;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_amount;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.red_packet_detail_nickname;
      TextView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the cast requires a LinearLayout root.
      return new RedPacketDetailBinding((LinearLayout) rootView, b, c, d, e, f, g, i, j, k, o, p, q, r, s, t, u, x);
    }
    // id still holds the id of the failed lookup; for example, if red_packet_detail_countdown is
    // absent, the message ends with id/red_packet_detail_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

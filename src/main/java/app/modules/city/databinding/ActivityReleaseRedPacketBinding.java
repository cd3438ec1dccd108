/*
 * Holds typed references to eight views of activity_release_red_packet: a back image, history
 * text, media RecyclerView, description EditText, count text, publish TextView, a MagicIndicator
 * and a ViewPager. inflate creates the layout and delegates to bind, which resolves the views by
 * id in that order. No adapter, indicator navigator or listener is set by this class.
 */
package app.modules.city.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.fenvetro.city.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed view references for activity_release_red_packet. Every field is non-null once bind returns.
 */
public final class ActivityReleaseRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHistory;

  /**
   * Handed over as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final TextView tvCount;

  /**
   * A TextView rather than a Button, so the element with id btn_publish may be a TextView or any
   * subclass of it.
   */
  @NonNull
  public final TextView btnPublish;

  /**
   * From the MagicIndicator library; the element with id magic_indicator must be that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityReleaseRedPacketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvHistory, @NonNull RecyclerView rvMedia, @NonNull EditText etDesc, @NonNull TextView tvCount, @NonNull TextView btnPublish, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvHistory = tvHistory;
    this.rvMedia = rvMedia;
    this.etDesc = etDesc;
    this.tvCount = tvCount;
    this.btnPublish = btnPublish;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are dropped and no attaching takes place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while the inflated
    // root, not the parent, goes to bind; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_release_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup jumps past the return to the exception below, with id naming
    // that lookup.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = rootView.findViewById(id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      TextView btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Last lookup; a layout lacking only the pager still fails the whole bind.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; the argument order must match the
      // constructor's parameters.
      return new ActivityReleaseRedPacketBinding((LinearLayout) rootView, ivBack, tvHistory, rvMedia, etDesc, tvCount, btnPublish, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

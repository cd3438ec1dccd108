/*
 * Binds the release red packet pay activity layout, giving typed references to twenty-three child
 * views. These run from the back and preview buttons through amount and count inputs, a count
 * list, cover images, several amount and status texts, action buttons and two grouping layouts.
 * Inflation always goes through bind, which looks each id up in declaration order. The private
 * constructor is called only after every lookup succeeded. The first id that cannot be found makes
 * bind throw a NullPointerException naming that id's resource.
 */
package app.city.ui.binding;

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
import com.fenvetro.city.R;

/**
 * Typed view references for activity_release_red_packet_pay. Every field is non-null once bind returns.
 */
public final class ReleaseRedPacketPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * LinkInputBinding also binds preview_button. The R.id value is shared across layouts, but each
   * bind searches only its own root.
   */
  @NonNull
  public final TextView previewButton;

  @NonNull
  public final TextView typeButton;

  /**
   * amountEdit and countEdit are declared as EditText, so a layout view with either id must be an
   * EditText or a subclass of it.
   */
  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final EditText countEdit;

  /**
   * Found by id only; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView countList;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView payAmountText;

  @NonNull
  public final TextView arrivalText;

  @NonNull
  public final TextView arrivalAmountText;

  @NonNull
  public final TextView coinTypeText;

  @NonNull
  public final TextView rewardRateText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView ruleInfoButton;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView waitButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView typeText;

  /**
   * The two LinearLayout groups are looked up last, so if either is reported missing, every
   * earlier view was already found.
   */
  @NonNull
  public final LinearLayout surpriseGroup;

  @NonNull
  public final LinearLayout tradingCountGroup;

  /**
   * Twenty-four parameters, root first, in the same order as the constructor call in bind.
   * Swapping two TextView parameters would compile but bind fields to the wrong views.
   */
  private ReleaseRedPacketPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView previewButton, @NonNull TextView typeButton, @NonNull EditText amountEdit, @NonNull EditText countEdit, @NonNull RecyclerView countList, @NonNull ImageView coverImage, @NonNull ImageView videoCover, @NonNull TextView descText, @NonNull TextView payAmountText, @NonNull TextView arrivalText, @NonNull TextView arrivalAmountText, @NonNull TextView coinTypeText, @NonNull TextView rewardRateText, @NonNull TextView tipText, @NonNull TextView countdownText, @NonNull TextView ruleInfoButton, @NonNull TextView primaryButton, @NonNull TextView waitButton, @NonNull TextView confirmButton, @NonNull TextView typeText, @NonNull LinearLayout surpriseGroup, @NonNull LinearLayout tradingCountGroup) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.previewButton = previewButton;
    this.typeButton = typeButton;
    this.amountEdit = amountEdit;
    this.countEdit = countEdit;
    this.countList = countList;
    this.coverImage = coverImage;
    this.videoCover = videoCover;
    this.descText = descText;
    this.payAmountText = payAmountText;
    this.arrivalText = arrivalText;
    this.arrivalAmountText = arrivalAmountText;
    this.coinTypeText = coinTypeText;
    this.rewardRateText = rewardRateText;
    this.tipText = tipText;
    this.countdownText = countdownText;
    this.ruleInfoButton = ruleInfoButton;
    this.primaryButton = primaryButton;
    this.waitButton = waitButton;
    this.confirmButton = confirmButton;
    this.typeText = typeText;
    this.surpriseGroup = surpriseGroup;
    this.tradingCountGroup = tradingCountGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater has no container to build layout parameters from, so the root's
   * layout attributes are dropped and the view stays unattached.
   */
  @NonNull
  public static ReleaseRedPacketPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseRedPacketPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The manual addView below does the attaching, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_release_red_packet_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseRedPacketPayBinding bind(@NonNull View rootView) {
    // Reassigned before each of the twenty-three lookups, so the error path can always name the id
    // that failed.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.preview_button;
      TextView previewButton = rootView.findViewById(id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.type_button;
      TextView typeButton = rootView.findViewById(id);
      if (typeButton == null) {
        break missingId;
      }

      // A view with this id that is not an EditText throws ClassCastException on assignment
      // instead of raising the missing-view error.
      id = R.id.amount_edit;
      EditText amountEdit = rootView.findViewById(id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.count_edit;
      EditText countEdit = rootView.findViewById(id);
      if (countEdit == null) {
        break missingId;
      }

      id = R.id.count_list;
      RecyclerView countList = rootView.findViewById(id);
      if (countList == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.pay_amount_text;
      TextView payAmountText = rootView.findViewById(id);
      if (payAmountText == null) {
        break missingId;
      }

      // arrival_text and arrival_amount_text are distinct ids, and both are required.
      id = R.id.arrival_text;
      TextView arrivalText = rootView.findViewById(id);
      if (arrivalText == null) {
        break missingId;
      }

      id = R.id.arrival_amount_text;
      TextView arrivalAmountText = rootView.findViewById(id);
      if (arrivalAmountText == null) {
        break missingId;
      }

      id = R.id.coin_type_text;
      TextView coinTypeText = rootView.findViewById(id);
      if (coinTypeText == null) {
        break missingId;
      }

      id = R.id.reward_rate_text;
      TextView rewardRateText = rootView.findViewById(id);
      if (rewardRateText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.rule_info_button;
      TextView ruleInfoButton = rootView.findViewById(id);
      if (ruleInfoButton == null) {
        break missingId;
      }

      // The primary, wait and confirm buttons are each required and are checked in that order.
      id = R.id.primary_button;
      TextView primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.wait_button;
      TextView waitButton = rootView.findViewById(id);
      if (waitButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.surprise_group;
      LinearLayout surpriseGroup = rootView.findViewById(id);
      if (surpriseGroup == null) {
        break missingId;
      }

      id = R.id.trading_count_group;
      LinearLayout tradingCountGroup = rootView.findViewById(id);
      if (tradingCountGroup == null) {
        break missingId;
      }

      // Reached only with all twenty-three references non-null. The root is cast rather than
      // searched, so a root that is not a LinearLayout throws ClassCastException here.
      return new ReleaseRedPacketPayBinding((LinearLayout) rootView, backButton, previewButton, typeButton, amountEdit, countEdit, countList, coverImage, videoCover, descText, payAmountText, arrivalText, arrivalAmountText, coinTypeText, rewardRateText, tipText, countdownText, ruleInfoButton, primaryButton, waitButton, confirmButton, typeText, surpriseGroup, tradingCountGroup);
    }
    // Example: a layout lacking countdown_text passes the first fifteen lookups and breaks with id
    // set to R.id.countdown_text. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

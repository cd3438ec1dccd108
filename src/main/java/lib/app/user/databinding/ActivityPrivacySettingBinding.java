/*
 * Typed references to the views of activity_privacy_setting, with a LinearLayout root. The inflate
 * overloads create the layout and give its root to bind. bind looks up thirteen required ids in a
 * fixed order beneath that root. With all of them found, it builds the binding through the private
 * constructor. On the first null, it throws a NullPointerException carrying that id's resource
 * name.
 */
package lib.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for activity_privacy_setting. Every field is non-null once bind returns.
 */
public final class ActivityPrivacySettingBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  /**
   * The eight switch fields are typed as the framework android.widget.Switch, so the views with
   * these ids must be that class or a subclass; any other class makes the lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final Switch findByNicknameSwitch;

  @NonNull
  public final Switch shareNicknameSwitch;

  @NonNull
  public final Switch recentMiniProgramSwitch;

  @NonNull
  public final Switch allowFindMeSwitch;

  @NonNull
  public final Switch findByContactsSwitch;

  @NonNull
  public final Switch findByMayKnowSwitch;

  @NonNull
  public final Switch findBySameCitySwitch;

  @NonNull
  public final Switch findByMobileSwitch;

  @NonNull
  public final LinearLayout personLetterLayout;

  @NonNull
  public final LinearLayout payToAddFriendLayout;

  @NonNull
  public final LinearLayout momentPermissionLayout;

  @NonNull
  public final TextView letterText;

  /**
   * Private and reached only from bind, which has already rejected nulls; the constructor stores
   * the arguments as given.
   */
  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull Switch findByNicknameSwitch, @NonNull Switch shareNicknameSwitch, @NonNull Switch recentMiniProgramSwitch, @NonNull Switch allowFindMeSwitch, @NonNull Switch findByContactsSwitch, @NonNull Switch findByMayKnowSwitch, @NonNull Switch findBySameCitySwitch, @NonNull Switch findByMobileSwitch, @NonNull LinearLayout personLetterLayout, @NonNull LinearLayout payToAddFriendLayout, @NonNull LinearLayout momentPermissionLayout, @NonNull TextView letterText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.findByNicknameSwitch = findByNicknameSwitch;
    this.shareNicknameSwitch = shareNicknameSwitch;
    this.recentMiniProgramSwitch = recentMiniProgramSwitch;
    this.allowFindMeSwitch = allowFindMeSwitch;
    this.findByContactsSwitch = findByContactsSwitch;
    this.findByMayKnowSwitch = findByMayKnowSwitch;
    this.findBySameCitySwitch = findBySameCitySwitch;
    this.findByMobileSwitch = findByMobileSwitch;
    this.personLetterLayout = personLetterLayout;
    this.payToAddFriendLayout = payToAddFriendLayout;
    this.momentPermissionLayout = momentPermissionLayout;
    this.letterText = letterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved, and any container
    // that adds the view must supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the call returns the layout's own root, which is the view
    // that bind must search and cast; with attaching, inflate would return the parent.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    // Attaching requires a non-null parent; addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // Leaving the block by break skips the return, so the exception code below runs only after a
    // lookup came back null.
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // Like every lookup here, this searches rootView and its descendants and assigns the result
      // to a typed local, which checks the view's class.
      id = R.id.find_by_nickname_switch;
      Switch findByNicknameSwitch = rootView.findViewById(id);
      if (findByNicknameSwitch == null) {
        break missingId;
      }

      id = R.id.share_nickname_switch;
      Switch shareNicknameSwitch = rootView.findViewById(id);
      if (shareNicknameSwitch == null) {
        break missingId;
      }

      id = R.id.recent_mini_program_switch;
      Switch recentMiniProgramSwitch = rootView.findViewById(id);
      if (recentMiniProgramSwitch == null) {
        break missingId;
      }

      id = R.id.allow_find_me_switch;
      Switch allowFindMeSwitch = rootView.findViewById(id);
      if (allowFindMeSwitch == null) {
        break missingId;
      }

      id = R.id.find_by_contacts_switch;
      Switch findByContactsSwitch = rootView.findViewById(id);
      if (findByContactsSwitch == null) {
        break missingId;
      }

      id = R.id.find_by_may_know_switch;
      Switch findByMayKnowSwitch = rootView.findViewById(id);
      if (findByMayKnowSwitch == null) {
        break missingId;
      }

      id = R.id.find_by_same_city_switch;
      Switch findBySameCitySwitch = rootView.findViewById(id);
      if (findBySameCitySwitch == null) {
        break missingId;
      }

      id = R.id.find_by_mobile_switch;
      Switch findByMobileSwitch = rootView.findViewById(id);
      if (findByMobileSwitch == null) {
        break missingId;
      }

      // The three layouts and letterText below are checked in the same way; a null here still
      // reports this id rather than any later one.
      id = R.id.person_letter_layout;
      LinearLayout personLetterLayout = rootView.findViewById(id);
      if (personLetterLayout == null) {
        break missingId;
      }

      id = R.id.pay_to_add_friend_layout;
      LinearLayout payToAddFriendLayout = rootView.findViewById(id);
      if (payToAddFriendLayout == null) {
        break missingId;
      }

      id = R.id.moment_permission_layout;
      LinearLayout momentPermissionLayout = rootView.findViewById(id);
      if (momentPermissionLayout == null) {
        break missingId;
      }

      id = R.id.letter_text;
      TextView letterText = rootView.findViewById(id);
      if (letterText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all thirteen lookups succeed, so a root of
      // another class fails here with ClassCastException.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, backButton, findByNicknameSwitch, shareNicknameSwitch, recentMiniProgramSwitch, allowFindMeSwitch, findByContactsSwitch, findByMayKnowSwitch, findBySameCitySwitch, findByMobileSwitch, personLetterLayout, payToAddFriendLayout, momentPermissionLayout, letterText);
    }
    // id still holds the value set before the failed lookup, which is resolved here into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

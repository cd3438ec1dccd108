/*
 * Notification settings screen with seven switches, none of which changes any setting: each switch
 * has its own click handler that shows the please_wait toast and sets that switch back to off. All
 * listeners are attached in initViews, and the back button finishes the activity.
 */
package com.fenvetro.user.ui.activity;

import android.view.View;

import com.fenvetro.user.R;
import com.velradex.core.ui.activity.BaseActivity;

import com.app.user.databinding.ActivityNoticeBinding;

// 通知
public class NoticeActivity
        extends BaseActivity<ActivityNoticeBinding> {

    private void onBackClick(View view) {
        finish();
    }

    // 开关功能尚未开放，点击后提示并恢复为关闭

    private void onNewMessageSwitchClick(View view) {
        // A click toggles the switch before this runs, so it is forced back to off here;
        // setChecked does not fire the click listener, so the handler is not re-entered.
        showToastRes(R.string.please_wait);
        binding.switchNewMessage.setChecked(false);
    }

    private void onShowDetailSwitchClick(View view) {
        showToastRes(R.string.please_wait);
        binding.switchShowDetail.setChecked(false);
    }

    private void onSoundSwitchClick(View view) {
        showToastRes(R.string.please_wait);
        binding.switchSound.setChecked(false);
    }

    private void onVibrateSwitchClick(View view) {
        showToastRes(R.string.please_wait);
        binding.switchVibrate.setChecked(false);
    }

    private void onBannerSwitchClick(View view) {
        showToastRes(R.string.please_wait);
        binding.switchBanner.setChecked(false);
    }

    private void onGroupMessageSwitchClick(View view) {
        showToastRes(R.string.please_wait);
        binding.switchGroupMessage.setChecked(false);
    }

    private void onFriendRequestSwitchClick(View view) {
        showToastRes(R.string.please_wait);
        binding.switchFriendRequest.setChecked(false);
    }


    @Override
    public void initViews() {
        super.initViews();

        binding.btnBack.setOnClickListener(this::onBackClick);
        // Plain click listeners, not checked-change listeners, so the reset only follows a user
        // tap.
        binding.switchNewMessage.setOnClickListener(this::onNewMessageSwitchClick);
        binding.switchShowDetail.setOnClickListener(this::onShowDetailSwitchClick);
        binding.switchSound.setOnClickListener(this::onSoundSwitchClick);
        binding.switchVibrate.setOnClickListener(this::onVibrateSwitchClick);
        binding.switchBanner.setOnClickListener(this::onBannerSwitchClick);
        binding.switchGroupMessage.setOnClickListener(this::onGroupMessageSwitchClick);
        binding.switchFriendRequest.setOnClickListener(this::onFriendRequestSwitchClick);
    }

    @Override
    public ActivityNoticeBinding inflateBinding() {
        return ActivityNoticeBinding.inflate(getLayoutInflater());
    }
}

/*
 * Works as a menu: four entries open FeedBackActivity with a different "key_title" extra that the
 * screen shows as its title, one entry opens the red-packet strategy dialog, and eight placeholder
 * entries only show the please_wait toast. It extends BaseActivity and has no presenter.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvetro.provider.ui.dialog.RedPacketStrategyDialog;
import com.fenvetro.user.R;
import com.fenvetro.user.databinding.ActivityHelpFeedbackBinding;
import com.velradex.core.ui.activity.BaseActivity;

public class HelpFeedBackActivity extends BaseActivity<ActivityHelpFeedbackBinding> {


	/**
	 * All eight pending-feature handlers show the same please_wait string and none navigates.
	 */
	private void onPendingFeature1Click(View v) {
		showToastRes(R.string.please_wait);
	}

	private void onPendingFeature2Click(View v) {
		showToastRes( R.string.please_wait);
	}

	private void onPendingFeature3Click(View v) {
		showToastRes( R.string.please_wait);
	}

	private void onStrategyClick(View v) {
		// A new dialog is built on each click, so repeated taps create fresh instances.
		RedPacketStrategyDialog strategyDialog = new RedPacketStrategyDialog(this);
		strategyDialog.showDialog();
	}

	private void onPendingFeature4Click(View v) {
		showToastRes( R.string.please_wait);
	}

	private void onPendingFeature5Click(View v) {
		showToastRes( R.string.please_wait);
	}

	private void onPendingFeature6Click(View v) {
		showToastRes(R.string.please_wait);
	}

	private void onPendingFeature7Click(View v) {
		showToastRes( R.string.please_wait);
	}

	private void onBackClick(View v) {
		finish();
	}

	@Override
	public void initViews() {
		super.initViews();
		binding.ivBack.setOnClickListener(this::onBackClick);

		// The title string is the only thing that differs between the four feedback entries;
		// FeedBackActivity reads it back under the same "key_title" key.
		binding.tvProblemFeedback.setOnClickListener(view -> {
			//问题反馈
			Bundle bundle = new Bundle();
			bundle.putString("key_title","问题反馈");
			ActivityUtils.startActivity(bundle, FeedBackActivity.class);

		});

		binding.tvSuggestion.setOnClickListener(view -> {
			//提供建议
			Bundle bundle = new Bundle();
			bundle.putString("key_title","提供建议");
			ActivityUtils.startActivity(bundle, FeedBackActivity.class);
		});

		binding.tvComplaint.setOnClickListener(view -> {
			//举报投诉
			Bundle bundle = new Bundle();
			bundle.putString("key_title","举报投诉");
			ActivityUtils.startActivity(bundle, FeedBackActivity.class);
		});

		binding.tvPayment.setOnClickListener(view -> {
			//付费相关
			Bundle bundle = new Bundle();
			bundle.putString("key_title","付费相关");
			ActivityUtils.startActivity(bundle, FeedBackActivity.class);
		});

		// The pending items are wired in two groups, but all eight behave the same way.
		binding.tvStrategy.setOnClickListener(this::onStrategyClick); // 玩法说明
		binding.itemPendingFeature4.setOnClickListener(this::onPendingFeature4Click);
		binding.itemPendingFeature5.setOnClickListener(this::onPendingFeature5Click);
		binding.itemPendingFeature6.setOnClickListener(this::onPendingFeature6Click);
		binding.itemPendingFeature7.setOnClickListener(this::onPendingFeature7Click);
		binding.itemPendingFeature1.setOnClickListener(this::onPendingFeature1Click);
		binding.itemPendingFeature2.setOnClickListener(this::onPendingFeature2Click);
		binding.itemPendingFeature3.setOnClickListener(this::onPendingFeature3Click);
	}

	@Override
	public ActivityHelpFeedbackBinding inflateBinding() {
		return ActivityHelpFeedbackBinding.inflate(getLayoutInflater());
	}
}

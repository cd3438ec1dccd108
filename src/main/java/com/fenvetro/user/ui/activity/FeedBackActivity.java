/*
 * Collects feedback text of up to 200 characters and up to nine gallery images. Images live in
 * UploadImageAdapter, whose footer is the add-photo tile: it is removed once nine images are held
 * and added back after a deletion. The presenter fetches an upload token when data loads and, on
 * submit, reads the text, image URL and selected media through the PhotoPickView getters;
 * showPicker closes the screen.
 */
package com.fenvetro.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import shared.module.common.engine.GlideImageEngine;
import com.fenvetro.provider.utils.LengthInputFilter;
import app.common.widget.decoration.ItemDecorations;
import com.fenvetro.user.R;
import com.fenvetro.user.databinding.ActivityFeedbackBinding;
import app.user.presenter.FeedbackPresenter;
import app.account.view.PhotoPickView;
import app.user.adapter.UploadImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

@Route(path = "/user_module/activity_feed_back")
public class FeedBackActivity extends BaseMvpActivity<ActivityFeedbackBinding, FeedbackPresenter>
		implements PhotoPickView {

	private static final int MAX_CONTENT_LENGTH = 200;
	/**
	 * The picker limit comes from this: MAX_IMAGE_COUNT minus the images already held.
	 */
	public static final int MAX_IMAGE_COUNT = 9;

	private View footerView;
	/**
	 * Holds the picked LocalMedia items; getSelectedMedia hands this same list to the presenter.
	 */
	private UploadImageAdapter adapter = new UploadImageAdapter();

	@Override
	public List<LocalMedia> getSelectedMedia() {
		return adapter.getData();
	}

	@Override
	public FeedbackPresenter createPresenter() {
		return new FeedbackPresenter();
	}

	@Override
	public ActivityFeedbackBinding inflateBinding() {
		return ActivityFeedbackBinding.inflate(getLayoutInflater());
	}

	/**
	 * Images only, with no camera entry; 188 is the request code matched in onActivityResult, so
	 * both places must agree.
	 */
	private void openImagePicker(int selectCount) {
		int imageOrVideo = PictureMimeType.ofImage();
		PictureSelector.create(this)
				.openGallery(imageOrVideo)
				.isCompress(true)
				.maxVideoSelectNum(1)
				.maxSelectNum(selectCount)
				.isWeChatStyle(true)
				.isCamera(false)
				.imageEngine(GlideImageEngine.create())
				.forResult(188);//结果回调onActivityResult code
	}

	private void onBackClick(View view) {
		finish();
	}

	private void onAddPhotoClick(View v) {
		// Example: with 4 images held, the picker allows 5 more.
		int selectCount = MAX_IMAGE_COUNT - adapter.getData().size();
		openImagePicker(selectCount);
	}

	private void onImageChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Only the delete icon acts; clicks on iv_img are registered but pass through here with no
		// effect.
		if (view.getId() == R.id.iv_delete) {
			// 删除
			this.adapter.removeAt(position);
			// Re-adds the add-photo tile only if it had been removed, so deleting from a list that
			// is not full never duplicates it.
			if(this.adapter.getFooterLayoutCount() <= 0){
				this.adapter.addFooterView(footerView);
			}
		}
	}

	@Override
	public void showPicker() {
		finish();
	}

	private void onHelpClick(View v) {
		presenter.submit();
	}

	@Override
	public void initViews() {
		super.initViews();

		binding.ivBack.setOnClickListener(this::onBackClick);
		footerView.setOnClickListener(this::onAddPhotoClick);
		// 子项点击事件
		adapter.addChildClickViewIds(R.id.iv_delete);
		adapter.addChildClickViewIds(R.id.iv_img);
		adapter.setOnItemChildClickListener(this::onImageChildClick);

		binding.etContent.setFilters(new InputFilter[] {
				new LengthInputFilter(this, "问题描述最多", "个字",MAX_CONTENT_LENGTH)
		});

		binding.etContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Counts raw characters; the LengthInputFilter keeps this at or below 200.
				binding.tvCount.setText(s.length() + "/200");
			}
		});
		binding.btnSubmit.setOnClickListener(this::onHelpClick);
	}

	@Override
	public void initListeners() {
		super.initListeners();

		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			// The title comes from the entry chosen on the help screen; with no extras the
			// layout's default title stays.
			binding.tvTitle.setText(bundle.getString("key_title"));
		}


		footerView = LayoutInflater.from(this).inflate(R.layout.footer_add_photo, null);
		adapter.addFooterView(footerView);
		binding.rvImages.setAdapter(adapter);
		// Three-column vertical grid; the decoration adds transparent 6dp gaps and margins between
		// tiles.
		GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
		binding.rvImages.setLayoutManager(manager);

		RecyclerView.ItemDecoration itemDecoration = new ItemDecorations.DividerBuilder(this)
				.color(R.color.transparent)
				.width(SizeUtils.dp2px(6.0F))
				.margin(SizeUtils.dp2px(6.0F))
				.build();
		binding.rvImages.addItemDecoration(itemDecoration);
	}

	@Override
	public String getContent() {
		return binding.etContent.getText().toString().trim();
	}

	@Override
	public String getImageUrl() {
		return binding.etImageUrl.getText().toString().trim();
	}

	@Override
	public void initData() {
		super.initData();

		// Asks the presenter for an upload token as soon as the screen's data loads.
		presenter.fetchUploadToken();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick returns a non-OK result and leaves the list unchanged.
		if (resultCode == Activity.RESULT_OK) {
			// 图片选择结果回调
			if (requestCode == 188) {
				List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
				adapter.addData(localMedias);
				// At nine or more images the add tile disappears until a deletion puts it back.
				if (adapter.getData().size() >= MAX_IMAGE_COUNT) {
					adapter.removeFooterView(footerView);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}
}

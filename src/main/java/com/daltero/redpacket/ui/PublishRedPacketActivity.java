/*
 * Screen where the user sets up and publishes a red packet. The user enters an amount and a count,
 * picks a packet type, previews a demo video, reads an info note and presses publish, which hands
 * off to the presenter. initListeners builds the type grid and prefills amount and count from
 * positive intent extras. It then applies RANDOM as the default type and starts the banner;
 * onPause and onResume stop and restart the banner. The chosen type is held in redPacketType,
 * which only applyRedPacketType assigns, both at setup and from the type dialog's callback.
 */
package com.daltero.redpacket.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.daltero.redpacket.R;
import com.daltero.redpacket.enums.RedPacketType;
import com.daltero.redpacket.ui.dialog.SelectRedPacketTypeDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.youth.banner.indicator.CircleIndicator;

import app.common.widget.decoration.ItemDecorations;
import app.module.redpacket.data.BannerData;
import app.redpacket.databinding.PublishRedPacketBinding;
import app.redpacket.presenter.PublishRedpacketPresenter;
import app.redpacket.presenter.view.PublishRedpacketView;
import app.module.redpacket.ui.adapter.RedPacketBannerAdapter;
import app.module.redpacket.ui.adapter.RedPacketTypeAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

/**
 * ARouter opens this screen by this path string; callers may pass int extras
 * key_data_redpack_amount and key_data_redpack_num to prefill the form.
 */
@Route(path = "/red_packet_content/activity_publish_red_packet")
public class PublishRedPacketActivity extends BaseMvpActivity<PublishRedPacketBinding, PublishRedpacketPresenter> implements PublishRedpacketView {

    /**
     * Null until initListeners applies RANDOM; the video preview calls getVideoUrl on it, so it
     * depends on that setup having run.
     */
    private RedPacketType redPacketType;
    private RedPacketTypeAdapter adapter;

    private void onCloseClick(View v) {
        finish();
    }

    private void onTypeSelected(RedPacketType redPacketType) {
        applyRedPacketType(redPacketType);
    }

    private void onSelectTypeClick(View v) {
        // The listener is attached after show(), which works because the dialog only reads it when
        // a button is clicked.
        SelectRedPacketTypeDialog dialog = new SelectRedPacketTypeDialog(this);
        dialog.show();
        dialog.setOnSelectRedpacketTypeListener(this::onTypeSelected);
    }

    private void onPreviewVideoClick(View v) {
        // Opens the player route with the current type's video URL as a string extra.
        ARouter.getInstance().build("/video_module/activity_simple_player")
                .withString("key_data_video_rul", redPacketType.getVideoUrl())
                .navigation();

    }

    private void showRedPacketInfoDialog(View v) {
        // Title and confirm button are hidden, so the cancel button is the only way to close it;
        // the message says packets are handed out by random luck and explains the minimum unit
        // price.
        new AgilityDialog.Builder()
                .setTitle("红包")
                .setTitleVisible(false)
                .setMessage("红包信息以随机手气方式向用户派发,最低投放单价,是单个用户领取红包信息的最低平均额度。")
                .setConfirmVisible(false)
                .setCancelColor(getResources().getColor(R.color.color_ff3364))
                .setCancelText("知道了")
                .build(this)
                .showDialog();
    }

    private void onLinkClick(View v) {
        // Publishing is delegated to the presenter; getMoney, getNum and getRedPacketType below
        // expose the form values to it.
        presenter.publish();
    }

    /**
     * Stores the type, shows its name in both labels and loads its shade image into the demo view.
     */
    private void applyRedPacketType(RedPacketType type) {
        this.redPacketType = type;
        binding.tvRedbagName.setText(type.getName());
        binding.tvSwitchRedbagType.setText(redPacketType.getName());
        Glide.with(binding.imgVideoDemo).load(redPacketType.getShadeImageRes()).into(binding.imgVideoDemo);
    }

    @Override
    public PublishRedpacketPresenter createPresenter() {
        return new PublishRedpacketPresenter();
    }

    @Override
    public String getMoney() {
        // Returns the trimmed text, so an untouched field gives an empty string; no validation
        // happens here.
        return binding.etRedbagMoney.getText().toString().trim();
    }

    @Override
    public RedPacketType getRedPacketType() {
        return redPacketType;
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public String getNum() {
        return binding.etRedbagNum.getText().toString().trim();
    }

    @Override
    public PublishRedPacketBinding inflateBinding() {
        return PublishRedPacketBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onCloseClick);
        binding.tvSwitchRedbagType.setOnClickListener(this::onSelectTypeClick);
        binding.imgVideoDemo.setOnClickListener(this::onPreviewVideoClick);
        binding.btnRedbagInstruction.setOnClickListener(this::showRedPacketInfoDialog);
        binding.btnPublish.setOnClickListener(this::onLinkClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter = new RedPacketTypeAdapter();
        binding.rvUserType.setAdapter(adapter);
        binding.rvUserType.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvUserType.addItemDecoration(new ItemDecorations.Builder(this)
                .setColor(R.color.transparent)
                .setHorizontalSpacing(SizeUtils.dp2px(12.0F))
                .setVerticalSpacing(SizeUtils.dp2px(12.0F))
                .build());
        // Missing extras default to 0, and only values above zero are copied in, so for 0 or
        // negative values the fields stay empty.
        int amount = getIntent().getIntExtra("key_data_redpack_amount", 0);
        int num = getIntent().getIntExtra("key_data_redpack_num", 0);

        if (amount > 0) {
            binding.etRedbagMoney.setText(String.valueOf(amount));
        }
        if (num > 0) {
            binding.etRedbagNum.setText(String.valueOf(num));
        }
        // Sets the default type so the labels, demo image and getRedPacketType have a value before
        // the user picks one.
        applyRedPacketType(RedPacketType.RANDOM);
        RedPacketBannerAdapter bannerAdapter = new RedPacketBannerAdapter(this, BannerData.items);
        binding.banner.setIndicator(new CircleIndicator(this), false);
        binding.banner.setAdapter(bannerAdapter);
        // Ties the banner to this activity's lifecycle before starting its auto-scroll.
        binding.banner.addBannerLifecycleObserver(this);
        binding.banner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner scrolling while the screen is not visible; onResume restarts it.
        binding.banner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.banner.start();
    }
}

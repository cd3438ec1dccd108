/*
 * Shows one bound bank card's limits and starts the unbind flow. The bank id comes from the intent
 * extra bankId and is handed to BankLimitPresenter through getBankType. showBankLimit then fills
 * the card background, logo, name, number, and the single and daily maximums, and keeps the card
 * number. Confirming the unbind dialog opens VerifyPaymentPwdActivity with verifyType 2, the bank
 * id and that number. The dialog is created in initListeners but gets its listener in initViews,
 * so initListeners must run first.
 */
package com.fenvetro.user.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import com.fenvetro.user.bean.BankLimitBean;
import com.fenvetro.user.ui.dialog.UnBindBankDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.ui.image.ImageLoader;
import app.modules.user.databinding.BankLimitBinding;
import app.account.view.BankLimitView;
import app.user.presenter.BankLimitPresenter;

public class BankLimitActivity extends BaseMvpActivity<BankLimitBinding, BankLimitPresenter> implements BankLimitView {

    private UnBindBankDialog unbindDialog;
    /**
     * Stays 0 when the intent has no extras. Bundle.getInt also returns 0 when the bankId key is
     * missing.
     */
    private int bankId;
    /**
     * Set only by showBankLimit. It is null until the limits load and is passed as it stands to
     * the verify screen.
     */
    private String bankCardNo;

    @Override
    public void initViews() {
        super.initViews();
        this.binding.ivBack.setOnClickListener(this::onBackClick);
        this.binding.tvUnbind.setOnClickListener(this::onUnbindClick);
        this.unbindDialog.setConfirmListener(this::onVerifyClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        this.loadBankIdFromIntent();
        this.unbindDialog = new UnBindBankDialog(this);
    }

    @Override
    public BankLimitPresenter createPresenter() {
        return new BankLimitPresenter();
    }

    @Override
    public BankLimitBinding inflateBinding() {
        return BankLimitBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the limit request. The presenter reads the id through getBankType and replies
        // through showBankLimit.
        this.presenter.loadBankLimit();
    }

    @Override
    public int getBankType() {
        return this.bankId;
    }

    @Override
    public void showBankLimit(BankLimitBean bankLimit) {
        String backgroundUrl = bankLimit.getBankBaseMap();
        String bankLogo = bankLimit.getBankIcon();
        String bankName = bankLimit.getBankName();
        // Chained assignment: keeps the number in bankCardNo for onVerifyClick and uses it for the
        // label.
        String bankNo = bankCardNo = bankLimit.getBankCardNo();
        String singleMax = bankLimit.getSingleMax();
        String dayMax = bankLimit.getDayMax();
        // The image is not loaded into a view directly. It is fetched as a bitmap, wrapped in a
        // BitmapDrawable and set as the card layout's background once ready. Glide.with on that
        // view ties the request to the view's lifecycle.
        Glide.with(this.binding.layoutCard)
                .asBitmap()
                .load(backgroundUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        BitmapDrawable drawable = new BitmapDrawable(resource);
                        binding.layoutCard.setBackground(drawable);
                    }
                });
        ImageLoader.getInstance().loadImage(this.binding.ivBankIcon, bankLogo);
        this.binding.tvBankName.setText(bankName);
        this.binding.tvBankCardNo.setText(bankNo);
        // The limits arrive as strings and get a yuan sign in front, so "5000" shows as ¥5000.
        this.binding.tvSingleMax.setText("¥" + singleMax);
        this.binding.tvDayMax.setText("¥" + dayMax);
    }

    private void loadBankIdFromIntent() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.bankId = bundle.getInt("bankId");
        }
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onUnbindClick(View view) {
        this.unbindDialog.showDialog();
    }

    /**
     * Runs when the dialog's confirm is tapped. The bank id and card number tell the verify screen
     * which card the check is for.
     */
    private void onVerifyClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("verifyType", 2);
        bundle.putInt("bankId", this.bankId);
        bundle.putString("bankCardNo", this.bankCardNo);
        ActivityUtils.startActivity(bundle, VerifyPaymentPwdActivity.class);
    }
}

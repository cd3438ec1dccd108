/*
 * Shows the result of a red packet claim: avatar, nickname, time and amount. The SKIP_TYPE extra
 * picks the source. "CITY", which start() sets, sends the amount and type to the presenter, which
 * answers through showLuckyDetail. "QDD" carries every display value in extras and fills the views
 * directly, with no presenter call. Any other skip type, or a missing one, leaves the views
 * unfilled.
 */
package com.fenvetro.city.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.LuckyDetailBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.module.city.binding.ActivityLuckyDetailBinding;
import app.city.redpacket.LuckyDetailPresenter;
import app.city.redpacket.view.LuckyDetailView;
import app.ui.image.ImageLoader;
import com.blankj.utilcode.util.ActivityUtils;

import io.rong.imkit.utils.StatusBarUtil;

/**
 * Registered under a router path so the screen can be opened by path; start() below opens it by
 * class instead.
 */
@Route(path = "/city_module/activity_lucky_detail")
public class LuckyDetailActivity extends BaseMvpActivity<ActivityLuckyDetailBinding, LuckyDetailPresenter> implements LuckyDetailView {

    /**
     * amount 总金额
     */
    public static final String AMOUNT_KEY = "KEY_AMOUNT";
    /**
     * coinType 币种
     */
    public static final String TYPE_KEY = "KEY_TYPE";
    /**
     * typeKey 跳转方式
     */
    public static final String SKIP_TYPE_KEY = "SKIP_TYPE";
    /**
     * amount 总金额
     */
    public static final String SKIP_AMOUNT_KEY = "SKIP_AMOUNT";
    /**
     * avatar
     */
    public static final String AVATAR_KEY = "SKIP_AVATAR";
    /**
     * nickName 昵称
     */
    public static final String NAME_KEY = "SKIP_NAME";
    /**
     * time 时间
     */
    public static final String TIME_KEY = "SKIP_TIME";
    /**
     * coinType 币种
     */
    public static final String COIN_TYPE_KEY = "SKIP_COIN_TYPE";
    /**
     * logo
     */
    public static final String COIN_LOGO_KEY = "SKIP_COIN_LOGO";
    /**
     * 总金额
     */
    private String amount;
    /**
     * 币种
     */
    private String coinType;
    /**
     * 跳转类型
     */
    private String skipType;
    /**
     * 头像
     */
    private String avatarUrl;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 时间
     */
    private String time;

    /**
     * Logo URL read from the QDD extras. The CITY path takes its logo from the bean in
     * showLuckyDetail.
     */
    private String coinLogo;

    private void onCloseClick(final View view) {
        finish();
    }

    /**
     * Always tags the launch as "CITY", so this method can only reach the presenter path in
     * initData, never the QDD path.
     */
    public static void start(String amount, String type) {
        Bundle extras = new Bundle();
        extras.putString(AMOUNT_KEY, amount);
        extras.putString(TYPE_KEY, type);
        extras.putString(SKIP_TYPE_KEY, "CITY");
        ActivityUtils.startActivity(extras, LuckyDetailActivity.class);
    }


    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onCloseClick);
    }


    @Override
    public void initListeners() {
        super.initListeners();
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_f35543));
    }


    /**
     * Fills the same views as the QDD path, but from the presenter's bean. The literal suffix 元
     * follows the amount in both amount fields. ivCoinLogo is still loaded even though initData
     * has hidden it for CITY.
     */
    @Override
    public void showLuckyDetail(LuckyDetailBean loadLuckyBean) {

        ImageLoader.getInstance().load(binding.ivAvatar, loadLuckyBean.getAvatar());
        ImageLoader.getInstance().load(binding.ivCoinLogo, loadLuckyBean.getLogo());
        binding.tvAmount.setText(loadLuckyBean.getAmount() + "元");
        binding.tvNickName.setText(loadLuckyBean.getNickName());
        binding.tvTime.setText(loadLuckyBean.getTime());
        binding.tvAmountTotal.setText(loadLuckyBean.getAmount() + "元");
    }


    @Override
    public LuckyDetailPresenter createPresenter() {
        return new LuckyDetailPresenter();
    }

    @Override
    public ActivityLuckyDetailBinding inflateBinding() {
        return ActivityLuckyDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();

        skipType = getIntent().getStringExtra(SKIP_TYPE_KEY);
        // The emptiness check comes before equals, so a null or empty extra skips both branches
        // without throwing.
        if (!TextUtils.isEmpty(skipType)) {
            if (skipType.equals("CITY")) {
                amount = getIntent().getStringExtra(AMOUNT_KEY);
                coinType = getIntent().getStringExtra(TYPE_KEY);
                presenter.loadLuckyDetail(amount, coinType);
                // The coin logo is hidden for the CITY source. The QDD branch makes it visible
                // before reading its extras.
                binding.ivCoinLogo.setVisibility(View.GONE);
            } else if (skipType.equals("QDD")) {
                binding.ivCoinLogo.setVisibility(View.VISIBLE);
                amount = getIntent().getStringExtra(SKIP_AMOUNT_KEY);
                avatarUrl = getIntent().getStringExtra(AVATAR_KEY);
                nickName = getIntent().getStringExtra(NAME_KEY);
                time = getIntent().getStringExtra(TIME_KEY);
                coinType = getIntent().getStringExtra(COIN_TYPE_KEY);
                coinLogo = getIntent().getStringExtra(COIN_LOGO_KEY);

                ImageLoader.getInstance().load(binding.ivAvatar, avatarUrl);
                ImageLoader.getInstance().load(binding.ivCoinLogo, coinLogo);
                binding.tvAmount.setText(amount);
                binding.tvNickName.setText(nickName);
                binding.tvTime.setText(time);
                // The total is the amount string followed directly by the coin type string. For
                // example, "10" and "ABC" give "10ABC", with no separator and no 元 suffix.
                binding.tvAmountTotal.setText(amount + coinType);
            }
        }
    }

}

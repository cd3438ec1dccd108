/*
 * Shows a bottom popup where the user picks a gift from a four-column grid and sends it for the
 * item identified by sourceId. Once the popup is ready it asks the presenter for coin types, and
 * the view callbacks setCurrentCoin and showGiftList then fill the coin header and the grid.
 * Picking a coin in SelectCoinDialog reloads the gifts for that coin. A give tap in the adapter
 * goes to presenter.sendReward, and the outcome comes back through showRewardSuccess or
 * showInsufficientCoin, both of which dismiss this popup.
 */
package com.daltero.dalvidex.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.daltero.dalvidex.R;
import com.daltero.dalvidex.bean.GiftBean;
import com.daltero.dalvidex.bean.GiveCoinBean;
import com.daltero.dalvidex.enums.GiveTypeEnums;
import com.velradex.core.ui.dialog.BaseMvpBottomPopup;

import com.fenvetro.common.utils.AppRouter;
import app.ui.image.ImageLoader;
import app.give.content.databinding.GiveListDialogBinding;
import give.presenter.GiftRewardPresenter;
import give.view.GiftRewardView;
import give.adapter.GiftListAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.List;

public class GiveListDialog extends BaseMvpBottomPopup<GiveListDialogBinding, GiftRewardPresenter>
        implements GiftRewardView, GiftListAdapter.OnRewardGiveListener {
    private GiftListAdapter giftAdapter;
    /**
     * Together with giveType, passed unchanged to the ranking dialog and exposed to the presenter
     * through getSourceId and getGiveTypeEnums.
     */
    private int sourceId;
    private GiveTypeEnums giveType;

    private void openRankingDialog(View view) {
        RewardRankingDialog dialog = new RewardRankingDialog(getContext(), getSourceId(), giveType);
        dialog.showPopup();
    }

    private void selectCoin(GiveCoinBean coin) {
        presenter.loadGifts(coin);
    }

    /**
     * Hands the presenter's current coin to the selector. The listener is attached after
     * showPopup, which still works because the selector reads it only when an item is clicked.
     */
    private void showCoinSelector(View view) {
        SelectCoinDialog dialog = new SelectCoinDialog(getContext(), presenter.getCurrentCoin());
        dialog.showPopup();
        dialog.setOnSelectCoinResultListener(this::selectCoin);
    }

    private void openActivityWeb(View view) {
        // Only codes 0 and 1 open a page, each with its own URL and with the web navigation bar
        // hidden. Any other code makes this tap do nothing.
        if (giveType.getCode() == 0) {
            ARouter
                    .getInstance()
                    .build("/application_module/activityweb__app_preview")
                    .withString("KEY_WEB_URL", "http://203.0.113.10/zdd/#/pages/activity-center/video-dong-tai/index")
                    .withBoolean("KEY_WEB_SHOW_NAV", false)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        } else if (giveType.getCode() == 1) {
            ARouter
                    .getInstance()
                    .build("/application_module/activityweb__app_preview")
                    .withString("KEY_WEB_URL", "https://web.example/zdd/#/pages/activity-center/video-da-shang/index")
                    .withBoolean("KEY_WEB_SHOW_NAV", false)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        }

    }

    public GiveListDialog(@NonNull Context context, int sourceId, GiveTypeEnums giveType) {
        super(context);
        this.sourceId = sourceId;
        this.giveType = giveType;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_give_list;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        giftAdapter = new GiftListAdapter();
        giftAdapter.setOnRewardGiveListener(this);
        binding.giftRecyclerView.setAdapter(giftAdapter);
        binding.giftRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rankingView.setOnClickListener(this::openRankingDialog);
        binding.selectCoinView.setOnClickListener(this::showCoinSelector);
        binding.activityEntryView.setOnClickListener(this::openActivityWeb);
        binding.rechargeView.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/user_module/activity_recharge")
                    .navigation();
        });
    }

    @Override
    public void setCurrentCoin(GiveCoinBean currentCoin) {
        ImageLoader.getInstance().loadImage(binding.coinLogoImage, currentCoin.getLogo());
        // Truncates toward zero at two decimals instead of rounding, so a balance of 12.349 shows
        // as 12.34, not 12.35.
        binding.balanceText.setText(new BigDecimal(currentCoin.getBalance()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
    }

    @Override
    public void showGiftList(List<GiftBean> giftList) {
        giftAdapter.setList(giftList);
    }

    @Override
    public void onRewardGive(GiftBean giftBean, int num) {
        // The count comes from the adapter's give action. The result is reported back through
        // showRewardSuccess or showInsufficientCoin.
        presenter.sendReward(giftBean, num);
    }


    @Override
    public int getSourceId() {
        return sourceId;
    }

    @Override
    public GiveTypeEnums getGiveTypeEnums() {
        return giveType;
    }

    /**
     * With isDestroyOnDismiss set, a dismissed instance is torn down, so each opening needs a new
     * dialog. The popup does not move up for the keyboard.
     */
    public void showRewardPopup() {
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show();
    }

    @Override
    public GiveListDialogBinding getViewBinding() {
        return GiveListDialogBinding.bind(getContentView());
    }

    @Override
    public void onPopupReady() {
        super.onPopupReady();
        // The first coin load starts here rather than in onCreate, so it begins only after the
        // popup is ready.
        presenter.loadCoinTypes();
    }

    @Override
    public void showInsufficientCoin(String coinName) {
        // Closes the gift popup before showing the shortage dialog, so the two are not stacked.
        // The listener set with setCancelListener routes to the recharge screen.
        dismiss();
        new AgilityDialog.Builder()
                .setTitle("余额不足")
                .setMessage("您的" + coinName + "不足，充值后即可兑换 商品，快去充值吧！")
                .setConfirmText("取消")
                .setCancelText("充值")
                .setCancelListener(view -> {
                    ARouter.getInstance()
                            .build("/user_module/activity_recharge")
                            .navigation();
                })
                .build(getContext())
                .showDialog();
    }

    @Override
    public void showRewardSuccess() {
        // Reports the successful send for this sourceId before closing the popup.
        AppRouter.onRewardSuccess(getContext(), getSourceId());
        dismiss();
    }

    @Override
    public GiftRewardPresenter getPresenter() {
        // Returns a new presenter on every call.
        return new GiftRewardPresenter();
    }
}

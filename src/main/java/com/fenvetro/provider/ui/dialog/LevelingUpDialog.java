/*
 * Shows a bottom sheet describing how to reach the next level, with buttons for recharging and for
 * inviting friends. Once the popup is ready, the presenter loads level data, which returns through
 * showLevelInfo. That method fills in the target level, the required prestige value and the
 * required invite count, read from the loaded list at index "level + 1". Each button navigates
 * elsewhere and then dismisses the sheet.
 */
package com.fenvetro.provider.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.provider.R;
import com.fenvetro.provider.bean.LevelBannerBean;
import com.velradex.core.ui.dialog.BaseMvpBottomPopup;

import app.ui.binding.LevelingUpDialogBinding;
import app.helper.ApplicationNavigator;
import app.shared.provider.presenter.LevelingUpPresenter;
import app.shared.provider.presenter.view.LevelingUpView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;

public class LevelingUpDialog extends BaseMvpBottomPopup<LevelingUpDialogBinding, LevelingUpPresenter> implements LevelingUpView {

    /**
     * -1 means "use the level from the loaded data"; any other value is used directly as the
     * current level.
     */
    private int level;

    public LevelingUpDialog(@NonNull Context context, int level) {
        super(context);
        this.level = level;
    }

    @Override
    public LevelingUpDialogBinding getViewBinding() {
        return LevelingUpDialogBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_leveling_up;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        viewBinding.cancelText.setOnClickListener(this::onCloseClick);
        viewBinding.rechargeButton.setOnClickListener(this::onRechargeClick);
        viewBinding.inviteButton.setOnClickListener(this::onInviteClick);
    }

    @Override
    public LevelingUpPresenter getPresenter() {
        return new LevelingUpPresenter();
    }

    @Override
    public void onPopupReady() {
        super.onPopupReady();

        // Loading starts only after the popup is ready, so the binding already exists when
        // showLevelInfo fills it.
        this.presenter.loadLevelInfo();
    }

    @Override
    public void showLevelInfo(LevelBannerBean levelBannerBean) {
        if (level == -1) {
            // With loaded level 2, the texts name L3 and read list entry 3. At level 5 or above
            // the texts are left as laid out.
            if (levelBannerBean.getLevel() < 5) {
                viewBinding.levelText.setText(String.format("完成以下任意一项可升级为L%s", levelBannerBean.getLevel() + 1));
                viewBinding.respectText.setText(String.format("威望值达到%s", levelBannerBean.getList().get(levelBannerBean.getLevel() + 1).getNextGlory()));
                viewBinding.inviteText.setText(String.format("邀请%s位好友，且好友完成观看3圈视频任务", levelBannerBean.getList().get(levelBannerBean.getLevel() + 1).getNextValidInviteNum()));
            }
        } else {
            // With level 3, the list is read at index 4, so it must hold at least level + 2
            // entries.
            viewBinding.levelText.setText(String.format("完成以下任意一项可升级为L%s", level + 1));
            viewBinding.respectText.setText(String.format("威望值达到%s", levelBannerBean.getList().get(level + 1).getNextGlory()));
            viewBinding.inviteText.setText(String.format("邀请%s位好友，且好友完成观看3圈视频任务", levelBannerBean.getList().get(level + 1).getNextValidInviteNum()));
        }
    }

    public void showDialog() {
        new XPopup.Builder(getContext())
            .dismissOnTouchOutside(Boolean.FALSE)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onRechargeClick(View v) {
        // Navigation is started before the sheet closes.
        ARouter.getInstance().build("/user_module/activity_recharge").navigation();
        dismiss();
    }

    private void onInviteClick(View v) {
        ApplicationNavigator.openInviteFriend();
        dismiss();
    }
}

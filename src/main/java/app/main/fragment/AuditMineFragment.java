/*
 * User page that shows the signed-in user's avatar, name and ID and links to feedback, QR code,
 * agreement, privacy, support and logout. Loading goes through UserInfoPresenter: each presenter
 * resume and each pull-to-refresh call loadUserInfo, the presenter answers through showUserInfo,
 * and stopLoading ends the refresh animation. showUserInfo also saves the received user through
 * UserManager before filling the views. Each row's click either navigates by an ARouter path,
 * opens a dialog or logs out.
 */
package app.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.account.view.UserInfoView;
import app.binding.FragmentAuditMineBinding;
import app.data.db.UserManager;
import app.helper.LoginHelper;
import app.ui.base.BasePresenterFragment;
import app.user.presenter.UserInfoPresenter;
import app.ui.image.ImageLoader;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 我的页面
 */
public class AuditMineFragment extends BasePresenterFragment<FragmentAuditMineBinding, UserInfoPresenter> implements UserInfoView {

    public static AuditMineFragment newInstance() {
        Bundle args = new Bundle();
        AuditMineFragment fragment = new AuditMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPresenterResume() {
        super.onPresenterResume();
        // Reloading on every resume keeps the page current after returning from screens like
        // feedback or QR code.
        presenter.loadUserInfo();
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public FragmentAuditMineBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentAuditMineBinding.inflate(inflater, container, false);
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        // The received user is written to UserManager before display, so other code reading it
        // sees the latest data.
        UserManager.getInstance().insert(userBean);
        ImageLoader.getInstance().loadImage(binding.ivHead, userBean.getAvatar());
        // Nickname wins when present; an empty or null nickname falls back to the username, e.g.
        // nickname "" with username "abc" shows "abc".
        binding.tvName.setText(TextUtils.isEmpty(userBean.getNickname()) ? userBean.getUsername() : userBean.getNickname());
        // Shows the random ID with a fixed prefix, e.g. randomId 42 becomes "ID:42".
        binding.tvAccount.setText(String.format("ID:%s", userBean.getRandomId()));
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-to-refresh is used here; there is no paging on this page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadUserInfo();
            }
        });

        //跳转到反馈意见页面
        binding.llTsjy.setOnClickListener(v -> ARouter.getInstance().build("/user_module/activity_feed_back").navigation());
        //我的二维码
        binding.llWdewm.setOnClickListener(v -> ARouter.getInstance().build("/user_module/activity_my_qr_code").navigation());


        // Agreement and privacy rows open the same web activity, passing the page address, a
        // title, a hidden navigation bar and FLAG_ACTIVITY_NEW_TASK as extras.
        binding.llYhxy.setOnClickListener(v -> {
            //跳转到用户协议h5页面
            ARouter.getInstance().build("/provider_module/activity_web")
                    .withString("KEY_WEB_URL", "https://app.example/user_protocol.html")
                    .withString("KEY_WEB_TITLE_NAME", "用户协议")
                    .withBoolean("KEY_WEB_SHOW_NAV", false)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();

        });

        binding.llYszc.setOnClickListener(v -> {
            //跳转到隐私政策h5页面
            ARouter.getInstance().build("/provider_module/activity_web")
                    .withString("KEY_WEB_URL", "https://www.portal.example/privacy.html")
                    .withString("KEY_WEB_TITLE_NAME", "隐私政策")
                    .withBoolean("KEY_WEB_SHOW_NAV", false)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        });

        // Opens the support dialog built in showServiceDialog.
        binding.llLxkf.setOnClickListener(v -> showServiceDialog(v));

        // Logout is handed entirely to LoginHelper.
        binding.llTcdl.setOnClickListener(v -> LoginHelper.logout());


    }

    /**
     * 显示客服对话框
     */
    private void showServiceDialog(View v) {
        // Shows a title, a support contact, and confirm and cancel buttons; the confirm listener
        // does nothing beyond the dialog's own handling.
        new AgilityDialog.Builder()
                .setTitle("联系客服")
                .setMessage("QQ：123456789")
                .setConfirmText("确认")
                .setCancelText("取消")
                .setConfirmListener(view -> {
                })
                .build(getContext())
                .showDialog();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends the pull-to-refresh animation started by onRefresh, in addition to the base class's
        // loading handling.
        binding.refreshLayout.finishRefresh();
    }
}

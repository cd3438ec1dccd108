/*
 * Hosts an application's web page in a WebView screen reached through the ARouter path above, and
 * shows the app owner's profile, follow controls, red packet and payment dialogs around it.
 * initData reads the launch intent. initApplication decides whether the top bar, the presenter
 * loads and the disclaimer run, then initWeb loads the URL and registers the JsBridge. The
 * AppUserView callbacks (showAppUser, showAppDetail, showPayResult and the rest) update the
 * binding and can finish the screen. FollowEvent posts keep the follow buttons in step, and a
 * successful payment posts CityRefresh before the screen closes.
 */
package com.fenvetro.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenvetro.app.bean.AppUserBean;
import com.fenvetro.app.emuns.RelationType;
import com.fenvetro.app.event.CityRefresh;
import com.fenvetro.app.ui.dialog.AppShareDialog;
import com.fenvetro.app.ui.dialog.DisclaimeDialog;
import com.fenvetro.app.ui.dialog.PaySuccessDialog;
import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.event.FollowEvent;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.daltero.redpacket.enums.RedPacketTypeEnums;
import com.daltero.redpacket.ui.dialog.RedPacketDialog;
import com.velradex.core.ui.activity.BaseWebViewActivity;

import com.blankj.utilcode.util.LogUtils;
import app.binding.edit.AppWebBinding;
import app.web.jsbridge.JsBridge;
import app.presenter2.AppDetailPresenter;
import app.promote.AppUserView;
import app.data.db.UserManager;
import app.helper.ApplicationNavigator;
import com.fenvetro.common.utils.AppRouter;
import app.ui.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/application_module/activity_web_app")
public class AppWebActivity extends BaseWebViewActivity<AppWebBinding, AppDetailPresenter> implements AppUserView {
    private static final String TAG = "AppWebActivity";

    /**
     * Set only for non-system launches with a non-empty id extra, and null otherwise;
     * getApplicationId hands it out through the view interface.
     */
    private String applicationId;
    /**
     * The last user given to showAppUser; onFollowEvent compares against it, so follow events that
     * arrive before the first showAppUser are ignored.
     */
    private AppUserBean appUser;

    /**
     * initApplication posts this with an 800 ms delay, and onDestroy removes it, so the disclaimer
     * check never runs against a destroyed activity.
     */
    private Runnable disclaimerRunnable = new Runnable() {
        @Override
        public void run() {
            DisclaimeDialog.showIfNotAccepted(AppWebActivity.this, applicationId);
        }
    };

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * agentWeb stays null when the launch URL was empty, because initWeb then skips initAgentWeb;
     * the null check covers that case.
     */
    private void reloadPage() {
        if (this.agentWeb != null) {
            this.agentWeb.getUrlLoader().reload();
        }
    }

    private void onMoreMenuClick(View view) {
        AppShareDialog shareDialog = new AppShareDialog(this, this.applicationId);
        shareDialog.showPopup();
        // Once the dialog reports a share, the current page is reloaded through reloadPage.
        shareDialog.setOnShareAppListener(() -> reloadPage());
    }

    private void openUserHome(final AppUserBean user, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", user.getUserCode());
        // Your own code opens the personal home page. Anyone else's opens the other-person page
        // and also records the visit with the tag "7", passed as is.
        if (UserManager.getInstance().isCurrentUserCode(user.getUserCode())) {
            ARouter.getInstance().build("/user_module/activity_person_home").with(bundle).navigation();
        } else {
            ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
            AppRouter.recordVisit(this, user.getUserCode(), "7");
        }

    }

    /**
     * Only asks the presenter. The follow buttons change when a matching FollowEvent reaches
     * onFollowEvent, not here.
     */
    private void followUser(final AppUserBean user, View view) {
        this.presenter.followUser(true, user.getUserCode());
    }

    private void unfollowUser(final AppUserBean user, View view) {
        this.presenter.followUser(false, user.getUserCode());
    }

    /**
     * Unfollowing needs confirmation: only the dialog's confirm button calls unfollowUser, and
     * cancel does nothing.
     */
    private void confirmUnfollow(final AppUserBean user, View view) {
        (new AgilityDialog.Builder()).setTitle("提示").setMessage("是否取消关注？").setConfirmText("确认取消").setCancelText("我再想想").setConfirmListener(confirmView -> unfollowUser(user, confirmView)).build(this).showDialog();
    }

    /**
     * CityPartnerActivity.onRefreshEvent receives CityRefresh and reloads partner and message data
     * for its city; this screen then closes.
     */
    private void refreshCityAndFinish() {
        EventBus.getDefault().post(new CityRefresh());
        this.finish();
    }

    private void initApplication(Intent intent) {
        // System apps get no top bar (8 is View.GONE) and skip the presenter loads and the
        // disclaimer entirely.
        if (intent.getBooleanExtra("KEY_WEB_IS_SYSTEM_APP", false)) {
            ((AppWebBinding) this.binding).topBarLush.setVisibility(8);
        } else {
            this.applicationId = intent.getStringExtra("KEY_WEB_APPLICATION_ID");
            // Returning here leaves the top bar in its layout state and loads nothing, but
            // initData still calls initWeb afterwards. Otherwise the bar is shown (0 is
            // View.VISIBLE).
            if (ObjectUtils.isEmpty(this.applicationId)) {
                return;
            }

            ((AppWebBinding) this.binding).topBarLush.setVisibility(0);
            this.presenter.loadApplicationState();
            this.presenter.loadAppDetail();
            // The disclaimer is scheduled only when a URL extra exists and matches none of the
            // listed keywords; a null URL skips it.
            String url = intent.getStringExtra("KEY_WEB_URL");
            // these built-in pages are opened without the disclaimer
            if (url != null && !url.contains("qdd") && !url.contains("zdd") && !url.contains("castellan") && !url.contains("hongbao")) {
                ((AppWebBinding) this.binding).layoutWebContainer.postDelayed(this.disclaimerRunnable, 800L);
            }
        }

    }

    private void initWeb(Intent intent) {
        // Same KEY_WEB_URL extra that initApplication reads; a missing or empty URL leaves no page
        // loaded.
        String url = intent.getStringExtra("KEY_WEB_URL");
        LogUtils.d("AppWebActivity", url);

        if (ObjectUtils.isNotEmpty(url)) {
            this.initAgentWeb(((AppWebBinding) this.binding).layoutWebContainer, url);
        }
        // The JsBridge is registered whether or not a page was loaded.
        this.registerJsObject(null, new JsBridge(this));
    }

    @Override
    public void showApplication(ApplicationBean application) {
        // Only status 1 goes on; any other status shows nothing.
        if (application.getStatus() != 1) {
            return;
        }
        // Red packet status 1 opens the red packet dialog with the publisher's nickname and
        // avatar, the packet id and the application id, typed as an app packet.
        if (application.getRedPacketStatus() == 1) {
            RedPacketDialog dialog = new RedPacketDialog(this, application.getUserNickname(), application.getUserAvatar(), application.getRedPacketId(), application.getApplicationId(), RedPacketTypeEnums.APP);
            dialog.showPopup();
        } else {
            application.getRedPacketStatus();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        ((AppWebBinding) this.binding).btnClose.setOnClickListener(this::onCloseClick);
        ((AppWebBinding) this.binding).btnMoreMenu.setOnClickListener(this::onMoreMenuClick);
    }

    @Override
    public void showPaySuccessDialog() {
        PaySuccessDialog dialog = new PaySuccessDialog(this);
        dialog.showPopup();
        dialog.setListener(() -> refreshCityAndFinish());
    }

    @Override
    public AppDetailPresenter createPresenter() {
        return new AppDetailPresenter();
    }

    @Override
    public String getApplicationId() {
        return this.applicationId;
    }

    @Override
    public AppWebBinding inflateBinding() {
        return AppWebBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void showPayResult() {
        // Opens the pay result screen and finishes this one, so back does not return to the paid
        // page.
        ApplicationNavigator.openPayResult();
        finish();
    }

    @Override
    public void showAppUser(final AppUserBean item) {
        appUser = item;
        ImageLoader.getInstance().load(((AppWebBinding) binding).ivUserHead, item.getAvatar());
        ((AppWebBinding) binding).ivUserHead.setOnClickListener(v -> openUserHome(item, v));
        ((AppWebBinding) binding).tvUserName.setText(item.getDisplayName());
        // Relation is compared by enum ordinal: STRANGER or FOLLOWER shows Follow, and every other
        // value shows the unfollow button.
        if (item.getRelation() == RelationType.STRANGER.ordinal() || item.getRelation() == RelationType.FOLLOWER.ordinal()) {
            ((AppWebBinding) binding).btnFollow.setVisibility(View.VISIBLE);
            ((AppWebBinding) binding).btnDeleteFollow.setVisibility(View.GONE);
        } else {
            ((AppWebBinding) binding).btnFollow.setVisibility(View.GONE);
            ((AppWebBinding) binding).btnDeleteFollow.setVisibility(View.VISIBLE);
        }

        ((AppWebBinding) binding).btnFollow.setOnClickListener(v -> followUser(item, v));
        ((AppWebBinding) binding).btnDeleteFollow.setOnClickListener(v -> confirmUnfollow(item, v));
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = this.getIntent();
        // A missing intent finishes the screen without any setup. Otherwise application setup runs
        // first, then web setup.
        if (intent == null) {
            this.finish();
        } else {
            this.initApplication(intent);
            this.initWeb(intent);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onFollowEvent(FollowEvent event) {
        // Acts only once showAppUser has stored a user and the publisher matches it. isFollow true
        // swaps to the unfollow button, and false swaps back to Follow.
        if (ObjectUtils.isNotEmpty(this.appUser) && this.appUser.getUserCode().equals(event.getPulisherCode())) {
            if (event.isFollow()) {
                ((AppWebBinding) binding).btnFollow.setVisibility(View.GONE);
                ((AppWebBinding) binding).btnDeleteFollow.setVisibility(View.VISIBLE);
            } else {
                ((AppWebBinding) binding).btnFollow.setVisibility(View.VISIBLE);
                ((AppWebBinding) binding).btnDeleteFollow.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts in to EventBus; @Subscribe methods such as onFollowEvent only receive events once
        // the subscriber is registered.
        return true;
    }

    /**
     * Cancels the pending disclaimer runnable before the base teardown, so it cannot fire after
     * destruction.
     */
    @Override
    public void onDestroy() {
        ((AppWebBinding) this.binding).layoutWebContainer.removeCallbacks(this.disclaimerRunnable);
        super.onDestroy();
    }

    /**
     * Ignores both arguments, so messages routed through showResult produce nothing on this
     * screen.
     */
    @Override
    public void onInfo(String title, String content) {
    }

    @Override
    public void showAppDetail(ApplicationBean result) {
        // App detail gets the same status and red packet handling as showApplication.
        showApplication(result);
    }

    @Override
    public void showResult(String title, String msg) {
        onInfo(title, msg);
    }

    /**
     * Card message 93 tells that the payment has ended.
     */
    @Override
    public void onPayResult() {
        // Delegates to showPayResult, which opens the result screen and finishes this one.
        showPayResult();
    }
}

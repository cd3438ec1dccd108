/*
 * Shows a two-tab screen whose bottom bar drives a ViewPager filled by HomePagerAdapter, after
 * closing every other activity. Each time it resumes, it makes sure the Rong IM connection is up
 * and fetches the current user, storing the result through UserManager.
 */
package com.DalteRo.citybei.ui;

import com.DalteRo.citybei.R;
import com.DalteRo.citybei.weiget.bottom_bar.BottomBar;
import com.DalteRo.citybei.weiget.bottom_bar.BottomBarTab;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.protocol.BaseResp;
import com.velradex.core.ui.activity.BaseActivity;

import core.util.AccountCache;
import app.data.db.UserManager;
import app.user.api.ApiServiceFactory;
import app.common2.ErrorHandler;
import app.binding.ActivityAuditBinding;
import app.main.adapter.HomePagerAdapter;

import com.blankj.utilcode.util.ActivityUtils;

import io.reactivex.annotations.NonNull;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

@Route(path = "/lchat_module/activity_audit")
public class AuditActivity extends BaseActivity<ActivityAuditBinding> {
    @Override
    public void initListeners() {
        super.initListeners();
        ActivityUtils.finishOtherActivities(AuditActivity.class);
        mBinding.contentPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        // With only two pages, a limit of 1 keeps both fragments alive while switching.
        mBinding.contentPager.setOffscreenPageLimit(1);
        mBinding.bottomBar.addItem(new BottomBarTab(AuditActivity.this, R.mipmap.ic_main_chat, R.mipmap.ic_main_chat_select, "首页"));
        mBinding.bottomBar.addItem(new BottomBarTab(AuditActivity.this, R.mipmap.ic_main_my, R.mipmap.ic_main_my_select, "我的"));
        mBinding.bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Tab positions map one to one onto pager pages; false switches without the scroll
                // animation.
                mBinding.contentPager.setCurrentItem(position, false);
            }
        });
    }

    @Override
    public ActivityAuditBinding inflateBinding() {
        return ActivityAuditBinding.inflate(getLayoutInflater());
    }

    /**
     * 建立连接
     */
    public void connectRongIm() {
        // Returns early when already CONNECTED, so repeated onResume calls don't start a second
        // connection with the cached token.
        if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)
            return;

        // All three callbacks are empty, so the outcome of the attempt is not acted on here.
        RongIM.connect(AccountCache.getRongToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }

            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
         // Runs on every resume, including the first, so the IM link is checked whenever the user
         // comes back to this screen.
         connectRongIm();
        //请求用户信息并保存到本地
        ApiServiceFactory.create().getUserInfo().compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<UserBean>>(this) {
                    @Override
                    public void onNext(@NonNull BaseResp<UserBean> response) {
                        // Stores whatever getData returns as the local user record.
                        UserManager.getInstance().insert(response.getData());
                    }
                });
    }
}

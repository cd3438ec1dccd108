/*
 * Shows one red packet's detail: the sender, the amount, images or a video, an optional link card
 * and the users who received it, and it holds back the open action behind a countdown. Callers
 * launch it through one of two static starters, which pack the ids and the type plus either the
 * countdown flag or a source code into extras. initData reads the ids and type, then asks the
 * presenter for the detail and the receiver list, and the answers arrive through
 * showRedPacketDetail and showReceiveUser. Tapping view g, or pressing back once g is shown, posts
 * an OpenRedPacketEvent carrying the source code and closes the screen.
 */
package com.fenvetro.city.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.ReceiveUserBean;
import com.fenvetro.city.bean.RedPacketDetailBean;
import com.fenvetro.city.event.OpenRedPacketEvent;
import com.fenvetro.provider.weiget.BannerView;
import com.fenvetro.provider.weiget.BannerView.BannerItem;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.mirinor.mob.QbManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.module.city.databinding.RedPacketDetailBinding;
import app.city.redpacket.RedPacketDetailPresenter;
import app.city.redpacket.view.RedPacketDetailView;
import app.redpacket.adapter.ReceiveUserAdapter;
import app.data.db.UserManager;
import app.helper.ApplicationNavigator;
import app.common.util.ViewClickHelper;
import app.ui.image.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RedPacketDetailActivity extends BaseMvpActivity<RedPacketDetailBinding, RedPacketDetailPresenter> implements RedPacketDetailView {
    private final static String TAG = "RedPacketDetailActivity";
    /**
     * Read with a default of true, so startWithFrom, which never sets it, always gets the
     * countdown.
     */
    public static final String EXTRA_IS_COUNT_DOWN = "IS_COUNT_DOWN";
    public static final String EXTRA_REDPACKET_ID = "KEY_REDPACKET_ID";
    public static final String EXTRA_REDPACKET_DETAIL_ID = "key_redpacketdetail_id";
    public static final String EXTRA_TYPE = "KEY_TYPE";
    /**
     * Number shown when the countdown starts; updateCountDown counts down from this to 0 before g
     * appears.
     */
    public static final int COUNT_DOWN_SECONDS = 5;
    /**
     * Source code sent in OpenRedPacketEvent; startWithCountDown does not set it, so it reads as 0
     * in that case.
     */
    public static final String EXTRA_FROM = "KEY_FROM";

    private ReceiveUserAdapter adapter;
    private long redPacketId;
    private int type;
    private int from;
    /**
     * Non-null only while the countdown runs; updateCountDown clears it at the last tick, and
     * onDestroy clears it if the screen closes first.
     */
    private Disposable countDownDisposable;
    /**
     * Returned by getRedPacketId; it is -1 when the extra is absent.
     */
    private long redPacketDetailId;

    /**
     * 打开红包点击事件
     */
    private void onOpenRedPacketClick(View view) {
        // The event carries the source code read in initListeners, so a receiver can tell where
        // the screen was opened from.
        EventBus.getDefault().post(new OpenRedPacketEvent(from));
        finish();
    }

    /**
     * interval emits 0, 1, 2 and so on, one per second, starting a second after subscribe, so the
     * text runs 5, 4, 3, 2, 1, 0. At aLong 5, about six seconds in, the count is hidden, g is
     * shown and the subscription is disposed, so no further ticks arrive.
     */
    private void updateCountDown(Long aLong) throws Exception {
        binding.t.setText(String.valueOf(COUNT_DOWN_SECONDS - aLong));
        if (aLong == COUNT_DOWN_SECONDS) {
            binding.t.setVisibility(View.GONE);
            binding.g.setVisibility(View.VISIBLE);
            // The field is already set here, because the first tick comes a second after subscribe
            // has returned.
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    /**
     * Starter without the countdown flag, so the countdown runs; it stores the source code for the
     * open event.
     */
    public static void startWithFrom(long redPacketId, int type, long redPacketDetailId, int from) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_REDPACKET_ID, redPacketId);
        bundle.putLong(EXTRA_REDPACKET_DETAIL_ID, redPacketDetailId);
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putInt(EXTRA_FROM, from);
        ActivityUtils.startActivity(bundle, RedPacketDetailActivity.class);
    }

    /**
     * Starter that lets the caller skip the countdown; it leaves EXTRA_FROM unset.
     */
    public static void startWithCountDown(long redPacketId, boolean needCountDown, int type, long redPacketDetailId) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_REDPACKET_ID, redPacketId);
        bundle.putBoolean(EXTRA_IS_COUNT_DOWN, needCountDown);
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putLong(EXTRA_REDPACKET_DETAIL_ID, redPacketDetailId);
        ActivityUtils.startActivity(bundle, RedPacketDetailActivity.class);
    }

    @Override
    public void showReceiveUser(ReceiveUserBean resultBean) {
        // The adapter rows and the click lookup share one index: the avatar at position n belongs
        // to getListUserCode().get(n), so both lists must line up.
        binding.o.setVisibility(View.VISIBLE);
        adapter.setNewInstance(resultBean.getListAvatar());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", resultBean.getListUserCode().get(position));
                // The user's own code opens their own home page, and any other code opens the
                // other-person page; both pass the code under "id".
                if (UserManager.getInstance().isCurrentUserCode(resultBean.getListUserCode().get(position))) {
                    ARouter.getInstance().build("/user_module/activity_person_home").with(bundle).navigation();
                } else {
                    ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();

        binding.g.setOnClickListener(this::onOpenRedPacketClick);
        // A missing flag counts as true; false shows g at once.
        if (getIntent().getBooleanExtra(EXTRA_IS_COUNT_DOWN, true)) {
            // Ticks are produced on the io scheduler and delivered on the main thread, where
            // updateCountDown touches the views.
            countDownDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(aLong -> updateCountDown(aLong), throwable -> {
                        throwable.printStackTrace();
                    });
        } else {
            binding.t.setVisibility(View.GONE);
            binding.g.setVisibility(View.VISIBLE);
        }
        binding.e.setOnClickListener(view -> ApplicationNavigator.openInviteFriend());
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Read here rather than in initData; both the g click and onBackPressed use it.
        from = getIntent().getIntExtra(EXTRA_FROM, 0);
        ScreenUtils.getScreenWidth();
        SizeUtils.dp2px(15.0F);
        // Loads a banner into view b; its callbacks do nothing beyond the base exposure call.
        QbManager.loadBanner("YOUR_BANNER_AD_ID", "", "", 350, this, binding.b, new QbManager.BannerLoadListener() {
            @Override
            public void onExposure() {
                super.onExposure();
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onFail(String msg) {

            }
        });
        adapter = new ReceiveUserAdapter();
        binding.p.setAdapter(adapter);
        // Receiver avatars scroll in one horizontal row.
        binding.p.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public long getPacketId() {
        return redPacketId;
    }

    @Override
    public void showRedPacketDetail(RedPacketDetailBean redPacketDetailBean) {
        // Any exception while filling the views is printed and swallowed, and views already set
        // keep their values.
        try {
            ImageLoader.getInstance().load(binding.i, redPacketDetailBean.getAvatar());
            // 跳转个人
            Bundle bundle = new Bundle();
            bundle.putString("id", redPacketDetailBean.getUserCode());
            binding.i.setOnClickListener(v -> {
                if (UserManager.getInstance().isCurrentUserCode(redPacketDetailBean.getUserCode())) {
                    ARouter.getInstance().build("/user_module/activity_person_home").with(bundle).navigation();
                } else {
                    ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
                }
            });
            binding.x.setText(redPacketDetailBean.getNickName());
            binding.u.setText(redPacketDetailBean.getAmount());
            // An empty cover URL means an image set; otherwise the cover is shown and the first
            // resource URL plays as a video.
            if (ObjectUtils.isEmpty(redPacketDetailBean.getCoverUrl())) {
                //没有视频地址封面，则表示发的是多图
                List<BannerItem> bannerItems = new ArrayList<>();
                for (int i = 0; i < redPacketDetailBean.getResourceUrl().size(); i++) {
                    // Each URL is trimmed and blank ones are dropped; for example, ["a ", " ",
                    // "b"] gives banner items a and b.
                    String imgUrl = redPacketDetailBean.getResourceUrl().get(i).trim();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        bannerItems.add(new BannerItem(imgUrl));
                    }
                }
                binding.c.setData(bannerItems);
                binding.c.setOnItemClickListener(new BannerView.OnBannerItemClickListener() {
                    @Override
                    public void onItemClick(ImageView bannerView, int position) {
                        PhotoListBrowseActivity.launchWithList(redPacketDetailBean.getResourceUrl(), position);
                    }
                });
                binding.k.setVisibility(View.GONE);
            } else {
                //是视频
                //加载封面
                ImageLoader.getInstance().load(binding.j, redPacketDetailBean.getCoverUrl());
                ViewClickHelper.setClickListener(binding.j, v -> {
                    // Only the first resource URL is passed to the player.
                    ARouter.getInstance().build("/video_module/activity_simple_player").withString("key_data_video_rul", redPacketDetailBean.getResourceUrl().get(0)).navigation();
                });
                binding.k.setVisibility(View.VISIBLE);
            }

            binding.s.setText(redPacketDetailBean.getDesc());
            // With a URL the link card d is shown. An application id picks the app branch (logo,
            // title, description, opened through the navigator); without one, a generic link icon
            // is shown and the web preview opens in a new task.
            if (ObjectUtils.isNotEmpty(redPacketDetailBean.getUrl())) {//应用提供
                binding.d.setVisibility(View.VISIBLE);
                if (ObjectUtils.isNotEmpty(redPacketDetailBean.getApplicationId())) {
                    ImageLoader.getInstance().load(binding.f, redPacketDetailBean.getLogo());
                    binding.r.setText(redPacketDetailBean.getUrlTitle());
                    binding.q.setVisibility(View.VISIBLE);
                    binding.q.setText(redPacketDetailBean.getApplicationDesc());
                    binding.d.setOnClickListener(v -> {
                        ApplicationNavigator.openWebUrl(redPacketDetailBean.getApplicationId(), redPacketDetailBean.getUrl());
                    });
                } else {
                    Glide.with(this).load(R.mipmap.ic_link_128).into(binding.f);
                    binding.r.setText(redPacketDetailBean.getUrlTitle());
                    binding.q.setVisibility(View.GONE);
                    binding.d.setOnClickListener(v -> {
                        ARouter.getInstance().build("/application_module/activityweb__app_preview").withString("KEY_WEB_URL", redPacketDetailBean.getUrl()).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation();
                    });
                }
            } else {
                binding.d.setVisibility(View.GONE);
            }

            redPacketDetailBean.isLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public RedPacketDetailPresenter createPresenter() {
        return new RedPacketDetailPresenter();
    }

    @Override
    public RedPacketDetailBinding inflateBinding() {
        return RedPacketDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void initData() {
        super.initData();
        // Extras are read before the loads start, so getPacketId, getRedPacketId and getType return
        // intent values. A missing detail id gives -1.
        redPacketId = getIntent().getLongExtra(EXTRA_REDPACKET_ID, 0);
        redPacketDetailId = getIntent().getLongExtra(EXTRA_REDPACKET_DETAIL_ID, -1);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        presenter.loadRedPacketDetail();
        presenter.loadReceiveUser();

    }

    @Override
    public void onBackPressed() {
        // While the countdown still hides g, back does nothing; after that it posts the same event
        // as tapping g, then closes.
        if (binding.g.getVisibility() == View.VISIBLE) {
            EventBus.getDefault().post(new OpenRedPacketEvent(from));
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banners loaded in initListeners and stops the countdown if the screen
        // closes before it ends.
        QbManager.destroyBannerAll();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    /**
     * Returns the detail id, not redPacketId, which getPacketId returns.
     */
    @Override
    public long getRedPacketId() {
        return redPacketDetailId;
    }
}

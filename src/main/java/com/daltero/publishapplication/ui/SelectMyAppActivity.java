/*
 * Shows three sections of apps from SelectMoreAppPresenter.loadSelectApps: the top list goes into
 * the my-apps grid, the middle list into favourites, and the bottom list into recent apps. Each
 * section shows at most eight apps, with a "more" link that opens SelectMyMoreAppActivity for that
 * category, and the whole section is hidden when its list is empty. Tapping any app posts a
 * PublishAppEvent and finishes the screen. The activity also subscribes to that event, so a pick
 * made in the search or "more" screens closes it too.
 */
package com.daltero.publishapplication.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.provider.bean.ApplicationBean;
import com.daltero.publishapplication.enums.PublishAppType;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.app.publish.databinding.ActivitySelectMyAppBinding;
import app.select.presenter.SelectMoreAppPresenter;
import app.publish.adapter.SelectMyAppAdapter;
import app.publish.view.BottomAppView;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectMyAppActivity extends BaseMvpActivity<ActivitySelectMyAppBinding, SelectMoreAppPresenter> implements BottomAppView {
    /**
     * Grid for the presenter's top list. All three adapters are assigned in initListeners, and the
     * show callbacks write into them.
     */
    private SelectMyAppAdapter myAppsAdapter;
    /**
     * Grid for the presenter's bottom list.
     */
    private SelectMyAppAdapter recentAppsAdapter;
    /**
     * Grid for the presenter's middle list.
     */
    private SelectMyAppAdapter favoriteAppsAdapter;

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void showBottomApps(List<ApplicationBean> myApps) {
        if (ObjectUtils.isNotEmpty(myApps)) {
            // Only the first 8 apps are shown here; the rest are reached through "more"
            if (myApps.size() > 8) {
                // Copies the first eight references into a new list, which becomes the adapter's
                // data. Item clicks index into that list.
                List<ApplicationBean> apps = new ArrayList<>();
                for (int i=0; i<8; i++) {
                    apps.add(myApps.get(i));
                }
                recentAppsAdapter.setNewInstance(apps);
                binding.tvMoreRecentApps.setVisibility(View.VISIBLE);
            } else {
                recentAppsAdapter.setNewInstance(myApps);
                binding.tvMoreRecentApps.setVisibility(View.GONE);
            }
            // Both the grid and its header container have to be shown, or hidden together in the
            // else branch.
            binding.rvRecentApps.setVisibility(View.VISIBLE);
            binding.llRecentApps.setVisibility(View.VISIBLE);
        } else {
            binding.rvRecentApps.setVisibility(View.GONE);
            binding.llRecentApps.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTopApps(List<ApplicationBean> myApps) {
        if (ObjectUtils.isNotEmpty(myApps)) {
            // Only the first 8 apps are shown here; the rest are reached through "more"
            if (myApps.size() > 8) {
                List<ApplicationBean> apps = new ArrayList<>();
                for (int i=0; i<8; i++) {
                    apps.add(myApps.get(i));
                }
                myAppsAdapter.setNewInstance(apps);
                binding.tvMoreMyApps.setVisibility(View.VISIBLE);
            } else {
                myAppsAdapter.setNewInstance(myApps);
                binding.tvMoreMyApps.setVisibility(View.GONE);
            }
            binding.rvMyApps.setVisibility(View.VISIBLE);
            binding.llMyApps.setVisibility(View.VISIBLE);
        } else {
            binding.rvMyApps.setVisibility(View.GONE);
            binding.llMyApps.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMiddleApps(List<ApplicationBean> favoriteApps) {
        if (ObjectUtils.isNotEmpty(favoriteApps)) {
            // Only the first 8 apps are shown here; the rest are reached through "more"
            if (favoriteApps.size() > 8) {
                List<ApplicationBean> apps = new ArrayList<>();
                for (int i=0; i<8; i++) {
                    apps.add(favoriteApps.get(i));
                }
                favoriteAppsAdapter.setNewInstance(apps);
                binding.tvMoreFavoriteApps.setVisibility(View.VISIBLE);
            } else {
                favoriteAppsAdapter.setNewInstance(favoriteApps);
                binding.tvMoreFavoriteApps.setVisibility(View.GONE);
            }
            binding.rvFavoriteApps.setVisibility(View.VISIBLE);
            binding.llFavoriteApps.setVisibility(View.VISIBLE);
        } else {
            binding.rvFavoriteApps.setVisibility(View.GONE);
            binding.llFavoriteApps.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onCloseClick);
        // Opens the grid search screen. A pick made there posts an event that finishes this screen
        // as well.
        binding.llSearch.setOnClickListener(view -> ActivityUtils.startActivity(SelectSearchAppActivity.class));
        // The type constant sets which title the "more" screen shows: published for my apps,
        // recent for recent, collected for favourites.
        binding.tvMoreMyApps.setOnClickListener(view -> SelectMyMoreAppActivity.openWithType(SelectMyMoreAppActivity.TYPE_PUBLISHED));
        binding.tvMoreRecentApps.setOnClickListener(view -> SelectMyMoreAppActivity.openWithType(SelectMyMoreAppActivity.TYPE_RECENT));
        binding.tvMoreFavoriteApps.setOnClickListener(view -> SelectMyMoreAppActivity.openWithType(SelectMyMoreAppActivity.TYPE_COLLECTED));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.rvMyApps.setLayoutManager(new GridLayoutManager(this, 4));
        myAppsAdapter = new SelectMyAppAdapter();
        binding.rvMyApps.setAdapter(myAppsAdapter);
        myAppsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's own data, which holds at most the eight apps
                // shown, so it is always within that list.
                ApplicationBean application = (ApplicationBean) adapter.getData().get(position);
                PublishAppEvent event = new PublishAppEvent(PublishAppType.APPLICATION);
                event.setApplicationBean(application);
                EventBus.getDefault().post(event);
                // Finishing right after posting returns the user past this screen. The activity's
                // own subscriber also receives the event.
                finish();
            }
        });

        recentAppsAdapter = new SelectMyAppAdapter();
        binding.rvRecentApps.setAdapter(recentAppsAdapter);
        binding.rvRecentApps.setLayoutManager(new GridLayoutManager(this, 4));
        recentAppsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ApplicationBean application = (ApplicationBean) adapter.getData().get(position);
                PublishAppEvent event = new PublishAppEvent(PublishAppType.APPLICATION);
                event.setApplicationBean(application);
                EventBus.getDefault().post(event);
                finish();
            }
        });

        favoriteAppsAdapter = new SelectMyAppAdapter();
        binding.rvFavoriteApps.setAdapter(favoriteAppsAdapter);
        binding.rvFavoriteApps.setLayoutManager(new GridLayoutManager(this, 4));
        favoriteAppsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ApplicationBean application = (ApplicationBean) adapter.getData().get(position);
                PublishAppEvent event = new PublishAppEvent(PublishAppType.APPLICATION);
                event.setApplicationBean(application);
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    @Override
    public SelectMoreAppPresenter createPresenter() {
        return new SelectMoreAppPresenter();
    }

    @Override
    public ActivitySelectMyAppBinding inflateBinding() {
        return ActivitySelectMyAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the load. The presenter answers through showTopApps, showMiddleApps and
        // showBottomApps.
        presenter.loadSelectApps();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishAppEvent(PublishAppEvent event) {
        finish();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}

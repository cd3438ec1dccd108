/*
 * Shows two lists of apps that come from HotAppPresenter. One is a horizontal hot-app strip backed
 * by a single adapter. The other is a planet view that gets a fresh PlanetAppAdapter each time
 * showHotApps runs. loadData and the refresh button both call presenter.loadHotApps, and the view
 * callbacks showHotApps, showApps and showError receive the outcome. The planet view is paused and
 * resumed along with the fragment, and an animation view follows the hot strip's scroll state
 * through its scroll bar.
 */
package app.ui.identity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.app.R;
import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.weiget.RecyclerViewScrollBar;

import app.binding.edit.ApplicationListFragmentBinding;
import app.presenter2.HotAppPresenter;
import app.promote.ApplicationListView;
import app.ui.adapter.ApplicationHotAdapter;
import app.ui.adapter.PlanetAppAdapter;
import app.ui.base.BasePresenterFragment;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class ApplicationListFragment extends BasePresenterFragment<ApplicationListFragmentBinding, HotAppPresenter> implements ApplicationListView {
    private ApplicationHotAdapter applicationAdapter;

    private void onRefreshClick(View view) {
        // The button animation starts before the reload request, so the tap gets feedback while
        // the request runs.
        binding.btnRefresh.startRefreshAnimation();
        presenter.loadHotApps();
    }

    /**
     * Help and settings (below) each show only the please_wait toast and open nothing.
     */
    private void onHelpClick(View view) {
        showToastRes(R.string.please_wait);
    }

    private void onSettingClick(View view) {
        showToastRes(R.string.please_wait);
    }

    public static ApplicationListFragment newInstance() {
        // The bundle stays empty because this fragment reads no arguments.
        Bundle bundle = new Bundle();
        ApplicationListFragment fragment = new ApplicationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showHotApps(List<ApplicationBean> appList) {
        // The result can arrive after the binding is gone, or when the layout has no rvPlanetApps;
        // in either case the list is dropped.
        if (binding == null || binding.rvPlanetApps == null) {
            return;
        }
        // Each call replaces the adapter instead of updating the current one.
        binding.rvPlanetApps.setAdapter(new PlanetAppAdapter(appList));
    }

    @Override
    public HotAppPresenter createPresenter() {
        return new HotAppPresenter();
    }

    @Override
    public ApplicationListFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ApplicationListFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadHotApps();
    }

    @Override
    public void showError(String error) {
        // Errors are shown by replacing the title text, not by a toast.
        binding.tvTitle.setText(error);
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter is kept in a field so showApps can swap its data later, so showApps relies
        // on initView having run first.
        applicationAdapter = new ApplicationHotAdapter();
        binding.rvHotApps.setAdapter(applicationAdapter);
        binding.rvHotApps.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.scrollBar.bindRecyclerView(binding.rvHotApps);
        // A track color of 0 is fully transparent, so only the thumb is drawn; its 3dp radius is
        // converted to pixels.
        binding.scrollBar.setTrackColor(0).setThumbColor(Color.parseColor("#414961"))
                .setThumbRadius(SizeUtils.dp2px(3)).apply();

        // The animation view is set to GONE before the scroll listener below is attached.
        binding.animView.setVisibility(View.GONE);
        binding.scrollBar.setOnTransformersScrollListener(new RecyclerViewScrollBar.OnTransformersScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int scrollState) {
                // The animation runs only while the strip is at rest; dragging or settling stops
                // it.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.animView.startAnim();
                } else {
                    binding.animView.stopAnim();
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.btnRefresh.setOnClickListener(v -> onRefreshClick(v));
        binding.btnHelp.setOnClickListener(v -> onHelpClick(v));
        binding.btnSetting.setOnClickListener(v -> onSettingClick(v));
    }

    @Override
    public void showApps(List<ApplicationBean> apps) {
        applicationAdapter.setNewInstance(apps);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same null guard as showHotApps; onResume below mirrors it with resume().
        if (binding != null && binding.rvPlanetApps != null) {
            binding.rvPlanetApps.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null && binding.rvPlanetApps != null) {
            binding.rvPlanetApps.resume();
        }
    }
}

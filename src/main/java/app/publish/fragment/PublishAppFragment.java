/*
 * Lets the user pick one app from three grouped grids (top, middle and bottom), each backed by its
 * own SelectAppAdapter. initView creates the adapters and wires their listeners. On every resume
 * the presenter loads the lists, which arrive through showTopApps, showMiddleApps and
 * showBottomApps. Each grid shows at most four apps, and when a list is longer it reveals a more
 * button that opens MoreAppActivity with type 1, 2 or 3. The select helpers keep selectedApp and
 * all three adapters in step, so only one check appears across the grids, and getSelectedApp
 * exposes the result.
 */
package app.publish.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.provider.bean.ApplicationBean;
import com.daltero.publishapplication.R;
import com.daltero.publishapplication.ui.MoreAppActivity;

import app.ui.base.BasePresenterFragment;
import app.publish.ui.PublishAppBinding;
import app.select.presenter.SelectAppPresenter;
import app.publish.view.TopAppView;
import app.publish.adapter.SelectAppAdapter;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishAppFragment extends BasePresenterFragment<PublishAppBinding, SelectAppPresenter> implements TopAppView {

    public static final int SPAN_COUNT = 3;
    /**
     * The adapters exist only after initView, and the show and select methods use them, so those
     * methods must not run before initView.
     */
    private SelectAppAdapter topAppAdapter;
    private SelectAppAdapter middleAppAdapter;
    private SelectAppAdapter bottomAppAdapter;

    /**
     * Stores the choice and clears the checks in the other two grids, so picking in one grid
     * removes any check elsewhere; each setSelectedApp call redraws its whole grid.
     */
    private void selectTopApp(ApplicationBean applicationBean) {
        selectedApp = applicationBean;
        topAppAdapter.setSelectedApp(selectedApp);
        middleAppAdapter.setSelectedApp(null);
        bottomAppAdapter.setSelectedApp(null);
    }

    /**
     * Same as selectTopApp, but the check is kept in the middle grid.
     */
    private void selectMiddleApp(ApplicationBean applicationBean) {
        selectedApp = applicationBean;
        topAppAdapter.setSelectedApp(null);
        middleAppAdapter.setSelectedApp(selectedApp);
        bottomAppAdapter.setSelectedApp(null);
    }

    /**
     * Same as selectTopApp, but the check is kept in the bottom grid.
     */
    private void selectBottomApp(ApplicationBean applicationBean) {
        selectedApp = applicationBean;
        topAppAdapter.setSelectedApp(null);
        middleAppAdapter.setSelectedApp(null);
        bottomAppAdapter.setSelectedApp(selectedApp);
    }
    public static PublishAppFragment newInstance() {
        Bundle args = new Bundle();
        PublishAppFragment fragment = new PublishAppFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showTopApps(List<ApplicationBean> applicationBeans) {
        // isNotEmpty is false for both null and empty lists; that list is still handed to the
        // adapter so that the previous items are replaced.
        if (ObjectUtils.isNotEmpty(applicationBeans)) {
            // Only the first four apps are shown; the rest are reached through the more button
            if (applicationBeans.size() > 4) {
                // Example: seven apps give indices 0 to 3 in the grid and show the more button,
                // while exactly four apps take the else branch, show all four and hide the button.
                List<ApplicationBean> topApps = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    topApps.add(applicationBeans.get(i));
                }
                topAppAdapter.setNewInstance(topApps);
                binding.topMore.setVisibility(View.VISIBLE);
            } else {
                topAppAdapter.setNewInstance(applicationBeans);
                binding.topMore.setVisibility(View.GONE);
            }
        } else {
            // Unlike the middle and bottom groups, the top grid stays visible when it is empty, so
            // the empty view set in initView can appear.
            topAppAdapter.setNewInstance(applicationBeans);
            binding.topMore.setVisibility(View.GONE);
        }

    }

    @Override
    public SelectAppPresenter createPresenter() {
        return new SelectAppPresenter();
    }

    /**
     * Stays null until the user taps an app. Reloads do not reset it, and a grid keeps its check
     * if an app with the same applicationId comes back in that grid.
     */
    private ApplicationBean selectedApp;

    public ApplicationBean getSelectedApp() {
        return selectedApp;
    }

    @Override
    public PublishAppBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return PublishAppBinding.inflate(inflater, container, false);
    }

    @Override
    public void showMiddleApps(List<ApplicationBean> applicationBeans) {
        // A null or empty list hides both the grid and its title, and the more button keeps
        // whatever visibility it had before.
        if (ObjectUtils.isNotEmpty(applicationBeans)) {
            binding.rvMiddleApps.setVisibility(View.VISIBLE);
            binding.middleTitle.setVisibility(View.VISIBLE);
            if (applicationBeans.size() > 4) {

                List<ApplicationBean> topApps = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    topApps.add(applicationBeans.get(i));
                }
                middleAppAdapter.setNewInstance(topApps);
                binding.middleMore.setVisibility(View.VISIBLE);
            } else {
                middleAppAdapter.setNewInstance(applicationBeans);
                binding.middleMore.setVisibility(View.GONE);
            }
        } else {
            binding.rvMiddleApps.setVisibility(View.GONE);
            binding.middleTitle.setVisibility(View.GONE);
            middleAppAdapter.setNewInstance(applicationBeans);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Four columns, which matches the four-item cap applied in the show methods.
        binding.rvTopApps.setLayoutManager(new GridLayoutManager(getContext(), 4));
        topAppAdapter = new SelectAppAdapter();
        binding.rvTopApps.setAdapter(topAppAdapter);
        // Inflated without a parent because the adapter hosts it. The reminder section is hidden,
        // and tapping the view navigates to the given ARouter route.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_app_list_empty, null);
        emptyView.findViewById(R.id.ll_remind).setVisibility(View.GONE);
        emptyView.setOnClickListener(v -> {
            ARouter.getInstance().build("/application_module/activity_publish_app").navigation();
        });
        topAppAdapter.setEmptyView(emptyView);
        topAppAdapter.setOnSelectAppListener(applicationBean -> {
            selectTopApp(applicationBean);
        });
        binding.topMore.setOnClickListener(v->{
            // The more-button types are 1 for the top group, 2 for the middle group and 3 for the
            // bottom group.
            MoreAppActivity.launchWithType(1);
        });

        middleAppAdapter = new SelectAppAdapter();
        binding.middleMore.setOnClickListener(v -> {
            MoreAppActivity.launchWithType(2);
        });
        binding.rvMiddleApps.setAdapter(middleAppAdapter);
        binding.rvMiddleApps.setLayoutManager(new GridLayoutManager(getContext(), 4));
        middleAppAdapter.setOnSelectAppListener(applicationBean -> {
            selectMiddleApp(applicationBean);
        });

        bottomAppAdapter = new SelectAppAdapter();
        binding.bottomMore.setOnClickListener(v -> {
            MoreAppActivity.launchWithType(3);
        });
        binding.rvBottomApps.setAdapter(bottomAppAdapter);
        binding.rvBottomApps.setLayoutManager(new GridLayoutManager(getContext(), 4));
        bottomAppAdapter.setOnSelectAppListener(applicationBean -> {
            selectBottomApp(applicationBean);
        });
    }

    @Override
    public void showBottomApps(List<ApplicationBean> applicationBeans) {
        if (ObjectUtils.isNotEmpty(applicationBeans)) {
            binding.rvBottomApps.setVisibility(View.VISIBLE);
            binding.bottomTitle.setVisibility(View.VISIBLE);
            // Same cap as the other groups: only items 0 to 3 are shown, and the more button
            // appears only when a fifth item exists.
            if (applicationBeans.size() > 4) {
                List<ApplicationBean> bottomApps = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    bottomApps.add(applicationBeans.get(i));
                }
                bottomAppAdapter.setNewInstance(bottomApps);
                binding.bottomMore.setVisibility(View.VISIBLE);
            } else {
                bottomAppAdapter.setNewInstance(applicationBeans);
                binding.bottomMore.setVisibility(View.GONE);
            }
        } else {
            // An empty or null list hides the grid and its title, and the more button's visibility
            // is left as it was.
            binding.rvBottomApps.setVisibility(View.GONE);
            binding.bottomTitle.setVisibility(View.GONE);
            bottomAppAdapter.setNewInstance(applicationBeans);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the three lists each time the fragment comes back into
        // view; nothing loads if the presenter has not been created.
        if (presenter != null) {
            presenter.loadSelectApps();
        }
    }
}

/*
 * Shows the applications of the user whose code arrives in the arguments under
 * "key_data_user_code", in a vertical list. Each presenter resume asks the presenter for the list,
 * and showAppList replaces the adapter's rows with the result. Tapping a row opens that
 * application through ApplicationNavigator. Tapping its img_manager view opens a bottom dialog
 * whose delete goes to presenter.deleteApp and whose edit routes to the edit screen with the
 * application id. initListener dereferences the adapter, so initView has to have run first.
 */
package app.relation.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.AppListBean;
import com.fenvetro.user.ui.dialog.BottomAppManagerDialog;

import app.ui.base.BasePresenterFragment;
import app.data.db.UserManager;
import app.helper.ApplicationNavigator;
import app.binding2.AppEmptyBinding;
import app.binding2.AppListBinding;
import app.user.presenter.AppListPresenter;
import app.account.view.AppListView;
import app.user.adapter.AppListAdapter;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppManagerFragment extends BasePresenterFragment<AppListBinding, AppListPresenter> implements AppListView {

    /**
     * Binding of the empty view built in createEmptyView; cleared again in onDestroyView.
     */
    private AppEmptyBinding binding2;
    private AppListAdapter adapter;

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onPresenterResume() {
        super.onPresenterResume();
        // Runs on every presenter resume, so the list is requested again each time, not only once.
        presenter.loadAppList();
    }

    @Override
    public AppListPresenter createPresenter() {
        return new AppListPresenter();
    }

    @Override
    public AppListBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return AppListBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getAppId() {
        // getArguments() returns null when the fragment was created without arguments, so this
        // call needs them supplied.
        return getArguments().getString("key_data_user_code");
    }

    private View createEmptyView() {
        binding2 = AppEmptyBinding.bind(View.inflate(getContext(), R.layout.view_app_list_empty, null));
        binding2.btnPublishApp.setOnClickListener(v -> {
            ARouter.getInstance().build("/application_module/activity_publish_app").navigation();
        });
        // When the shown code belongs to the signed-in user, the empty-action button is hidden and
        // only the publish button stays reachable.
        if(UserManager.getInstance().isCurrentUserCode(getAppId())) binding2.btnEmptyAction.setVisibility(View.GONE);
        binding2.btnEmptyAction.setOnClickListener(this::onEmptyViewClick);

        return binding2.getRoot();
    }

    private void onEmptyViewClick(View view) {
        presenter.onEmptyAction();
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter receives whether the list belongs to the signed-in user.
        adapter = new AppListAdapter(UserManager.getInstance().isCurrentUserCode(getAppId()));
        // createEmptyView must run here, before the adapter is handed to the RecyclerView, so an
        // empty list already shows it.
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            ApplicationBean item = (ApplicationBean) baseQuickAdapter.getItem(i);
            ApplicationNavigator.openWebApplication(item);
        });
        // Only ids registered here trigger the child click listener below.
        adapter.addChildClickViewIds(R.id.img_manager);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            ApplicationBean item = (ApplicationBean) baseQuickAdapter.getItem(i);
            BottomAppManagerDialog dialog = new BottomAppManagerDialog(getContext(), item.getName());
            dialog.showDialog();
            // The listeners are set after showDialog; each carries the tapped item captured from
            // this click.
            dialog.setOnDeleteAppListener(v -> onDeleteApp(item, v));
            dialog.setOnEditAppListener(v -> {
                ARouter.getInstance().build("/application_module/activity_edit_app").withString("key_applicaiton_id", item.getApplicationId()).navigation();
            });
        });
    }

    private void onDeleteApp(ApplicationBean bean, View view) {
        // Only the application id is passed on; the clicked view is not used.
        presenter.deleteApp(bean.getApplicationId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the empty view's binding once the fragment's view is destroyed.
        binding2 = null;
    }

    @Override
    public void showAppList(AppListBean appListBean) {
        // setList replaces all current rows rather than appending.
        adapter.setList(appListBean.getApplicationList());
    }
}

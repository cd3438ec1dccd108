/*
 * Shows the user's apps in a four-column grid whose rows are sectioned by view type, opens an app
 * on tap and offers account actions on long press. View types 0, 2 and 4 are "more" entries that
 * open MyMoreAppActivity with types 1, 2 and 3, while types 1, 3 and 5 hold ApplicationBean items.
 * Each account callback from the presenter (bound, verified, cancelled, unbound) reloads the whole
 * list through loadMyApps, whose result arrives in showMyApps. The adapter and both dialogs are
 * created in initListeners and must exist before initViews wires their listeners.
 */
package com.fenvetro.user.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.MyAppsBean;
import com.fenvetro.user.ui.dialog.RecentlyAppDialog;
import com.daltero.publishapplication.ui.DeleteAppDialog;
import com.daltero.publishapplication.ui.MyMoreAppActivity;
import com.daltero.publishapplication.ui.SearchMyAppActivity;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.helper.ApplicationNavigator;
import app.binding2.ActivityMyAppsBinding;
import app.user.presenter.BindAccountPresenter;
import app.account.view.MyAppsView;
import app.user.adapter.MyAppsAdapter;

/**
 * 我的应用
 */
@Route(path = "/user_module/activity_my_apps")
public class MyAppsActivity extends BaseMvpActivity<ActivityMyAppsBinding, BindAccountPresenter> implements MyAppsView {

    /**
     * Created in initListeners. Both dialogs are reused across long presses and get fresh
     * listeners each time.
     */
    private MyAppsAdapter adapter;
    private RecentlyAppDialog recentlyAppDialog;
    private DeleteAppDialog deleteAppDialog;

    @Override
    public ActivityMyAppsBinding inflateBinding() {
        return ActivityMyAppsBinding.inflate(getLayoutInflater());
    }

    @Override
    public BindAccountPresenter createPresenter() {
        return new BindAccountPresenter();
    }

    @Override
    public void onAccountBound() {
        // Each account change reloads the full list from the presenter instead of patching the
        // changed item.
        presenter.loadMyApps();
    }

    @Override
    public void onAccountVerified() {
        presenter.loadMyApps();
    }

    @Override
    public void onAccountCancelled() {
        presenter.loadMyApps();
    }

    @Override
    public void onAccountUnbound() {
        presenter.loadMyApps();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadMyApps();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.llSearch.setOnClickListener(view -> ActivityUtils.startActivity(SearchMyAppActivity.class));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The view type decides what a tap does, so these cases must stay in step with the
                // types MyAppsAdapter produces.
                int viewType = adapter.getItemViewType(position);
                switch (viewType){
                    case 1:
                    case 3:
                    case 5:
                        // Types 1, 3 and 5 are app items, cast directly to ApplicationBean.
                        ApplicationNavigator.openApplication((ApplicationBean) adapter.getItem(position));
                        break;
                    case 0:
                        //对应的“更多”需要跳转不同的页面
                        MyMoreAppActivity.launchWithType(1);
                        break;
                    case 2:
                        MyMoreAppActivity.launchWithType(2);
                        break;
                    case 4:
                        MyMoreAppActivity.launchWithType(3);
                        break;
                }
            }
        });
        adapter.addChildLongClickViewIds(R.id.ll_content);
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The item is cast before the switch, so any row whose layout holds ll_content
                // must contain an ApplicationBean, or the cast throws ClassCastException.
                ApplicationBean applicationBean = (ApplicationBean) adapter.getData().get(position);
                int viewType = adapter.getItemViewType(position);
                switch (viewType){
                    case 1:
                        // Type 1 apps confirm through the delete dialog, which calls
                        // verifyAccount; type 5 uses the same dialog to call cancelAccount.
                        deleteAppDialog.setOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.verifyAccount(applicationBean.getApplicationId());
                            }
                        });
                        deleteAppDialog.showAtView(view);
                        break;
                    case 3:
                        // Type 3 uses the two-action dialog: the primary action binds the account
                        // and the secondary action unbinds it. Listeners are replaced on every
                        // long press, so each click acts on the item pressed last.
                        recentlyAppDialog.setCurPos(position);
                        recentlyAppDialog.setOnPrimaryClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.bindAccount(applicationBean.getApplicationId());
                            }
                        });
                        recentlyAppDialog.setOnSecondaryClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.unbindAccount(applicationBean.getApplicationId());
                            }
                        });
                        recentlyAppDialog.showAt(view);
                        break;
                    case 5:
                        deleteAppDialog.setOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.cancelAccount(applicationBean.getApplicationId());
                            }
                        });
                        deleteAppDialog.showAtView(view);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter = new MyAppsAdapter();
        // Four items per grid row.
        binding.rvView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvView.setAdapter(adapter);

        recentlyAppDialog = new RecentlyAppDialog(this);
        deleteAppDialog = new DeleteAppDialog(this);
    }

    @Override
    public void showMyApps(MyAppsBean myAppsBean) {
        // The adapter turns the bean into its sectioned rows, so view types come from there.
        adapter.setMyApps(myAppsBean);
    }
}

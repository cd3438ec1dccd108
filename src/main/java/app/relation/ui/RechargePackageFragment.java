/*
 * Shows the recharge packages as a three-column grid and exposes the package the user picked. The
 * adapter is created in initView. The fragment loads lazily, so loadData asks the presenter for
 * the items, and the presenter hands the list back through showActivityItems. A host reads the
 * choice through getSelectedItem, which, like showActivityItems, needs initView to have run first.
 */
package app.relation.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvetro.user.bean.RechargeBean;

import app.ui.base.BasePresenterFragment;
import app.binding2.FragmentRechargeBinding;
import app.user.presenter.RechargePresenter;
import app.account.view.RechargeActivityView;
import app.user.adapter.RechargePackageAdapter;

import java.util.List;

public class RechargePackageFragment extends BasePresenterFragment<FragmentRechargeBinding, RechargePresenter> implements RechargeActivityView {
    private RechargePackageAdapter adapter;

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    public FragmentRechargeBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates with the fragment's own inflater and no parent, so the inflater and container
        // passed in are not used.
        return FragmentRechargeBinding.inflate(getLayoutInflater());
    }

    /**
     * 赋值
     */
    @Override
    public void showActivityItems(List<RechargeBean.UserActivityBuyItemVoListBean> model) {
        // Replaces the adapter's whole list with the presenter's result and does not append.
        adapter.replaceItems(model);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Runs only when the base class triggers loadData; isLazyLoad below returns true.
        presenter.loadActivityItems();
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        super.initView();
        adapter = new RechargePackageAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setAdapter(adapter);
    }

    public RechargeBean.UserActivityBuyItemVoListBean getSelectedItem() {
        // The selection lives in the adapter, so this depends on which cell the user tapped.
        return adapter.getSelectedItem();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }
}

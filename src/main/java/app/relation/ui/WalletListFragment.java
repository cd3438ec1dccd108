/*
 * Shows the wallet list in a vertical list using AdBalanceAdapter. The presenter's loadWalletList
 * is called from both loadData and onPresenterResume. Each result reaches onSuccess, which hands
 * the beans to updateDiamondItems.
 */
package app.relation.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.user.bean.WalletListBean;

import app.ui.base.BasePresenterFragment;
import app.binding2.WalletListBinding;
import app.user.presenter.WalletListPresenter;
import app.account.view.WalletListView;
import app.user.adapter.AdBalanceAdapter;

import java.util.List;

public class WalletListFragment extends BasePresenterFragment<WalletListBinding, WalletListPresenter> implements WalletListView {

    private AdBalanceAdapter adapter;


    @Override
    public void onPresenterResume() {
        // Requests the list on every presenter resume.
        presenter.loadWalletList();
    }

    @Override
    public WalletListPresenter createPresenter() {
        return new WalletListPresenter();
    }

    @Override
    public WalletListBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return WalletListBinding.inflate(getLayoutInflater());
    }


    @Override
    public void loadData() {
        super.loadData();
        // Also requests the list from the initial data load, separately from the resume path.
        presenter.loadWalletList();
    }

    @Override
    public void initView() {
        super.initView();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdBalanceAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSuccess(List<WalletListBean> walletListBeans) {

        // The adapter's updateDiamondItems decides how these beans become rows.
        adapter.updateDiamondItems(walletListBeans);
    }
}

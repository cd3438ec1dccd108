/*
 * Lists wallet balances through AvailableBalanceAdapter, loading them from the presenter in both
 * loadData and onPresenterResume. Results arrive in onSuccess, which passes them to
 * updateAvailableItems. Tapping a row starts CoinDetailActivity with that row's coin number.
 */
package app.relation.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.user.bean.WalletListBean;

import app.ui.base.BasePresenterFragment;
import app.binding2.WalletRecordBinding;
import app.user.presenter.WalletRecordPresenter;
import app.account.view.WalletListCallback;
import app.user.adapter.AvailableBalanceAdapter;

import java.util.List;

public class WalletRecordFragment extends BasePresenterFragment<WalletRecordBinding, WalletRecordPresenter> implements WalletListCallback {

    private AvailableBalanceAdapter adapter;


    @Override
    public void onPresenterResume() {
        // Requests the list again on every presenter resume.
        presenter.loadWalletList();
    }

    @Override
    public WalletRecordPresenter createPresenter() {
        return new WalletRecordPresenter();
    }

    @Override
    public WalletRecordBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return WalletRecordBinding.inflate(getLayoutInflater());
    }


    @Override
    public void loadData() {
        super.loadData();
        // Also requests the list on the initial data load, independently of resume.
        presenter.loadWalletList();
    }

    @Override
    public void initView() {
        super.initView();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AvailableBalanceAdapter();
        binding.recyclerView.setAdapter(adapter);
        // A coin row opens that coin's detail.
        adapter.setOnItemClickListener((a, v, i) -> com.fenvetro.user.ui.activity.CoinDetailActivity.start(adapter.getItem(i).getCoinNo()));
    }

    @Override
    public void onSuccess(List<WalletListBean> walletListBeans) {

        // Rows change only through updateAvailableItems; the click handler reads the coin number
        // from the adapter's current item at the tapped position.
        adapter.updateAvailableItems(walletListBeans);
    }

}

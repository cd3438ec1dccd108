/*
 * Lists friends from FriendSelectPresenter with pull-to-refresh and a search box. Every reload
 * calls loadFriendsForSelect, whether it comes from initData, a pull, or any edit of the search
 * text. The presenter reads the filter back through getKeyword. Results arrive in onSuccess, which
 * replaces the adapter data, and stopLoading ends the refresh animation.
 */
package com.fenvetro.user.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.user.bean.FriendBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.modules.user.databinding.AllFriendBinding;
import app.account.view.FriendListView;
import app.user.presenter.FriendSelectPresenter;
import app.user.adapter.AllFriendAdapter;

import java.util.List;

public class AllFriendActivity extends BaseMvpActivity<AllFriendBinding, FriendSelectPresenter> implements FriendListView {

    /**
     * Created in initListeners, and onSuccess writes into it, so results must not arrive before
     * that.
     */
    private AllFriendAdapter friendAdapter = null;

    @Override
    public void initViews() {
        super.initViews();
        this.binding.ivBack.setOnClickListener(this::onBackClick);
        // Only pull-down refresh is enabled. There is no paging, so each load replaces the whole
        // list.
        this.binding.refreshLayout.setEnableLoadMore(false);
        this.binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadFriendsForSelect();
            }
        });
        this.binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change hides or shows the clear icon and starts a new load at once.
                // For example, typing three letters starts three requests.
                String keyword = s.toString();
                binding.ivClear.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                presenter.loadFriendsForSelect();
            }
        });
        this.binding.ivClear.setOnClickListener(this::onClearSearchClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        this.binding.rvFriend.setLayoutManager(new LinearLayoutManager(this));
        this.friendAdapter = new AllFriendAdapter();
        this.binding.rvFriend.setAdapter(this.friendAdapter);
    }

    @Override
    public FriendSelectPresenter createPresenter() {
        return new FriendSelectPresenter();
    }

    @Override
    public AllFriendBinding inflateBinding() {
        return AllFriendBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        this.presenter.loadFriendsForSelect();
    }

    @Override
    public void onSuccess(List<FriendBean> friends) {
        // Replaces the adapter's list as a whole rather than appending to it.
        this.friendAdapter.setNewInstance(friends);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends the pull-to-refresh animation after the base class has done its own stop handling.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public String getKeyword() {
        // Trimmed, so a search for "  ab " is read as "ab", and spaces alone give an empty
        // keyword.
        return this.binding.etSearch.getText().toString().trim();
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onClearSearchClick(View view) {
        // Clearing the text fires afterTextChanged, which hides the clear icon and reloads with an
        // empty keyword.
        this.binding.etSearch.setText("");
    }
}

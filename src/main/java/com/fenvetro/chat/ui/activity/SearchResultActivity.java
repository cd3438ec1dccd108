/*
 * Shows the users found for a keyword passed in the extras under "key_title". initListeners reads
 * the keyword and builds the list, initData asks the presenter to search, and onSuccess replaces
 * the rows with the answer. Tapping a row opens the personal home page for the current user and
 * the other-person page for anyone else.
 */
package com.fenvetro.chat.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.chat.bean.FindFriendsBean;
import app.chat.databinding.ActivitySearchResultBinding;
import app.friend.presenter.SearchFriendsPresenter;
import app.friend.contract.SearchFriendsView;
import chat.adapter.SearchResultAdapter;
import app.data.db.UserManager;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

public class SearchResultActivity extends BaseMvpActivity<ActivitySearchResultBinding, SearchFriendsPresenter> implements SearchFriendsView {
    /**
     * Stays empty when the activity starts with no extras; a bundle that lacks the key sets it to
     * null.
     */
    private String keyword = "";
    private SearchResultAdapter resultAdapter;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.b.setOnClickListener(this::onBackClick);
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped row's bean supplies the user code that is passed as "id".
                FindFriendsBean.ListBean bean = ((List<FindFriendsBean.ListBean>) adapter.getData()).get(position);
                // 访问好友资料
                Bundle args = new Bundle();
                args.putString("id", bean.getUserCode());
                if (UserManager.getInstance().isCurrentUserCode(bean.getUserCode())) {
                    ARouter.getInstance().build("/user_module/activity_person_home").with(args).navigation();
                } else {
                    ARouter.getInstance().build("/user_module/activity_other_person_home").with(args).navigation();
                }
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The keyword is read here because initData, which sends the search, uses it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            keyword = bundle.getString("key_title");
        }
        resultAdapter = new SearchResultAdapter();
        binding.c.setLayoutManager(new LinearLayoutManager(this));
        binding.c.setAdapter(resultAdapter);
    }

    @Override
    public void onSuccess(List<FindFriendsBean.ListBean> data) {
        // Replaces any previous rows with the new result.
        resultAdapter.setNewInstance(data);
    }

    @Override
    public SearchFriendsPresenter createPresenter() {
        return new SearchFriendsPresenter();
    }

    @Override
    public ActivitySearchResultBinding inflateBinding() {
        return ActivitySearchResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Uses the keyword read in initListeners.
        presenter.searchFriends(keyword);
    }
}

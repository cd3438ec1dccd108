/*
 * Friend search screen. Each edit of the input trims the text and asks the presenter to search,
 * and onSuccess replaces the adapter's list with the results. Tapping a result seeds the chat
 * SDK's user-info cache and opens a private conversation with that user. initViews attaches a
 * listener to the adapter that initListeners creates, so initListeners must run first.
 */
package com.fenvetro.chat.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.chat.bean.FindFriendsBean;
import app.chat.databinding.ActivityAddressListSearchBinding;
import app.friend.presenter.FindFriendsPresenter;
import app.friend.contract.FindFriendsView;
import chat.adapter.SearchFriendAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * @desc : 通讯录搜索页面
 */
public class AddressListSearchActivity extends BaseMvpActivity<ActivityAddressListSearchBinding, FindFriendsPresenter> implements FindFriendsView {

  private SearchFriendAdapter searchAdapter;

  @Override
  public void initViews() {
    super.initViews();
    binding.ivBack.setOnClickListener(this::onBackClick);
    binding.tvCancel.setOnClickListener(this::onCloseClick);
    binding.ivAddFriends.setOnClickListener(view -> ActivityUtils.startActivity(AddFriendsActivity.class));
    binding.etContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Reads the field rather than s and trims it, so input of only spaces searches with an
        // empty string; every edit, deletions included, starts a search.
        String content = binding.etContent.getText()
            .toString()
            .trim();
        presenter.searchFriends(content);
      }
    });

    searchAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Results are FindFriendsBean.ListBean items, and the user code is the conversation target
        // id.
        FindFriendsBean.ListBean bean = (FindFriendsBean.ListBean)adapter.getData().get(position);
        // Failures while building or caching the user info are printed and skipped, so the chat
        // still opens.
        try {
          UserInfo userInfo = new UserInfo(bean.getUserCode(), bean.getNickname(), Uri.parse(bean.getAvatar()));
          RongIM.getInstance().refreshUserInfoCache(userInfo);
        } catch (Exception e) {
          e.printStackTrace();
        }

        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        Bundle bundle = new Bundle();
        // The conversation screen gets the result's nickname under the "title" key.
        bundle.putString("title", bean.getNickname());
        // The outer instance is named outright because this code runs inside an anonymous
        // listener.
        RouteUtils.routeToConversationActivity(AddressListSearchActivity.this, type, bean.getUserCode(), bundle);
      }
    });
  }

  private void onBackClick(View view) {
    finish();
  }

  private void onCloseClick(View view) {
    finish();
  }

  @Override
  public void initListeners() {
    super.initListeners();
    searchAdapter = new SearchFriendAdapter();
    binding.rvView.setLayoutManager(new LinearLayoutManager(this));
    binding.rvView.setAdapter(searchAdapter);
  }

  @Override
  public FindFriendsPresenter createPresenter() {
    return new FindFriendsPresenter();
  }

  @Override
  public ActivityAddressListSearchBinding inflateBinding() {
    return ActivityAddressListSearchBinding.inflate(getLayoutInflater());
  }

  @Override
  public void onSuccess(List<FindFriendsBean.ListBean> list) {
    // Each response replaces the shown list outright instead of appending to it.
    searchAdapter.setNewInstance(list);
  }
}

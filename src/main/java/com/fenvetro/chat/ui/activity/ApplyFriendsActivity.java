/*
 * List of incoming friend applications, loaded in initData. Tapping a row's add button stores that
 * row in selectedBean and asks the presenter to check the friend status. When setRefreshing(true)
 * comes back, the stored row gets status 1 and the list redraws. Tapping a row's avatar opens the
 * own or other home page. initListeners creates the adapter and initViews configures it, so
 * initListeners must run first.
 */
package com.fenvetro.chat.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.chat.databinding.ActivityApplyFriendsBinding;
import app.friend.presenter.ApplyFriendPresenter;
import app.friend.contract.ApplyFriendView;
import chat.adapter.ApplyFriendAdapter;
import app.data.db.UserManager;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

/**
 * @desc : 申请列表页面
 */
public class ApplyFriendsActivity extends BaseMvpActivity<ActivityApplyFriendsBinding, ApplyFriendPresenter> implements ApplyFriendView {

  /**
   * Set on every child click, so it holds the last tapped row; setRefreshing updates only this
   * row.
   */
  private ApplyFriendBean selectedBean;

  private ApplyFriendAdapter friendsAdapter;

  @Override
  public void initViews() {
    super.initViews();
    binding.ivBack.setOnClickListener(this::onBackClick);
    // Only views with these two ids deliver child clicks.
    friendsAdapter.addChildClickViewIds(R.id.btn_add, R.id.iv_head);
    friendsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        selectedBean = (ApplyFriendBean)adapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.btn_add) {
          // Checks the applicant's user code; the row changes only when setRefreshing(true)
          // arrives.
          presenter.checkFriendStatus(selectedBean.getUserCode());
        } else if (id == R.id.iv_head) {
          Bundle bundle = new Bundle();
          bundle.putString("id", selectedBean.getUserCode());
          if (UserManager.getInstance()
              .isCurrentUserCode(selectedBean.getUserCode())) {
            ARouter.getInstance()
                .build("/user_module/activity_person_home")
                .with(bundle)
                .navigation();
          } else {
            ARouter.getInstance()
                .build("/user_module/activity_other_person_home")
                .with(bundle)
                .navigation();
          }
        }
      }
    });
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    if (refreshing) {
      selectedBean.setStatus(1);
      friendsAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void initListeners() {
    super.initListeners();
    friendsAdapter = new ApplyFriendAdapter();
    binding.rvFriends.setLayoutManager(new LinearLayoutManager(this));
    binding.rvFriends.setAdapter(friendsAdapter);
  }

  @Override
  public void initData() {
    super.initData();
    // The apply list is loaded here only; nothing else in this class reloads it.
    presenter.loadApplyList();
  }

  @Override
  public void showApplyList(List<ApplyFriendBean> applyList) {
    friendsAdapter.setNewInstance(applyList);
  }

  private void onBackClick(View view) {
    finish();
  }

  @Override
  public ApplyFriendPresenter createPresenter() {
    return new ApplyFriendPresenter();
  }

  @Override
  public ActivityApplyFriendsBinding inflateBinding() {
    return ActivityApplyFriendsBinding.inflate(getLayoutInflater());
  }
}

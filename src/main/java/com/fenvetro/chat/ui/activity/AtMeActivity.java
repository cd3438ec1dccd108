/*
 * Paged list of messages that mention the user, with pull-to-refresh and load-more. The page field
 * is shared: refresh resets it to 1, load-more increments it, and showCommentMsgs reads it to
 * choose between replacing and appending. stopLoading ends both refresh and load-more, and an
 * empty page turns off further loading. Tapping a message opens the detail screen for its works
 * type, and tapping the avatar opens the sender's home page.
 */
package com.fenvetro.chat.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.OtherMsgBean;
import com.fenvetro.chat.databinding.ActivityAtMeBinding;
import app.friend.presenter.CommentMsgPresenter;
import app.friend.contract.CommentMsgView;
import chat.adapter.AtMsgAdapter;
import app.data.db.UserManager;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 【@我】消息页面
 */
public class AtMeActivity extends BaseMvpActivity<ActivityAtMeBinding, CommentMsgPresenter> implements CommentMsgView {

  /**
   * 1-based number of the page last requested; starting at 1 makes initData ask for the first
   * page.
   */
  private int page = 1;

  private AtMsgAdapter adapter;

  @Override
  public void initViews() {
    super.initViews();
    binding.ivBack.setOnClickListener(this::onBackClick);
    binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh turns load-more back on, since an earlier empty page may have turned it off.
        binding.refreshLayout.setEnableLoadMore(true);
        page = 1;
        presenter.loadCommentMessages(page);
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so showCommentMsgs sees the number of the page it
        // receives; after page 2, load-more asks for 3.
        page++;
        presenter.loadCommentMessages(page);
      }
    });
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        OtherMsgBean.ListBean bean = (OtherMsgBean.ListBean)baseQuickAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The works id goes as a string under "id" for every type.
        bundle.putString("id", String.valueOf(bean.getWorksId()));
        // Type 1 opens video detail, type 2 opens dynamic video detail with the sender's code, and
        // type 5 opens photo dynamic detail with the creator id and key_is_show false; any other
        // type does nothing.
        switch (bean.getWorksIdType()) {
          case 1:
            ARouter.getInstance()
                .build("/video_module/activity_video_detail")
                .with(bundle)
                .navigation();
            break;
          case 2:
            bundle.putString("key_data_user_code", bean.getFromUserCode());
            ARouter.getInstance()
                .build("/video_module/activity_dynamic_video_detail")
                .with(bundle)
                .navigation();
            break;
          case 5:
            bundle.putInt("KEY_USER_ID", bean.getCreateUser());
            bundle.putBoolean("key_is_show", false);
            ARouter.getInstance().build("/dynamic_module/activity_dynamic_photo_detail")
                .with(bundle)
                .navigation();
        }
      }
    });
    // Only the avatar view delivers child clicks.
    adapter.addChildClickViewIds(R.id.iv_head);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        OtherMsgBean.ListBean bean = (OtherMsgBean.ListBean)adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getFromUserCode());
        // The sender's own code opens the user's own home page; any other code opens the other
        // person's home page, with the code under "id".
        if (UserManager.getInstance()
            .isCurrentUserCode(bean.getFromUserCode())) {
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
    });
  }

  private void onBackClick(View view) {
    finish();
  }

  @Override
  public void initListeners() {
    super.initListeners();
    adapter = new AtMsgAdapter();
    binding.rvAtMe.setLayoutManager(new LinearLayoutManager(this));
    binding.rvAtMe.setAdapter(adapter);
  }

  @Override
  public void initData() {
    super.initData();
    presenter.loadCommentMessages(page);
  }

  @Override
  public void stopLoading() {
    // Both finish calls run so whichever of refresh or load-more is active stops.
    super.stopLoading();
    binding.refreshLayout.finishRefresh();
    binding.refreshLayout.finishLoadMore();
  }

  @Override
  public void finishRefresh() {
    // Acts only on page 1, clearing the list and setting the empty view; later pages keep the rows
    // already loaded.
    if (page == 1) {
      adapter.setNewInstance(null);
      adapter.setEmptyView(createEmptyView());
    }
  }

  @Override
  public void showCommentMsgs(List<OtherMsgBean.ListBean> commentMsgs) {
    // An empty page ends paging. If page 3 is empty, load-more is disabled and pages 1–2 stay; an
    // empty page 1 leaves the empty view. A non-empty page 1 goes through setNewInstance, later
    // pages through addData.
    if (commentMsgs.size() == 0) {
      binding.refreshLayout.setEnableLoadMore(false);
      finishRefresh();
    } else if (page == 1) {
      adapter.setNewInstance(commentMsgs);
    } else {
      adapter.addData(commentMsgs);
    }
  }

  private View createEmptyView() {
    // Inflated without a parent so the adapter can take it as its empty view.
    return View.inflate(this, R.layout.empty_data, null);
  }

  @Override
  public CommentMsgPresenter createPresenter() {
    return new CommentMsgPresenter();
  }

  @Override
  public ActivityAtMeBinding inflateBinding() {
    return ActivityAtMeBinding.inflate(getLayoutInflater());
  }
}

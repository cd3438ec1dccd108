/*
 * Profile screen for a user who can be sent a friend request; the user id comes from the intent's
 * "id" extra. Every presenter resume loads that user. showUserInfo then fills the avatar, name,
 * account, region and intro, and hides the add button for relation 4 or 5. The add button calls
 * the presenter's addFriend, and the showFollowSuccess callback hides it. The avatar and the
 * video-and-dynamic row both open the own or other home page, depending on whether the id is the
 * signed-in user's.
 */
package com.fenvetro.chat.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.chat.R;
import app.chat.databinding.ActivityApplyAddFriendBinding;
import app.friend.presenter.FriendActionPresenter;
import app.friend.contract.UserInfoView;
import com.fenvetro.provider.bean.OtherUserBean;
import app.data.db.UserManager;
import app.ui.image.ImageLoader;
import com.velradex.core.ui.activity.BaseMvpActivity;

/**
 * @desc : 申请添加好友页面
 */
@Route(path = "/chat_module/activity_apply_add_friend")
public class ApplyAddFriendActivity extends BaseMvpActivity<ActivityApplyAddFriendBinding, FriendActionPresenter> implements UserInfoView {

  /**
   * Null when the intent has no extras or no "id" key; the value is passed unchanged to
   * loadUserInfo, addFriend and both profile routes.
   */
  private String friendId;

  @Override
  public FriendActionPresenter createPresenter() {
    return new FriendActionPresenter();
  }

  @Override
  public void showUserInfo(OtherUserBean userInfo) {
    ImageLoader.getInstance().display(binding.ivHead, userInfo.getAvatar());
    binding.tvName.setText(userInfo.getNickname());

    // The account line is set only when a phone exists; otherwise the layout's own text stays.
    if (!TextUtils.isEmpty(userInfo.getPhone())) {
      binding.tvAccount.setText(String.format("账号：%s", userInfo.getPhone()));
    }

    // Shows unknown only when province, city and area are all empty; otherwise the three parts are
    // joined with single spaces, e.g. "P C A".
    if (TextUtils.isEmpty(userInfo.getProvince()) && TextUtils.isEmpty(userInfo.getCity()) && TextUtils.isEmpty(userInfo.getArea())) {
      binding.tvAddress.setText("地区：未知");
    } else {
      binding.tvAddress.setText(String.format("地区：%s", userInfo.getProvince() + " " + userInfo.getCity() + " " + userInfo.getArea()));
    }

    // The intro line is set only when a description exists.
    if (!TextUtils.isEmpty(userInfo.getDescription())) {
      binding.tvIntro.setText(String.format("简介：%s", userInfo.getDescription()));
    }

    // Any relation other than 4 or 5 makes the button visible again, so each reload resets it from
    // the loaded relation.
    if (userInfo.getRelation() == 4 || userInfo.getRelation() == 5) {
      binding.btnAdd.setVisibility(View.GONE);
    } else {
      binding.btnAdd.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onPresenterResume() {
    super.onPresenterResume();
    // Reloads on every resume, so the data is current after returning from a home page.
    presenter.loadUserInfo(friendId);
  }

  @Override
  public void initViews() {
    super.initViews();
    binding.ivBack.setOnClickListener(this::onBackClick);
    binding.llRemark.setOnClickListener(this::showPleaseWait);
    binding.llVideoAndDynamic.setOnClickListener(this::onAvatarClick);
    binding.ivHead.setOnClickListener(this::onProfileClick);
    binding.llGroupChat.setOnClickListener(this::showWaitHint);
    binding.btnAdd.setOnClickListener(this::onApplyClick);
  }

  @Override
  public void initListeners() {
    super.initListeners();
    // Reads the target id that onPresenterResume and every click handler below use.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      friendId = bundle.getString("id");
    }
  }

  private void onBackClick(View view) {
    finish();
  }

  private void showPleaseWait(View view) {
    showToastRes(R.string.please_wait);
  }

  private void onAvatarClick(View view) {
    Bundle bundle = new Bundle();
    bundle.putString("id", friendId);
    // The user's own id opens their own home page, and any other id opens the other person's home
    // page; both pages receive the id under "id".
    if (UserManager.getInstance()
        .isCurrentUserCode(friendId)) {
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

  /**
   * Routes the same way as onAvatarClick.
   */
  private void onProfileClick(View view) {
    Bundle bundle = new Bundle();
    bundle.putString("id", friendId);
    if (UserManager.getInstance()
        .isCurrentUserCode(friendId)) {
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

  private void showWaitHint(View view) {
    showToastRes(R.string.please_wait);
  }

  @Override
  public ActivityApplyAddFriendBinding inflateBinding() {
    return ActivityApplyAddFriendBinding.inflate(getLayoutInflater());
  }

  private void onApplyClick(View view) {
    presenter.addFriend(friendId);
  }


  @Override
  public void showFollowSuccess() {
    // Hides the button so the request can't be sent again from this screen until a later
    // showUserInfo decides its visibility.
    binding.btnAdd.setVisibility(View.GONE);
  }

}

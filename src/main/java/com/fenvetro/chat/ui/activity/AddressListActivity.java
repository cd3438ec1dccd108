/*
 * Contact list screen: a header holding fixed entries sits above the friend list, and an alphabet
 * index bar jumps to letter groups. initViews attaches listeners to adapters that initListeners
 * creates, so initListeners must run first. Each presenter resume reloads both the apply list and
 * the friend list. The apply list sets the count on the NEW_FRIENDS entry, and each friend list
 * delivery rebuilds the letter index and item decoration. Tapping a friend seeds the chat SDK's
 * user-info cache and opens a private conversation.
 */
package com.fenvetro.chat.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.user.bean.FriendBean;
import app.chat.databinding.ActivityAddressListBinding;
import app.friend.presenter.FriendListPresenter;
import app.friend.contract.FriendListView;
import chat.adapter.AddressTopAdapter;
import chat.adapter.FriendListAdapter;
import com.fenvetro.chat.ui.enums.AddressListTopBean;
import com.fenvetro.provider.utils.PinyinUtils;
import com.fenvetro.provider.view.decoration.IndexItemDecoration;
import com.fenvetro.provider.weiget.IndexBar;
import com.velradex.core.ui.activity.BaseMvpActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @desc : 通讯录页面
 */
public class AddressListActivity extends BaseMvpActivity<ActivityAddressListBinding, FriendListPresenter> implements FriendListView {

  /**
   * Shows friends below one header view, so each layout position is one past its data position;
   * buildIndexMap relies on this.
   */
  private FriendListAdapter friendAdapter;

  /**
   * Lists every AddressListTopBean constant in declaration order; that order decides which switch
   * case below handles a tap.
   */
  private AddressTopAdapter topAdapter;

  /**
   * Kept as a field so the index bar listener can scroll to a layout position.
   */
  private LinearLayoutManager layoutManager;

  @Override
  public FriendListPresenter createPresenter() {
    return new FriendListPresenter();
  }

  @Override
  public void initViews() {
    super.initViews();
    binding.ivBack.setOnClickListener(this::onBackClick);
    binding.llSearch.setOnClickListener(view -> ActivityUtils.startActivity(AddressListSearchActivity.class));
    binding.ivAddFriends.setOnClickListener(view -> ActivityUtils.startActivity(AddFriendsActivity.class));
    // Positions follow AddressListTopBean.values() order: 0 opens new friends, 1 and 2 only show a
    // toast, and any other position does nothing.
    topAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (position) {
          case 0:
            ActivityUtils.startActivity(NewFriendsActivity.class);
            break;
          case 1:
            showToastRes(R.string.please_wait);
            break;
          case 2:
            showToastRes(R.string.please_wait);
            break;
        }

      }
    });
    friendAdapter.setOnItemClickListener(this::onFriendItemClick);
  }

  private void onBackClick(View view) {
    finish();
  }

  @Override
  public ActivityAddressListBinding inflateBinding() {
    return ActivityAddressListBinding.inflate(getLayoutInflater());
  }

  @Override
  public void initListeners() {
    super.initListeners();
    friendAdapter = new FriendListAdapter();
    layoutManager = new LinearLayoutManager(this);
    binding.rvFriends.setLayoutManager(layoutManager);
    binding.rvFriends.setAdapter(friendAdapter);

    // The header is inflated with no parent and stays detached until addHeaderView adds it to the
    // friend list.
    View layView = LayoutInflater.from(this).inflate(R.layout.head_address_list, null);
    RecyclerView headRecyclerView = layView.findViewById(R.id.rv_top);

    topAdapter = new AddressTopAdapter();
    headRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Enum constants are single shared instances, so the count that showApplyList sets on
    // NEW_FRIENDS is what this adapter shows after a notify.
    topAdapter.setNewInstance(Arrays.asList(AddressListTopBean.values()));
    headRecyclerView.setAdapter(topAdapter);
    friendAdapter.addHeaderView(layView);
  }

  private void onFriendItemClick(BaseQuickAdapter adapter, View view, int position) {
    FriendBean bean = (FriendBean)adapter.getData().get(position);
    // Any exception while building or caching the user info is printed and skipped, so the
    // conversation below still opens.
    try {
      UserInfo userInfo = new UserInfo(bean.getToUserCode(), bean.getDisplayName(), Uri.parse(bean.getToAvatar()));
      // Caches the friend's code, display name and avatar in the chat SDK so the conversation
      // screen can show them.
      RongIM.getInstance().refreshUserInfoCache(userInfo);
    } catch (Exception e) {
      e.printStackTrace();
    }

    Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    Bundle bundle = new Bundle();
    // The conversation screen gets the friend's display name under the "title" key, and the
    // friend's code is the target id.
    bundle.putString("title", bean.getDisplayName());
    RouteUtils.routeToConversationActivity(this, type, bean.getToUserCode(), bundle);
  }

  /**
   * Runs on every presenter resume, so coming back from new friends or a chat refreshes both the
   * count and the list.
   */
  @Override
  public void onPresenterResume() {
    super.onPresenterResume();
    presenter.loadApplyList();
    presenter.loadFriendList();
  }

  @Override
  public void showFriendList(List<FriendBean> list) {
    LinkedHashMap<Integer, String> indexMap = buildIndexMap(list);

    // The count is read once and index 0 is removed each time, because every removal shifts the
    // rest down; only the new IndexItemDecoration remains, so reloads don't stack decorations.
    int nCount = binding.rvFriends.getItemDecorationCount();
    for (int i = 0; i < nCount; i++) {
      binding.rvFriends.removeItemDecorationAt(0);
    }
    binding.rvFriends.addItemDecoration(new IndexItemDecoration(this, indexMap));
    friendAdapter.setNewInstance(list);
  }

  @Override
  public void showApplyList(List<ApplyFriendBean> list) {
    if (list != null && list.size() > 0) {
      // The count is the number of pending applications, e.g. 3 items give 3; null or empty gives
      // 0.
      AddressListTopBean.NEW_FRIENDS.setCount(list.size());
    } else {
      AddressListTopBean.NEW_FRIENDS.setCount(0);
    }
    // Full redraw, because only the enum's count changed and the header adapter's data list did
    // not.
    topAdapter.notifyDataSetChanged();
  }

  /**
   * Maps list positions (offset by one for the header) to the first letter of each new name group
   * and wires the index bar to scroll to them.
   */
  private LinkedHashMap<Integer, String> buildIndexMap(List<FriendBean> list) {
    // Expects names with the same first letter to be adjacent; an empty list gives an empty map.
    // Example: first letters A, A, B give {1: A, 3: B}.
    LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
    // 0 + 1 is the first data item's layout position behind the header.
    if (!list.isEmpty()) map.put(0 + 1, PinyinUtils.getFirstLetter(list.get(0).getDisplayName()));
    for (int i = 1; i < list.size(); i++) {
      String lastTag = PinyinUtils.getFirstLetter(list.get(i - 1).getDisplayName());
      String tag = PinyinUtils.getFirstLetter(list.get(i).getDisplayName());
      if (!lastTag.equals(tag)) {
        map.put(i + 1, tag);
      }
    }
    // The bar's letters follow the map's insertion order, so they appear in list order.
    binding.indexBar.setNavigators(new ArrayList<>(map.values()));
    binding.indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangedListener() {
      @Override
      public void onTouchingLetterChanged(String letter) {
        // Scans groups in list order and puts the first one whose letter matches at the top with
        // no offset; a letter not in the map scrolls nothing.
        for (Integer key : map.keySet()) {
          if (map.get(key).equals(letter)) {
            layoutManager.scrollToPositionWithOffset(key, 0);
            break;
          }
        }
      }

      @Override
      public void onTouchingEnd(String letter) {

      }
    });
    return map;
  }

}

/*
 * Runs the messages tab: a horizontal row of shortcut entries built from every ChatTopBean
 * constant, an embedded empty conversation list, a search bar, an address list entry and a plus
 * button that opens a popup menu. On each presenter resume it asks FriendNotifyPresenter for
 * unread counts, an unread summary and the pending friend applications, and the UnreadCountView
 * callbacks write the results into the shared ChatTopBean constants or the apply badge. The
 * isRefresh flag ties onResume to the pull-to-refresh listener: until the first refresh callback
 * runs, each resume starts an automatic refresh, and after that a pull opens the dynamic page
 * instead.
 */
package chat.conversation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.chat.bean.ChatPopupBean;
import com.fenvetro.chat.bean.UnreadMsgCountBean;
import com.fenvetro.chat.ui.activity.AddFriendsActivity;
import com.fenvetro.chat.ui.activity.AddressListActivity;
import com.fenvetro.chat.ui.activity.AtMeActivity;
import com.fenvetro.chat.ui.activity.CommentActivity;
import com.fenvetro.chat.ui.activity.LoveMsgActivity;
import com.fenvetro.chat.ui.activity.SearchActivity;
import com.fenvetro.chat.ui.activity.SysMsgActivity;
import com.fenvetro.user.ui.activity.StatisticsActivity;
import app.data.db.UserManager;
import com.fenvetro.chat.ui.enums.ChatTopBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.chat.databinding.FragmentMainTabMessageBinding;
import app.common2.CommonKeys;
import app.friend.contract.UnreadCountView;
import app.friend.presenter.FriendNotifyPresenter;
import app.skin.SkinHelper;
import app.ui.base.BasePresenterFragment;
import chat.adapter.ChatPopupAdapter;
import chat.adapter.ChatTopAdapter;

import io.rong.imkit.conversationlist.ConversationListFragment;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息
 */
public class MessageFragment extends
        BasePresenterFragment<FragmentMainTabMessageBinding, FriendNotifyPresenter> implements UnreadCountView {
    /**
     * Child list added into R.id.container in initView.
     */
    private ConversationListFragment conversationFragment;
    private ChatTopAdapter chatTopAdapter;
    /**
     * Built once together with the popup; each item's index here is the position handled in the
     * popup's click switch.
     */
    private List<ChatPopupBean> views;
    /**
     * Created lazily on the first plus click and reused for every later click.
     */
    private QMUIPopup pop;
    /**
     * True until the first refresh callback runs; onResume auto-refreshes only while it is true.
     */
    private boolean isRefresh = true;

    public static MessageFragment newInstance() {
        Bundle mBundle = new Bundle();
        MessageFragment mainFragment = new MessageFragment();
        mainFragment.setArguments(mBundle);
        return mainFragment;
    }

    private void showPopupMenu() {
        // The build runs only on the first call; later calls just show the same popup again.
        if (null == pop) {
            views = new ArrayList<>();
            views.add(new ChatPopupBean("扫一扫", R.mipmap.ic_chat_scan));
            views.add(new ChatPopupBean("添加好友", R.mipmap.ic_chat_add_friends));
            views.add(new ChatPopupBean("发起群聊", R.mipmap.ic_chat_group_chat));
            views.add(new ChatPopupBean("我的二维码", R.mipmap.ic_chat_qr_code));
            views.add(new ChatPopupBean("我的收款码", R.mipmap.ic_chat_payee_code));
            ChatPopupAdapter chatPopupAdapter = new ChatPopupAdapter(getActivity(), views);
            // Width and height are given in dp, 180 and 300, and converted to pixels for the
            // current screen.
            pop = QMUIPopups.listPopup(getContext(), QMUIDisplayHelper.dp2px(getContext(),
                                    180),
                            QMUIDisplayHelper.dp2px(getContext(),
                                    300),
                            chatPopupAdapter,
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The popup closes before any action runs. Position follows
                                    // the order of views above: 0 scans after a permission check,
                                    // 1 adds friends, 2 only shows a please-wait toast, and 3 and
                                    // 4 open routed QR screens.
                                    pop.dismiss();
                                    switch (position) {
                                        case 0:
                                            onCheckPermission();
                                            break;
                                        case 1:
                                            ActivityUtils.startActivity(AddFriendsActivity.class);
                                            break;
                                        case 2:
                                            showToastRes(R.string.please_wait);
                                            break;
                                        case 3:
                                            ARouter.getInstance().build("/user_module/activity_my_qr_code").navigation();
                                            break;
                                        case 4:
                                            ARouter.getInstance().build("/user_module/activity_transfer_qrcode").navigation();
                                            break;
                                    }
                                }
                            }).skinManager(SkinHelper.getInstance().getSkinManager())
                    .animStyle(QMUIPopup.ANIM_GROW_FROM_RIGHT)
                    .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                    .dimAmount(0.6f)
                    .shadow(true);
            pop.onDismiss(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }

        // Anchored to the plus icon, with the popup preferring to open below it.
        pop.show(((FragmentMainTabMessageBinding) binding).ivAddMenu);
    }

    /**
     * Request code 104 links this method to the permission request below, so EasyPermissions calls
     * it again once all camera and storage permissions are granted, and that call goes straight to
     * the scan route.
     */
    @AfterPermissionGranted(104)
    private void onCheckPermission() {
        final String[] cameraAndStoragePermissions = CommonKeys.PermissionKeys.CAMERA_AND_STORAGE_PERMISSIONS;
        if (EasyPermissions.hasPermissions(getContext(), cameraAndStoragePermissions)) {
            ARouter.getInstance().build("/chat_module/activity_scan").navigation();
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    getContext().getString(com.fenvetro.provider.R.string.request_location_permissions_hint),
                    104,
                    cameraAndStoragePermissions);
        }
    }

    /**
     * Reloads all three data sets on every presenter resume so badges and the apply indicator
     * reflect changes made in the screens this tab opens.
     */
    @Override
    public void onPresenterResume() {
        super.onPresenterResume();
        presenter.loadUnreadCount();
        presenter.loadUnreadSummary();
        presenter.loadApplyList();
    }

    @Override
    public FriendNotifyPresenter createPresenter() {
        return new FriendNotifyPresenter();
    }

    @Override
    public FragmentMainTabMessageBinding createBinding(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup container) {
        return FragmentMainTabMessageBinding.inflate(inflater, container, false);
    }

    @Override
    public void showApplyList(List<ApplyFriendBean> list) {
        // The count button shows when at least one application exists; a null or empty list hides
        // it.
        if (list != null && list.size() > 0) {
            ((FragmentMainTabMessageBinding) binding).btnCount.setVisibility(View.VISIBLE);
        } else {
            ((FragmentMainTabMessageBinding) binding).btnCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The child's own refresh is switched off, so pull gestures on this tab are handled only
        // by this fragment's refreshLayout.
        conversationFragment = EmptyConversationFragment.createEmptyInstance();
        FragmentUtils.add(getChildFragmentManager(), conversationFragment, R.id.container);
        ((FragmentMainTabMessageBinding) binding).refreshLayout.setEnableLoadMore(false);
        chatTopAdapter = new ChatTopAdapter();
        // Items follow ChatTopBean declaration order, and the click positions in initListener
        // depend on that order; reordering the enum changes which screen each item opens.
        chatTopAdapter.setNewInstance(Arrays.asList(ChatTopBean.values()));
        ((FragmentMainTabMessageBinding) binding).rvView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL,
                false));
        ((FragmentMainTabMessageBinding) binding).rvView.setAdapter(chatTopAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        ((FragmentMainTabMessageBinding) binding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The first refresh only finishes; later pulls open the dynamic page.
                if (isRefresh) {
                    // Clearing the flag first stops onResume from starting further auto refreshes;
                    // this first refresh then ends after a 3000 ms delay.
                    isRefresh = false;
                    ((FragmentMainTabMessageBinding) binding).refreshLayout.finishRefresh(3000);
                } else {
                    ((FragmentMainTabMessageBinding) binding).refreshLayout.finishRefresh(1);
                    // The refresh ends after 1 ms, so from the second refresh on, a pull acts as a
                    // gesture that opens the dynamic page.
                    ARouter.getInstance().build("/dynamic_module/activity_dynamic").navigation();
                }
            }
        });

        chatTopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position 0 opens system messages, 1 the fans list, 2 likes, 3 mentions, 4
                // comments and 5 the routed my-apps screen; other positions do nothing.
                switch (position) {
                    case 0:
                        ActivityUtils.startActivity(SysMsgActivity.class);
                        break;
                    case 1:
                        // No screen has the route /user_module/activity_fans; the fans list is
                        // StatisticsActivity's tab 2 for the current user.
                        Bundle fansArgs = new Bundle();
                        // The user code is read at click time, so it belongs to whoever is logged
                        // in when the item is tapped.
                        fansArgs.putString("id", UserManager.getInstance().getCurrentUser().getUserCode());
                        fansArgs.putInt("index", 2);
                        ActivityUtils.startActivity(fansArgs, StatisticsActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startActivity(LoveMsgActivity.class);
                        break;
                    case 3:
                        ActivityUtils.startActivity(AtMeActivity.class);
                        break;
                    case 4:
                        ActivityUtils.startActivity(CommentActivity.class);
                        break;
                    case 5:
                        ARouter.getInstance().build("/user_module/activity_my_apps").navigation();
                        break;
                }
            }
        });

        ((FragmentMainTabMessageBinding) binding).llSearch.setOnClickListener(view -> {
            ActivityUtils.startActivity(SearchActivity.class);
        });

        ((FragmentMainTabMessageBinding) binding).flAddressList.setOnClickListener(view -> {
            ActivityUtils.startActivity(AddressListActivity.class);
        });

        ((FragmentMainTabMessageBinding) binding).ivAddMenu.setOnClickListener(view -> {
            onPlusClicked(view);
        });
    }

    private void onPlusClicked(View v) {
        showPopupMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The automatic refresh starts only before the first refresh callback has cleared
        // isRefresh; later resumes leave the layout alone.
        if (isRefresh) {
            ((FragmentMainTabMessageBinding) binding).refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showUnreadCount(UnreadMsgCountBean bean) {
        // Each count string is parsed with Integer.valueOf: "7" sets a count of 7, an empty or
        // null string sets 0, and text that is not a number throws NumberFormatException.
        if (!TextUtils.isEmpty(bean.getFansMessageNum())) {
            ChatTopBean.FANS.setCount(Integer.valueOf(bean.getFansMessageNum()));
        } else {
            ChatTopBean.FANS.setCount(0);
        }
        if (!TextUtils.isEmpty(bean.getLikeMessageNum())) {
            ChatTopBean.LIKE.setCount(Integer.valueOf(bean.getLikeMessageNum()));
        } else {
            ChatTopBean.LIKE.setCount(0);
        }
        if (!TextUtils.isEmpty(bean.getMyMessageNum())) {
            ChatTopBean.SELF.setCount(Integer.valueOf(bean.getMyMessageNum()));
        } else {
            ChatTopBean.SELF.setCount(0);
        }

        if (!TextUtils.isEmpty(bean.getCommentMessageNum())) {
            ChatTopBean.COMMENT.setCount(Integer.valueOf(bean.getCommentMessageNum()));
        } else {
            ChatTopBean.COMMENT.setCount(0);
        }
        // Counts are stored on the enum constants themselves, so the adapter only needs a redraw
        // to show them.
        chatTopAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTotalUnread(int count) {
        // The total is stored on the SYSTEM_MESSAGES constant, which is posted on the default
        // EventBus so subscribers can read the same count before the row is redrawn.
        ChatTopBean.SYSTEM_MESSAGES.setCount(count);
        EventBus.getDefault().post(ChatTopBean.SYSTEM_MESSAGES);
        chatTopAdapter.notifyDataSetChanged();
    }
}

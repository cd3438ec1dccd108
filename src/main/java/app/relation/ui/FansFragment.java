/*
 * Shows a paged list of the users who follow a given user, and lets the viewer follow or unfollow
 * each of them from their row. The user id comes from the "id" argument. Each resume and each
 * pull-to-refresh reloads page 1, while load-more raises page first, and showFans uses that page
 * number to decide whether to replace the list or append to it. Follow and unfollow taps store the
 * tapped row and the direction in fields, and showError applies the matching relation change to
 * that row when the presenter reports "true".
 */
package app.relation.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.FansBean;
import com.fenvetro.user.ui.activity.OtherPersonHomeActivity;
import com.fenvetro.user.ui.dialog.FriendManageDialog;

import app.ui.base.BasePresenterFragment;
import app.binding2.FragmentFansBinding;
import app.user.presenter.FansPresenter;
import app.account.view.FansListView;
import app.user.adapter.FansAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FansFragment extends BasePresenterFragment<FragmentFansBinding,FansPresenter> implements FansListView {

    /**
     * Filled from the "id" argument in initView. It stays empty when there are no arguments, and
     * becomes null when arguments exist without an "id" key, because Bundle.getString returns null
     * in that case.
     */
    private String userId = "";
    private FansAdapter adapter;
    /**
     * Number of the page last requested. It is raised before each load-more request and reset to 1
     * on resume and refresh, so showFans can tell a first page from a later one.
     */
    private int page = 1;
    /**
     * True when the last tapped button was follow and false for unfollow; showError reads it to
     * choose which relation change to apply.
     */
    private boolean pendingFollow;

    /**
     * Row of the last follow or unfollow button tap. Both buttons set it at tap time, before any
     * dialog, so a reply is applied to whichever row was tapped last.
     */
    private com.fenvetro.user.bean.FansBean selectedFan;

    @Override
    public void onPresenterResume() {
        super.onPresenterResume();
        // Each resume restarts from page 1, so returning to the screen replaces the list with
        // fresh first-page data.
        page = 1;
        presenter.loadFans(page,userId);
    }


    @Override
    public FansPresenter createPresenter() {
        return new FansPresenter();
    }

    @Override
    public FragmentFansBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentFansBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        initArguments();
        adapter = new FansAdapter();
        // Shown by the adapter whenever it holds no rows, such as after an empty first page.
        View view = View.inflate(getContext(), R.layout.empty_data,null);
        adapter.setEmptyView(view);
        binding.rvView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvView.setAdapter(adapter);
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("id");
        }
    }

    @Override
    public void showFans(List<com.fenvetro.user.bean.FansBean> fansBeans) {
        // An empty or null page stops load-more until the next pull-to-refresh turns it back on.
        // On page 1, setNewInstance is still called, with null.
        if (fansBeans == null || fansBeans.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            if (page == 1) {
                adapter.setNewInstance(null);
            }
            return;
        }
        // page still holds the number of the request being answered. Page 1 goes to setNewInstance and any
        // later page goes to addData.
        if (page == 1) {
            adapter.setNewInstance(fansBeans);
        } else {
            adapter.addData(fansBeans);
        }
    }

    @Override
    public void showError(String message) {
        // Only a message of exactly "true" counts as a finished follow or unfollow; any other text
        // leaves every row unchanged. Relations are compared and stored as RelationType ordinals.
        if ("true".equals(message)) {
            if (pendingFollow) {
                // After follow, if the fan was just a follower, they're now mutual follow
                if (selectedFan.getRelation() == com.fenvetro.user.bean.FansBean.RelationType.STRANGER.ordinal()) {
                    // A stranger the viewer now follows becomes FOLLOWING. A relation that neither
                    // branch matches is left as it is.
                    selectedFan.setRelation(com.fenvetro.user.bean.FansBean.RelationType.FOLLOWING.ordinal());
                } else if (selectedFan.getRelation() == com.fenvetro.user.bean.FansBean.RelationType.FOLLOWER.ordinal()) {
                    selectedFan.setRelation(com.fenvetro.user.bean.FansBean.RelationType.MUTUALFOLLOW.ordinal());
                }
            } else {
                // After unfollow, if mutual follow now become follower, if following becomes stranger
                if (selectedFan.getRelation() == com.fenvetro.user.bean.FansBean.RelationType.FOLLOWING.ordinal()) {
                    selectedFan.setRelation(com.fenvetro.user.bean.FansBean.RelationType.STRANGER.ordinal());
                } else if (selectedFan.getRelation() == com.fenvetro.user.bean.FansBean.RelationType.MUTUALFOLLOW.ordinal()
                        || selectedFan.getRelation() == com.fenvetro.user.bean.FansBean.RelationType.FRIEND.ordinal()) {
                    // FRIEND falls back to FOLLOWER just as MUTUALFOLLOW does; no other relation
                    // changes.
                    selectedFan.setRelation(com.fenvetro.user.bean.FansBean.RelationType.FOLLOWER.ordinal());
                }
            }
            // Only a field inside the row object changed, not the adapter's list, so the whole
            // list is redrawn to show the new relation.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.llSearch.setOnClickListener(this::onWaitClick);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so showFans, when it answers, sees a page above 1 and
                // appends. Example: starting from page 1, two load-mores request pages 2 and 3 and
                // leave page at 3.
                page++;
                presenter.loadFans(page,userId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turns load-more back on after an empty page switched it off, then restarts at
                // page 1 so that the reply replaces the list.
                binding.refreshLayout.setEnableLoadMore(true);
                page = 1;
                presenter.loadFans(page,userId);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the tapped user's home page, passing their toUserCode under the same "id"
                // key this fragment reads its own user id from.
                com.fenvetro.user.bean.FansBean fansBean = (com.fenvetro.user.bean.FansBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",fansBean.getToUserCode());
                ActivityUtils.startActivity(bundle, OtherPersonHomeActivity.class);
            }

        });
        // Registers both button ids so that taps on them reach the child-click listener below
        // instead of the row click.
        adapter.addChildClickViewIds(R.id.btn_follow,R.id.btn_unfollow);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                selectedFan = (com.fenvetro.user.bean.FansBean) adapter.getData().get(position);
                int viewId = view.getId();
                if (viewId == R.id.btn_follow) {
                    // Sent immediately with no confirmation. The second argument is true for a
                    // follow and false for the unfollow sent from the dialog.
                    pendingFollow = true;
                    presenter.follow(selectedFan.getToUserCode(),true);
                }else if (viewId == R.id.btn_unfollow) {
                    pendingFollow = false;
                    // Dialog index 0 only shows a wait toast, index 1 opens the unfollow
                    // confirmation, and any other index does nothing.
                    FriendManageDialog friendManageDialog =  new FriendManageDialog(getActivity(), 2);
                    friendManageDialog.setListener(new FriendManageDialog.OnFriendManageListener() {
                        @Override
                        public void onItemSelected(int position) {
                            switch (position) {
                                case 0:
                                    showToastRes(R.string.please_wait);
                                    break;
                                case 1:
                                    // The cancel button carries the confirm-unfollow text, so cancelling unfollows
                                    new XPopup.Builder(getContext())
                                            .asConfirm("提示", "是否取消关注？", "确认取消", "我再想想", new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {

                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                    presenter.follow(selectedFan.getToUserCode(),false);
                                                }
                                            }, false).show();
                                    break;
                            }
                        }
                    });
                    friendManageDialog.showDialog();
                }
            }
        });
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // One callback ends both refresh and load-more requests, so both indicators are finished
        // here.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    private void onWaitClick(View view) {
        showToastRes(R.string.please_wait);
    }
}

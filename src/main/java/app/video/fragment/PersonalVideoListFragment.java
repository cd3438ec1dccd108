/*
 * Lists one user's published videos in a two-column grid, paged through a VideoManagePresenter
 * that reads the user code through getKeyword. The adapter mode depends on whether that code
 * belongs to the current user. Each cell's delete view opens a confirmation dialog that calls
 * presenter.deleteVideo. EventBus posts keep the grid current: LikeVideoEvent adjusts hot counts
 * and praise flags, and DeleteVideoEvent removes the deleted video. The presenter fills the grid
 * through showVideoList, which replaces the items, and appendVideos, which adds a page.
 */
package app.video.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.VideoBean;
import com.fenvetro.video.event.DeleteVideoEvent;
import com.fenvetro.video.event.LikeVideoEvent;
import com.fenvetro.video.ui.activity.PersonalVideoPlayActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.common.widget.decoration.ItemDecorations;
import app.data.db.UserManager;
import app.ui.base.BasePresenterFragment;
import app.video.adapter.PersonalVideoAdapter;
import app.video.contract.VideoSearchView;
import app.video.databinding.t;
import app.video.presenter.VideoManagePresenter;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/video_module/fragment_personal_video_list")
public class PersonalVideoListFragment extends BasePresenterFragment<t, VideoManagePresenter> implements VideoSearchView {

    /**
     * Adapter mode values: TYPE_MINE when the listed user is the current user, TYPE_OTHER
     * otherwise.
     */
    public static final int TYPE_MINE = 1;
    public static final int TYPE_OTHER = 2;
    private PersonalVideoAdapter adapter;

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public String getKeyword() {
        // Supplies the keyword the presenter reads. Here it is the user code from the arguments,
        // which is also sent to the play screen.
        return getArguments().getString("key_data_user_code");
    }

    @Override
    public VideoManagePresenter createPresenter() {
        return new VideoManagePresenter();
    }

    @Override
    public t createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return t.d(inflater, container, false);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.refresh();
    }

    @Override
    public void initView() {
        super.initView();
        binding.b.setEnableRefresh(false);
        // The mode is fixed once, when the view is created, by comparing the argument user code
        // with the current user.
        if (UserManager.getInstance().isCurrentUserCode(getKeyword())) {
            adapter = new PersonalVideoAdapter(TYPE_MINE);
        } else {
            adapter = new PersonalVideoAdapter(TYPE_OTHER);

        }
        // Inflated without a parent and installed as the empty view, so an empty list shows it
        // instead of a blank grid.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.empty_data_top, null);
        adapter.setEmptyView(topView);
        binding.c.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.c.setAdapter(adapter);
        binding.c.addItemDecoration(new ItemDecorations.DividerBuilder(getContext())
                .setColorRes(R.color.transparent)
                .setShowFirstDivider(true)
                .setShowLastDivider(true)
                .setHorizontalSpace(SizeUtils.dp2px(6))
                .setVerticalSpace(SizeUtils.dp2px(6))
                .build());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Refresh is disabled in initView, so this load-more listener is the only way to request
        // more pages.
        binding.b.setOnLoadMoreListener(refreshLayout -> onRefreshRequested(refreshLayout));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PersonalVideoPlayActivity.startPersonalVideoPlay(position, adapter.getData().size(), getKeyword());
            }
        });
        // The id has to be registered before the child click listener receives taps on that view.
        adapter.addChildClickViewIds(R.id.iv_delete_video);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete_video) {
                    // In this dialog the confirm slot holds the cancel label and the cancel slot
                    // holds the delete label. The deletion runs in the cancel listener, which is
                    // attached to the button showing the delete label.
                    new AgilityDialog
                            .Builder()
                            .setTitle("提示")
                            .setMessage("确认永久删除视频吗？")
                            .setConfirmText("取消")
                            .setCancelText("删除")
                            .setCancelListener(view1 -> {
                                // Reads the item at the position captured when the icon was
                                // tapped. The grid does not drop the item here; that happens when
                                // a DeleteVideoEvent arrives.
                                VideoBean videoBean = (VideoBean) adapter.getItem(position);
                                // The id is sent as a string, the same form that
                                // onDeleteVideoEvent compares against.
                                presenter.deleteVideo(String.valueOf(videoBean.getId()));
                            })
                            .build(getContext())
                            .showDialog();
                }
            }
        });
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        binding.b.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeVideoEvent(LikeVideoEvent event) {
        // Each item with a matching id is updated, because the loop does not break. hotCount moves
        // by one, e.g. 5 becomes 6 on a like and 4 on an unlike, and the praise flag takes the
        // event's value.
        for (int i = 0; i < adapter.getData().size(); i++) {
            VideoBean videoBean = adapter.getItem(i);
            if (videoBean.getId() == event.getSourceId()) {
                int hotCount = videoBean.getHotCount();
                if (event.isLike()) {
                    hotCount += 1;
                } else {
                    hotCount -= 1;
                }
                videoBean.setHotCount(hotCount);
                videoBean.setHasPraise(event.isLike());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVideoEvent(DeleteVideoEvent event) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            VideoBean videoBean = adapter.getItem(i);
            // Compares the event's string id with the item's id turned into a string, e.g. an id
            // of 42 matches "42".
            if (event.getVideoID().equals(String.valueOf(videoBean.getId()))) {
                adapter.removeAt(i);
                adapter.notifyItemChanged(i);
                // Stops at the first match, so at most one item is removed per event.
                break;
            }
        }
    }


    @Override
    public void showVideoList(List<VideoBean> t) {
        // Replaces all items; appendVideos is the path that adds a page to the end.
        adapter.setNewInstance(t);
    }

    @Override
    public void appendVideos(List<VideoBean> t) {
        adapter.addData(t);
    }

}

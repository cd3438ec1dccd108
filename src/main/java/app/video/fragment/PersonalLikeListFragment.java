/*
 * Shows a user's liked videos in a two-column grid, fetched lazily through a
 * PersonalLikeListPresenter that refreshes first and then pages on load-more. The presenter
 * reports back through the VideoCoinView methods: one replaces the grid content, the other appends
 * a page, and stopLoading ends the load-more state. Tapping a cell opens the like-play screen at
 * that index. LikeVideoEvent posts keep each item's hot count and liked flag in step with likes
 * made elsewhere.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.VideoBean;
import com.fenvetro.video.event.LikeVideoEvent;
import com.fenvetro.video.ui.activity.PersonalLikePlayActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.common.widget.decoration.ItemDecorations;
import app.ui.base.BasePresenterFragment;
import app.video.adapter.PersonalVideoAdapter;
import app.video.contract.VideoCoinView;
import app.video.databinding.s;
import app.video.presenter.PersonalLikeListPresenter;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The arguments must carry key_data_user_code, because getTitleText reads it.
 */
@Route(path = "/video_module/fragment_personal_like_list")
public class PersonalLikeListFragment extends BasePresenterFragment<s, PersonalLikeListPresenter> implements VideoCoinView{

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
    public String getTitleText() {
        // The user code from the arguments serves as the title text and is also passed to the play
        // screen on item click.
        return getArguments().getString("key_data_user_code");
    }

    @Override
    public PersonalLikeListPresenter createPresenter() {
        return new PersonalLikeListPresenter();
    }

    @Override
    public s createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return s.d(inflater, container, false);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load is a full refresh; later pages come from loadMore.
        presenter.refresh();
    }

    @Override
    public void initView() {
        super.initView();
        // With refresh disabled, the load-more listener set in initListener is the only way to
        // fetch further pages.
        binding.b.setEnableRefresh(false);
        binding.c.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new PersonalVideoAdapter();
        binding.c.setAdapter(adapter);
        // Inflated without a parent and installed as the adapter's empty view, which is shown
        // while the list has no items.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.empty_data_top,null);
        adapter.setEmptyView(topView);
        // Transparent dividers give 6dp gaps both horizontally and vertically, including before
        // the first and after the last items.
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
        binding.b.setOnLoadMoreListener(refreshLayout -> onRefreshRequested(refreshLayout));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The play screen receives the tapped index, how many items are loaded so far and
                // the user code.
                PersonalLikePlayActivity.launch(position, adapter.getData().size(),getTitleText());
            }
        });
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void showHotVideoList(List<VideoBean> t) {
        // Appends a page to the items already shown.
        adapter.addData(t);
    }

    @Override
    public void showCoinVideoList(List<VideoBean> t) {
        // Replaces the whole list, dropping any pages loaded earlier.
        adapter.setNewInstance(t);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends the load-more state on the layout that the load-more listener triggered.
        binding.b.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeVideoEvent(LikeVideoEvent event) {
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



}

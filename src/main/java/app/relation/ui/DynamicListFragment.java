/*
 * Shows one user's dynamic items in a two-column grid, with the user code read from the arguments.
 * Each presenter resume calls refreshDynamics. The refresh layout's load-more gesture calls
 * loadMoreDynamics, and stopLoading ends that load-more state. Results come back through two
 * callbacks: showDynamicList appends rows with addData, while appendDynamicList replaces the whole
 * list with setNewInstance. Tapping an item routes by its resource type: 0 opens the video detail
 * and 1 opens the photo detail, each with the item id as a string.
 */
package app.relation.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.DynamicItemBean;

import app.ui.base.BasePresenterFragment;
import app.common.widget.decoration.ItemDecorations;
import app.binding2.DynamicListBinding;
import app.user.presenter.DynamicListPresenter;
import app.account.view.DynamicListView;
import app.user.adapter.DynamicListAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class DynamicListFragment extends BasePresenterFragment<DynamicListBinding, DynamicListPresenter>
        implements DynamicListView {

    /**
     * Created in initView; initListener and both list callbacks dereference it.
     */
    private DynamicListAdapter adapter;

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Passed to refreshLayout.setOnLoadMoreListener in initListener. Despite its name, it requests more items through
     * loadMoreDynamics.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadMoreDynamics();
    }

    @Override
    public void onPresenterResume() {
        super.onPresenterResume();
        // Requested on every presenter resume, not only on first display.
        presenter.refreshDynamics();
    }

    @Override
    public DynamicListPresenter createPresenter() {
        return new DynamicListPresenter();
    }

    @Override
    public DynamicListBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return DynamicListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showDynamicList(List<DynamicItemBean> dynamicItemBeans) {
        // addData adds the given items after those already shown, so repeated calls accumulate
        // rows.
        adapter.addData(dynamicItemBeans);
    }

    @Override
    public void appendDynamicList(List<DynamicItemBean> dynamicItemBeans) {
        // setNewInstance makes the given list the adapter's data, discarding the previous rows.
        adapter.setNewInstance(dynamicItemBeans);
    }

    @Override
    public String getUserId() {
        // Same argument key as the user code used elsewhere; getArguments() is null if none were
        // set.
        return getArguments().getString("key_data_user_code");
    }

    @Override
    public void initView() {
        super.initView();


        // Pull-to-refresh is off, so the only gesture left on the refresh layout is load-more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new DynamicListAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Inflated without a parent and shown by the adapter while it holds no items.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.empty_data_top, null);
        adapter.setEmptyView(inflate);
        // Transparent 6.0 spacing, passed through SizeUtils.dp2px, between cells and along both edges.
        binding.recyclerView.addItemDecoration(new ItemDecorations.DividerBuilder(getContext())
                .color(R.color.transparent).showHorizontalEdge(true)
                .showVerticalEdge(true)
                .horizontalSpacing(SizeUtils.dp2px(6.0F))
                .verticalSpacing(SizeUtils.dp2px(6.0F))
                .build());
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the item from the adapter passed to the callback, by the clicked position.
                DynamicItemBean dynamicItemBean = (DynamicItemBean) adapter.getData().get(position);
                Bundle mBundle = new Bundle();
                mBundle.putString("id", String.valueOf(dynamicItemBean.getId()));
                // Resource types other than 0 and 1 match no case, so the tap does nothing.
                switch (dynamicItemBean.getResourceType()) {
                    case 0:
                        // Video detail gets the author's user code, while photo detail below gets
                        // the numeric user id and key_is_show set to false.
                        mBundle.putString("key_data_user_code", dynamicItemBean.getUserCode());
                        ARouter.getInstance().build("/video_module/activity_dynamic_video_detail").with(mBundle).navigation();
                        break;
                    case 1:
                        mBundle.putInt("KEY_USER_ID", dynamicItemBean.getUserId());
                        mBundle.putBoolean("key_is_show", false);
                        ARouter.getInstance().build("/dynamic_module/activity_dynamic_photo_detail").with(mBundle).navigation();
                        break;
                }

            }
        });

    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Also closes the refresh layout's load-more state after the base handling.
        binding.refreshLayout.finishLoadMore();
    }
}

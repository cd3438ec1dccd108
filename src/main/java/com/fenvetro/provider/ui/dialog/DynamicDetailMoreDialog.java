/*
 * Shows a bottom sheet of actions on a post, built from the DynamicDetailMoreBean values. The
 * post's author sees every value, while other users see all but the last. Two of the actions just
 * show a "please wait" toast and close. The delete action asks for confirmation, then calls
 * presenter.deleteDynamic. The result returns through onDeleteResult, which notifies the
 * ConfirmListener on success and closes the sheet either way.
 */
package com.fenvetro.provider.ui.dialog;

import com.lxj.xpopup.XPopup;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.provider.R;
import com.fenvetro.provider.enmus.DynamicDetailMoreBean;
import com.velradex.core.ui.dialog.BaseMvpBottomPopup;

import app.data.db.UserManager;
import app.ui.binding.DynamicDetailMoreDialogBinding;
import app.shared.provider.presenter.DynamicDetailPresenter;
import app.shared.provider.presenter.view.DynamicDetailView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicDetailMoreDialog extends BaseMvpBottomPopup<DynamicDetailMoreDialogBinding, DynamicDetailPresenter> implements DynamicDetailView {

    private String authorId;
    private String dynamicId;

    private ConfirmListener confirmListener;

    public DynamicDetailMoreDialog(@NonNull Context context, String authorId, String dynamicId) {
        super(context);
        this.authorId = authorId;
        this.dynamicId = dynamicId;
    }

    @Override
    public DynamicDetailMoreDialogBinding getViewBinding() {
        return DynamicDetailMoreDialogBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dynamic_detail_more;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        BaseQuickAdapter<DynamicDetailMoreBean, BaseViewHolder> adapter = new DetailMoreAdapter();
        List<DynamicDetailMoreBean> dynamicDetailMoreBeans = Arrays.asList(DynamicDetailMoreBean.values());
        // The list offered depends on whether the current user's code matches authorId.
        if (UserManager.getInstance().isCurrentUserCode(authorId)) {
            adapter.setNewInstance(dynamicDetailMoreBeans);
        } else {
            List<DynamicDetailMoreBean> temp = new ArrayList<>();
            // Copies every value except the last, so with four values a non-author sees the first
            // three. An empty value set gives an empty list.
            for (int i = 0; i < dynamicDetailMoreBeans.size() - 1; i++) {
                DynamicDetailMoreBean dynamicDetailMoreBean = dynamicDetailMoreBeans.get(i);
                temp.add(dynamicDetailMoreBean);
            }
            adapter.setNewInstance(temp);
        }
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Entries are matched by display name rather than identity, so two values with
                // equal names would both take the first matching branch.
                DynamicDetailMoreBean dynamicDetailMoreBean = (DynamicDetailMoreBean) adapter.getData().get(position);
                if (dynamicDetailMoreBean.getName().equals(DynamicDetailMoreBean.RAW_GROWTH_FIGURE.getName())) {
                    showToastRes(R.string.please_wait);
                    dismiss();
                } else if (dynamicDetailMoreBean.getName().equals(DynamicDetailMoreBean.REPORT.getName())) {
                    showToastRes(R.string.please_wait);
                    dismiss();
                } else if (dynamicDetailMoreBean.getName().equals(DynamicDetailMoreBean.DELETE.getName())) {
                    // The sheet stays open behind the confirmation. Cancelling does nothing, and
                    // confirming leaves closing to onDeleteResult.
                    new XPopup.Builder(DynamicDetailMoreDialog.this.getContext())
                            .asConfirm("提示", "确认删除这条动态吗？", "取消", "确认删除", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    DynamicDetailMoreDialog.this.presenter.deleteDynamic(dynamicId);
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }, false)
                            .show();

                }
            }
        });

        viewBinding.cancelText.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 60% of the value XPopupUtils.getAppHeight returns, e.g. 2000 becomes 1200.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.6f);
    }

    /**
     * Returns a new presenter on every call.
     */
    @Override
    public DynamicDetailPresenter getPresenter() {
        return new DynamicDetailPresenter();
    }

    public void showDialog() {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .asCustom(this)
                .show();
    }

    /**
     * Despite its name, this stores the listener told about successful deletes.
     */
    public void setOnClickListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    @Override
    public void onDeleteResult(boolean success) {
        if (success) {
            if (confirmListener != null) confirmListener.onDeleted();
        }
        // Closes the sheet after a failed delete too, but only success reaches the listener.
        this.dismiss();
    }

    public class DetailMoreAdapter extends BaseQuickAdapter<DynamicDetailMoreBean, BaseViewHolder> {
        public DetailMoreAdapter() {
            super(R.layout.item_dynamic_detail_more);
        }

        @Override
        public void convert(BaseViewHolder holder, DynamicDetailMoreBean item) {
            // The divider is hidden on the last row only: with three items, position 2 hides it.
            holder.setText(R.id.tv_name, item.getName())
                    .setGone(R.id.line, holder.getLayoutPosition() == getData().size() - 1);
        }
    }

    public interface ConfirmListener {
        void onDeleted();
    }
}

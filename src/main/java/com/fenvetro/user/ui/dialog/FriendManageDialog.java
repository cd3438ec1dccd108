/*
 * Bottom popup listing FriendManageBean options in a vertical list, in one of two modes fixed at
 * construction. With manageType 1 it shows every constant and hides the header and footer views.
 * With any other value it drops the first two constants and shows both views. A tap reports the
 * row position to a listener set through setListener and then dismisses. The adapter styles the
 * last row differently from the rest by swapping which text view is visible.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.ui.enums.FriendManageBean;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.binding2.DialogFriendManageBinding;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

public class FriendManageDialog extends BaseBottomPopup<DialogFriendManageBinding> {

    private OnFriendManageListener listener;
    private int manageType;
    public FriendManageDialog(@NonNull Context context,int manageType) {
        super(context);
        this.manageType = manageType;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FriendManageAdapter adapter = new FriendManageAdapter();
        List<FriendManageBean> beans = Arrays.asList(FriendManageBean.values());
        // all entries except the first two
        List<FriendManageBean> removeBeans = new ArrayList<>();
        // Copies indices 2 to size-1, so five constants give indices 2, 3 and 4, three rows. With
        // two or fewer constants the list is empty.
        for (int i = 2; i < beans.size(); i++) {
            removeBeans.add(beans.get(i));
        }
        if (manageType == 1){
            binding.headerView.setVisibility(GONE);
            binding.footerView.setVisibility(GONE);
            adapter.setNewInstance(beans);
        }else {
            binding.headerView.setVisibility(VISIBLE);
            binding.footerView.setVisibility(VISIBLE);
            adapter.setNewInstance(removeBeans);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (listener != null) {
                    // pos is the index in the list actually shown, not the enum ordinal. Outside
                    // mode 1, pos 0 is the constant at ordinal 2.
                    listener.onItemSelected(i);
                }
                dismiss();
            }
        });

        binding.ivClose.setOnClickListener(this::onCloseClick);

    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_friend_manage;
    }

    @Override
    public int getMaxHeight() {
        // Height cap is 60% of XPopupUtils.getAppHeight(getContext()), truncated. For example, 2000 gives 1200.
        return (int)(XPopupUtils.getAppHeight(getContext()) * 0.6f);
    }


    public void showDialog() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    /**
     * The click handler reads the field at tap time, so this can be called any time before a tap.
     * With no listener a tap only dismisses.
     */
    public void setListener(OnFriendManageListener listener) {
        this.listener = listener;
    }

    @Override
    public DialogFriendManageBinding getViewBinding() {
                return DialogFriendManageBinding.bind(getContentView());

    }

    public interface OnFriendManageListener {
        void onItemSelected(int pos);
    }

    public class FriendManageAdapter extends BaseQuickAdapter<FriendManageBean, BaseViewHolder> {
        public FriendManageAdapter() {
            super(R.layout.item_friend_manage);
        }

        @Override
        public void convert(BaseViewHolder holder,FriendManageBean item) {
            // The last row (position size-1) hides tv_name and the divider and shows tv_name1.
            // Every other row shows tv_name and the divider and hides tv_name1. With three rows,
            // positions 0 and 1 use tv_name and position 2 uses tv_name1.
            holder.setText(R.id.tv_name,item.getName())
                    .setText(R.id.tv_name1,item.getName())
                    .setGone(R.id.tv_name,holder.getLayoutPosition() == getData().size() - 1)
                    .setGone(R.id.tv_name1,holder.getLayoutPosition() < getData().size() - 1)
                    .setGone(R.id.line,holder.getLayoutPosition() == getData().size() - 1);
        }
    }
}

/*
 * Bottom sheet listing every AccountManageBean value in declaration order, with the tapped row
 * drawn in the highlight colour. Tapping row 0 shows a wait toast, row 1 logs out through
 * LoginHelper, and any other row only moves the highlight; the sheet stays open after each tap.
 * Cancel dismisses it, and showDialog presents it so back and outside touches do not close it.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.ui.enums.AccountManageBean;
import com.lxj.xpopup.XPopup;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.helper.LoginHelper;
import app.module.user.databinding.DialogAccountManageBinding;

import java.util.Arrays;
import com.lxj.xpopup.util.XPopupUtils;

public class AccountManageDialog extends BaseBottomPopup<DialogAccountManageBinding> {

    private AccountAdapter adapter;

    public AccountManageDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }


    @Override
    public void initViews() {
        super.initViews();

        adapter = new AccountAdapter();
        adapter.setNewInstance(Arrays.asList(AccountManageBean.values()));


        mBinding.rvAccount.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvAccount.setAdapter(adapter);

        // The highlight moves before the action, so it changes even for rows that only show a
        // toast.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AccountManageDialog.this.adapter.setCheckedPosition(position);
                AccountManageDialog.this.adapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        showToastRes(R.string.please_wait);
                        break;
                    case 1:
                        LoginHelper.logout();
                        break;
                }
            }
        });

        mBinding.tvCancel.setOnClickListener(this::onCloseClick);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_account_manage;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 60% of app height, e.g. 2000 px gives 1200.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .6f);
    }

    /**
     * Back press and outside touch are both ignored, so only the cancel button dismisses; the
     * popup is destroyed on dismiss.
     */
    public void showDialog() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();

    }

    /**
     * Before initViews has built the adapter this call is ignored, so a position set too early is
     * lost and row 0 stays highlighted.
     */
    public void setSelectPos(int position) {
        if (adapter != null) {
            adapter.setCheckedPosition(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public DialogAccountManageBinding getViewBinding() {
        return DialogAccountManageBinding.bind(getContentView());
    }


    public class AccountAdapter extends BaseQuickAdapter<AccountManageBean, BaseViewHolder> {

        /**
         * Highlighted row, 0 by default.
         */
        private int selectedPos = 0;

        public AccountAdapter() {
            super(R.layout.item_account_manage);
        }


        @Override
        public void convert(BaseViewHolder helper, AccountManageBean item) {
            helper.setText(R.id.tv_name, item.getName());
            // Compares against the holder's layout position, so rows only recolour when rebound,
            // which is why callers follow setCheckedPosition with notifyDataSetChanged.
            helper.setTextColor(R.id.tv_name, selectedPos == helper.getLayoutPosition() ? ContextCompat.getColor(getContext(), R.color.color_ff3364) : ContextCompat.getColor(getContext(), R.color.color_333333));
        }

        public void setCheckedPosition(int position) {
            selectedPos = position;
        }
    }
}

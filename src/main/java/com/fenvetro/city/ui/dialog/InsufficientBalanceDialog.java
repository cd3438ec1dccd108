/*
 * Shows a bottom popup telling the user a balance is too low and listing ways to get more. The
 * type given at construction picks the heading text and is exposed through getType. The presenter
 * loads entries once the popup is ready and passes them to showInsufficientBalance, which fills
 * the BalanceAdapter built in onCreate. Each row's button routes by the entry's type to a video
 * page event, the recharge route, the invite page or the task page, then dismisses.
 */
package com.fenvetro.city.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.InsufficientBalanceBean;
import com.fenvetro.city.ui.enums.InsufficientBalanceTypeBean;
import com.fenvetro.provider.event.VideoPageEvent;
import com.velradex.core.ui.dialog.BaseMvpBottomPopup;

import app.city.redpacket.InsufficientBalancePresenter;
import app.city.redpacket.view.InsufficientBalanceView;
import app.main.city.binding.InsufficientBalanceBinding;
import app.ui.image.ImageLoader;
import app.helper.ApplicationNavigator;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class InsufficientBalanceDialog extends BaseMvpBottomPopup<InsufficientBalanceBinding, InsufficientBalancePresenter> implements InsufficientBalanceView {

    private BalanceAdapter adapter;

    private String type;

    public InsufficientBalanceDialog(@NonNull Context context, String type) {
        super(context);
        this.type=type;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the exact string "LKQ" selects the LKQ text. Any other value, null included, gets
        // the diamond text.
        if("LKQ".equals(type)){
            binding.d.setText("您当前的LKQ数量不足");
        }else{
            binding.d.setText("您当前可用余额钻石不足");
        }
        adapter = new BalanceAdapter();
        binding.b.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.b.setAdapter(adapter);

        // Child clicks fire only for registered view ids, so btn_confirm has to be added for the
        // listener below to receive taps.
        adapter.addChildClickViewIds(R.id.btn_confirm);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                InsufficientBalanceBean item = (InsufficientBalanceBean)adapter.getData().get(position);
                // Entry types are compared with the enum's type values. A type that matches none
                // of the branches opens nothing, but the popup is still dismissed.
                if (item.getType() == InsufficientBalanceTypeBean.LKQ_WATCH_VIDEO.getType()) {
                    // This posts the same video page event value, 2, that
                    // NewlywedsGrabRedPacketDialog sends.
                    VideoPageEvent.post(2);
                } else if (item.getType() == InsufficientBalanceTypeBean.LKQ_RECHARGE.getType()||item.getType() == InsufficientBalanceTypeBean.DIAMOND_RECHARGE.getType()) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_module/activity_recharge").navigation();
                } else if (item.getType() == InsufficientBalanceTypeBean.LKQ_INVITE.getType()) {
                    ApplicationNavigator.openInviteFriend();
                } else if (item.getType() == InsufficientBalanceTypeBean.LKQ_TASK.getType()||item.getType() == InsufficientBalanceTypeBean.DIAMOND_TASK.getType()) {
                    ApplicationNavigator.openQddPage();
                }
                dismiss();
            }
        });
        binding.c.setOnClickListener(this::onRechargeClick);
    }

    @Override
    public void onPopupReady() {
        super.onPopupReady();
        // Loading starts here rather than in onCreate, and its result relies on the adapter that
        // onCreate has already built.
        presenter.loadInsufficientBalances();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_insufficient_balance;
    }

    public void showDialog() {
        // Back press and outside touches are disabled, so the popup closes through a row button or
        // a click on binding.c.
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false).asCustom(this).show();
    }

    @Override
    public InsufficientBalanceBinding getViewBinding() {
        return InsufficientBalanceBinding.bind(getContentView());
    }

    @Override
    public InsufficientBalancePresenter getPresenter() {
        return new InsufficientBalancePresenter();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void showInsufficientBalance(List<InsufficientBalanceBean> datas) {
        // setNewInstance replaces the whole list instead of appending to it.
        adapter.setNewInstance(datas);
    }

    public class BalanceAdapter extends BaseQuickAdapter<InsufficientBalanceBean, BaseViewHolder> {

        public BalanceAdapter() {
            super(R.layout.item_insufficent_balance);
        }

        @Override
        public void convert(BaseViewHolder holder, InsufficientBalanceBean data) {
            // The title and description come from the entry, and the button label is looked up
            // from the entry's type.
            holder.setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_content, data.getDesc())
                .setText(R.id.btn_confirm, InsufficientBalanceTypeBean.getBtnText(data.getType()));

            ImageView ivLogo = holder.getView(R.id.iv_logo);
            ImageLoader.getInstance().loadImage(ivLogo, data.getLogo());
        }
    }

    private void onRechargeClick(View view) {
        dismiss();
    }
}

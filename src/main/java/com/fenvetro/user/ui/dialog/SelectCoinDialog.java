/*
 * Shows a bottom sheet that lists coins for the user to pick one. The list given to the
 * constructor feeds CoinAdapter in onCreate, and each row shows the coin's type and logo. A tap on
 * a row's ll_item view reads that coin back from the adapter's data, reports its logo and type to
 * the optional CoinSelectListener, and then dismisses. getMaxHeight caps the sheet's height.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.CoinBean;
import com.velradex.core.ui.dialog.BaseBottomPopup;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.ui.image.ImageLoader;
import app.binding2.DialogBottomSelectCoinBinding;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * 选择币种
 */
public class SelectCoinDialog extends BaseBottomPopup<DialogBottomSelectCoinBinding> {

    /**
     * Kept only so onCreate can build the LinearLayoutManager with it.
     */
    private Context context;
    private List<CoinBean> coins;
    private CoinSelectListener listener;

    /**
     * coins is held by reference and handed to the adapter in onCreate, so later changes to that list
     * show up in the adapter. listener may be null.
     */
    public SelectCoinDialog(@NonNull Context context, List<CoinBean> coins, CoinSelectListener listener) {
        super(context);
        this.context=context;
        this.coins = coins;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseQuickAdapter<CoinBean, BaseViewHolder> adapter = new CoinAdapter();
        // The adapter takes the constructor's list directly rather than a copy built here.
        adapter.setNewInstance(coins);
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvView.setAdapter(adapter);
        // Clicks reach the listener below only when they land on the view with id ll_item in
        // item_select_coin; taps elsewhere in a row are ignored.
        adapter.addChildClickViewIds(R.id.ll_item);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes the adapter's data, which is the coins list set above, so the
                // bean is the tapped row's coin.
                CoinBean bean = (CoinBean) adapter.getData().get(position);
                if (listener!=null){
                    // The logo goes in as url and the cointype as name, in the order the
                    // CoinSelectListener parameters expect.
                    listener.onCoinSelected(bean.getLogo(),bean.getCointype());
                }
                // Runs whether or not a listener was supplied, so any tap closes the sheet.
                dismiss();
            }
        });
    }

    @Override
    public int getMaxHeight() {
        // Height cap is 0.6 of XPopupUtils.getAppHeight's value, truncated toward zero: 2000 gives 1200.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .6f);
    }

    @Override
    public DialogBottomSelectCoinBinding getViewBinding() {
        return DialogBottomSelectCoinBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bottom_select_coin;
    }

    public class CoinAdapter extends BaseQuickAdapter<CoinBean, BaseViewHolder>{

        public CoinAdapter() {
            super(R.layout.item_select_coin);
        }

        @Override
        public void convert(BaseViewHolder holder, CoinBean bean) {
            // The adapter reads only the coin type and logo; other CoinBean fields are not shown.
            holder.setText(R.id.tv_coin,bean.getCointype());
            ImageLoader.getInstance().load((QMUIRadiusImageView) holder.getView(R.id.iv_logo),bean.getLogo());
        }
    }

    public interface CoinSelectListener{
        void onCoinSelected(String url,String name);
    }
}

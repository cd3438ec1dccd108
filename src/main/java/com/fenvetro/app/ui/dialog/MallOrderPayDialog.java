/*
 * Bottom popup for paying an order, with two pages in ViewPager f: a MallRedeemFragment and a
 * MallExchangeFragment built from the order number, amount and pay type. onCreate hands the pay
 * result callback to both fragments, so setOnMallPayResultListener must be called before the popup
 * is shown. Tapping d flips between the pages and the page listener relabels d; b closes the
 * popup. Pager, padding and tab switch are set up only when the context is an AppCompatActivity.
 */
package com.fenvetro.app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.fenvetro.app.R;
import com.fenvetro.app.databinding.DialogMallOrderPayBinding;
import app.event.IntCallback;
import app.ui.identity.MallExchangeFragment;
import app.ui.identity.MallRedeemFragment;
import com.fenvetro.common.ui.adapter.PayPagerAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class MallOrderPayDialog extends BaseBottomPopup<DialogMallOrderPayBinding> {

    /**
     * Constructor values: orderNo is shown in e and given to both fragments, and amount goes only
     * to the exchange page.
     */
    private String orderNo;
    private String payType;
    private String amount;

    /**
     * Page 0 of the pager.
     */
    private MallRedeemFragment combinedFragment;
    /**
     * Page 1 of the pager.
     */
    private MallExchangeFragment singleFragment;
    /**
     * Read once in onCreate; setting it afterwards does not reach fragments already created.
     */
    private IntCallback payResultListener;

    public MallOrderPayDialog(@NonNull Context context, String orderNo, String amount, String payType) {
        super(context);
        this.orderNo = orderNo;
        this.amount = amount;
        this.payType = payType;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_mall_order_pay;
    }

    /**
     * Lists the simple class names of both page fragments for the base popup.
     */
    @Override
    public List<String> getInternalFragmentNames() {
        List<String> flist = new ArrayList<>();
        flist.add(MallRedeemFragment.class.getSimpleName());
        flist.add(MallExchangeFragment.class.getSimpleName());

        return flist;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        binding.b.setOnClickListener(this::onCloseClick);

        binding.e.setText(orderNo);

        combinedFragment = MallRedeemFragment.newInstance(payType, orderNo);
        combinedFragment.setOnMallPayResultListener(payResultListener);
        singleFragment = MallExchangeFragment.newInstance(amount, orderNo, payType);
        singleFragment.setOnMallPayResultListener(payResultListener);

        if (getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity)getContext();
            // Stays 0 when the device has no navigation bar or it is hidden, and then no bottom
            // padding is added.
            int navBarHeight = 0;
            if (ImmersionBar.hasNavigationBar(activity) && BarUtils.isNavBarVisible(activity)) {
                navBarHeight = ImmersionBar.getNavigationBarHeight(activity);
            }

            // Bottom padding equal to the bar height keeps content above the navigation bar; for
            // example, a visible 48-pixel bar gives 48 pixels of padding.
            setPadding(0, 0, 0, navBarHeight);
            // Uses the activity's support fragment manager, so the page fragments are managed by
            // the hosting activity.
            binding.f.setAdapter(new PayPagerAdapter(activity.getSupportFragmentManager(), combinedFragment, singleFragment));
            binding.f.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Positions other than 0 and 1 leave the label unchanged. The starting page
                    // does not trigger this, so d shows its layout text until the first page
                    // change.
                    switch (position) {
                        case 0:
                            binding.d.setText("组合兑换");
                            break;
                        case 1:
                            binding.d.setText("单项兑换");
                            break;
                    }
                }
            });

            binding.d.setOnClickListener(this::onSwitchTabClick);
        }
    }

    /**
     * Relies on exactly two pages: from page 0 this selects 1, and from page 1 it selects 0.
     */
    private void onSwitchTabClick(View view) {
        // Toggles between the two pages
        binding.f.setCurrentItem(1 - binding.f.getCurrentItem());
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public BasePopupView show() {
        // Back presses do not close it; dragging is enabled and b closes it.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .asCustom(this);
        return super.show();
    }

    public void setOnMallPayResultListener(IntCallback listener) {
        payResultListener = listener;
    }

    @Override
    public DialogMallOrderPayBinding getViewBinding() {
        return DialogMallOrderPayBinding.bind(getContentView());
    }
}

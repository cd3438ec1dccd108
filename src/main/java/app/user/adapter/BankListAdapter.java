/*
 * Renders bound bank cards: each row uses the card's base image as the container background and
 * shows the bank name, the card number and the bank icon. Glide loads the background as a Bitmap
 * into a ViewTarget that wraps the row's RelativeLayout. The icon goes through the shared
 * ImageLoader.
 */
package app.user.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.BankListBean;

import app.ui.image.ImageLoader;

public class BankListAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {
    public BankListAdapter() {
        super(R.layout.item_bank_list);
    }
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BankListBean bankListBean) {
        RelativeLayout mBackGround =   baseViewHolder.getView(R.id.rl_container);
        ImageView bankLogo =   baseViewHolder.getView(R.id.bank_logo);
        TextView bankName =   baseViewHolder.getView(R.id.bank_name);
        TextView cardNo =   baseViewHolder.getView(R.id.card_no);

        // Binding into a ViewTarget ties the request to mBackGround. When a recycled row is
        // rebound, Glide clears the earlier request on that view before the new one starts.
        Glide.with(mBackGround).asBitmap().load(bankListBean.getBankBaseMap()).into(new ViewTarget<RelativeLayout, Bitmap>(mBackGround) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The decoded bitmap is wrapped in a BitmapDrawable and set as the layout's
                // background, so it is drawn across the layout's bounds.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                mBackGround.setBackground(bitmapDrawable);
            }

            // Runs when the request is cleared, for example on rebind. Resetting the background to
            // the placeholder, which may be null, keeps the previous card's image from staying on
            // a recycled row.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
                mBackGround.setBackground(placeholder);
            }
        });
        bankName.setText(bankListBean.getBankName());
        cardNo.setText(bankListBean.getBankCardNo());
        ImageLoader.getInstance().load(bankLogo, bankListBean.getBankIcon());
    }
}

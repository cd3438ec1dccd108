/*
 * Lists the banks that can be bound: each row shows the bank icon, loaded through the shared
 * ImageLoader, and the bank name as text.
 */
package app.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.CanBindBank;

import app.ui.image.ImageLoader;

public class CanBindBankAdapter extends BaseQuickAdapter<CanBindBank, BaseViewHolder> {
    public CanBindBankAdapter() {
        super(R.layout.item_can_bind_bank);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CanBindBank canBindBank) {
        ImageView bankLogo = baseViewHolder.getView(R.id.bank_logo);
        TextView bankName = baseViewHolder.getView(R.id.bank_name);
        ImageLoader.getInstance().load(bankLogo,canBindBank.getBankIcon());
        bankName.setText(canBindBank.getBankName());
    }
}

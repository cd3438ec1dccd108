/*
 * Converts an LKT amount typed into etLkt into an RMB figure shown in tvRmb. loadData asks the
 * presenter for recharge info, showRechargeInfo stores it, and a text watcher recomputes tvRmb on
 * every edit using the stored rate. Until that info has arrived, non-empty edits leave tvRmb
 * unchanged. getLktAmount and getRmbText expose the current field values.
 */
package app.relation.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetro.user.bean.RechargeBean;

import app.ui.base.BasePresenterFragment;
import app.binding2.RechargeBinding;
import app.user.presenter.RechargeInfoPresenter;
import app.account.view.RechargeResultView;
import com.blankj.utilcode.util.ObjectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RechargeFragment extends BasePresenterFragment<RechargeBinding, RechargeInfoPresenter>
        implements RechargeResultView {

    /**
     * Null until showRechargeInfo runs; the watcher skips the conversion while it is null.
     */
    private RechargeBean rechargeBean;
    @Override
    public RechargeInfoPresenter createPresenter() {
        return new RechargeInfoPresenter();
    }

    @Override
    public RechargeBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return RechargeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadRecharge();
    }

    /**
     * Returns 0 when ObjectUtils.isEmpty accepts the trimmed text. Any other text goes to Integer.valueOf, which
     * throws on non-digits or on values beyond Integer.MAX_VALUE.
     */
    public int getLktAmount(){
        String s = binding.etLkt.getText().toString().trim();
        if (ObjectUtils.isEmpty(s)){
            return 0;
        }
        return Integer.valueOf(s);
    }
    /**
     * Returns whatever tvRmb currently shows, which is "0" after the input was cleared.
     */
    public String getRmbText(){
        return binding.tvRmb.getText().toString().trim();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.etLkt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // When ObjectUtils.isEmpty accepts the trimmed text, the RMB field shows "0" and no rate is read.
                if (ObjectUtils.isEmpty(s.toString().trim())){
                    binding.tvRmb.setText("0");
                    return;
                }
                try{
                    // Non-digit or oversized input throws here; the catch below leaves tvRmb
                    // showing its previous text.
                    int amount = Integer.parseInt(s.toString().trim());
                    if (rechargeBean!=null){
                        // Example: amount 100 with rate "3" gives 33.333..., rounded half-up to
                        // 33.33; with rate "10" it gives 10.00, which stripTrailingZeros and
                        // toPlainString print as "10". A zero rate yields Infinity, which
                        // BigDecimal rejects, and the catch absorbs it.
                        double rate = Double.parseDouble(rechargeBean.getRmbToLktRate());
                        binding.tvRmb.setText(new BigDecimal(amount/rate).setScale(2, RoundingMode.HALF_UP)
                                .stripTrailingZeros().toPlainString());
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        });

    }


    @Override
    public void showRechargeInfo(RechargeBean rechargeBean) {
        this.rechargeBean=rechargeBean;

    }
}

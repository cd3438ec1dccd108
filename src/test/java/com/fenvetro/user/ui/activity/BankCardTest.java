/*
 * Covers bank card screens over cards seeded straight into UserRoutes. One test opens a card's
 * limits, refuses unbinding on a wrong pay password and unbinds on the right one. The other
 * chooses a card for a withdrawal, checks the multiple-of-ten rule and the fee, then follows the
 * withdrawal into its detail and the filtered deal records. Activity results are passed on by hand
 * with receiveResult, because each screen is built on its own. Expected values are traced against
 * the balances and limits the helpers set.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.provider.utlis.Md5Util;
import com.fenvetro.user.R;
import com.fenvetro.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import backend.UserRoutes;

/** Bank cards and their limits, unbinding after the pay password, and a withdrawal with its detail and the records. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * Signs in, sets the pay password 112233, saves the record, then attaches one card with a
     * single limit of 50000 and a daily limit of 200000. The nickname ends with the phone's
     * characters from index 9 onward, for example Card31 for 13800000231.
     */
    private static Map<String, Object> signInWithCard(String phone, String cardNo) {
        Map<String, Object> user = UserSession.signIn(phone, "Card" + phone.substring(9));
        UserRoutes.PAY_PASSWORDS.put((String) user.get("userCode"), Md5Util.getMd5Pwd("112233"));
        user.put("isSetPayPassword", 1);
        UserSession.saveRecord(user);
        UserRoutes.addBankCard(user, "招商银行", cardNo, "50000", "200000");
        return user;
    }

    /** Waits for the bank list and taps its first card. */
    private static void tapFirstCard(Activity bankList) {
        RecyclerView rows = bankList.findViewById(R.id.rv_bank);
        // Exactly one row is expected, the card added by signInWithCard.
        await("bank cards", () -> rows.getAdapter().getItemCount() == 1);
        laidOut(rows).getChildAt(0).performClick();
    }

    @Test
    public void cardShowsItsLimitsAndUnbindsAfterThePayPassword() {
        Map<String, Object> user = signInWithCard("13800000231", "6225880000001234");
        ARouter.getInstance().build("/user_module/activity_my_bank").navigation(RuntimeEnvironment.getApplication());
        MyBankActivity bankList = Robolectric.buildActivity(MyBankActivity.class, nextStarted(MyBankActivity.class)).setup().get();
        tapFirstCard(bankList);
        BankLimitActivity limit = Robolectric.buildActivity(BankLimitActivity.class, nextStarted(BankLimitActivity.class)).setup().get();
        // The single limit shows as the seeded 50000 with a currency sign, so its text marks that
        // the card detail has loaded.
        await("limits", () -> "¥50000".contentEquals(limit.binding.tvSingleMax.getText()));
        assertEquals("¥200000", limit.binding.tvDayMax.getText().toString());
        assertEquals("6225880000001234", limit.binding.tvBankCardNo.getText().toString());

        limit.binding.tvUnbind.performClick();
        ShadowLooper.idleMainLooper();
        // Confirms in the unbind dialog, which is looked up through the activity's views.
        limit.findViewById(R.id.btn_confirm).performClick();
        Intent verify = nextStarted(VerifyPaymentPwdActivity.class);
        VerifyPaymentPwdActivity screen = Robolectric.buildActivity(VerifyPaymentPwdActivity.class, verify).setup().get();
        assertEquals("解除银行卡", screen.binding.titleText.getText().toString());
        ((TextView) screen.binding.passwordInput).setText("000000");
        await("refusal", () -> "交易密码错误".equals(UserSession.lastToast()));
        // After the refused password the card is still stored.
        assertEquals(1, ((java.util.List<?>) user.get("bankCards")).size());

        ((TextView) screen.binding.passwordInput).setText("112233");
        await("unbound", () -> "解除成功".equals(UserSession.lastToast()));
        assertTrue(((java.util.List<?>) user.get("bankCards")).isEmpty());
        // A successful unbind returns to the bank list.
        nextStarted(MyBankActivity.class);
    }

    /**
     * Measures and lays the list out at exactly 1080 by 1920 so its visible rows are created and
     * can take clicks.
     */
    private static RecyclerView laidOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /** Picks a type in the records filter (positions follow DealRecordBean). */
    private static void filter(DealRecordActivity records, int position) {
        // Opens the type filter; the idle lets its list appear before it is searched by id.
        records.binding.f.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView types = laidOut(records.findViewById(R.id.recycler_view));
        types.getChildAt(position).findViewById(R.id.ll_item).performClick();
    }

    @Test
    public void withdrawToTheChosenCardChargesTheFeeOnTheTypedAmount() {
        Map<String, Object> user = signInWithCard("13800000211", "6225880000005678");
        UserRoutes.setBalance(user, "LKB", "1000", "0");
        // Built directly with no intent, so it starts with no card chosen.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        await("withdraw items", () -> "提现金额为10的整数倍".contentEquals(withdraw.mBinding.tvNotice.getText()));

        withdraw.mBinding.layoutSelectBank.performClick();
        Intent pick = nextStarted(MyBankActivity.class);
        MyBankActivity bankList = Robolectric.buildActivity(MyBankActivity.class, pick).setup().get();
        tapFirstCard(bankList);
        assertTrue(bankList.isFinishing());
        // Hands the bank list's result intent back to the withdraw screen, which is how the chosen
        // card number reaches it.
        shadowOf(withdraw).receiveResult(pick, Activity.RESULT_OK, shadowOf(bankList).getResultIntent());
        assertEquals("6225880000005678", withdraw.mBinding.tvBankCardNo.getText().toString());

        withdraw.mBinding.etMoney.setText("125");
        withdraw.mBinding.btnWithdraw.performClick();
        // 125 is not a multiple of 10, so it is refused with a toast and no password step.
        assertEquals("请输入10的整数倍", UserSession.lastToast());
        withdraw.mBinding.etMoney.setText("200");
        withdraw.mBinding.btnWithdraw.performClick();
        ShadowLooper.idleMainLooper();
        // The fee for 200 is 1.2, which is 0.6% of the typed amount.
        assertEquals("¥1.2", ((TextView) withdraw.findViewById(R.id.tv_fee)).getText().toString());
        ((TextView) withdraw.findViewById(R.id.et_password)).setText("112233");

        Intent detail = nextStarted(WithdrawDetailActivity.class);
        // 1000 - 200 - 1.2 = 798.80: the fee is taken from the balance on top of the amount.
        assertEquals("798.80", UserRoutes.wallet(user, "LKB").get("balance"));
        WithdrawDetailActivity screen = Robolectric.buildActivity(WithdrawDetailActivity.class, detail).setup().get();
        await("detail", () -> "200".contentEquals(screen.mBinding.tvWithdrawAmount.getText()));
        assertEquals("1.20", screen.mBinding.tvFee.getText().toString());
        assertEquals("申请中", screen.mBinding.tvStatus.getText().toString());

        DealRecordActivity records = Robolectric.buildActivity(DealRecordActivity.class).setup().get();
        // Exactly one record exists at first, the withdrawal just made.
        await("records", () -> records.binding.d.getAdapter().getItemCount() == 1);
        filter(records, 3);
        await("no transfers", () -> records.binding.d.getAdapter().getItemCount() == 0
                || ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) records.binding.d.getAdapter()).getData().isEmpty());
        filter(records, 2);
        await("withdrawals", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) records.binding.d.getAdapter()).getData().size() == 1);
        RecyclerView rows = laidOut(records.binding.d);
        assertEquals("提现", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("-200LKB", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
        rows.getChildAt(0).performClick();
        // The row opens the detail for the same record id. The defaults 0 and -1 differ, so a
        // missing id on either intent fails the check.
        assertEquals(detail.getLongExtra("id", 0), nextStarted(WithdrawDetailActivity.class).getLongExtra("id", -1));
    }
}

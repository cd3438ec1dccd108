/*
 * Walks one bank card from the bank list to storage. The steps are the pay password check, holder
 * details and bank choice, agreement, card number, and the SMS step on a separate phone. Each
 * screen is built from the intent the previous one started, so data handed between screens travels
 * only in those intents. The SMS code is read back from UserRoutes.SMS_CODES. A deliberately
 * different code is submitted first and must be refused before the real one succeeds. The final
 * checks read the card list UserRoutes keeps on the signed-in user's map.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.laidOut;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.provider.utlis.Md5Util;
import com.fenvetro.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.UserRoutes;

/** Add a bank card through the five screens, signed with the SMS code sent to the card's phone (a wrong code is refused). */
@RunWith(RobolectricTestRunner.class)
public class BankAddTest {

    @Test
    @SuppressWarnings("unchecked")
    public void debitCardIsSignedWithTheAgreementSms() {
        Map<String, Object> user = UserSession.signIn("13800000241", "Saver");
        UserRoutes.PAY_PASSWORDS.put((String) user.get("userCode"), Md5Util.getMd5Pwd("112233"));
        user.put("isSetPayPassword", 1);
        // Re-saved so the local user record has the pay password flag before the bank screens read
        // it.
        UserSession.saveRecord(user);
        ARouter.getInstance().build("/user_module/activity_my_bank").navigation(RuntimeEnvironment.getApplication());
        MyBankActivity bankList = Robolectric.buildActivity(MyBankActivity.class, nextStarted(MyBankActivity.class)).setup().get();
        bankList.binding.btnPayPassword.performClick();
        VerifyPaymentPwdActivity verify = Robolectric.buildActivity(VerifyPaymentPwdActivity.class, nextStarted(VerifyPaymentPwdActivity.class)).setup().get();
        ((TextView) verify.binding.passwordInput).setText("112233");

        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class, nextStarted(AddBankActivity.class)).setup().get();
        // Holder name, ID and the bank row are filled only after the bank list has loaded its two
        // rows.
        await("banks", () -> add.binding.rvBank.getAdapter().getItemCount() == 2);
        add.binding.etPayerName.setText("张三");
        add.binding.etIdNo.setText("330102199001011234");
        laidOut(add.binding.rvBank).getChildAt(0).performClick();

        SelectBankTypeActivity type = Robolectric.buildActivity(SelectBankTypeActivity.class, nextStarted(SelectBankTypeActivity.class)).setup().get();
        type.binding.btnNext.performClick();
        // With the agreement unchecked, Next stays on this screen with a toast. The second tap
        // after checking the box must start the card number screen.
        assertEquals("请阅读并同意用户协议", UserSession.lastToast());
        type.binding.cbAgreement.setChecked(true);
        type.binding.btnNext.performClick();

        InputCardActivity card = Robolectric.buildActivity(InputCardActivity.class, nextStarted(InputCardActivity.class)).setup().get();
        card.binding.etCardNo.setText("6225880000005678");
        // The Next button is only enabled once a card number is present.
        assertTrue(card.binding.btnNext.isEnabled());
        card.binding.btnNext.performClick();

        SendBankSMSActivity sms = Robolectric.buildActivity(SendBankSMSActivity.class, nextStarted(SendBankSMSActivity.class)).setup().get();
        sms.binding.etPhone.setText("13900000241");
        sms.binding.tvSendCode.performClick();
        // Advances the main looper's clock by 1.6 s so work the send tap posted with a delay runs
        // before waiting on the backend.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        await("SMS code", () -> UserRoutes.SMS_CODES.containsKey("13900000241"));
        String sent = UserRoutes.SMS_CODES.get("13900000241");
        // Picks a code that can never equal the sent one: 000001 if the sent code is 000000,
        // otherwise 000000.
        sms.binding.etCode.setText("000000".equals(sent) ? "000001" : "000000");
        sms.binding.btnSubmit.performClick();
        await("wrong code refused", () -> String.valueOf(UserSession.lastToast()).contains("验证码错误"));
        sms.binding.etCode.setText(sent);
        sms.binding.btnSubmit.performClick();
        // Returning to the bank list marks the end of the flow; only then is the user's card list
        // read.
        nextStarted(MyBankActivity.class);
        List<Map<String, Object>> cards = (List<Map<String, Object>>) user.get("bankCards");
        assertEquals(1, cards.size());
        assertEquals("招商银行", cards.get(0).get("bankName"));
        assertEquals("6225880000005678", cards.get(0).get("bankCardNo"));
    }
}

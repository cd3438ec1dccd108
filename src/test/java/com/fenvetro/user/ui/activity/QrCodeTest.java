/*
 * Checks that the two QR screens encode the signed-in user's userCode by decoding the rendered
 * image with ZXing. Each test signs in, opens the screen through its ARouter path and builds the
 * started activity. It then waits until the image view has a drawable and decodes it, comparing
 * the result with a fixed prefix plus the userCode. The second test also decodes a bitmap drawn
 * from the container view, and uses Robolectric's native graphics mode so that drawing produces
 * real pixels.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.user.UserSession;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** My QR code and the receive-money QR: the code shown carries the user's code. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    /**
     * Copies the bitmap into an ARGB int array row by row, with the stride equal to the width, and
     * wraps it as a luminance source for the QR reader. The reader throws when no code is found,
     * so a blank or cropped image fails the test instead of yielding null. The drawable must be a
     * BitmapDrawable or the cast throws.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void myQrCodeShowsTheAddMeCode() throws Exception {
        Map<String, Object> user = UserSession.signIn("13800000141", "Chen");
        ARouter.getInstance().build("/user_module/activity_my_qr_code").navigation(RuntimeEnvironment.getApplication());
        MyQrCodeActivity screen = Robolectric.buildActivity(MyQrCodeActivity.class, nextStarted(MyQrCodeActivity.class)).setup().get();
        await("profile and code", () -> "Chen".contentEquals(screen.binding.tvNickname.getText()) && screen.binding.ivQrCode.getDrawable() != null);
        // The ID line shows randomId, while the QR code carries userCode, so the two values are
        // checked separately.
        assertEquals("ID: " + user.get("randomId"), screen.binding.tvUserId.getText().toString());
        // Any other user's code, or a missing prefix, makes the decoded text differ.
        assertEquals("LChat:userCode=" + user.get("userCode"), decode(screen.binding.ivQrCode));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void receiveMoneyQrCarriesTheTransferCode() throws Exception {
        Map<String, Object> user = UserSession.signIn("13800000151", "Lin");
        ARouter.getInstance().build("/user_module/activity_transfer_qrcode").navigation(RuntimeEnvironment.getApplication());
        TransferQrCodeAcitivity screen = Robolectric.buildActivity(TransferQrCodeAcitivity.class, nextStarted(TransferQrCodeAcitivity.class)).setup().get();
        await("code", () -> screen.binding.qrImageView.getDrawable() != null);
        assertEquals("Lin", screen.binding.nameText.getText().toString());
        assertEquals("TransferBalance:userCode=" + user.get("userCode"), decode(screen.binding.qrImageView));

        // Save and share draw the container, which holds the name and the code.
        ImageView drawn = new ImageView(screen);
        // Putting the drawn bitmap into a fresh ImageView lets decode reuse its BitmapDrawable
        // path, and the code must still read correctly with the name drawn beside it.
        drawn.setImageBitmap(com.blankj.utilcode.util.ImageUtils.view2Bitmap(screen.binding.qrContainer));
        assertEquals("TransferBalance:userCode=" + user.get("userCode"), decode(drawn));
    }
}

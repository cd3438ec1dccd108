/*
 * Covers the path from the publish dialog's video entry through recording to the release screen,
 * then three ways of publishing from there. The shared helper grants camera and audio permissions,
 * records and concatenates a clip, supplies a frame for its cover and waits until the release
 * screen has its upload tokens. The tests then publish to the local tab, pay for exposure with a
 * stored pay password and coin balance, or are sent to set a pay password first. Each test checks
 * what reached the pond publish route, and PondLocationShadow supplies the adcode the local
 * publish sends.
 */
package com.fenvetro.video.ui.activity;

import static com.fenvetro.video.VideoTestSupport.clickText;
import static com.fenvetro.video.VideoTestSupport.popup;
import static com.fenvetro.video.VideoTestSupport.signIn;
import static com.fenvetro.video.VideoTestSupport.texts;
import static com.fenvetro.video.VideoTestSupport.waitFor;
import static com.fenvetro.video.VideoTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.ui.dialog.PublishDialog;
import com.fenvetro.provider.utlis.Md5Util;
import com.fenvetro.user.ui.activity.EditPayPwdActivity;
import com.fenvetro.video.R;
import com.fenvetro.video.VideoTestSupport;
import com.fenvetro.video.ui.dialog.VideoPayDialog;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.fenvetro.video.ui.dialog.SwitchUsualVideoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.common2.CommonKeys;
import app.data.db.UserManager;
import app.video.databinding.ReleaseVideoBinding;
import app.video.fragment.PondLocationShadow;
import backend.CoreRoutes;
import backend.UserRoutes;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PondLocationShadow.class)
public class VideoRecordActivityTest {

    @Test
    public void thePublishDialogsVideoEntryRecordsAClipThatIsPublishedToThePond() {
        signIn();
        UserBean me = UserManager.getInstance().getCurrentUser();
        // The flag is saved through UserManager so the release screen reads a user who already has
        // a pay password.
        me.setIsSetPayPassword(1);
        UserManager.getInstance().updateUser(me);
        ReleaseVideoActivity publish = recordAndOpenRelease();
        ReleaseVideoBinding screen = publish.binding;
        // Switches to the local tab, whose publish sends bizPondType 0.
        clickText(publish.getWindow().getDecorView(), "同城视频");
        screen.etTitle.setText("我的第一条");
        screen.btnRelease.performClick();
        // Release first asks through this dialog, and only its confirm sends the publish request.
        waitFor(() -> popup(publish, SwitchUsualVideoDialog.class) != null);
        popup(publish, SwitchUsualVideoDialog.class).findViewById(R.id.tv_confirm).performClick();
        waitFor(publish::isFinishing);

        Map<String, String> sent = VideoRoutes.sent("api/service/biz-pond/v2/publish").get(0);
        assertEquals("我的第一条", sent.get("title"));
        assertEquals("0", sent.get("bizPondType"));
        assertEquals(PondLocationShadow.adCode, sent.get("adcode"));
        // Both the clip and the cover are uploaded before publishing, and the request carries the
        // keys they were stored under.
        assertTrue(CoreRoutes.UPLOADS.containsKey(sent.get("href")));
        assertTrue(CoreRoutes.UPLOADS.containsKey(sent.get("coverUrl")));
    }

    /** The "+" dialog's video entry, a recorded clip, and the publish screen it opens (ready to publish). */
    private static ReleaseVideoActivity recordAndOpenRelease() {
        // Granted up front so the record screen starts without asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonKeys.PermissionKeys.CAMERA_AND_AUDIO_PERMISSIONS);

        // A bare activity is enough to host the dialog, because the video button only has to start
        // the record screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new PublishDialog(host).showDialog();
        waitFor(() -> popup(host, PublishDialog.class) != null);
        popup(host, PublishDialog.class).findViewById(R.id.video_button).performClick();
        Intent record = waitStarted();
        assertEquals(VideoRecordActivity.class.getName(), record.getComponent().getClassName());

        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, record).setup().get();
        // The first click starts recording and the second stops it, which leaves one segment for
        // concat.
        recorder.binding.ivVideoRecord.performClick();
        recorder.binding.ivVideoRecord.performClick();
        recorder.binding.concat.performClick();
        Intent release = waitStarted();
        assertEquals(ReleaseVideoActivity.class.getName(), release.getComponent().getClassName());
        // A clip from the recorder reaches the release screen with the transcoder flag set.
        assertTrue(release.getBooleanExtra(ReleaseVideoActivity.IS_TRANSCODER_KEY, false));
        String clip = release.getStringExtra("video_path");
        assertTrue(new File(clip).length() > 0);
        // Robolectric decodes no video: the clip's first frame is given to its metadata reader
        ShadowMediaMetadataRetriever.addFrame(clip, 1, Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888));

        ReleaseVideoActivity publish = Robolectric.buildActivity(ReleaseVideoActivity.class, release).setup().get();
        ReleaseVideoBinding screen = publish.binding;
        // The release screen is ready once its progress shade is hidden and at least one upload
        // token has been fetched.
        waitFor(() -> screen.progressShade.getVisibility() == View.GONE && !CoreRoutes.UPLOAD_TOKENS.isEmpty());
        // A further 300 ms of wall time passes before the screen is handed to the test.
        long settle = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > settle);
        return publish;
    }

    @Test
    public void theExposureTabPublishesAfterThePayPasswordAndChargesTheCoins() {
        signIn();
        UserBean me = UserManager.getInstance().getCurrentUser();
        me.setIsSetPayPassword(1);
        UserManager.getInstance().updateUser(me);
        // The backend keeps the MD5 form of the pay password, so the six digits typed below must
        // hash to this value.
        UserRoutes.PAY_PASSWORDS.put(VideoTestSupport.ME, Md5Util.getMd5Pwd("135790"));
        // Exposure options for pond type 1; the tab lists 1000 and 3000.
        VideoRoutes.EXPOSURE_ITEMS.put(1, List.of(1000, 3000));
        // the rmb coin, which the app shows and sends as 零钱
        VideoRoutes.POND_PRICES.put("rmb", new String[]{"0.01", "100"});
        // Gives the user a balance of 100 in this coin.
        VideoRoutes.giveCoins(VideoTestSupport.ME, "rmb", "100");

        ReleaseVideoActivity publish = recordAndOpenRelease();
        // The screen opens on the exposure tab, index 1, so no tab click is needed here.
        assertEquals(1, publish.getPageIndex());
        waitFor(() -> texts(publish.getWindow().getDecorView()).contains("3000"));
        clickText(publish.getWindow().getDecorView(), "3000");
        publish.binding.etTitle.setText("付费曝光");
        publish.binding.btnRelease.performClick();
        waitFor(() -> popup(publish, VideoPayDialog.class) != null);
        VideoPayDialog pay = popup(publish, VideoPayDialog.class);
        // 30.00 equals 3000 × 0.01, where 0.01 is the first value stored for this coin in
        // POND_PRICES.
        assertEquals("30.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("零钱(余额: 100)", ((TextView) pay.findViewById(R.id.tv_coin_type)).getText().toString());
        ((TextView) pay.findViewById(R.id.et_password)).setText("135790");
        // Typing the full password is enough to pay: no confirm button is pressed before the
        // screen finishes.
        waitFor(publish::isFinishing);

        Map<String, String> sent = VideoRoutes.sent("api/service/biz-pond/v2/publish").get(0);
        assertEquals("1", sent.get("bizPondType"));
        assertEquals("3000", sent.get("exposureCount"));
        assertEquals("零钱", sent.get("coinType"));
        assertEquals("30.00", sent.get("totalPrice"));
        // The charge comes out of the balance, and 100 − 30.00 leaves 70.00.
        assertEquals("70.00", VideoRoutes.COINS.get(VideoTestSupport.ME).get("rmb").toPlainString());
        // ToastUtils shows its text in the toast's own view
        waitFor(() -> ShadowToast.getLatestToast() != null && texts(ShadowToast.getLatestToast().getView()).contains("发布池塘成功"));
    }

    @Test
    public void withoutAPayPasswordTheExposureTabSendsTheUserToSetOne() {
        signIn();
        UserBean me = UserManager.getInstance().getCurrentUser();
        // With no pay password, releasing on the exposure tab must stop at the prompt.
        me.setIsSetPayPassword(0);
        UserManager.getInstance().updateUser(me);
        VideoRoutes.EXPOSURE_ITEMS.put(1, List.of(1000));
        ReleaseVideoActivity publish = recordAndOpenRelease();
        waitFor(() -> texts(publish.getWindow().getDecorView()).contains("1000"));
        publish.binding.etTitle.setText("付费曝光");
        publish.binding.btnRelease.performClick();
        waitFor(() -> popup(publish, ConfirmPopupView.class) != null);
        assertTrue(texts(publish.getWindow().getDecorView()).contains("您还没有设置交易密码，请先设置交易密码"));
        clickText(popup(publish, ConfirmPopupView.class), "设置");
        Intent set = waitStarted();
        assertEquals(EditPayPwdActivity.class.getName(), set.getComponent().getClassName());
        // The set-password screen opens in create mode rather than edit mode.
        assertFalse(set.getBooleanExtra("is_edit", true));
        // Nothing was published, since the flow ended at the prompt.
        assertTrue(VideoRoutes.sent("api/service/biz-pond/v2/publish").isEmpty());
    }
}

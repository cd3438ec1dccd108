/*
 * Tests the release screen for a photo dynamic. A helper signs in, navigates, builds the activity,
 * and waits until the presenter has a location and the backend has issued an upload token. A
 * second helper adds two generated JPEGs through the picture dialog and a faked picker result,
 * types a title and content, and picks a category from its dialog. The first test also attaches a
 * red packet paid with the pay password, then checks the publish request, the stored dynamic, the
 * packet and the balance. The second clears the upload tokens before releasing and checks that
 * nothing is published.
 */
package com.fenvetro.dynamic.ui.activity;

import static com.fenvetro.video.VideoTestSupport.ME;
import static com.fenvetro.video.VideoTestSupport.popup;
import static com.fenvetro.video.VideoTestSupport.rowWithText;
import static com.fenvetro.video.VideoTestSupport.signIn;
import static com.fenvetro.video.VideoTestSupport.waitFor;
import static com.fenvetro.video.VideoTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.dynamic.R;
import com.daltero.redpacket.ui.PublishRedPacketActivity;
import com.fenvetro.dynamic.ui.dialog.DynamicCategoryDialog;
import com.fenvetro.dynamic.ui.dialog.DynamicPayDialog;
import com.fenvetro.dynamic.ui.dialog.DynamicPictureSelectorDialog;
import com.fenvetro.dynamic.ui.dialog.SwitchUsualDynamicDialog;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.utlis.Md5Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.skin.SkinHelper;
import app.video.fragment.PondLocationShadow;
import app.data.db.UserManager;
import backend.CityRoutes;
import backend.CoreRoutes;
import backend.UserRoutes;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PondLocationShadow.class)
public class ReleaseDynamicActivityTest {

    /**
     * Writes a real 40 by 30 JPEG into the cache dir, so uploads read actual bytes; path and
     * compress path name the same file, so either one leads to it.
     */
    private static LocalMedia photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setCompressPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        return media;
    }

    /** Popups here are not laid out by a frame; the list is measured and placed at screen size. */
    private static RecyclerView layOut(RecyclerView list) {
        // Exact 1080 by 1920 specs give every row bounds; the list is returned so layOut can be
        // called inside a wait condition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Signed in, the page is open once it has its location and upload token. */
    private static ReleaseDynamicActivity open() {
        signIn();
        ARouter.getInstance().build("/dynamic_module/activity_release_dynamic").navigation(RuntimeEnvironment.getApplication());
        ReleaseDynamicActivity activity = Robolectric.buildActivity(ReleaseDynamicActivity.class, waitStarted()).setup().get();
        // Filling in starts only after both are present, since the publish checks below read the
        // location and the uploaded keys.
        waitFor(() -> activity.presenter.location != null && !CoreRoutes.UPLOAD_TOKENS.isEmpty());
        return activity;
    }

    /** Two album photos, a title, a text and the category 旅行. */
    private static void fillPost(ReleaseDynamicActivity activity) throws IOException {
        // add media → album → the picker answers with two photos
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) activity.binding.rvView.getAdapter()).getFooterLayout().getChildAt(0).performClick();
        waitFor(() -> popup(activity, DynamicPictureSelectorDialog.class) != null);
        RecyclerView sources = popup(activity, DynamicPictureSelectorDialog.class).findViewById(R.id.rv_list);
        waitFor(() -> rowWithText(layOut(sources), "从相册选择") != null);
        rowWithText(sources, "从相册选择").performClick();
        // The album row starts the picker for a result; the test takes that pending intent and
        // answers it with RESULT_OK and the two photos packed by PictureSelector.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        List<LocalMedia> photos = new ArrayList<>();
        photos.add(photo("a.jpg"));
        photos.add(photo("b.jpg"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(photos));
        // The result leaves exactly two selected items on the screen.
        assertEquals(2, activity.getSelectedMedia().size());

        activity.binding.etTitle.setText("周末去哪儿");
        activity.binding.etContent.setText("西湖边走走");
        activity.binding.llClassify.performClick();
        waitFor(() -> popup(activity, DynamicCategoryDialog.class) != null);
        RecyclerView categories = popup(activity, DynamicCategoryDialog.class).findViewById(R.id.rv_category);
        waitFor(() -> rowWithText(layOut(categories), "旅行") != null);
        rowWithText(categories, "旅行").performClick();
        // The classify label showing the chosen name confirms the dialog handed the category back
        // to the screen.
        waitFor(() -> "旅行".equals(activity.binding.tvClassify.getText().toString()));
    }

    @Test
    public void twoAlbumPhotosAreUploadedAndPublishedAsADynamicInTheChosenCategory() throws IOException {
        ReleaseDynamicActivity activity = open();
        // a skin switch paints the status bar's band: the title bar (ComTopBarLayout) keeps its room, the root gets no margin
        SkinHelper.getInstance().changeSkin(SkinHelper.SKIN_INDEX_FIRST);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) activity.binding.getRoot().getLayoutParams()).topMargin);

        fillPost(activity);

        // a red packet of 10 in 2 shares, paid in 零钱 with the pay password
        CityRoutes.POND_CONFIG.add(new LinkedHashMap<>(Map.of("min_cost", 1, "min_rec", 1)));
        UserBean me = UserManager.getInstance().getCurrentUser();
        // The current user is flagged as having a pay password and written back through
        // UserManager; the backend stores the Md5Util hash of the same password the test types
        // later.
        me.setIsSetPayPassword(1);
        UserManager.getInstance().updateUser(me);
        UserRoutes.PAY_PASSWORDS.put(ME, Md5Util.getMd5Pwd("135790"));
        VideoRoutes.POND_PRICES.put("rmb", new String[]{"1", "1"});
        // Gives 100 in rmb, so after the packet of 10 is paid the balance must read 90.00.
        VideoRoutes.giveCoins(ME, "rmb", "100");
        activity.findViewById(R.id.layout_red_packet).performClick();
        PublishRedPacketActivity packet = Robolectric.buildActivity(PublishRedPacketActivity.class, waitStarted()).setup().get();
        packet.binding.etRedbagMoney.setText("10");
        packet.binding.etRedbagNum.setText("2");
        packet.binding.btnPublish.performClick();
        // Publishing on the packet page hands an event back to the release screen; the wait polls
        // until it arrives.
        waitFor(() -> activity.getRedPacketEvent() != null);

        activity.binding.btnRelease.performClick();
        waitFor(() -> popup(activity, SwitchUsualDynamicDialog.class) != null);
        popup(activity, SwitchUsualDynamicDialog.class).findViewById(R.id.btn_video).performClick();
        waitFor(() -> popup(activity, DynamicPayDialog.class) != null);
        DynamicPayDialog pay = popup(activity, DynamicPayDialog.class);
        // The price shown is the packet amount, 10, formatted with two decimals.
        assertEquals("10.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        ((TextView) pay.findViewById(R.id.et_password)).setText("135790");
        waitFor(activity::isFinishing);

        Map<String, String> sent = VideoRoutes.sent("api/service/news/v2/publish").get(0);
        assertEquals("周末去哪儿", sent.get("title"));
        assertEquals("西湖边走走", sent.get("content"));
        // The chosen category goes out as its id, 12, not as its name.
        assertEquals("12", sent.get("categoryId"));
        // Photos are sent with resourceType 1.
        assertEquals("1", sent.get("resourceType"));
        assertEquals(PondLocationShadow.adCode, sent.get("adCode"));
        // resourceUrl is a comma-joined list of upload keys; both must be keys the upload backend
        // stored, so both photos were uploaded.
        String[] keys = sent.get("resourceUrl").split(",");
        assertEquals(2, keys.length);
        assertTrue(CoreRoutes.UPLOADS.containsKey(keys[0]) && CoreRoutes.UPLOADS.containsKey(keys[1]));
        // Takes the first stored dynamic, since this test publishes only one.
        Map<String, Object> stored = VideoRoutes.DYNAMICS.values().iterator().next();
        assertEquals(ME, stored.get("userCode"));
        // the post is kept where it was sent from
        assertEquals(PondLocationShadow.adCode, stored.get("adCode"));
        assertEquals(sent.get("location"), stored.get("location"));
        // redBagId links the stored dynamic to the packet kept by the city backend.
        Map<String, Object> redPacket = CityRoutes.PACKETS.get((Integer) stored.get("redBagId"));
        assertEquals(10.0, redPacket.get("amount"));
        assertEquals(2, redPacket.get("num"));
        // 100 minus the packet of 10 leaves 90.00; toPlainString keeps both decimals.
        assertEquals("90.00", VideoRoutes.COINS.get(ME).get("rmb").toPlainString());
    }

    /** Photos the server refuses (the upload token has expired) stop the post: nothing is published and the user is told. */
    @Test
    public void aFailedPhotoUploadPublishesNothing() throws IOException {
        ReleaseDynamicActivity activity = open();
        fillPost(activity);
        // Tokens are cleared after fillPost, so the page already holds a token the backend no
        // longer accepts.
        CoreRoutes.UPLOAD_TOKENS.clear();

        activity.binding.btnRelease.performClick();
        waitFor(() -> popup(activity, SwitchUsualDynamicDialog.class) != null);
        popup(activity, SwitchUsualDynamicDialog.class).findViewById(R.id.btn_video).performClick();
        // The failure is seen through the last toast recorded by UserSession.
        waitFor(() -> "上传失败，请稍后重试".equals(com.fenvetro.user.UserSession.lastToast()));
        // No publish request was recorded, and the next line checks the screen is still open.
        assertTrue(VideoRoutes.sent("api/service/news/v2/publish").isEmpty());
        assertFalse(activity.isFinishing());
    }
}

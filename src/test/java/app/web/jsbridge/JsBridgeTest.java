/*
 * Opens the H5 web activity through its ARouter path before each test and takes the _dsbridge
 * JavaScript interface from the WebView's shadow, so tests can call bridge methods the way page
 * script would. A synchronous result comes back as the call's return value. An asynchronous answer
 * is read as the last evaluated script, which invokes the page callback named in the call. The
 * class setup registers reward-video ad data with the backend. The helpers poll the main looper
 * with a timeout, search toasts and the window for text, and record album saves through a stub
 * media store provider.
 */
package app.web.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.app.ui.AppWebActivity;
import com.fenvetro.user.ui.activity.MyWalletActivity;
import com.fenvetro.user.ui.activity.WebAlipayActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velradex.core.ui.web.InnerJavascriptInterface;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ad.sdk.loader.util.ActivityUiHelper;
import backend.AdRoutes;
import backend.BackendServer;
import backend.CoreRoutes;
import backend.Store;
import backend.UserRoutes;
import com.mirinor.mob.QbManager;
import core.util.AccountCache;

/** The H5 page (/application_module/activity_web_app): its JS calls are answered on the page. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private Application app;
    /**
     * Activity, web view and bridge are rebuilt in setUp, so each test starts on a freshly loaded
     * page.
     */
    private AppWebActivity activity;
    private WebView web;
    private InnerJavascriptInterface bridge;

    @BeforeClass
    public static void adServer() {
        BackendServer.start();
        // the ad platform knows the app (Kuaishou channel) and the page's reward video position
        Map<String, Object> ks = new HashMap<>();
        ks.put("thirdPlatformId", "ks-app");
        ks.put("useBundle", 0);
        ks.put("bundleId", "");
        // putIfAbsent keeps any existing entry for this app id, so the platform entry keyed "5",
        // which the slot's sdkId refers to, is only added when the app is not yet registered.
        AdRoutes.APPS.putIfAbsent("YOUR_AD_APP_ID", new HashMap<>(Collections.singletonMap("5", ks)));
        Map<String, Object> slot = new HashMap<>();
        slot.put("sdkId", 5);
        slot.put("callbackPriority", 10);
        slot.put("positionId", "123456");
        slot.put("renderMethod", 1);
        slot.put("callbackSwitch", true);
        slot.put("limit", -1);
        slot.put("period", 60);
        Map<String, Object> position = new HashMap<>();
        position.put("channelStatus", true);
        position.put("sdkCallType", 1);
        position.put("positionSetList", Collections.singletonList(slot));
        // A plain put replaces any earlier position under this id, unlike the putIfAbsent above.
        AdRoutes.POSITIONS.put("YOUR_REWARD_VIDEO_AD_ID", position);
    }

    @Before
    public void setUp() {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // Must run before the navigation below so the route resolves against this test's
        // application.
        useThisApp(app);
        ARouter.getInstance().build("/application_module/activity_web_app")
                .withString("KEY_WEB_URL", "http://127.0.0.1:9/h5/index.html")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP", true)
                .navigation(app);
        // Idling the main looper lets any work posted by the navigation finish before the started
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppWebActivity.class.getName(), started.getComponent().getClassName());
        // The recorded intent, with its URL and system-app extras, is turned into a real activity
        // whose WebView is then searched for.
        activity = Robolectric.buildActivity(AppWebActivity.class, started).setup().get();
        web = findWebView(activity.getWindow().getDecorView());
        assertEquals("http://127.0.0.1:9/h5/index.html", shadowOf(web).getLastLoadedUrl());
        bridge = (InnerJavascriptInterface) shadowOf(web).getJavascriptInterface("_dsbridge");
    }

    /** What dsBridge's page script sends: the argument and the name of the page's callback. */
    private String call(String method, String data) {
        // For call("getToken", "null") the argument is {"data":null,"_dscbstub":"cb_getToken"}, so
        // any asynchronous answer is addressed to cb_getToken.
        return bridge.call(method, "{\"data\":" + data + ",\"_dscbstub\":\"cb_" + method + "\"}");
    }

    private String lastScript() {
        // String.valueOf turns a missing script into the text "null", so the startsWith and
        // contains checks never meet a null reference.
        return String.valueOf(shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void tokenAndNavigationCallsAreAnswered() {
        AccountCache.setToken("h5-token-1");
        // The return of {"code":0} only acknowledges the call; the token itself arrives through
        // the callback script checked next.
        assertEquals("{\"code\":0}", call("getToken", "null"));
        assertEquals("cb_getToken({\"code\":0,\"data\":\"h5-token-1\"}.data);delete window.cb_getToken", lastScript());

        // An unknown method name is answered synchronously with code -1.
        assertEquals("{\"code\":-1}", call("noSuchCall", "null"));

        // openView takes a number: with 7 the wallet screen must start, and with 17, in the
        // reward-video test, a video is shown.
        call("openView", "7");
        ShadowLooper.idleMainLooper();
        assertEquals(MyWalletActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // goBack is expected to finish the H5 activity itself.
        call("goBack", "null");
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payCallOpensTheAlipayPageAndClosesTheH5() {
        // The order URL in the argument must be passed on unchanged as the key_data_url extra of
        // the pay page.
        call("payApplyChengzhu", "{\"payWay\":1,\"url\":\"https://pay.example/order/77\"}");
        ShadowLooper.idleMainLooper();
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(WebAlipayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("https://pay.example/order/77", pay.getStringExtra("key_data_url"));
        // Opening the pay page also finishes the H5 activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedImageIsUploadedAndItsKeyReachesThePage() throws Exception {
        Map<String, Object> user = UserRoutes.addUser("13900000031", null, "H5 user");
        // The token is mapped to the new user's code so the backend accepts the upload as that
        // user's.
        Store.TOKENS.put("h5-upload-token", String.valueOf(user.get("userCode")));
        AccountCache.setToken("h5-upload-token");
        // The picker's result listener is static, so it is cleared first; its becoming non-null
        // then shows that this call opened the picker.
        PictureSelectionConfig.listener = null;

        call("chooseImage", "null");
        waitFor(() -> PictureSelectionConfig.listener != null);
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().contains("PictureSelector"));
        File picked = File.createTempFile("picked", ".jpg");
        Files.write(picked.toPath(), "jpeg bytes".getBytes());
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCompressPath(picked.getPath());
        // The static listener is called directly with one picked file, as the picker would on
        // completion; path and compress path both point to the same temporary file.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        waitFor(() -> lastScript().startsWith("cb_chooseImage("));
        // Exactly one upload must reach the backend, and its stored key keeps the .jpg extension.
        assertEquals(1, CoreRoutes.UPLOADS.size());
        String key = CoreRoutes.UPLOADS.keySet().iterator().next();
        assertTrue(key.endsWith(".jpg"));
        // The key appears escaped in the script because the data is a JSON string nested inside
        // the answer object.
        assertTrue(lastScript().contains("{\\\"key\\\":\\\"" + key + "\\\"}"));
    }

    @Test
    public void imagePickSignedOutShowsTheServerRefusal() {
        // With the login info cleared, the server's refusal is expected as text in a toast or on
        // screen.
        AccountCache.clearLoginInfo();
        PictureSelectionConfig.listener = null;
        call("chooseImage", "null");
        waitFor(() -> toastShows("not logged in", activity));
        // The picker must never open, so the static listener stays null.
        assertEquals(null, PictureSelectionConfig.listener);
    }

    @Test
    public void sharedImageIsSavedToTheAlbum() {
        // a 1x1 PNG as the page sends it
        String png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
        // Registering AlbumProvider under the media store authority makes the image save insert
        // into it.
        AlbumProvider album = Robolectric.setupContentProvider(AlbumProvider.class, MediaStore.AUTHORITY);
        // The argument is a JSON string that wraps an object, hence the doubled escaping; type 3
        // with a data-URL image is the case this test expects to be saved to the album.
        call("shareAppImage", "\"{\\\"type\\\":3,\\\"url\\\":\\\"https://h5.example\\\",\\\"shareImage\\\":\\\"" + png + "\\\"}\"");
        ShadowLooper.idleMainLooper();
        assertTrue(toastShows("保存成功", activity));
        // written collects the bytes streamed to the inserted item, so a non-empty buffer shows
        // the image data was written.
        assertTrue(album.written.size() > 0);
        assertEquals(1, album.saved.size());
        assertEquals("DCIM/lchat_share", album.saved.get(0).getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // The final values must have IS_PENDING set to 0, which reaches the saved row through
        // update().
        assertEquals(Integer.valueOf(0), album.saved.get(0).getAsInteger(MediaStore.Images.Media.IS_PENDING));
    }

    @Test
    public void rewardVideoCallIsAnsweredWhenTheVideoCloses() {
        // Waits until the ad configuration has produced at least one non-empty app id among the
        // four.
        waitFor(() -> !String.join("", Arrays.asList(ActivityUiHelper.getFirstAppId(app), ActivityUiHelper.getSecondAppId(app),
                ActivityUiHelper.getThirdAppId(app), ActivityUiHelper.getFourthAppId(app))).isEmpty());
        QbManager.setRewardVideoRequesting(false);
        call("openView", "17");
        // The video is shown in a dialog, and the answer is only expected after that dialog is
        // dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // the user closes the video
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // The watch result is a JSON string inside data, so its quotes are escaped twice in the
        // expected script.
        assertEquals("cb_openView({\"code\":0,\"data\":\"{\\\"isWatch\\\":\\\"1\\\"}\"}.data);delete window.cb_openView", lastScript());
    }

    /** ARouter is set up once per process: point the routes the app opens without a context at this test's app. */
    public static void useThisApp(Application app) {
        com.DalteRo.citybei.ui.LaunchSteps.useThisApplication();
    }

    /** Whether the toast text is on screen: in the latest toast (plain or custom view) or in the activity's window. */
    public static boolean toastShows(String text, android.app.Activity activity) {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Three places are checked in order: the latest toast's text, any text view inside a
        // custom toast view, and the activity window's views.
        return text.equals(ShadowToast.getTextOfLatestToast())
                || (toast != null && toast.getView() != null && hasText(toast.getView(), text))
                || hasText(activity.getWindow().getDecorView(), text);
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares character content, so styled text matches as well.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        // Depth-first through all children, stopping at the first match; a view that is neither a
        // matching TextView nor a group yields false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The media store: records the images saved to the album. */
    public static class AlbumProvider extends ContentProvider {
        /**
         * Copies of each inserted ContentValues, in insert order; update() merges into the last
         * one.
         */
        final List<ContentValues> saved = new ArrayList<>();
        /**
         * One stream shared by every inserted item, so it holds the bytes of all saves together.
         */
        final java.io.ByteArrayOutputStream written = new java.io.ByteArrayOutputStream();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The copy keeps later changes to the caller's values from altering the record.
            saved.add(new ContentValues(values));
            // Item URIs are numbered by insert count, so the first insert returns the table URI
            // with /1 appended.
            Uri item = Uri.withAppendedPath(uri, String.valueOf(saved.size()));
            // The content resolver's shadow returns this stream when the item is opened for
            // writing.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(item, written);
            return item;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Any update applies to the most recent insert, whatever URI or selection it is given.
            saved.get(saved.size() - 1).putAll(values);
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s of real time; each round advances the virtual clock by 50 ms and
        // sleeps 20 ms of real time.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any idling, so a condition that is already true returns
        // at once.
        while (!condition.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            // the app's delayed steps (e.g. the ad shown 200 ms after it loads) need the clock to move
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked because waitFor declares no checked
                // exceptions.
                throw new IllegalStateException(e);
            }
        }
    }

    private static WebView findWebView(View view) {
        // Depth-first; the first WebView found in child order is returned.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        assertNotNull(view);
        return null;
    }
}

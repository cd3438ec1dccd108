/*
 * Tests that a picture shown in PhotoListBrowseActivity can be saved to the album and then scanned
 * for a QR code. Album is registered as the MediaStore content provider, so a save becomes a
 * recorded insert backed by a writable stream. Native graphics mode gives bitmaps real pixels,
 * which the QR encode, the PNG write and the later scan all need. The test writes a QR-code PNG to
 * the cache and launches the browser on it. It waits for the photo to load, then long-presses the
 * page twice through longPressThen, choosing save and then scan.
 */
package com.fenvetro.city.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvetro.city.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.city.CityTestSupport;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoListBrowseActivityTest {

    /** The media store: records the pictures saved to the album. */
    public static class Album extends ContentProvider {
        /**
         * Values of each inserted row, in insert order; the test reads the size to count saves.
         */
        final List<ContentValues> saved = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Copies the values, so later changes by the caller do not alter the record.
            saved.add(new ContentValues(values));
            // The new item's uri ends in the running count, so the first save yields the uri with
            // 1 appended.
            Uri item = Uri.withAppendedPath(uri, String.valueOf(saved.size()));
            // Registers an in-memory stream for that uri with Robolectric's content resolver, so
            // the app can open the item and write the image bytes.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerOutputStream(item, new java.io.ByteArrayOutputStream());
            return item;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row updated, so any follow-up update after the write succeeds.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers no queries: a caller gets a null cursor.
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

    /** Long-presses the page on show and taps a button of the sheet that opens. */
    private static void longPressThen(PhotoListBrowseActivity activity, int button) {
        // The pager's first child is its internal RecyclerView, whose first child is the page on
        // show. Long-pressing that page opens the sheet. Each idle lets the sheet appear, and then
        // lets the tap's work finish, before the caller asserts.
        ViewPager2 pager = activity.findViewById(R.id.vp_photo);
        ((RecyclerView) pager.getChildAt(0)).getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A picture holding a friend's QR code is saved to the album, then scanned: the add-friend page opens. */
    @Test
    public void savesThePictureAndScansTheQrCodeInIt() throws IOException {
        CityTestSupport.signIn("Mia");
        Album album = Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        // Encodes a QR text carrying a user code at 600 pixels; scanning it must later yield u777
        // as the id extra.
        Bitmap qr = cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode("LChat:userCode=u777", 600);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Starts the browser on a one-item list at index 0; nextStarted(null) returns the intent
        // the app fired.
        PhotoListBrowseActivity.launchWithList(Collections.singletonList(picture.getPath()), 0);
        Intent started = CityTestSupport.nextStarted(null);
        PhotoListBrowseActivity activity = Robolectric.buildActivity(PhotoListBrowseActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        View pager = root.findViewById(R.id.vp_photo);
        // Each poll advances the main looper by 50 ms so image loading can finish; the
        // long-presses below need the loaded image.
        CityTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            ImageView photo = pager.findViewById(R.id.iv_photo);
            return photo != null && photo.getDrawable() != null;
        });

        longPressThen(activity, R.id.btn_save);
        // Exactly one insert into Album means exactly one save.
        assertEquals(1, album.saved.size());

        longPressThen(activity, R.id.btn_qr_code);
        // The scan result arrives only after the click returns, so the test polls until an
        // activity start is queued, then takes it.
        CityTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent addFriend = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("u777", addFriend.getStringExtra("id"));
        assertEquals(com.fenvetro.chat.ui.activity.ApplyAddFriendActivity.class.getName(), addFriend.getComponent().getClassName());
    }
}

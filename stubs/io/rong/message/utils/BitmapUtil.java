// Stand-in for RongCloud IMKit (io.rong.message.utils), not served here: image helpers.
package io.rong.message.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapUtil {
    /** Decodes a Base64 image (a "data:...;base64," prefix is allowed); null when it is not one. */
    public static Bitmap getBitmapFromBase64(String base64) {
        if (base64 == null) {
            return null;
        }
        int comma = base64.indexOf("base64,");
        String data = comma >= 0 ? base64.substring(comma + 7) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

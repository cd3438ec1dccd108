/*
 * Any failure to get MD5 is rethrown unchecked, so callers get either a 32-character digest string
 * or an exception, never null.
 */
package ad.sdk.loader.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Request signature: lower-case hex MD5 of the UTF-8 text.
 */
public class SignUtils {

    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255 so it prints as two
                // digits, e.g. -1 gives ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

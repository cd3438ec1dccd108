/*
 * Builds strings by drawing each character independently from a 62-character alphabet of letters
 * and digits.
 */
package app.util;

import java.security.SecureRandom;

/**
 * Random letter-and-digit strings, e.g. for unique cache file names.
 */
public class RandomUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) picks an index uniformly. A length of 0 gives an empty string, and a
            // negative length throws from the StringBuilder constructor.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String randomString(int length) {
        return getRandomString(length);
    }
}

package com.fenvetro.provider.utils;

import java.nio.charset.Charset;

/**
 * Index letters of names: the first letter of the pinyin of the first character.
 */
public class PinyinUtils {
    /**
     * GB2312 codes where each initial's block of level-1 characters (ordered by pinyin) starts,
     * A to Z without I, U and V; the last entry ends the Z block.
     */
    private static final int[] BLOCK_STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614,
            48119, 49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980,
            53689, 54481, 55290};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /**
     * "A".."Z" for names starting with a Latin letter or a common Chinese character, "#" otherwise.
     */
    public static String getFirstLetter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length != 2) {
            return "#";
        }
        int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
        for (int i = 0; i < LETTERS.length(); i++) {
            if (code >= BLOCK_STARTS[i] && code < BLOCK_STARTS[i + 1]) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return "#";
    }
}

package com.mirinor.mob.utils;

import java.util.List;
import java.util.Map;

/**
 * Lenient conversions of parsed JSON values: null, "" and text that is not a number give the
 * default instead of throwing.
 */
public class ValueUtils {

    public static int getInt(Object value) {
        return getInt(value, 0);
    }

    public static int getInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long getLong(Object value) {
        return getLong(value, 0L);
    }

    public static long getLong(Object value, long defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null) {
            return defaultValue;
        }
        String text = String.valueOf(value).trim();
        try {
            return Long.parseLong(text);
        } catch (Exception e) {
            try {
                return (long) Double.parseDouble(text);
            } catch (Exception e2) {
                return defaultValue;
            }
        }
    }

    /**
     * true for Boolean true, a non-zero number, or the text "true" / a non-zero number.
     */
    public static boolean getBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value == null) {
            return false;
        }
        String text = String.valueOf(value).trim();
        return "true".equalsIgnoreCase(text) || getInt(text) != 0;
    }

    /**
     * "" for null, otherwise the value's text.
     */
    public static String getString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The value when it is of the default's kind (any Map for a Map default, any List for a List
     * default), else the default.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(Object value, T defaultValue) {
        if (value == null || defaultValue == null) {
            return value == null ? defaultValue : (T) value;
        }
        if ((defaultValue instanceof Map && value instanceof Map)
                || (defaultValue instanceof List && value instanceof List)
                || defaultValue.getClass().isInstance(value)) {
            return (T) value;
        }
        return defaultValue;
    }
}

/*
 * Each check treats null as empty. isEmpty dispatches on the runtime type, so callers can pass
 * text, a collection or a map alike.
 */
package app.utils.common.core;

import java.util.Collection;
import java.util.Map;

/**
 * Emptiness checks for response data: null, an empty text, an empty collection or map.
 */
public class StringUtils {

    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        // Any other object, including arrays and numbers, counts as non-empty, e.g. an empty int[]
        // or the number 0 returns false.
        return false;
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }
}

package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for lists and details. Server times come as "yyyy-MM-dd'T'HH:mm:ss" or
 * "yyyy-MM-dd HH:mm:ss"; both are read.
 */
public class DateUtils {
    private static final String ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DISPLAY_PATTERN = "yyyy-MM-dd HH:mm";

    private static Date parse(String time) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(time.contains("T") ? ISO_PATTERN : TIME_PATTERN, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A moment as "yyyy-MM-dd HH:mm".
     */
    public static String format(long millis) {
        return new SimpleDateFormat(DISPLAY_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A server time as "yyyy-MM-dd HH:mm"; text that is no time is returned unchanged.
     */
    public static String format(String time) {
        Date date = parse(time);
        return date == null ? time : format(date.getTime());
    }

    /**
     * A time written in pattern, as "yyyy-MM-dd HH:mm"; text that does not fit is returned unchanged.
     */
    public static String format(String time, String pattern) {
        try {
            return format(new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime());
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * A moment as "yyyy-MM-dd HH:mm:ss" (the form comment times are kept in).
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTime(String time) {
        Date date = parse(time);
        return date == null ? time : formatTime(date.getTime());
    }

    /**
     * Whole years from a birthday written in pattern to today; 0 when it cannot be read.
     */
    public static int getAge(String birthday, String pattern) {
        try {
            Calendar birth = Calendar.getInstance();
            birth.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(birthday));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return Math.max(age, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    private static long elapsedMillis(String time) {
        Date date = parse(time);
        return date == null ? 0 : Math.max(0, System.currentTimeMillis() - date.getTime());
    }

    /**
     * Whole months passed since the time (30-day months).
     */
    public static int getMonths(String time) {
        return (int) (elapsedMillis(time) / (30L * 24 * 60 * 60 * 1000));
    }

    public static int getDays(String time) {
        return (int) (elapsedMillis(time) / (24L * 60 * 60 * 1000));
    }

    public static int getHours(String time) {
        return (int) (elapsedMillis(time) / (60L * 60 * 1000));
    }

    public static int getMinutes(String time) {
        return (int) (elapsedMillis(time) / (60L * 1000));
    }
}

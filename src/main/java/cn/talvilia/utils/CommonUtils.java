/*
 * Static helpers that validate phone numbers and emails, mask phone numbers, detect WeChat, and
 * turn Unix-second or ISO 8601 times into display strings. Every string-time method goes through
 * parseIso, which tries a fixed list of patterns and returns null on failure; each caller maps
 * that null to its own fallback. A new SimpleDateFormat is built per call, so no formatter is
 * shared between threads.
 */
package cn.talvilia.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Validation and formatting helpers. Numeric timestamps are Unix seconds; string timestamps are
 * ISO 8601 as the server sends them.
 */
public class CommonUtils {
    /**
     * Eleven digits: a leading 1, a second digit from 3 to 9, then nine more. Spaces or a +86
     * prefix fail.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * parseIso tries these in this order. DateFormat.parse reads only a prefix, so the patterns
     * with an offset come first; otherwise "…T10:00:00+08:00" would match an offsetless pattern
     * and lose its zone.
     */
    private static final String[] ISO_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * Keeps the first 3 and last 4 digits: "13812345678" gives "138****5678". Shorter input is
     * returned as it is.
     */
    public static String maskPhoneNumber(String phone) {
        // Null and strings under seven characters come back unchanged, e.g. "12345".
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when no package of that name is
            // installed, which is the false branch.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }

    public static String padZero(int value) {
        // Pads a single digit only: 5 gives "05", and 12 stays "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String formatTimestamp(long seconds, String pattern) {
        // Seconds become milliseconds for Date, and the output uses the device's default locale
        // and time zone. For example, 0 with "yyyy" gives "1970" in zones at or east of UTC.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * An unparseable time gives "".
     */
    public static String formatTimestamp(String isoTime, String pattern) {
        Date date = parseIso(isoTime);
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(long seconds, String pattern) {
        return formatTimestamp(seconds, pattern);
    }

    public static String formatDate(String isoTime, String pattern) {
        return formatTimestamp(isoTime, pattern);
    }

    public static String formatDateTime(long seconds) {
        return formatTimestamp(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatTime(long seconds) {
        return formatTimestamp(seconds, "HH:mm");
    }

    public static String formatYear(long seconds) {
        return formatTimestamp(seconds, "yyyy");
    }

    public static String formatMonth(long seconds) {
        return formatTimestamp(seconds, "MM");
    }

    /**
     * Elapsed seconds as "HH:mm:ss"; hours are not capped at 24.
     */
    public static String formatDuration(int seconds) {
        // 3725 gives "01:02:05"; 90000 gives "25:00:00".
        return padZero(seconds / 3600) + ":" + padZero(seconds % 3600 / 60) + ":" + padZero(seconds % 60);
    }

    /**
     * Elapsed seconds as hours and minutes, e.g. 3720 gives "1小时2分钟". Under an hour only the
     * minutes are shown.
     */
    public static String formatDurationChinese(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        // Leftover seconds are dropped: 59 gives "0分钟".
        return hours > 0 ? hours + "小时" + minutes + "分钟" : minutes + "分钟";
    }

    /**
     * Seconds of the day as the time of day "HH:mm", e.g. 28800 gives "08:00".
     */
    public static String formatMinutesSeconds(int seconds) {
        return padZero(seconds / 3600) + ":" + padZero(seconds % 3600 / 60);
    }

    /**
     * Seconds as "m:ss", e.g. 65 gives "1:05".
     */
    public static String formatMinutesShort(int seconds) {
        // Minutes are neither padded nor capped: 3600 gives "60:00".
        return seconds / 60 + ":" + padZero(seconds % 60);
    }

    /**
     * The month of an ISO time as "yyyyMM" digits, e.g. "2020-03-17T10:00:00+08:00" gives
     * "202003". An unparseable time gives "".
     */
    public static String parseIsoDate(String isoTime) {
        return formatTimestamp(isoTime, "yyyyMM");
    }

    /**
     * How long ago a "yyyyMM" month was: "本月" for the current month, else "N个月前".
     */
    public static String formatRelativeTime(String yearMonth) {
        // Months are counted by calendar, not by days. In March 2020, "201912" gives
        // (2020-2019)*12 + 2 + 1 - 12 = 3, shown as "3个月前"; Calendar.MONTH is zero-based, hence
        // the + 1. A future month gives a negative count and shows as "本月".
        Calendar now = Calendar.getInstance();
        // Input shorter than six characters, including what parseIsoDate returns for an
        // unparseable time, throws StringIndexOutOfBoundsException; non-digits throw
        // NumberFormatException.
        int year = Integer.parseInt(yearMonth.substring(0, 4));
        int month = Integer.parseInt(yearMonth.substring(4, 6));
        int months = (now.get(Calendar.YEAR) - year) * 12 + now.get(Calendar.MONTH) + 1 - month;
        return months <= 0 ? "本月" : months + "个月前";
    }

    /**
     * Whole days from the given time to now: negative while the time is still ahead.
     */
    public static long daysSince(String isoTime) {
        Date date = parseIso(isoTime);
        if (date == null) {
            return 0;
        }
        // Integer division truncates toward zero: 36 hours ago gives 1, and 12 hours ahead gives
        // 0, not -1. An unparseable time also gives 0.
        return (System.currentTimeMillis() - date.getTime()) / DAY_MILLIS;
    }

    private static Date parseIso(String isoTime) {
        if (isoTime == null) {
            return null;
        }
        // The first pattern that parses wins. IllegalArgumentException is caught too, because
        // SimpleDateFormat's constructor throws it for a pattern letter the platform does not
        // support; that pattern is then skipped.
        for (String pattern : ISO_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(isoTime);
            } catch (ParseException | IllegalArgumentException ignored) {
            }
        }
        return null;
    }
}

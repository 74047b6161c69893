package app.style.ids.utils.common;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** The time of day, in the device's 12- or 24-hour setting. */
    public static String getCurrentTime(Context context) {
        // "hh" is the 12-hour clock and "a" adds the AM/PM marker.
        String pattern = DateFormat.is24HourFormat(context) ? "HH:mm:ss" : "hh:mm:ss a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** Turns the text of Date.toString() into the date shown in a screen's header. */
    public static String formatDate(String date) throws ParseException {
        // Date.toString() writes English names, hence Locale.US. For example, "Sat Dec 12 23:59:00
        // UTC 2026" becomes "Sat, 12 Dec 2026" under an English default locale. Any other text
        // throws ParseException.
        Date parsed = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(date);
        return new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(parsed);
    }
}

/*
 * Small helpers for converting sizes, testing strings and building day-based timestamps.
 */
package org.selrivo;

import android.content.Context;

import java.util.Calendar;

public class MyUtil {
    public static int convertDipToPixels(Context context, int dip) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 3dp at density 0.75 gives
        // 2.25, then 2.75, then 2; 5dp at 1.5 gives 7.5, then 8.0, then 8.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** True for a string with more than blanks in it. */
    public static boolean isValid(String str) {
        return str != null && str.trim().length() > 0;
    }

    /** Today's midnight in milliseconds, so a value built from it changes once a day. */
    public static long getTodayTimestamp() {
        // The calendar uses the device's default time zone, so this is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}

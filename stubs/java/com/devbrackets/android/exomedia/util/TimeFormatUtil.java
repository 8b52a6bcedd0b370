package com.devbrackets.android.exomedia.util;

import java.util.Locale;

/**
 * Stand-in for ExoMedia's time formatting: minutes and seconds, with hours when there are any.
 */
public class TimeFormatUtil {
    public static String formatMs(long milliseconds) {
        long seconds = milliseconds / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}

/*
 * Shared US English format: full month name, day, four-digit year.
 */
package net.brabero.myshow.shared;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {
    public static SimpleDateFormat standard = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
}

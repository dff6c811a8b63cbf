/*
 * Static helper for layouts that turns nullable epoch millis into text with a given pattern.
 */
package dates;

import org.joda.time.DateTime;

/**
 * Formats epoch milliseconds for display in the bindings, in the device time zone.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * Formats millis with a Joda-Time pattern, e.g. "HH:mm" or "dd.MM.yyyy". A null value (no view
     * model yet) gives an empty string.
     */
    public static String format(Long millis, String pattern) {
        if (millis == null) {
            return "";
        }
        // The pattern follows Joda-Time's DateTimeFormat syntax; an invalid pattern throws
        // IllegalArgumentException.
        return new DateTime(millis.longValue()).toString(pattern);
    }
}

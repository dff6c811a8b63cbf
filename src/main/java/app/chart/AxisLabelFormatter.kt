/*
 * Turns epoch-millisecond values into axis labels, choosing the pattern by mode, and reuses mode
 * as the kept length when trimming a stack trace to its first and last frames.
 */
package app.chart

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal class AxisLabelFormatter(private val mode: Int) : LabelFormatter {

    fun roundToHour(value: Long): Long {
        val millis = value % 3600000L
        // Rounds half up: 5400000 has remainder 1800000, so it moves to 9000000, and subtracting
        // the remainder gives 7200000.
        val corrected = if (millis >= 1800000L) value + 3600000L else value

        return corrected - millis
    }

    override fun format(value: Long): String = when (mode) {
        0 -> DateTime(value).toString("dd.MM")

        else -> DateTime(roundToHour(value)).toDateTime(DateTimeZone.UTC).toString("HH:mm")
    }

    fun trimStackTrace(list: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (list.size <= mode) return list

        val tailCount = mode / 2
        val headCount = mode - tailCount

        val trimmed: Array<StackTraceElement?> = arrayOfNulls(mode)

        System.arraycopy(list, 0, trimmed, 0, headCount)
        System.arraycopy(list, list.size - tailCount, trimmed, headCount, tailCount)

        return trimmed
    }
}

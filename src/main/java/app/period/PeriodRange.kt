/*
 * Represents a start-to-end span for one Period and derives chart positions and scaled totals from
 * it. The two-argument constructor computes start from a given time and then end from that start.
 * scaleToYear rescales a total according to the period. For quarters, getPeriodStarts and
 * getMaxPeriodIndex both count from the same Monday-shifted first date, so their results line up.
 */
package app.period

import java.math.BigDecimal
import java.math.MathContext
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDateTime

class PeriodRange {
    @JvmField var period: Period = Period.PERIOD_WEEK
    @JvmField var start: LocalDateTime
    @JvmField var end: LocalDateTime

    /**
     * Takes the bounds as given and does not check that start precedes end.
     */
    constructor(period: Period, start: LocalDateTime, end: LocalDateTime) {
        this.period = period
        this.start = start
        this.end = end
    }

    constructor(period: Period, time: LocalDateTime) {
        this.period = period
        // Start must be set first, because end is derived from the computed start rather than from
        // time.
        start = period.getStartOfPeriod(time)
        end = period.getEndOfPeriod(start)
    }

    /**
     * The copy shares the immutable LocalDateTime values, and reassigning a field on one copy
     * leaves the other unchanged.
     */
    fun copy(): PeriodRange = PeriodRange(period, start, end)

    /**
     * Week and month both divide by 365.25, so a volume of 730.5 gives 2. The quarter case
     * multiplies by a fixed factor instead of dividing.
     */
    fun scaleToYear(periodVolume: BigDecimal): BigDecimal {
        return when (period) {
            Period.PERIOD_DAY -> periodVolume.divide(BigDecimal(8766.0), MathContext.DECIMAL64)
            Period.PERIOD_WEEK,
            Period.PERIOD_MONTH -> periodVolume.divide(BigDecimal(365.25), MathContext.DECIMAL64)
            Period.PERIOD_QUARTER -> periodVolume * BigDecimal(0.019164955509924708)
        }
    }

    /**
     * Caps end at the current moment, judged in the default time zone.
     */
    fun effectiveEnd(): LocalDateTime {
        return if (end.toDateTime().isBeforeNow()) end
        else LocalDateTime.now()
    }

    fun getPeriodStarts(): List<Long> {
        val millis = mutableListOf<Long>()
        var firstDate = start

        // For quarters the first point is the Monday of the week after start, at midnight. A
        // Wednesday start moves on 7 days and then back to that week's Monday, landing 5 days
        // later; a Monday start lands 7 days later.
        if (period == Period.PERIOD_QUARTER) {
            firstDate = firstDate.plusDays(7)
                .withDayOfWeek(DateTimeConstants.MONDAY)
                .withTime(0, 0, 0, 0)
        }

        // Both bounds are read as UTC wall-clock times, so the steps have fixed length. End is
        // exclusive, and a start at or after end gives an empty list.
        var loopTimestamp = firstDate.toDateTime(DateTimeZone.UTC).millis
        while (loopTimestamp < end.toDateTime(DateTimeZone.UTC).millis) {
            millis.add(loopTimestamp)
            loopTimestamp += period.getDurationMillis()
        }

        return millis
    }

    fun getMaxPeriodIndex(): Int = when (period) {
        Period.PERIOD_DAY ->  23
        Period.PERIOD_WEEK -> 6
        // This is the number of days in end's month minus one, so a 30-day month gives 29.
        Period.PERIOD_MONTH -> end.dayOfMonth().maximumValue - 1
        Period.PERIOD_QUARTER -> {
            val firstDate = start.plusDays(7).withDayOfWeek(DateTimeConstants.MONDAY).withTime(0, 0, 0, 0)
            // Counts whole days from the shifted first Monday to end and divides by 7 with
            // truncation, so 20 days gives 2.
            Duration(firstDate.toDateTime(DateTimeZone.UTC), end.toDateTime(DateTimeZone.UTC)).standardDays.toInt() / 7
        }
    }

    /**
     * True when end is now or later, which is the opposite of the test in effectiveEnd.
     */
    fun isOngoing(): Boolean = !end.toDateTime().isBeforeNow()

    override fun toString(): String = "PeriodFormatter{period=${period.label}, startTime=$start}"

    companion object {
        /**
         * Four labels, indexed 0 to 3.
         */
        val quarterNames = arrayOf("I квартал", "II квартал", "III квартал", "IV квартал")
    }
}

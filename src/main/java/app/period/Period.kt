/*
 * Defines four reporting periods and, for each one, the calendar bounds around a local time and
 * the step between points inside it. getDurationMillis and getDurationString give that same step,
 * one hour, one day or one week, as milliseconds and as a duration string.
 */
package app.period

import org.joda.time.DateTimeConstants
import org.joda.time.Days
import org.joda.time.LocalDateTime

enum class Period {
    PERIOD_DAY, PERIOD_WEEK, PERIOD_MONTH, PERIOD_QUARTER;

    /**
     * Only the quarter period is shifted, by three hours (10800000 ms); every other period returns
     * zero.
     */
    fun getOffsetMillis(): Long = when (this) {
        PERIOD_DAY -> 0
        PERIOD_WEEK -> 0
        PERIOD_MONTH -> 0
        PERIOD_QUARTER -> 3L * 60 * 60 * 1000
    }

    fun getPeriodDays(): Int = when (this) {
        PERIOD_DAY -> 7
        PERIOD_WEEK -> 7
        PERIOD_MONTH -> 7
        PERIOD_QUARTER -> 4
    }

    val label: String get() {
        return when (this) {
            PERIOD_DAY -> "day"
            PERIOD_WEEK -> "week"
            PERIOD_MONTH -> "month"
            PERIOD_QUARTER -> "quarter"
        }
    }

    fun getDurationMillis(): Long {
        return when (this) {
            PERIOD_DAY -> 1000L * 60 * 60
            PERIOD_WEEK, PERIOD_MONTH -> 1000L * 60 * 60 * 24
            PERIOD_QUARTER -> 1000L * 60 * 60 * 24 * 7
        }
    }

    fun getEndOfPeriod(time: LocalDateTime): LocalDateTime {
        return when (this) {
            PERIOD_DAY -> time.withTime(23, 59, 59, 999)
            // Joda weeks run from Monday (1) to Sunday (7), so this moves forward within the same
            // week to its last day.
            PERIOD_WEEK -> time.withDayOfWeek(DateTimeConstants.SUNDAY)
                .withTime(23, 59, 59, 999)
            // Taking the maximum day of the current month covers months of 28 to 31 days,
            // including leap years.
            PERIOD_MONTH -> time.dayOfMonth().withMaximumValue().withTime(23, 59, 59, 999)
            // The quarter is found by comparing with the first of April, July and October of the
            // same year, at the same time of day; 15 May is before 1 July, so its quarter ends on
            // 30 June at 23:59:59.999.
            PERIOD_QUARTER -> when {
                time.isBefore(time.withMonthOfYear(4).withDayOfMonth(1)) -> time
                    .withMonthOfYear(3).dayOfMonth().withMaximumValue().withTime(23, 59, 59, 999)
                time.isBefore(time.withMonthOfYear(7).withDayOfMonth(1)) -> time
                    .withMonthOfYear(6).dayOfMonth().withMaximumValue().withTime(23, 59, 59, 999)
                time.isBefore(time.withMonthOfYear(10).withDayOfMonth(1)) -> time
                    .withMonthOfYear(9).dayOfMonth().withMaximumValue().withTime(23, 59, 59, 999)
                else -> time.withMonthOfYear(12).dayOfMonth().withMaximumValue()
                    .withTime(23, 59, 59, 999)
            }
        }
    }

    fun getDurationString(): String {
        return when (this) {
            PERIOD_DAY -> "P1H"
            PERIOD_WEEK, PERIOD_MONTH -> "P1D"
            PERIOD_QUARTER -> "P1W"
        }
    }

    fun getStartOfPeriod(time: LocalDateTime): LocalDateTime {
        return when (this) {
            PERIOD_DAY -> time.withTime(0, 0, 0, 0)
            // Steps back dayOfWeek - 1 days: a Wednesday (3) goes back two days to Monday, which
            // pairs with the Sunday end above.
            PERIOD_WEEK -> time.minus(Days.days(time.dayOfWeek - 1)).withTime(0, 0, 0, 0)
            PERIOD_MONTH -> time.withDayOfMonth(1).withTime(0, 0, 0, 0)
            // Uses the same quarter tests as getEndOfPeriod, so 15 May starts on 1 April at
            // midnight.
            PERIOD_QUARTER -> when {
                time.isBefore(time.withMonthOfYear(4).withDayOfMonth(1)) -> time
                    .withMonthOfYear(1).dayOfMonth().withMinimumValue().withTime(0, 0, 0, 0)
                time.isBefore(time.withMonthOfYear(7).withDayOfMonth(1)) -> time
                    .withMonthOfYear(4).dayOfMonth().withMinimumValue().withTime(0, 0, 0, 0)
                time.isBefore(time.withMonthOfYear(10).withDayOfMonth(1)) -> time
                    .withMonthOfYear(7).dayOfMonth().withMinimumValue().withTime(0, 0, 0, 0)
                else -> time.withMonthOfYear(10).dayOfMonth().withMinimumValue()
                    .withTime(0, 0, 0, 0)
            }
        }
    }

}

/*
 * Turns a millisecond value into a weekday label through a fixed seven-entry table.
 */
package app.dates

import app.chart.LabelFormatter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Labels of a week's days: the short day name ("Пн" to "Вс") of a bucket start, a local time
 * encoded as UTC millis.
 */
class DateFormatter : LabelFormatter {
    /**
     * Joda's dayOfWeek runs from 1 for Monday to 7 for Sunday, so a Monday gives index 0. Reading
     * in UTC keeps the device zone from shifting the day.
     */
    override fun format(value: Long): String = DAY_NAMES[DateTime(value, DateTimeZone.UTC).dayOfWeek - 1]

    companion object {
        private val DAY_NAMES = arrayOf("Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс")
    }
}

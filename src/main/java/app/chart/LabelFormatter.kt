/*
 * Single-method contract that turns a Long value into a label string.
 */
package app.chart

fun interface LabelFormatter {
    fun format(value: Long): String
}

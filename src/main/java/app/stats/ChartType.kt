/*
 * Chart display styles, with NONE for no chart.
 */
package app.stats

enum class ChartType {
    LINES,
    BARS,
    NONE
}

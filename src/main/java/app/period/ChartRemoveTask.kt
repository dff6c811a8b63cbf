/*
 * Defers passing a PrimaryType to the chart renderer's selectMetric until this function object is
 * invoked.
 */
package app.period

import app.stats.PrimaryType
import ofd.first.businesshelper.charts.ChartController

class ChartRemoveTask(private val chartController: ChartController, private val action: PrimaryType) : () -> Unit {
    override fun invoke() { chartController.chartRenderer.selectMetric(action) }
}

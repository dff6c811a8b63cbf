/*
 * Defers passing a PayType to the chart renderer's selectType until this function object is
 * invoked.
 */
package app.period

import app.stats.PayType
import ofd.first.businesshelper.charts.ChartController

class ChartDisplayTask(
    private val chartController: ChartController,
    private val action: PayType
): () -> Unit {
    override fun invoke() { chartController.chartRenderer.selectType(action) }
}

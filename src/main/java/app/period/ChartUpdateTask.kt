/*
 * Defers setting the chart renderer's period until this function object is invoked.
 */
package app.period

import ofd.first.businesshelper.charts.ChartController

class ChartUpdateTask(private val chartController: ChartController, private val action: Period): () -> Unit {
    override fun invoke() { chartController.chartRenderer.setPeriod(action) }
}

/*
 * Contract for a statistics screen. It exposes LiveData for pay types, titles, the chart divider,
 * loading, refreshing, empty and error states, scroll position and selected index. Views push
 * choices back through the select and set methods and start actions through refresh, reload and
 * reset.
 */
package app.stats

import androidx.lifecycle.LiveData
import app.period.Period

interface StatsViewModel {

    fun getPayTypes(): LiveData<List<PayType>>
    fun selectType(type: PayType)

    fun getTitle(): LiveData<String>
    fun getSubtitle(): LiveData<String>
    fun getDivider(): LiveData<Int>

    fun isChartVisible(): LiveData<Boolean>
    fun isLoading(): LiveData<Boolean>
    fun isRefreshing(): LiveData<Boolean>
    fun isEmpty(): LiveData<Boolean>
    fun isError(): LiveData<Boolean>
    fun getErrorMessage(): LiveData<String>

    fun getPosition(): LiveData<Int>
    fun getSelectedIndex(): LiveData<Int?>

    fun selectValue(value: ChartValue?)
    fun clearSelection()

    fun setPeriod(period: Period)
    fun setChartType(type: ChartType)
    fun setShowTotals(show: Boolean)
    fun setTargetRevenueDivider(divider: Int)
    fun selectMetric(metric: PrimaryType)

    fun refresh()
    fun reload()
    fun reset()
}

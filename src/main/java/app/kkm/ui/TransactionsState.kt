/*
 * Keeps the operations list's filter: either a shift number or a date, plus an operation name and
 * a fixed transactions type. Setting one of shift or date clears the other, and each change
 * redraws the header once a binding is attached.
 */
package app.kkm.ui

import app.databinding.BaseTitleBinding
import app.kkm.ui.StatisticsReportTypes
import ofd.first.businesshelper.model.viewmodel.KkmVM
import org.joda.time.DateTime

class TransactionsState(vm: KkmVM) {

    var headerBinding: BaseTitleBinding? = null

    val formattedDate: String
        get() = dateOrNull?.let {
            DateTime(it).toString("dd.MM.yyyy")
        }.orEmpty()

    var dateOrNull: Long? = null
        private set

    /**
     * During init this setter runs before transactionsType is assigned; that is harmless only
     * because headerBinding is still null, so refreshHeader returns at once.
     */
    var shiftNumberOrNull: Int? = null
        set(value) {
            field = value
            // Сбрасываем дату
            if (value != null) {
                setDateOrNull(null)
            }
            refreshHeader()
        }

    val transactionsType: Int

    @JvmField
    var transactionsName: String? = TRANSACTION_NAME_ALL

    init {
        shiftNumberOrNull = vm.lastShiftNumber
        transactionsType = vm.availableTransactionsType
    }

    fun getTransactionsName() = StatisticsReportTypes.titlesByName[transactionsName]
            ?: "Все операции"

    /**
     * A date of 0 is stored but does not clear the shift number.
     */
    fun setDateOrNull(dateLong: Long?) {
        this.dateOrNull = dateLong

        //Сбрасываем номер смены
        if (dateLong != null && dateLong != 0L) {
            shiftNumberOrNull = null
        }

        refreshHeader()
    }

    internal fun refreshHeader() {
        if (headerBinding != null) {
            headerBinding?.setTitle(formattedDate)
            headerBinding?.root?.requestLayout()

            // Only type 2 shows the shift number as the subtitle; types 0 and 1 blank it.
            when (transactionsType) {
                0 -> {
                    headerBinding?.setSubtitle("")
                }
                1 -> {
                    headerBinding?.setSubtitle("")
                }
                2 -> {
                    headerBinding?.setSubtitle(shiftNumberOrNull?.toString().orEmpty())
                }
                else -> {
                    throw RuntimeException("Unexpected transactions status")
                }
            }
        }
    }

    companion object {
        const val TRANSACTION_NAME_ALL = "STUB_NAME_FOR_ALL_TRANSACTIONS"
    }
}

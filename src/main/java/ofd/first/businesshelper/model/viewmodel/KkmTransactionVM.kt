/*
 * Builds a view model from a KkmTransaction by copying every field except the description, where
 * each matched transaction token with an entry in TransactionLabels.TRANSLATIONS becomes its
 * label.
 */
package ofd.first.businesshelper.model.viewmodel

import app.core.TransactionLabels
import java.math.BigDecimal
import java.util.regex.Pattern
import ofd.first.businesshelper.model.response.KkmTransaction

data class KkmTransactionVM(
        val id: String,
        val shiftNumber: Int?,
        val transactionDate: String,
        val transactionType: String,
        val transactionDescription: String,
        val fiscalId: String,
        val sum: BigDecimal?
) {
    companion object {
        @JvmStatic
        fun fromModel(kkmTransaction: KkmTransaction): KkmTransactionVM = with(kkmTransaction) {
            // Replaces known "transaction..." tokens in the description with their labels
            val description = Pattern.compile("(transaction[\\.\\w]+)")
                    .matcher(transactionDescription)
                    .let { matcher ->
                        val buffer = StringBuffer()
                        while (matcher.find()) {
                            TransactionLabels.TRANSLATIONS[matcher.group(1)]?.let {
                                // An empty replacement copies the text before the token and drops
                                // the token itself, so the label is appended as-is and any $ or
                                // backslash in it is not treated as a group reference.
                                matcher.appendReplacement(buffer, "")
                                buffer.append(it)
                            }
                        }
                        // Copies the rest of the text after the last replaced token, untranslated
                        // tokens included.
                        matcher.appendTail(buffer)
                        buffer.toString()
                    }
            KkmTransactionVM(id, shiftNumber, transactionDate, transactionType, description, fiscalId, sum)
        }
    }
}

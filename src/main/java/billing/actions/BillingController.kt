/*
 * Gives the billing action objects access to the billing API and a MapLocationHolder. Login and
 * credential handling come from the TaxpayerClient base, which receives the login API and
 * credential store directly. Actions such as LoadBillingAccount and PostPayment each hold a
 * controller and call its billingApi on every invoke. The companion object carries fixed sample
 * data that is built in code rather than fetched.
 */
package billing.actions

import app.core.CredentialStore
import app.core.MapLocationHolder
import auth.base.TaxpayerClient
import java.math.BigDecimal
import ofd.first.businesshelper.features.billing.model.BillingAccount
import ofd.first.businesshelper.features.billing.model.BillingTransactions
import ofd.first.businesshelper.features.billing.model.Entity
import ofd.first.businesshelper.features.billing.model.FinancialTransaction
import ofd.first.businesshelper.features.billing.model.FinancialTransactionTypeEnum
import ofd.first.businesshelper.features.billing.model.PaymentType
import ofd.first.businesshelper.features.billing.rest.TaxpayerBillingApi
import ofd.first.businesshelper.rest.api.TaxpayerLoginApi
import org.joda.time.DateTime

class BillingController(
    loginApi: TaxpayerLoginApi,
    authDataProvider: CredentialStore,
    val billingApi: TaxpayerBillingApi,
    val userDataProvider: MapLocationHolder
) : TaxpayerClient(loginApi, authDataProvider) {

    /**
     * Companion values are built once, when the companion is first initialized. Every
     * DateTime.now() below is therefore fixed at that moment, and the sample dates do not move as
     * time passes.
     */
    companion object {
        /**
         * Sample account with an amount of 4200 and the PRE payment type passed as its toString
         * text.
         */
        val sampleBillingAccount = BillingAccount(
            "",
            BigDecimal.valueOf(4200),
            PaymentType.PRE.toString()
        )

        /**
         * Five sample transactions, listed newest first, dated 3 hours, 1 day, 2 days 1 hour, 2
         * days 2 hours and 3 days 3 hours before initialization. Deposits total 3000 + 3000 = 6000
         * and withdrawals total 950 + 1800 = 2750. The 1800 hold has the same entity as the 1800
         * withdrawal and is one hour older. All ids are 0, so ids cannot tell the entries apart.
         */
        val sampleBillingTransactions =
            BillingTransactions(
                listOf(
                    FinancialTransaction(
                        0L,
                        FinancialTransactionTypeEnum.DEPOSIT.type,
                        DateTime.now().minusHours(3),
                        BigDecimal.valueOf(3000),
                        null,
                        null
                    ),
                    FinancialTransaction(
                        0L,
                        FinancialTransactionTypeEnum.WITHDRAWAL.type,
                        DateTime.now().minusDays(1),
                        BigDecimal.valueOf(950),
                        null,
                        Entity(
                            "KKT",
                            "123"
                        )
                    ),
                    FinancialTransaction(
                        0L,
                        FinancialTransactionTypeEnum.WITHDRAWAL.type,
                        DateTime.now().minusDays(2).minusHours(1),
                        BigDecimal.valueOf(1800),
                        null,
                        Entity(
                            "MS",
                            "456"
                        )
                    ),
                    FinancialTransaction(
                        0L,
                        FinancialTransactionTypeEnum.HOLD.type,
                        DateTime.now().minusDays(2).minusHours(2),
                        BigDecimal.valueOf(1800),
                        null,
                        Entity(
                            "MS",
                            "456"
                        )
                    ),
                    FinancialTransaction(
                        0L,
                        FinancialTransactionTypeEnum.DEPOSIT.type,
                        DateTime.now().minusDays(3).minusHours(3),
                        BigDecimal.valueOf(3000),
                        null,
                        null
                    )
                )
            )

    }
}

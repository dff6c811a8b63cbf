/*
 * Shows the billing account screen as one list whose adapter holds both the account and its
 * transactions. Data comes from the billing view model through LiveData: each account or
 * transaction update stops the refresh spinner and is handed to the adapter. Both are reloaded on
 * every start, on a swipe, and whenever a new payment status arrives. The adapter's payment
 * callback opens a top-up dialog, or in demo mode only a message.
 */
package ofd.first.businesshelper.features.billing.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import app.ui.base.LockedActivity
import app.period.UiEventHandler
import app.ui.dialogs.TransactionAdapter
import app.ui.dialogs.AccountDialogShowListener
import app.ui.dialogs.ViewActionListener
import app.ui.dialogs.AnalyticsEvent
import app.ui.functions.BillingViewModel
import app.ipc.MessageUtils.reportEvent
import binding.viewBinding
import com.google.android.material.snackbar.Snackbar
import ofd.first.businesshelper.R
import app.databinding.BaseBillingBinding
import app.databinding.AbstractEditTextBinding
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber

class BillingAccountActivity : LockedActivity() {

    val binding: BaseBillingBinding by viewBinding(R.layout.activity_billing_account)
    /**
     * A getter, so each access asks dataComponent again instead of keeping a reference.
     */
    val viewModel: BillingViewModel get() = dataComponent.getBillingViewModel()
    /**
     * Built at construction, before onCreate, with onPaymentClicked as the adapter's callback.
     */
    @JvmField val adapter = TransactionAdapter(this::onPaymentClicked)
    @JvmField val lifecycleUnsubscriber = LifecycleAwareUnsubscriber(lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        with(binding.accountsList) {
            layoutManager = LinearLayoutManager(this@BillingAccountActivity)
            adapter = this@BillingAccountActivity.adapter
        }
        // Observers are bound to this activity's lifecycle, so updates arrive only while it is
        // started; whichever of the two results comes first hides the spinner.
        viewModel.transactionData.observe(this, Observer { transactions ->
            binding.swipeRefresh.isRefreshing = false
            adapter.setTransactions(transactions)
        })
        viewModel.accountData.observe(this, Observer { account ->
            binding.swipeRefresh.isRefreshing = false
            adapter.setAccount(account)
        })
        // A new payment status means the balance and history may have changed, so both are
        // reloaded.
        // The status is shown here too: it reaches only one observer.
        viewModel.paymentStatus.observe(this, Observer {
            UiEventHandler(this, 1).onChanged(it)
            viewModel.loadAccount()
            viewModel.loadTransactions()
        })
    }

    override fun onStart() {
        super.onStart()
        // Installed on every start; a pull reloads the same pair that is loaded at the end of this
        // method.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadAccount()
            viewModel.loadTransactions()
        }
        // In demo mode a tap on the account view reports a statistics event and offers to leave the
        // demo; otherwise it is hidden.
        if (userDataProvider.active) {
            binding.accountView.root.setOnClickListener {
                reportEvent(AnalyticsEvent.ACTION_REPORT_CLICKED.eventName, userDataProvider.active)
                ViewActionListener(this, 0).onClick(it)
            }
        } else {
            binding.accountView.root.visibility = View.GONE
        }
        // Loading here, not only in onCreate, refreshes the data each time the user comes back to
        // the screen, for example from the payment screen.
        viewModel.loadAccount()
        viewModel.loadTransactions()
    }

    /**
     * The title reported for this screen is an analytics event name.
     */
    override fun getScreenTitle(): String = AnalyticsEvent.END_SESSION_BILLING_ACCOUNT.eventName

    private fun onPaymentClicked() {
        // The click is reported before the mode is checked, so it is counted in demo mode too.
        reportEvent(AnalyticsEvent.PAYMENT_BUTTON_CLICKED.eventName, userDataProvider.active)
        if (userDataProvider.active) {
            Snackbar.make(binding.root, "Пополнение счёта недоступно в демо режиме", Snackbar.LENGTH_SHORT).show()
        } else {
            val dialogBinding = AbstractEditTextBinding.inflate(layoutInflater)
            dialogBinding.editText.setText("3000")
            // The positive button has an empty handler, so by itself a click only closes the
            // dialog.
            val dialog = AlertDialog.Builder(this, R.style.FixedAlertDialogStyle)
                .setTitle("Пополнить счёт")
                .setView(dialogBinding.root)
                .setPositiveButton("К оплате") { _, _ -> }
                .setNegativeButton("Отмена") { dialogInterface, _ -> dialogInterface.dismiss() }
                .create()
            // Attached before show() so it runs once the dialog is on screen; it receives the
            // input binding, the dialog and this activity.
            dialog.setOnShowListener(AccountDialogShowListener(dialogBinding, dialog, this))
            dialog.show()
        }
    }

    companion object {

        @JvmStatic
        fun start(activity: BaseActivity) {
            // The event is reported with the calling activity's demo flag before the screen is
            // launched.
            reportEvent(AnalyticsEvent.SCREEN_OPENED_BILLING_ACCOUNT.eventName, activity.userDataProvider.active)
            activity.startActivity(Intent(activity, BillingAccountActivity::class.java))
        }
    }
}

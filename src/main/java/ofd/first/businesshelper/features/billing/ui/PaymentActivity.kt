/*
 * Hosts the card payment form in a WebView with JavaScript and zoom enabled. When the billing view
 * model holds a payment response, its form URL is loaded. When the form then navigates to a URL
 * containing "bh", the order's status is requested through the repository with relogin on an I/O
 * thread, the result is posted to paymentStatus on the UI thread, and the activity finishes.
 */
package ofd.first.businesshelper.features.billing.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import app.ui.base.LockedActivity
import app.ui.dialogs.AnalyticsEvent
import app.ui.functions.BillingViewModel
import binding.viewBinding
import billing.actions.UpdatePaymentStatus
import ofd.first.businesshelper.R
import app.databinding.AbstractToolbarWebBinding
import ofd.first.businesshelper.features.billing.model.PaymentResponse
import app.schedulers.SchedulerProvider

class PaymentActivity : LockedActivity() {

    val binding: AbstractToolbarWebBinding by viewBinding(R.layout.activity_payment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        with(binding.webView.settings) {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }
        val viewModel: BillingViewModel = dataComponent.getBillingViewModel()
        // Null values are skipped; LiveData also delivers a value already held when observing
        // starts, so a response set before this screen opened is loaded at once.
        viewModel.paymentData.observe(this, Observer<PaymentResponse> {
            it?.let { response -> binding.webView.loadUrl(response.formUrl) }
        })
    }

    override fun onStart() {
        super.onStart()
        // The client is set before paymentData, observed once from onCreate, is delivered, so
        // navigation from the loaded form passes through it.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Any URL with "bh" anywhere in it counts as the return from the form; a null URL
                // does not.
                if (url?.contains("bh") == true) {
                    val viewModel: BillingViewModel = dataComponent.getBillingViewModel()
                    // With no response held, no status request is made, but the activity still
                    // finishes.
                    viewModel.paymentData.value?.let { response ->
                        val repository = viewModel.repository
                        repository.withRelogin(UpdatePaymentStatus(repository, response.orderId))
                            .subscribeOn(SchedulerProvider.io())
                            .observeOn(SchedulerProvider.ui())
                            .subscribe({ viewModel.paymentStatus.value = it }, { it.printStackTrace() })
                    }
                    // Called right away, not after the request completes; the subscription is not
                    // kept, so its result still reaches paymentStatus after this screen closes.
                    finish()
                }
                // The default result lets the WebView load the URL itself.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun getScreenTitle(): String = AnalyticsEvent.END_SESSION_CARD_PAYMENT.eventName

    companion object
}

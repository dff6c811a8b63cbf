/*
 * Shows the license agreement in a web view under a toolbar with an up button. Other screens open
 * it through start.
 */
package ofd.first.businesshelper.ui.intro

import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.base.PinLockActivity
import binding.viewBinding
import ofd.first.businesshelper.R
import app.databinding.AbstractWebViewBinding

/**
 * Отображает окно с лицензионным соглашением.
 */
class LicenseActivity : PinLockActivity() {

    private val viewBindingDelegate = R.layout.activity_license.viewBinding<AbstractWebViewBinding>()

    private val viewBinding: AbstractWebViewBinding by viewBindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(viewBinding.toolbar)
        // The toolbar was set as the action bar just above, so the non-null assertion depends on
        // that order.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewBinding.webView.loadUrl("https://www.vendor.example/images/business-helper/businesshelper_license.htm")
    }

    override fun getScreenTitle() = ""

    companion object {

        /**
         * Opens this screen on top of the caller without extra flags, so back returns to the
         * caller.
         */
        internal fun start(activity: BaseActivity) {
            activity.startActivity(Intent(activity, LicenseActivity::class.java))
        }
    }
}

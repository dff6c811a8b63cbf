/*
 * Dispatches LiveData values to one of several screens, chosen by the integer type fixed at
 * construction. Each branch casts the target and the value to the types that screen expects and
 * then updates it. Errors go to ErrorHandler, payment statuses to a snackbar and analytics, and
 * organisation lists to the drawer header. Login errors become dialogs, messages become a toast,
 * and profiles and billing balances are written into fields. Because type never changes, one
 * instance serves only one screen.
 */
package app.period

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ipc.MessageUtils
import app.auth.login.LoginError
import app.auth.ui.LoginDialogClickListener
import androidx.core.content.ContextCompat
import app.core.ErrorHandler
import com.mikepenz.materialdrawer.holder.ColorHolder
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import app.kkm.ui.RetailPlaceDetailsFragment
import app.kkm.ui.RetailPlacesFragment
import app.ui.base.OrgProfileItem
import app.ui.base.OrganisationProfile
import app.ui.dialogs.AnalyticsEvent
import com.google.android.material.snackbar.Snackbar
import ofd.first.businesshelper.R
import ofd.first.businesshelper.charts.ChartController
import ofd.first.businesshelper.features.billing.model.BillingAccount
import ofd.first.businesshelper.features.billing.model.PaymentStatus
import ofd.first.businesshelper.features.billing.ui.BillingAccountActivity
import ofd.first.businesshelper.ui.base.Main2Activity
import ofd.first.businesshelper.ui.login.LoginActivity
import ofd.first.businesshelper.ui.login.PinActivity
import ofd.first.businesshelper.ui.services.WriteUsEmailActivity

/** [type] selects which screen this observer handles values for. */
class UiEventHandler(private val target: Any, private val type: Int) : Observer<Any?> {

    /**
     * Casts of target and value depend on type; a mismatched pair throws ClassCastException. Any
     * type other than 0 to 6 is handled as RetailPlacesFragment.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val controller = target as ChartController
                val error = value as Throwable
                // A new ErrorHandler is built for each error from the chart's host activity, with
                // null as its second argument.
                ErrorHandler(controller.hostFragment.requireBaseActivity(), null).handle(error)
            }
            1 -> {
                val activity = target as BillingAccountActivity
                val status = value as PaymentStatus?
                if (status != null) {
                    val description = status.description
                    if (description != null) {
                        // The text view is set to show up to 5 lines, and tapping anywhere on the
                        // snackbar dismisses it.
                        val snackbar = Snackbar.make(activity.binding.coordinator, description, Snackbar.LENGTH_LONG)
                        (snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView).maxLines = 5
                        snackbar.view.setOnClickListener { snackbar.dismiss() }
                        snackbar.show()
                    }
                }
                // The event is reported even when description is null, so the snackbar and the
                // analytics report do not depend on each other.
                if (status != null) {
                    // Only a status code of 2 counts as success; every other code is reported as a
                    // failure.
                    val event = if (status.status == 2) AnalyticsEvent.PAYMENT_RESULT_SUCCESS
                    else AnalyticsEvent.PAYMENT_RESULT_FAIL
                    MessageUtils.reportEvent(event.eventName, activity.userDataProvider.active)
                }
            }
            2 -> {
                val activity = target as Main2Activity
                @Suppress("UNCHECKED_CAST")
                val profiles = value as List<OrganisationProfile>
                profiles.toString()

                val header = activity.accountHeader
                // Each profile becomes a header item whose identifier is its orgId as a Long, and
                // the re-selection below relies on this to find the item again. All items share
                // the stored user email and white text.
                val items = profiles.map { profile ->
                    val item = OrgProfileItem()
                    item.profile = profile
                    item.name = StringHolder(profile.orgShortTitle)
                    item.email = StringHolder(activity.preferences.userEmail)
                    item.icon = ImageHolder(R.drawable.ic_org_gy_24_x_24)
                    val color = ContextCompat.getColor(activity, android.R.color.white)
                    val colorHolder = ColorHolder()
                    colorHolder.colorInt = color
                    item.textColor = colorHolder
                    item.identifier = profile.orgId.toLong()
                    item
                }
                // Assigning this replaces the whole list of header profiles.
                header.profiles = items

                // re-select the organisation that is currently active
                val selected = activity.viewModel.organisations.getSelectedOrganisation().value
                // If nothing is selected, or the selected orgId is not in the new list, no item is
                // made active.
                if (selected != null) {
                    val match = profiles.firstOrNull { it.orgId == selected.orgId }
                    if (match != null) {
                        val currentHeader = activity.accountHeader
                        val identifier = match.orgId.toLong()
                        val headerProfiles = currentHeader.profiles
                        if (headerProfiles != null) {
                            for (item in headerProfiles) {
                                if (item != null && item.identifier == identifier) {
                                    // The drawer selection follows only while the selection
                                    // list is shown.
                                    currentHeader.setActiveProfile(item)
                                    // Returning leaves onChanged at the first matching item, which
                                    // has the same effect as breaking out because nothing follows
                                    // in this branch.
                                    return
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val activity = target as LoginActivity
                val alertEvent = value as LoginError?
                if (alertEvent != null) {
                    // The dialog is chosen by enum ordinal, so reordering the LoginError constants
                    // changes which dialog appears. Ordinals above 2 throw
                    // NoWhenBranchMatchedException.
                    when (alertEvent.ordinal) {
                        // The positive button hands off to LoginDialogClickListener with code 0,
                        // and the negative button only dismisses.
                        0 -> AlertDialog.Builder(activity)
                            .setTitle("\u0412\u0445\u043e\u0434 \u0432 \u043a\u0430\u0431\u0438\u043d\u0435\u0442")
                            .setMessage("\u041d\u0435\u0442 \u0442\u0430\u043a\u043e\u0433\u043e \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f ;( \n\u0410 \u043e\u043d \u0442\u043e\u0447\u043d\u043e \u0437\u0430\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0438\u0440\u043e\u0432\u0430\u043d?")
                            .setPositiveButton("\u041f\u043e\u0434\u0440\u043e\u0431\u043d\u0435\u0435", LoginDialogClickListener(activity, 0))
                            .setNegativeButton("\u041e\u0442\u043c\u0435\u043d\u0430") { dialog, _ -> dialog.dismiss() }
                            .show()
                        // This dialog has a single button, which only dismisses it.
                        1 -> AlertDialog.Builder(activity)
                            .setTitle("\u041d\u0435\u0442 \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f")
                            .setMessage("\u041d\u0435\u0442 \u0442\u0430\u043a\u043e\u0433\u043e \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f ;(\n\u041f\u043e\u0445\u043e\u0436\u0435, \u0447\u0442\u043e \u043e\u043d \u043d\u0435 \u0437\u0430\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0438\u0440\u043e\u0432\u0430\u043d.")
                            .setPositiveButton("\u0425\u043e\u0440\u043e\u0448\u043e") { dialog, _ -> dialog.dismiss() }
                            .show()
                        // The title is the view model's login value, or an empty string when that
                        // is null. The positive button uses LoginDialogClickListener with code 1.
                        2 -> AlertDialog.Builder(activity)
                            .setTitle(activity.getViewModel().login.value ?: "")
                            .setMessage("\u041f\u0430\u0440\u043e\u043b\u044c \u043d\u0435 \u043f\u043e\u0434\u0445\u043e\u0434\u0438\u0442.\n\u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435, \u043f\u0430\u0440\u043e\u043b\u044c \u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u044b\u0439?")
                            .setPositiveButton("\u0412\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c", LoginDialogClickListener(activity, 1))
                            .setNegativeButton("\u041e\u0442\u043c\u0435\u043d\u0430") { dialog, _ -> dialog.dismiss() }
                            .show()
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            4 -> {
                val activity = target as PinActivity
                // Unlike the other branches, there is no null check here; the value goes straight
                // to the toast.
                val message = value as String?
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            5 -> {
                val activity = target as WriteUsEmailActivity
                val profile = value as OrganisationProfile?
                if (profile != null) {
                    activity.orgProfile = profile
                }
            }
            6 -> {
                val fragment = target as RetailPlaceDetailsFragment
                val account = value as BillingAccount?
                if (account != null) {
                    // Stores the balance and then asks the activity to rebuild its options menu. A
                    // null account changes neither.
                    fragment.billingTotal = account.balance
                    fragment.requireActivity().invalidateOptionsMenu()
                }
            }
            else -> {
                val fragment = target as RetailPlacesFragment
                val account = value as BillingAccount?
                if (account != null) {
                    // Works like type 6 but writes billingBalance on the retail places list. Every
                    // unknown type falls through to here, so a wrong type fails at the cast.
                    fragment.billingBalance = account.balance
                    fragment.requireActivity().invalidateOptionsMenu()
                }
            }
        }
    }
}

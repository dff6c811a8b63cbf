/*
 * Collects a support section and, for most sections, a subject from picker dialogs, then hands a
 * prefilled message to an external mail app. onCreate binds the layout, attaches listeners to the
 * phone, email and send views, and observes the selected organisation. Picks come back through
 * onActivityResult, which stores them in the binding's phone and email fields and switches
 * controls on or off. sendEmail builds the subject and body from those two fields, orgProfile and
 * the stored user name and email. orgProfile must be assigned before sendEmail runs.
 */
package ofd.first.businesshelper.ui.services

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.ui.base.LockedActivity
import app.ui.base.OrganisationProfile
import app.core.NestedJsonBuilder
import app.ui.dialogs.ViewActionListener
import app.ui.dialogs.ViewClickDispatcher
import ofd.first.businesshelper.R
import app.databinding.AbstractFeedbackBinding
import app.period.MultiClickListener
import app.period.UiEventHandler
import app.screens.StringFormatter

class WriteUsEmailActivity : LockedActivity() {

    lateinit var viewBinding: AbstractFeedbackBinding
    /**
     * Being lateinit, reading this in sendEmail before it is assigned throws
     * UninitializedPropertyAccessException, and this class never assigns it itself.
     */
    lateinit var orgProfile: OrganisationProfile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView both inflates the layout and installs it, so it must run before any
        // viewBinding access below.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_write_us_email)
        setSupportActionBar(viewBinding.toolbar)
        val supportActionBar = this.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        viewBinding.phoneView.setOnClickListener(ViewClickDispatcher(this, 1))
        viewBinding.emailView.setOnClickListener(MultiClickListener(this, 4))
        viewBinding.sendButton.setOnClickListener(ViewActionListener(this, 6))
        // The observer is bound to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        dataComponent.getOrganisationRepository().getSelectedOrganisation().observe(
            this,
            UiEventHandler(this, 5)
        )
    }

    override fun getScreenTitle(): String {
        return eventEndSessionScreen
    }
    /**
     * Only RESULT_OK results are handled; a cancelled pick leaves the form as it was. An OK result
     * with any request code other than 1, 2 or 3 throws.
     * Public, because the write-us dialogs deliver their choice here.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // data is forced non-null, so an OK result that arrives without an Intent
                    // throws NullPointerException here.
                    if (data!!.hasExtra("ofd.first.businesshelper.extra.SUPPORT_SECTION_CHOICE")) {
                        val code = data.getStringExtra("ofd.first.businesshelper.extra.SUPPORT_SECTION_CHOICE")
                        val prevCode = viewBinding.phoneText
                        // Choosing a different section clears the chosen subject and disables
                        // sending until a new subject is picked. Picking the same section again,
                        // for example "a" then "a", keeps both.
                        if (prevCode == null || prevCode != code) {
                            viewBinding.setEmail(null)
                            viewBinding.sendButton.setEnabled(false)
                        }
                        viewBinding.setPhone(code)
                        // The misc section needs no subject, so the subject picker is turned off
                        // and sending is allowed at once.
                        if ("support.section.misc" == code) {
                            viewBinding.emailView.setEnabled(false)
                            viewBinding.sendButton.setEnabled(true)
                        } else {
                            viewBinding.emailView.setEnabled(true)
                        }
                    }
                }
                // For every section other than misc, this subject pick is what enables the send
                // button.
                2 -> if (data!!.hasExtra("ofd.first.businesshelper.extra.SUPPORT_SUBJECT_CHOICE")) {
                    val item = data.getStringExtra("ofd.first.businesshelper.extra.SUPPORT_SUBJECT_CHOICE")
                    viewBinding.setEmail(item)
                    viewBinding.sendButton.setEnabled(true)
                }
                // Request code 3 sends right away, using whatever section and subject are set at
                // that moment.
                3 -> sendEmail()
                else -> throw RuntimeException("Unexpected dialog result")
            }
        }
    }

    fun sendEmail() {
        val sb = StringBuilder()
        // The subject reads "МПБП: ИНН <inn>, <formatted section>". ", <formatted subject>" is
        // added only when a subject exists, so the misc section gets the shorter form.
        sb.append("МПБП: ИНН ").append(orgProfile.inn).append(", ")
        sb.append(StringFormatter.formatSection(viewBinding.phoneText))
        if (viewBinding.emailText != null) {
            sb.append(", ").append(StringFormatter.formatSubject(viewBinding.emailText))
        }
        val subject = sb.toString()
        // The body starts with two blank lines left for the user's text, followed by the INN, full
        // name and email, each on its own line.
        val body = String.format(
            "\n\nС уважением,\n%s\n%s\n%s\n",
            orgProfile.inn, appPreferences.userFullName, appPreferences.userEmail
        )
        // ACTION_SENDTO with a bare mailto: URI matches only mail clients, and the recipient goes
        // in EXTRA_EMAIL as an array.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@mail.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        // A null from resolveActivity means no app can handle the intent. Calling startActivity
        // then would throw ActivityNotFoundException, so a short toast is shown instead.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, R.string.no_app_found, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmField
        val screenNames = NestedJsonBuilder.fromStrings(
            "Экран Услуги",
            "Экран Помощь",
            "Открыт экран: Напишите письмо"
        ).toNestedJson()

        /**
         * getScreenTitle returns this nested JSON string, so the screen title is the built value
         * rather than a plain label.
         */
        @JvmField
        val eventEndSessionScreen = NestedJsonBuilder.fromStrings(
            "Сессии пользователя",
            "Экран окончания сессии",
            "Услуги",
            "Напишите нам письмо"
        ).toNestedJson()
    }
}

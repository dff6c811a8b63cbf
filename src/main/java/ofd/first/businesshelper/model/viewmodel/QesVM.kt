/*
 * Holds a data-bound request form with person, phone, email, region and an SMS flag, and each
 * field notifies its binding id when it changes. The getters recompute error texts, the region
 * label and submit readiness on every read. toFieldMap turns the values into web-form post fields.
 */
package ofd.first.businesshelper.model.viewmodel

import androidx.databinding.BaseObservable
import app.core.BindableProperty
import app.core.EkeyRegion
import ofd.first.businesshelper.utils.Validation

class QesVM : BaseObservable() {
    // The second argument is the data binding property id notified on change
    var person by BindableProperty("", 20)

    var phone by BindableProperty("", 21)

    var email by BindableProperty("", 6)

    var ekeyRegion by BindableProperty<QesVM, EkeyRegion?>(null, 5)

    var notyfyBySms by BindableProperty(false, 17)

    /**
     * The phone is entered without a country code, so the form gets "+7" plus the digits.
     */
    private val formattedPhone get() = "+7$phone"

    /**
     * An empty field shows no error. Otherwise the field shows the helper's message, or empty text
     * when the value is valid.
     */
    val emailError get() = if (email.isNotEmpty()) getEmailError(email) ?: "" else ""

    val phoneError get() = if (phone.isNotEmpty()) getPhoneError(phone) ?: "" else ""

    val regionName get() = ekeyRegion?.let { it.name } ?: "Выберите регион"

    val submitEnabled
        get() =
            person.isNotEmpty() &&
                    email.isNotEmpty() &&
                    android.util.Patterns.EMAIL_ADDRESS.matcher(
                        email
                    ).matches() &&
                    phone.isNotEmpty() &&
                    Validation.isValidPhone(phone) &&
                    ekeyRegion != null

    /**
     * The SMS checkbox entry is added only when notyfyBySms is true.
     */
    fun toFieldMap():Map<String,String> = mutableMapOf(
        "WEB_FORM_ID" to "51",
        "partner" to "<PARTNER_ID>",
        "form_textarea_975" to "Example Company mobile",
        "web_form_submit" to "Оставить заявку",
        "form_text_868" to person,
        "form_text_869" to formattedPhone,
        "form_text_873" to email,
        "form_text_870" to (ekeyRegion?.let { it.ekeyCode } ?: "")
    ).apply { if (notyfyBySms) put("form_checkbox_sms_notification[]","1160")}

}

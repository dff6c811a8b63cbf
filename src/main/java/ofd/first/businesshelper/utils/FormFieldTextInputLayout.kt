/*
 * Adapts a material TextInputLayout for form fields. After inflation it styles errors, starts with
 * error display and hint animation turned off, filters emoji, and attaches two text watchers to
 * its EditText. The first edit turns hint animation on, and any edit clears a shown error.
 * setError also switches the hint between its normal and error styles so the two stay in step.
 */
package ofd.first.businesshelper.utils

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import app.core.EmojiFilter
import com.google.android.material.textfield.TextInputLayout
import ofd.first.businesshelper.R

class FormFieldTextInputLayout: TextInputLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * editText!! needs an EditText child by the time inflation finishes; without one this throws.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setErrorTextAppearance(R.style.InputLayoutErrorText)
        isErrorEnabled = false

        isHintAnimationEnabled = false

        // Assigning the array replaces every filter set on the EditText before, including any from
        // XML.
        editText!!.filters = arrayOf<InputFilter>(EmojiFilter.INSTANCE)

        editText!!.addTextChangedListener(ErrorClearingWatcher(this))
        editText!!.addTextChangedListener(HintAnimatingWatcher(this))

    }

    /**
     * Clearing with null restores the normal hint style, and ErrorClearingWatcher relies on this
     * when it resets the field.
     */
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)

        if (errorText == null) {
            setHintTextAppearance(R.style.InputLayoutNormalText)
        } else {
            setHintTextAppearance(R.style.InputLayoutErrorText)
        }
    }

    /**
     * Setting text goes through the EditText, so it fires both watchers just like a user edit.
     */
    var text: String
        get() = editText!!.text.toString()
        set(value) = editText!!.setText(value)


    class HintAnimatingWatcher(val layout: FormFieldTextInputLayout): TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Animation stays on after the first change, and nothing here turns it off again.
            layout.isHintAnimationEnabled = true
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    class ErrorClearingWatcher(val layout: FormFieldTextInputLayout): TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (layout.isErrorEnabled) {
                // The error is cleared before error display is disabled, so the overridden
                // setError still runs and restores the normal hint.
                layout.error = null
                layout.isErrorEnabled = false
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    companion object {
        const val STATE_DEFAULT = 0
    }
}

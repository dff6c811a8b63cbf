/*
 * Dialog base that carries a click callback for its action view.
 */
package app.ui.dialogs

import androidx.fragment.app.DialogFragment

/**
 * A dialog whose action view runs [callback] when clicked (ViewActionListener kind 1).
 */
open class CallbackDialog : DialogFragment() {

    /**
     * The default is a no-op, so a click before a callback is assigned does nothing.
     */
    @JvmField
    var callback: () -> Unit = {}
}

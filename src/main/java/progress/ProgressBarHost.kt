/*
 * Adds only a late-initialised overlay. Reading it before the subclass assigns it throws
 * UninitializedPropertyAccessException.
 */
package progress

import app.core.ProgressOverlay
import app.ui.base.BaseFragment

/**
 * A screen with a progress overlay over its content. The subclass sets the controller once its
 * view exists; SwitchAction(host, 2) hides it when a request ends.
 */
abstract class ProgressBarHost : BaseFragment() {

    lateinit var progressBarController: ProgressOverlay
}

/*
 * Listener bound to one TargetSetupActivity. On every toggle it first updates the target views,
 * then recomputes the save button from the switch state and whether viewBinding.emailInput holds
 * any text. Switching off therefore always hides saving.
 */
package settings

import android.widget.CompoundButton
import ofd.first.businesshelper.ui.settings.TargetSetupActivity

/**
 * The target switch: shows or hides the amount field; saving is offered only when the target is
 * on and an amount is entered.
 */
class TargetCheckedListener(private val activity: TargetSetupActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.updateTargetViews(isChecked)
        activity.setSaveButtonVisible(isChecked && activity.viewBinding.emailInput.text.toString().isNotEmpty())
    }
}

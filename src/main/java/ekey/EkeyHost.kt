/*
 * Lets fragments reach the shared QES form model through their activity without knowing its class.
 */
package ekey

import ofd.first.businesshelper.model.viewmodel.QesVM

/**
 * The activity that hosts the QES order form and its region list. Both screens work on the one
 * form model it keeps, so a region chosen in the list is there when the form comes back.
 */
interface EkeyHost {

    val ekeyDelegate: QesVM
}

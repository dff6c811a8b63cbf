/*
 * Handles clicks in RetailPlacesFragment: kind 0 opens the register list with a null retail place,
 * and any other kind opens the menu of the hosting Main2Activity, which the cast requires.
 */
package app.kkm.ui

import android.view.View
import ofd.first.businesshelper.ui.base.Main2Activity
import ofd.first.businesshelper.ui.statistics.KkmsActivity
import app.kkm.ui.RetailPlacesFragment

internal class NavigationClickListener(private val fragment: RetailPlacesFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> KkmsActivity.startForRetailPlace(fragment.requireBaseActivity(), null)
            else -> (fragment.activity as Main2Activity).openMenu()
        }
    }
}

package app.ui.base

import android.view.View
import drawer.d_2
import ofd.first.businesshelper.ui.base.Main2Activity

class DrawerHeaderClickListener(private val activity: Main2Activity) : d_2.c_2 {

    override fun c(drawerView: View?) {
        val headerDrawerResult = activity.accountHeader
        val headerBuilder = headerDrawerResult.a
        // Nothing happens unless this flag is set; the current item's ordinal is then passed to
        // the drawer.
        if (headerBuilder.n) {
            headerBuilder.i(activity)
            activity.drawer.e(activity.currentItem.ordinal, true)
        }
    }

    /**
     * The other drawer callbacks are ignored.
     */
    override fun a(drawerView: View?, slideOffset: Float) {}

    override fun b(drawerView: View?) {}
}

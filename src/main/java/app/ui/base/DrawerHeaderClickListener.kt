package app.ui.base

import android.view.View
import com.mikepenz.materialdrawer.Drawer
import ofd.first.businesshelper.ui.base.Main2Activity

class DrawerHeaderClickListener(private val activity: Main2Activity) : Drawer.OnDrawerListener {

    override fun onDrawerClosed(drawerView: View?) {
        val headerDrawerResult = activity.accountHeader
        // Nothing happens unless the profile list is shown; it is folded back and the current
        // item's position is selected again.
        if (headerDrawerResult.isSelectionListShown) {
            headerDrawerResult.toggleSelectionList(activity)
            activity.drawer.setSelectionAtPosition(activity.currentItem.ordinal, true)
        }
    }

    /**
     * The other drawer callbacks are ignored.
     */
    override fun onDrawerSlide(drawerView: View?, slideOffset: Float) {}

    override fun onDrawerOpened(drawerView: View?) {}
}

package drawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Selectable;

public class DrawerSelection {

    /**
     * Marks the view as selected unless drawerItem is a Selectable whose isSelectable() is false. A null
     * fireListeners skips both the listeners and closing; false skips the listeners but still
     * closes.
     */
    public static void handleItemSelection(DrawerManager manager, IDrawerItem drawerItem, View view, Boolean fireListeners) {
        //handle the selection
        boolean result = false;
        if (!(drawerItem != null && drawerItem instanceof Selectable && !((Selectable) drawerItem).isSelectable())) {
            manager.clearSelection();
            view.setActivated(true);
            view.setSelected(true);
            manager.buildAdapter().getSelectExtension().deselect();

            ViewGroup container = manager.selectionContainer;
            if (container != null && container instanceof LinearLayout) {
                LinearLayout ll = (LinearLayout) container;
                for (int i = 0; i < ll.getChildCount(); i++) {
                    if (ll.getChildAt(i) == view) {
                        break;
                    }
                }
            }
        }
        if (fireListeners != null) {

            // the item's and the drawer's listeners may consume the click; otherwise the drawer closes
            if (fireListeners) {
                if (drawerItem instanceof AbstractDrawerItem) {
                    Drawer.OnDrawerItemClickListener itemListener = ((AbstractDrawerItem) drawerItem).getOnDrawerItemClickListener();
                    if (itemListener != null) {
                        result = itemListener.onItemClick(view, -1, drawerItem);
                    }
                }
                Drawer.OnDrawerItemClickListener listener = manager.itemClickListener;
                if (listener != null) {
                    // The drawer's listener runs after the item's, and its return value replaces
                    // the item's result.
                    result = listener.onItemClick(view, -1, drawerItem);
                }
            }
            if (!result) {
                manager.closeDrawer();
            }
        }
    }

}

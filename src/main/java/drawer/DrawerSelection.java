package drawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class DrawerSelection {

    /**
     * Marks the view as selected unless drawerItem is an i6.c_2 whose a() is false. A null
     * fireListeners skips both the listeners and closing; false skips the listeners but still
     * closes.
     */
    public static void handleItemSelection(DrawerManager manager, i6.a_2 drawerItem, View view, Boolean fireListeners) {
        //handle the selection
        boolean result = false;
        if (!(drawerItem != null && drawerItem instanceof i6.c_2 && !drawerItem.a())) {
            manager.clearSelection();
            view.setActivated(true);
            view.setSelected(true);
            manager.buildAdapter().i.m();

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
                if (drawerItem instanceof h6.b_2) {
                    e6.d_2.a_2 itemListener = ((h6.b_2) drawerItem).f;
                    if (itemListener != null) {
                        result = itemListener.a(view, -1, drawerItem);
                    }
                }
                e6.d_2.a_2 listener = manager.selectionListener;
                if (listener != null) {
                    // The drawer's listener runs after the item's, and its return value replaces
                    // the item's result.
                    result = listener.a(view, -1, drawerItem);
                }
            }
            if (!result) {
                manager.closeDrawer();
            }
        }
    }

}

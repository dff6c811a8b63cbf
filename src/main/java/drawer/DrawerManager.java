/*
 * Holds a navigation drawer's settings and views as public fields, and builds the list adapter for
 * its items. The constructor creates three item adapters (header, items, footer) and an expandable
 * extension, then calls buildAdapter(). buildAdapter() joins the adapters into one FastAdapter
 * that allows a single selection and never deselects. closeDrawer() closes the DrawerLayout,
 * either at once or after closeDelayMs, but only when closeOnClick is set. clearSelection() clears
 * the activated and selected flags on the children of selectionContainer. DrawerSelection reads
 * these fields and calls these methods when an item outside the list is picked.
 */
package drawer;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.adapters.ModelAdapter;
import com.mikepenz.fastadapter.expandable.ExpandableExtension;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.utils.DefaultIdDistributorImpl;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DrawerManager {

    public boolean shouldCloseDrawer = true;

    /**
     * close the drawer if configured to do so
     */
    public void closeDrawer() {
        if (closeOnClick) {
            DrawerLayout drawerLayout = this.drawerLayout;
            if (drawerLayout != null) {
                // Any delay of zero or more goes through a Handler, so 0 still closes on a later
                // turn of the message loop. With the default of 50 the drawer closes 50 ms later.
                // A negative delay closes synchronously.
                if (closeDelayMs > -1) {
                    // The no-argument Handler binds to the calling thread's Looper, so this method
                    // must be called on a thread that has one, such as the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the field when the Runnable runs, not the local checked above,
                            // so the drawerLayout assigned at that moment is the one closed.
                            DrawerManager.this.drawerLayout.closeDrawers();
                        }
                    }, closeDelayMs);
                } else {
                    drawerLayout.closeDrawers();
                }
            }
        }
    }

    public void clearSelection() {
        // A null container or any other ViewGroup type fails the instanceof test and leaves the
        // current selection as it is.
        if (selectionContainer instanceof LinearLayout) {
            for (int i = 0; i < selectionContainer.getChildCount(); i++) {
                // Both flags are cleared because DrawerSelection sets both activated and selected
                // on the view it marks.
                selectionContainer.getChildAt(i).setActivated(false);
                selectionContainer.getChildAt(i).setSelected(false);
            }
        }
    }

    /**
     * Stays null until buildAdapter() runs. The constructor calls it, so the field is set once an
     * instance exists.
     */
    public FastAdapter<IDrawerItem> fastAdapter;
    /**
     * The three adapters are combined in this order: header first, then items, then footer.
     */
    public ModelAdapter<IDrawerItem, IDrawerItem> headerAdapter, itemAdapter, footerAdapter;
    public ExpandableExtension<IDrawerItem> expandableExtension;
    public RecyclerView.ItemAnimator itemAnimator;

    public Integer drawerGravity = Gravity.START;

    public ViewGroup container;

    public View headerView;
    public View footerView;

    public View bottomView;

    public DrawerLayout drawerLayout;
    public Toolbar toolbar;

    public ScrimInsetsRelativeLayout scrimLayout;

    public ActionBarDrawerToggle drawerToggle;

    public Activity activity;

    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;

    public List<IDrawerItem> items = new ArrayList<>();
    public int itemCount = 0;

    public Drawer.OnDrawerListener drawerListener;
    public Drawer.OnDrawerItemClickListener itemClickListener;

    public boolean closeOnClick = true;
    public int closeDelayMs = 50;
    public AccountHeader accountHeader;
    public Drawer.OnDrawerItemLongClickListener itemLongClickListener;

    /**
     * @return the adapter, created on first use
     */
    public FastAdapter<IDrawerItem> buildAdapter() {
        // The adapter is built once. Later changes to headerAdapter, itemAdapter, footerAdapter or
        // expandableExtension do not reach the adapter that was already built.
        if (fastAdapter == null) {
            // Each adapter gets its position in this list as its order (header 0, items 1,
            // footer 2), so reordering changes those positions.
            List<ModelAdapter<IDrawerItem, IDrawerItem>> adapters = Arrays.asList(headerAdapter, itemAdapter, footerAdapter);
            // Only the expandable extension is passed in here. The select extension is registered
            // separately just below.
            Collection<IAdapterExtension<IDrawerItem>> extensions = Arrays.<IAdapterExtension<IDrawerItem>>asList(expandableExtension);
            FastAdapter<IDrawerItem> fastAdapter = FastAdapter.with(adapters, extensions);
            this.fastAdapter = fastAdapter;
            this.fastAdapter.addExtension(this.fastAdapter.getSelectExtension());
            this.fastAdapter.getSelectExtension().withSelectable(true);

            SelectExtension<IDrawerItem> selectExtension = this.fastAdapter.getSelectExtension();
            // Single selection with deselection turned off: clicking the item that is already
            // selected keeps it selected.
            selectExtension.withMultiSelect(false);
            selectExtension.withAllowDeselection(false);
            this.fastAdapter.setHasStableIds(false);
        }
        return fastAdapter;
    }

    public boolean pendingClose = false;

    public boolean allowMultiSelect = false;
    public int selectedIndex = -1;
    public int previousIndex = -1;
    public int lastIndex = -1;
    public boolean keepOpen = false;
    public boolean enableClick = true;
    public boolean selectable = true;
    public boolean showDivider = true;
    public boolean animated = true;
    public boolean enabled = true;

    /**
     * Read by clearSelection() and by DrawerSelection. Null is allowed and turns off clearing of
     * the container's children.
     */
    public ViewGroup selectionContainer;

    /**
     * All three adapters share one identifierAssigner instance. buildAdapter() runs last so it
     * picks up the adapters and the extension created here.
     */
    public DrawerManager() {
        DefaultIdDistributorImpl identifierAssigner = new DefaultIdDistributorImpl<>();

        ModelAdapter headerItems = new ItemAdapter<>();
        headerItems.withIdDistributor(identifierAssigner);
        headerAdapter = headerItems;

        ModelAdapter drawerItems = new ItemAdapter<>();
        drawerItems.withIdDistributor(identifierAssigner);
        itemAdapter = drawerItems;

        ModelAdapter footerItems = new ItemAdapter<>();
        footerItems.withIdDistributor(identifierAssigner);
        footerAdapter = footerItems;

        // Must exist before buildAdapter() runs, because it is placed in that method's extension
        // list.
        expandableExtension = new ExpandableExtension<>();

        itemAnimator = new androidx.recyclerview.widget.DefaultItemAnimator();

        // Sets fastAdapter, so later calls to buildAdapter() return this same instance.
        buildAdapter();
    }

}

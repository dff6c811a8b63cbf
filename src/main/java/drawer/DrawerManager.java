package drawer;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Holds the drawer's views, listeners and options. The constructor builds the adapter, so later
 * buildAdapter() calls return that same instance.
 */
public class DrawerManager {

    public boolean shouldCloseDrawer = true;

    /**
     * close the drawer if configured to do so
     */
    public void closeDrawer() {
        // Nothing happens when closeOnClick is false or no DrawerLayout is attached.
        if (closeOnClick) {
            DrawerLayout drawerLayout = this.drawerLayout;
            if (drawerLayout != null) {
                // A negative delay closes at once. Zero or more posts the close on a Handler bound
                // to the calling thread's looper.
                if (closeDelayMs > -1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DrawerManager.this.drawerLayout.e(false);
                        }
                    }, closeDelayMs);
                } else {
                    drawerLayout.e(false);
                }
            }
        }
    }

    public void clearSelection() {
        // Only a LinearLayout container is cleared. Any other container, and null, is left as it
        // is.
        if (selectionContainer instanceof LinearLayout) {
            for (int i = 0; i < selectionContainer.getChildCount(); i++) {
                selectionContainer.getChildAt(i).setActivated(false);
                selectionContainer.getChildAt(i).setSelected(false);
            }
        }
    }

    public w5.b_2<i6.a_2> fastAdapter;
    public x5.c_2<i6.a_2, i6.a_2> selectExtension, multiSelectExtension, expandExtension;
    public y5.a_2<i6.a_2> itemFilter;
    public RecyclerView.j_2 itemAnimator;

    /**
     * 8388611 is Gravity.START.
     */
    public Integer drawerGravity = 8388611;

    public ViewGroup container;

    public View headerView;
    public View footerView;

    public View bottomView;

    public DrawerLayout drawerLayout;
    public Toolbar toolbar;

    public ScrimInsetsRelativeLayout scrimLayout;

    public e6.b.b_2 drawerToggle;

    public Activity activity;

    public RecyclerView.m_2 layoutManager;
    public RecyclerView recyclerView;

    public List<i6.a_2> items = new ArrayList<>();
    public int itemCount = 0;

    public e6.d_2.c_2 clickListener;
    public e6.d_2.a_2 selectionListener;

    public boolean closeOnClick = true;
    /**
     * Milliseconds to wait before closing; any negative value closes immediately.
     */
    public int closeDelayMs = 50;
    public e6.a_2 accountHeader;
    public e6.d_2.b_2 toggleListener;

    /**
     * @return the adapter, created on first use
     */
    public w5.b_2<i6.a_2> buildAdapter() {
        if (fastAdapter == null) {
            // The loop below passes each entry its position in this list (select 0, multi-select
            // 1, expand 2), so reordering changes those positions.
            List<x5.c_2<i6.a_2, i6.a_2>> adapters = Arrays.asList(selectExtension, multiSelectExtension, expandExtension);
            Collection<w5.e> extensions = Arrays.asList(itemFilter);
            w5.b_2<i6.a_2> fastAdapter = new w5.b_2<>();

            if (adapters == null) {
                fastAdapter.c.add(new x5.a_2());
            } else {
                fastAdapter.c.addAll(adapters);
            }

            for (int i = 0; i < fastAdapter.c.size(); i++) {
                ((w5.d_2) fastAdapter.c.get(i)).e(fastAdapter).b(i);
            }

            fastAdapter.p();

            if (extensions != null) {
                for (w5.e ext : extensions) {
                    fastAdapter.o(ext);
                }
            }
            // The field is assigned before the calls below, which read the adapter back through
            // this.fastAdapter.
            this.fastAdapter = fastAdapter;
            this.fastAdapter.o(this.fastAdapter.i);
            this.fastAdapter.i.e = true;

            w5.b_2<i6.a_2> fstAdapter = this.fastAdapter;
            a6.b_2<i6.a_2> itemAdapter = fstAdapter.i;
            itemAdapter.b = false;
            itemAdapter.d = false;
            fstAdapter.n(false);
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

    public ViewGroup selectionContainer;

    /**
     * All three extensions share one identifierAssigner instance. buildAdapter() runs last so it
     * picks up the extensions and filter created here.
     */
    public DrawerManager() {
        b6.b_2 identifierAssigner = new b6.b_2<>();

        x5.c_2 selectAdapter = new x5.a_2<>();
        selectAdapter.e = identifierAssigner;
        selectExtension = selectAdapter;

        x5.c_2 multiSelectAdapter = new x5.a_2<>();
        multiSelectAdapter.e = identifierAssigner;
        multiSelectExtension = multiSelectAdapter;

        x5.c_2 expandAdapter = new x5.a_2<>();
        expandAdapter.e = identifierAssigner;
        expandExtension = expandAdapter;

        itemFilter = new y5.a_2<>();

        itemAnimator = new androidx.recyclerview.widget.l();

        buildAdapter();
    }

}

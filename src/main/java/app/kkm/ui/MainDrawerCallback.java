package app.kkm.ui;


import androidx.fragment.app.Fragment;

import app.ui.base.BaseFragment;
import com.mikepenz.materialdrawer.Drawer;
import kotlin.jvm.internal.Intrinsics;
import ofd.first.businesshelper.ui.base.Main2Activity;

/**
 * The mapper gates chart touches on the drawer state. For accept, kind 1 handles a Throwable; any
 * other kind takes a String and only refreshes the options menu.
 */
public final class MainDrawerCallback implements rx.functions.Func1<Object, Boolean> {
    // selects which of the merged callbacks accept() performs
    public final int kind;
    public final RetailPlacesFragment owner;

    public MainDrawerCallback(RetailPlacesFragment retailPlacesFragment, int i) {
        this.kind = i;
        this.owner = retailPlacesFragment;
    }

    // lets the touch event through only while the drawer is closed
    @Override
    public Boolean call(Object obj) {
        BaseFragment baseFragment = this.owner;
        // Throws ClassCastException unless the host activity is a Main2Activity.
        Drawer drawer = ((Main2Activity) baseFragment.requireBaseActivity()).drawer;
        if (drawer != null) {
            return Boolean.valueOf(!drawer.isDrawerOpen());
        }
        // Reached only when the drawer field was never set.
        Intrinsics.throwUninitializedPropertyAccessException("drawer");
        throw null;
    }

    public void accept(Object obj) {
        switch (this.kind) {
            case 1:
                RetailPlacesFragment retailPlacesFragment = this.owner;
                Throwable throwable = (Throwable) obj;
                retailPlacesFragment.handleError(throwable);
                return;
            default:
                Fragment fragment = this.owner;
                // The string's content is ignored; only its arrival matters.
                // Makes the host activity rebuild its options menu.
                fragment.requireActivity().invalidateOptionsMenu();
                return;
        }
    }
}

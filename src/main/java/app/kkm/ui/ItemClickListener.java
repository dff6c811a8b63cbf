/*
 * Forwards a click on a list row or a map pager page to the component that owns it. The owner and
 * the clicked item are held as untyped fields, so one class serves three screens.
 */
package app.kkm.ui;

import android.view.View;

import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.ui.statistics.RetailPlaceDetailsActivity;
import ofd.first.businesshelper.ui.statistics.RetailPlacesMapActivity;

/**
 * The mode sets the expected types, checked only at click time. Mode 0 expects RetailPlacesAdapter
 * with RetailPlaceVM. Mode 1 expects MarkerPagerAdapter with MarkerRetailPlace. Any other mode
 * expects UndisplayedRetailPlacesAdapter with RetailPlaceVM.
 */
public final class ItemClickListener implements android.view.View.OnClickListener {


    public final int mode;
    public final Object holder;
    public final Object item;

    public ItemClickListener(Object holder, Object item, int mode){
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }
    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0: {

                RetailPlacesAdapter adapter = (RetailPlacesAdapter) holder;
                RetailPlaceVM vm = (RetailPlaceVM) item;

                // Emits the place on the adapter's itemClicks subject and leaves any navigation to
                // that subject's subscribers.
                adapter.itemClicks.onNext(vm);
                return;
            }
            case 1: {

                RetailPlacesMapActivity.MarkerPagerAdapter adapter = (RetailPlacesMapActivity.MarkerPagerAdapter) holder;
                MarkerRetailPlace item = (MarkerRetailPlace) this.item;
                // Opens the details screen for the place wrapped by the marker, using the pager
                // adapter's activity as the context.
                RetailPlaceDetailsActivity.start(adapter.activity, item.getRetailPlace());
                return;
            }
            default: {
                UndisplayedRetailPlacesAdapter holder = (UndisplayedRetailPlacesAdapter) this.holder;

                RetailPlaceVM vm = (RetailPlaceVM) item;

                // Emits the place on the clicks subject of the undisplayed-places adapter.
                holder.clicks.onNext(vm);
            }
        }
    }
}

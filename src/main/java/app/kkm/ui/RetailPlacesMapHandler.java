package app.kkm.ui;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.map.RetailPlaceClusterRenderer;
import app.ui.functions.ActionConsumer;
import n9.b_2;
import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;
import ofd.first.businesshelper.model.viewmodel.RetailPlacesMapVM;
import ofd.first.businesshelper.ui.statistics.RetailPlacesMapActivity;
import repository.Result;

public final class RetailPlacesMapHandler implements b_2, GoogleMap.OnMapClickListener {

    public final RetailPlacesMapActivity activity;

    public RetailPlacesMapHandler(RetailPlacesMapActivity activity){
        this.activity = activity;
    }

    @Override
    public void b(Object obj) {

        RetailPlacesMapActivity activity = this.activity;
        Result result = (Result) obj;
        String s = RetailPlacesMapActivity.SCREEN_NAME;
        if (result.isSuccess()) {
            RetailPlacesMapVM mapVm = (RetailPlacesMapVM) result.value;

            // Needs googleMap already set by MapReadyListener. Each successful result builds a new
            // cluster manager and renderer, replacing the previous ones.
            activity.clusterManager = new o5.c_2<>(activity, activity.googleMap);
            RetailPlaceClusterRenderer renderer = new RetailPlaceClusterRenderer(activity, activity.googleMap, activity.clusterManager);
            activity.sheetController = renderer;

            // replace the default renderer of the cluster manager with the custom one
            o5.c_2 manager = activity.clusterManager;
            // The old renderer's listener fields are cleared before the swap.
            q5.b_2 oldRenderer = (q5.b_2) manager.f;
            oldRenderer.o = null;
            oldRenderer.q = null;
            manager.c.a();
            manager.b.a();
            o5.c_2 rendererManager = ((q5.b_2) manager.f).c;
            rendererManager.b.c = null;
            rendererManager.c.c = null;
            // The listener fields are copied from the manager onto the new renderer only after it
            // is installed and d() has run.
            manager.f = renderer;
            renderer.d();
            q5.a_2 currentRenderer = manager.f;
            o5.c_2.c_3 itemClickListener = manager.l;
            q5.b_2 newRenderer = (q5.b_2) currentRenderer;
            newRenderer.o = itemClickListener;
            newRenderer.p = null;
            newRenderer.q = manager.k;
            newRenderer.r = null;
            manager.a();

            activity.sheetController.onItemClick = new ActionConsumer(activity,  9);
            o5.c_2 listenerManager = activity.clusterManager;
            // The activity is registered on both manager and renderer after the swap, so the
            // registrations reach the custom renderer.
            listenerManager.k = activity;
            q5.b_2 listenerRenderer = (q5.b_2) listenerManager.f;
            listenerRenderer.q = activity;
            listenerManager.l = activity;
            listenerRenderer.o = activity;
            // Marker clicks and camera-idle events both go to the cluster manager. Map taps get a
            // fresh handler that closes the sheets.
            activity.googleMap.setOnMarkerClickListener(listenerManager);
            activity.googleMap.setOnCameraIdleListener(activity.clusterManager);
            activity.googleMap.setOnMapClickListener(new RetailPlacesMapHandler(activity));
            // The camera uses the last known user location at zoom 10 if there is one, else the
            // first marker at zoom 12. With neither, the camera is left where it is.
            LatLng location = activity.userDataProvider().lastLocation;
            if (location != null) {
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 10.0f));
            } else if (!mapVm.getMarkers().isEmpty()) {
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(((MarkerRetailPlace) mapVm.getMarkers().get(0)).getPosition() , 12.0f));
            }

            o5.c_2 markersManager = activity.clusterManager;
            List<MarkerRetailPlace> markers = mapVm.getMarkers();
            // Markers are added under the manager's write lock, and the finally block releases it
            // even if adding throws.
            markersManager.e.writeLock().lock();
            try {
                markersManager.d.b(markers);
            } finally {
                markersManager.e.writeLock().unlock();
            }
            activity.clusterManager.a();


            activity.pagerHelper.refresh();
            // The button appears only when some places could not be put on the map. A value of 0
            // means View.VISIBLE.
            if (!mapVm.getUndisplayedRetailPlaces().isEmpty()) {
                activity.binding.undisplayedButton.setVisibility(0);
                activity.binding.undisplayedButton.setOnClickListener(new RetailPlacesMapClickListener(activity, 1));
            } else {
                activity.binding.undisplayedButton.setVisibility(View.GONE);
            }
        } else {
            // On failure no cluster manager is built and the map listeners are left as before.
            activity.showLoadError(result.error);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        RetailPlacesMapActivity activity = this.activity;
        // One tap can close both sheets, the secondary first and then the primary.
        if(activity.sheetController.secondarySelection != null) {
            activity.dismissSecondarySheet();
        }

        if (activity.sheetController.primarySelection != null) {
            activity.dismissPrimarySheet();
        }
    }
}

/*
 * Fills the retail places map when its Result arrives and closes open bottom sheets when the map
 * is tapped. On success it clusters the markers under RetailPlaceClusterRenderer, wires the map's
 * listeners, places the camera and shows or hides the undisplayed-places button. On failure it
 * calls showLoadError. googleMap must already be set, as MapReadyListener does, before call()
 * runs.
 */
package app.kkm.ui;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;

import java.util.List;

import app.map.RetailPlaceClusterRenderer;
import app.ui.functions.ActionConsumer;
import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;
import ofd.first.businesshelper.model.viewmodel.RetailPlacesMapVM;
import ofd.first.businesshelper.ui.statistics.RetailPlacesMapActivity;
import repository.Result;

public final class RetailPlacesMapHandler implements rx.functions.Action1, GoogleMap.OnMapClickListener {

    public final RetailPlacesMapActivity activity;

    public RetailPlacesMapHandler(RetailPlacesMapActivity activity){
        this.activity = activity;
    }

    @Override
    public void call(Object obj) {

        RetailPlacesMapActivity activity = this.activity;
        Result result = (Result) obj;
        String s = RetailPlacesMapActivity.SCREEN_NAMES;
        if (result.isSuccess()) {
            RetailPlacesMapVM mapVm = (RetailPlacesMapVM) result.value;

            // A new manager and renderer are built for every successful result, and they replace
            // any earlier ones on the activity.
            activity.clusterManager = new ClusterManager<>(activity, activity.googleMap);
            RetailPlaceClusterRenderer renderer = new RetailPlaceClusterRenderer(activity, activity.googleMap, activity.clusterManager);
            activity.sheetController = renderer;

            // replace the default renderer of the cluster manager with the custom one
            // The manager's listeners move over to the new renderer.
            activity.clusterManager.setRenderer(renderer);

            activity.sheetController.onItemClick = new ActionConsumer(activity,  9);
            ClusterManager<MarkerRetailPlace> listenerManager = activity.clusterManager;
            // The activity is registered after the swap, so the registrations reach the custom
            // renderer.
            listenerManager.setOnClusterItemClickListener(activity);
            listenerManager.setOnClusterClickListener(activity);
            // The map forwards marker clicks and camera-idle events to the cluster manager, which
            // reclusters when the camera settles after a zoom change.
            activity.googleMap.setOnMarkerClickListener(listenerManager);
            activity.googleMap.setOnCameraIdleListener(activity.clusterManager);
            // This map-click listener is a fresh handler registered only after sheetController is
            // assigned, so onMapClick always finds sheetController set.
            activity.googleMap.setOnMapClickListener(new RetailPlacesMapHandler(activity));
            LatLng location = activity.userDataProvider().getLocation();
            // The user's location is used first, at zoom 10. Without it, the first marker is shown
            // closer, at zoom 12. With neither, the camera is left where it is.
            if (location != null) {
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 10.0f));
            } else if (!mapVm.getMarkers().isEmpty()) {
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(((MarkerRetailPlace) mapVm.getMarkers().get(0)).getPosition() , 12.0f));
            }

            List<MarkerRetailPlace> markers = mapVm.getMarkers();
            activity.clusterManager.addItems(markers);
            // cluster() runs after addItems so that the newly added markers are drawn.
            activity.clusterManager.cluster();


            activity.pagerHelper.hide();
            // The button appears only when some places could not be put on the map.
            if (!mapVm.getUndisplayedRetailPlaces().isEmpty()) {
                activity.binding.showUndisplayedContainer.setVisibility(View.VISIBLE);
                activity.binding.showUndisplayedContainer.setOnClickListener(new RetailPlacesMapClickListener(activity, 1));
            } else {
                activity.binding.showUndisplayedContainer.setVisibility(View.GONE);
            }
        } else {
            activity.showLoadError(result.error);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        RetailPlacesMapActivity activity = this.activity;
        // The secondary sheet is dismissed before the primary one, and each only if its selection
        // is set. A tap with nothing selected does nothing.
        if(activity.sheetController.secondarySelection != null) {
            activity.dismissSecondarySheet();
        }

        if (activity.sheetController.primarySelection != null) {
            activity.dismissPrimarySheet();
        }
    }
}

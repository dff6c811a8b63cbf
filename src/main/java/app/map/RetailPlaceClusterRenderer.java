/*
 * Renders map markers through the clustering library. A place or cluster marker gets a bitmap icon
 * before it is first drawn, and setPrimarySelected or setSecondarySelected swap the icon of a
 * marker already on the map. Every icon comes from icon, which inflates a marker layout, tints its
 * background, sets its text and has the shared IconGenerator draw the result to a bitmap.
 */
package app.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import java.util.List;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;
import rx.functions.Action1;

/**
 * Draws the retail places of the map screen: a place as a map_marker coloured by its revenue target
 * (graphite: none, green: reached, red: not reached), a cluster as a map_marker with the number of
 * its places. The selected place (primarySelection) or cluster (secondarySelection) is drawn with
 * map_marker_selected. onItemClick receives the places of a tapped marker or cluster.
 */
public class RetailPlaceClusterRenderer extends DefaultClusterRenderer<MarkerRetailPlace> {
    /**
     * Read only when a marker is first rendered. The setters below leave these fields unchanged,
     * so a marker rendered again later takes its look from them and not from the last setter call.
     */
    public MarkerRetailPlace primarySelection;
    public Cluster<MarkerRetailPlace> secondarySelection;
    public Action1<List<MarkerRetailPlace>> onItemClick;

    private final Context context;
    private final IconGenerator iconGenerator;

    public RetailPlaceClusterRenderer(Context context, GoogleMap map, ClusterManager<MarkerRetailPlace> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
        this.iconGenerator = new IconGenerator(context);
        // The marker layouts bring their own background.
        iconGenerator.setBackground(null);
    }

    @Override
    protected void onBeforeClusterItemRendered(MarkerRetailPlace item, MarkerOptions markerOptions) {
        // Compared by reference, so an equal but different MarkerRetailPlace object is drawn
        // unselected.
        markerOptions.icon(placeIcon(item, item == primarySelection));
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MarkerRetailPlace> cluster, MarkerOptions markerOptions) {
        // Compared with equals, unlike the place check, so Cluster's equals decides what counts as
        // the selected cluster.
        markerOptions.icon(clusterIcon(cluster, cluster.equals(secondarySelection)));
    }

    /** Redraws the place's marker as selected or not; a place without a marker is skipped. */
    public void setPrimarySelected(MarkerRetailPlace item, boolean selected) {
        if (item == null) {
            return;
        }
        // getMarker returns null when the item has no marker of its own on the map.
        Marker marker = getMarker(item);
        if (marker != null) {
            marker.setIcon(placeIcon(item, selected));
        }
    }

    /** Redraws the cluster's marker as selected or not; a cluster without a marker is skipped. */
    public void setSecondarySelected(Cluster<MarkerRetailPlace> cluster, boolean selected) {
        if (cluster == null) {
            return;
        }
        Marker marker = getMarker(cluster);
        if (marker != null) {
            marker.setIcon(clusterIcon(cluster, selected));
        }
    }

    private BitmapDescriptor placeIcon(MarkerRetailPlace item, boolean selected) {
        // The text is empty and the colour resource comes from the place, so a place marker shows
        // only the tinted shape.
        return icon("", item.getTargetRevenueAchievedTextColor(), selected);
    }

    private BitmapDescriptor clusterIcon(Cluster<MarkerRetailPlace> cluster, boolean selected) {
        // For example, a cluster of 7 places shows "7" on the accent colour.
        return icon(String.valueOf(cluster.getSize()), R.color.accent, selected);
    }

    private BitmapDescriptor icon(String text, int colorRes, boolean selected) {
        View view = LayoutInflater.from(context)
                .inflate(selected ? R.layout.map_marker_selected : R.layout.map_marker, null);
        ImageView background = view.findViewById(R.id.iv_marker_background);
        // getColor turns the resource id into a colour value, and the filter tints the background
        // image with it.
        background.setColorFilter(ContextCompat.getColor(context, colorRes));
        TextView content = view.findViewById(R.id.tv_marker_content);
        content.setText(text);
        // The generator is shared, so each call replaces its content view before makeIcon draws
        // it.
        iconGenerator.setContentView(view);
        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon());
    }
}

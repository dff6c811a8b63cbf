/*
 * Holds the views of a map screen. These are the map, the zoom buttons, a toolbar, an exit-demo
 * row, and a bottom sheet with a pager of marker details. There are also a page counter, its
 * indicator, and an included progress-bar binding. The constructor's thirteen arguments arrive in
 * a fixed order that MapBinding fills from its bindings array. Every field is final, so a subclass
 * can set them only through this call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseMapBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout bottomSheet;
    @NonNull
    public final android.widget.LinearLayout exitDemoContainer;
    @NonNull
    public final com.google.android.gms.maps.MapView map;
    @NonNull
    public final android.widget.TextView pageCounter;
    /**
     * The only field marked Nullable; MapBinding checks it for null before registering it as a
     * contained binding.
     */
    @Nullable
    public final ProgressBarBinding progressInclude;
    @NonNull
    public final android.view.View vIndicatorDot;
    @NonNull
    public final android.view.View vIndicatorLine;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpMarkerDetails;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton zoomIn;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton zoomOut;
    @NonNull
    public final android.widget.FrameLayout showUndisplayedContainer;


    public BaseMapBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.FrameLayout flPageIndicator
        , android.widget.FrameLayout flShowUndisplayed
        , android.widget.LinearLayout llBottomSheet
        , android.widget.LinearLayout llExitDemo
        , com.google.android.gms.maps.MapView map
        , ProgressBarBinding progressInclude
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvPageCounter
        , android.view.View vIndicatorDot
        , android.view.View vIndicatorLine
        , androidx.viewpager.widget.ViewPager vpMarkerDetails
        , com.google.android.material.floatingactionbutton.FloatingActionButton zoomIn
        , com.google.android.material.floatingactionbutton.FloatingActionButton zoomOut
    ) {
        super(bindingComponent, root, localFieldCount);
        // flShowUndisplayed becomes showUndisplayedContainer, llBottomSheet becomes bottomSheet,
        // llExitDemo becomes exitDemoContainer and tvPageCounter becomes pageCounter;
        // flPageIndicator is kept in no field.
        this.showUndisplayedContainer = flShowUndisplayed;
        this.bottomSheet = llBottomSheet;
        this.exitDemoContainer = llExitDemo;
        this.map = map;
        this.progressInclude = progressInclude;
        this.pageCounter = tvPageCounter;
        this.vIndicatorDot = vIndicatorDot;
        this.vIndicatorLine = vIndicatorLine;
        this.vpMarkerDetails = vpMarkerDetails;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
        this.toolbar = toolbar;
    }

}

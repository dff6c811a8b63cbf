/*
 * Holds the card views that show a KkmCountStats and a MarkerRetailPlace, plus the two variable
 * fields; each value is changed through its abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.model.viewmodel.KkmCountStats;
import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;

/**
 * Base for the retail place card binding. Only the six views that receive data are kept, and the
 * remaining views are accepted only to match the layout mapping.
 */
public abstract class AbstractRetailPlaceBottomSheetBinding extends ViewDataBinding {
	public final ConstraintLayout rootLayout;
	public final TextView kkmOfflineValue;
	public final TextView kkmTotalValue;
	public final TextView addressView;
	public final TextView titleView;
	public final TextView targetRevenueView;
	/**
	 * These are plain public fields, and only the abstract setters are declared to act on a
	 * change.
	 */
	public KkmCountStats kkmCountStats;
	public MarkerRetailPlace retailPlace;

	/**
	 * Parameters follow the order in which the subclass passes them. Most are TextViews, so a
	 * reordering would still compile but put texts into the wrong views.
	 */
	public AbstractRetailPlaceBottomSheetBinding(Object bindingComponent, View root, int fieldId, ConstraintLayout rootLayout, Guideline glPeekSeparator, ImageView ivOffline, LinearLayout llKkmsOffline, LinearLayout llKkmsTotal, TextView tvKkmsOffline, TextView tvKkmsOfflineLabel, TextView tvKkmsTotal, TextView tvKkmsTotalLabel, TextView addressView, TextView titleView, TextView tvTargetTitle, TextView tvTargetValue) {
		super(bindingComponent, root, fieldId);
		this.rootLayout = rootLayout;
		// The values go into the offline and total count views, while the label views and the
		// containers are dropped.
		this.kkmOfflineValue = tvKkmsOffline;
		this.kkmTotalValue = tvKkmsTotal;
		this.addressView = addressView;
		this.titleView = titleView;
		// The target revenue value comes from tvTargetValue; tvTargetTitle, ivOffline and
		// glPeekSeparator are not kept.
		this.targetRevenueView = tvTargetValue;
	}

	/**
	 * Implementations store the value, mark it dirty and request a rebind.
	 */
	public abstract void setKkmCountStats(KkmCountStats kkmCountStats);
	public abstract void setRetailPlace(MarkerRetailPlace retailPlace);
}

/*
 * Fills the retail place bottom sheet from two variables: the KKM count stats and the selected map
 * marker. The setters and invalidateAll store a value, set its dirty bit under the lock and
 * request a rebind. executeBindings later takes all pending bits at once and redraws only the view
 * groups whose bits are set. The count views read only the stats and the place views read only the
 * marker, so the two groups change independently.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.KkmCountStats;
import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;

/**
 * Fills the retail place card. Bits: 1 = kkmCountStats, 2 = retailPlace, 4 = full refresh.
 */
public class RetailPlaceBottomSheetBinding extends AbstractRetailPlaceBottomSheetBinding {
	public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
	/**
	 * Any non-zero value means a rebind is pending; the constructor's invalidateAll replaces this
	 * start value with 4 before the first pass.
	 */
	public long dirtyFlags = -1L;

	static {
		// These fill indices 6 to 12 of the 13-slot mapping. Index 0 is the root, 1 is the title,
		// 2 the address, 3 the target value, 4 the total and 5 the offline count.
		SPARSE_IDS.put(R.id.gl_peek_separator, 6);
		SPARSE_IDS.put(R.id.tv_target_title, 7);
		SPARSE_IDS.put(R.id.ll_kkms_total, 8);
		SPARSE_IDS.put(R.id.tv_kkms_total_label, 9);
		SPARSE_IDS.put(R.id.ll_kkms_offline, 10);
		SPARSE_IDS.put(R.id.iv_offline, 11);
		SPARSE_IDS.put(R.id.tv_kkms_offline_label, 12);
	}

	public RetailPlaceBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated tree into a 13-slot array, placing tagged views by their
		// binding tag and the ids in SPARSE_IDS at their mapped index.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, SPARSE_IDS));
	}

	private RetailPlaceBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slot order must match the base constructor's parameters; a slot that holds a
		// different view type fails its cast here.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (Guideline) bindings[6],
				(ImageView) bindings[11], (LinearLayout) bindings[10], (LinearLayout) bindings[8],
				(TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[9],
				(TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[3]);
		// Clears the binding tags that mapBindings read from the layout, so the views' tags are
		// free again.
		this.rootLayout.setTag(null);
		this.kkmOfflineValue.setTag(null);
		this.kkmTotalValue.setTag(null);
		this.addressView.setTag(null);
		this.titleView.setTag(null);
		this.targetRevenueView.setTag(null);
		// Lets DataBindingUtil.getBinding find this binding from the root view.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long j2;
		synchronized (this) {
			// Takes and clears the pending bits in one locked step, so a setter that runs during
			// this pass sets a bit that is kept for the next pass instead of being lost.
			j2 = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		KkmCountStats kkmCountStats = this.kkmCountStats;
		MarkerRetailPlace markerRetailPlace = this.retailPlace;
		// 5 = 1|4. The counts are redrawn only when the stats change or on a full refresh.
		long countFlags = 5L & j2;
		String address = null;
		String offlineValue;
		String totalValue;
		// Example: after only setKkmCountStats the bits are 1, so countFlags is 1, placeFlags is
		// 0, and only the two count views are written.
		if (countFlags != 0) {
			Long offline;
			Long total;
			if (kkmCountStats != null) {
				offline = kkmCountStats.getOffline();
				total = kkmCountStats.getTotal();
			} else {
				total = null;
				offline = null;
			}
			// The counts are shown as plain numbers, for example 12L gives "12". Missing stats
			// give null text.
			offlineValue = offline != null ? offline.toString() : null;
			totalValue = total != null ? total.toString() : null;
		} else {
			totalValue = null;
			offlineValue = null;
		}
		// 6 = 2|4. The place views are redrawn only when the marker changes or on a full refresh.
		long placeFlags = j2 & 6L;
		int targetTextColor = 0;
		String targetText;
		String title;
		if (placeFlags != 0) {
			RetailPlaceVM retailPlace;
			// Without a marker the color stays 0 and the target text is null.
			if (markerRetailPlace != null) {
				targetTextColor = markerRetailPlace.getTargetRevenueAchievedTextColor();
				targetText = markerRetailPlace.getTargetRevenueAchievedText();
				retailPlace = markerRetailPlace.getRetailPlace();
			} else {
				retailPlace = null;
				targetText = null;
			}
			// The marker holds a color resource id; resolve it to a color value
			targetTextColor = ContextCompat.getColor(getRoot().getContext(), targetTextColor);
			// The address and title come from the nested place. If it is null, both are cleared.
			if (retailPlace != null) {
				address = retailPlace.getAddress();
				title = retailPlace.getTitle();
			} else {
				title = null;
			}
		} else {
			title = null;
			targetText = null;
		}
		// Views are written only after every value is computed; a group whose bit is clear keeps
		// its old text.
		if (countFlags != 0) {
			TextViewBindingAdapter.setText(this.kkmOfflineValue, offlineValue);
			TextViewBindingAdapter.setText(this.kkmTotalValue, totalValue);
		}
		if (placeFlags != 0) {
			TextViewBindingAdapter.setText(this.addressView, address);
			TextViewBindingAdapter.setText(this.titleView, title);
			TextViewBindingAdapter.setText(this.targetRevenueView, targetText);
			// The color is applied in the same pass as the text so the two always match.
			this.targetRevenueView.setTextColor(targetTextColor);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from any setter or invalidateAll until the next executeBindings clears the
			// bits.
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 4 appears in both masks (5 and 6), so one pass fills every view.
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public void setKkmCountStats(KkmCountStats kkmCountStats) {
		// The field is stored before the bit is set, so the pass that the bit triggers reads the
		// new value.
		this.kkmCountStats = kkmCountStats;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		// 15 is the same id that setVariable routes to this setter.
		notifyPropertyChanged(15);
		requestRebind();
	}

	@Override
	public void setRetailPlace(MarkerRetailPlace retailPlace) {
		this.retailPlace = retailPlace;
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(26);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked (the super call passes 0), so nothing but the setters
		// and invalidateAll triggers a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		if (15 == variableId) {
			setKkmCountStats((KkmCountStats) variable);
			return true;
		}
		if (26 == variableId) {
			setRetailPlace((MarkerRetailPlace) variable);
			return true;
		}
		// False tells the caller that this binding has no variable with that id.
		return false;
	}
}

/*
 * Abstract data-binding base for a date-range form. It keeps the two date inputs and the period
 * label as fields, plus a DateRangeListener view model that subclasses store through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.events.DateRangeListener;

public abstract class AbstractDateRangeBinding extends ViewDataBinding {
	public final EditText fromDateInput;
	public final EditText toDateInput;
	public final TextView periodLabel;
	public DateRangeListener viewModel;

	/**
	 * Only three of the passed views are kept as fields; the label views are not stored.
	 */
	public AbstractDateRangeBinding(Object obj, View view, int localFieldCount, EditText fromDateInput, EditText toDateInput, TextView fromDateLabel, TextView label, TextView periodLabel, TextView toDateLabel) {
		super(obj, view, localFieldCount);
		this.fromDateInput = fromDateInput;
		this.toDateInput = toDateInput;
		this.periodLabel = periodLabel;
	}
	public abstract void setViewModel(DateRangeListener viewModel);
}

/*
 * Binds a date-range filter layout to a DateRangeListener that is cast to
 * EventsListFragment.NoOpFilter. executeBindings formats the fragment's fromDate and toDate as UTC
 * dd.MM.yyyy strings into the two inputs and puts the selected organisation's orgShortTitle in the
 * period label. Tapping either input reaches onClick through ClickHandler ids 1 and 2, which open
 * a start or end date picker bounded by the other date and targeted back at the fragment. Two
 * dirty bits drive this: bit 1 from setViewModel and bit 2 from invalidateAll, read and cleared
 * together under the lock.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.OrganisationProfile;
import callback.ClickHandler;
import ofd.first.businesshelper.R;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import ui.events.DatePickerFragment;
import ui.events.DateRangeListener;
import ui.events.EventsListFragment;
import ui.events.StartDatePickerFragment;

public class DateRangeBinding extends AbstractDateRangeBinding implements ClickHandler.Callback {
	public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
	public final View.OnClickListener fromDateClickListener;
	public final View.OnClickListener toDateClickListener;
	public long dirtyFlags;

	static {
		// These title views have ids but no binding tags, so they fill slots 4 to 6 by id.
		SPARSE_IDS.put(R.id.tv_period_title, 4);
		SPARSE_IDS.put(R.id.tv_from_title, 5);
		SPARSE_IDS.put(R.id.tv_to_title, 6);
	}

	public DateRangeBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, SPARSE_IDS));
	}

	private DateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots: 0 root ConstraintLayout, 1 label, 2 from input, 3 to input, 4 period title (kept
		// as periodLabel), 5 from title, 6 to title.
		super(bindingComponent, root, 0, (EditText) bindings[2], (EditText) bindings[3], (TextView) bindings[5],
				(TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[6]);
		this.dirtyFlags = -1L;
		this.fromDateInput.setTag(null);
		this.toDateInput.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.periodLabel.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// The id picks the onClick branch: 1 opens the start picker, 2 the end picker.
		this.fromDateClickListener = new ClickHandler(this, 1);
		this.toDateClickListener = new ClickHandler(this, 2);
		invalidateAll();
	}

	@Override
	public final void onClick(int sourceId, View view) {
		if (sourceId != 1) {
			if (sourceId == 2) {
				DateRangeListener dateRangeListener = this.viewModel;
				if ((dateRangeListener != null) && dateRangeListener != null) {
					EventsListFragment.NoOpFilter noOpFilter = (EventsListFragment.NoOpFilter) dateRangeListener;
					EventsListFragment eventsListFragment = noOpFilter.eventsListFragment;
					Long toDate = eventsListFragment.toDate;
					Long fromDate = eventsListFragment.fromDate;
					DatePickerFragment toPicker = new DatePickerFragment();
					Bundle args = new Bundle();
					// The end picker opens at toDate with fromDate as its minimum; request code 2
					// identifies its result to the fragment.
					args.putLong("ARG_DATE", toDate.longValue());
					args.putLong("ARG_MIN_DATE", fromDate.longValue());
					toPicker.setArguments(args);
					toPicker.setTargetFragment(noOpFilter.eventsListFragment, 2);
					toPicker.show(noOpFilter.eventsListFragment.getFragmentManager(),
							DatePickerFragment.class.getName());
				}
			}
		} else {
			DateRangeListener dateRangeListener2 = this.viewModel;
			if ((dateRangeListener2 != null) && dateRangeListener2 != null) {
				EventsListFragment.NoOpFilter noOpFilter2 = (EventsListFragment.NoOpFilter) dateRangeListener2;
				EventsListFragment eventsListFragment2 = noOpFilter2.eventsListFragment;
				Long fromDate2 = eventsListFragment2.fromDate;
				Long toDate2 = eventsListFragment2.toDate;
				StartDatePickerFragment fromPicker = new StartDatePickerFragment();
				Bundle args2 = new Bundle();
				// The start picker opens at fromDate with toDate as its maximum; request code 1
				// identifies its result.
				args2.putLong("ARG_DATE", fromDate2.longValue());
				args2.putLong("ARG_MAX_DATE", toDate2.longValue());
				fromPicker.setArguments(args2);
				fromPicker.setTargetFragment(noOpFilter2.eventsListFragment, 1);
				fromPicker.show(noOpFilter2.eventsListFragment.getFragmentManager(),
						StartDatePickerFragment.class.getName());
			}
		}
	}

	@Override
	public void executeBindings() {
		long j;
		String str;
		String str2;
		String str3;
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		DateRangeListener dateRangeListener = this.viewModel;
		// With a bit set but no listener, the three texts stay null and are written as null below,
		// clearing the views.
		if ((j & 3) == 0 || dateRangeListener == null) {
			str = null;
			str2 = null;
			str3 = null;
		} else {
			EventsListFragment.NoOpFilter form = (EventsListFragment.NoOpFilter) dateRangeListener;
			EventsListFragment outerClass = form.eventsListFragment;
			Long d = outerClass.fromDate;
			// Millis are read as a UTC instant, so 0 becomes 01.01.1970 whatever the device time
			// zone.
			String fromDate = new LocalDateTime(d, DateTimeZone.UTC).toString("dd.MM.yyyy");
			EventsListFragment outerClass2 = form.eventsListFragment;
			Long d2 = outerClass2.toDate;
			String toDate = new LocalDateTime(d2, DateTimeZone.UTC).toString("dd.MM.yyyy");
			OrganisationProfile organisation = (OrganisationProfile) form.eventsListFragment.requireBaseActivity()
					.getDataComponent().getOrganisationRepository().getSelectedOrganisation().getValue();
			String period = organisation.orgShortTitle;
			str = fromDate;
			str2 = toDate;
			str3 = period;
		}
		// Bit 2 is set only by invalidateAll or the initial -1, so listeners are attached only on
		// a full invalidate.
		if ((2 & j) != 0) {
			this.fromDateInput.setOnClickListener(this.fromDateClickListener);
			this.toDateInput.setOnClickListener(this.toDateClickListener);
		}
		// Example: setViewModel alone gives j = 1, which refreshes the three texts but leaves the
		// listeners as they are.
		if ((j & 3) != 0) {
			TextViewBindingAdapter.setText(this.fromDateInput, str);
			TextViewBindingAdapter.setText(this.toDateInput, str2);
			TextViewBindingAdapter.setText(this.periodLabel, str3);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 also passes mask 3, so a full invalidate refreshes the texts as well as the
			// listeners.
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public void setViewModel(DateRangeListener viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		// Property id 8 is the same id setVariable accepts.
		notifyPropertyChanged(8);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		if (8 == variableId) {
			setViewModel((DateRangeListener) variable);
			return true;
		}
		return false;
	}
}

/*
 * Shows a date picker seeded from the ARG_DATE argument. When the user confirms, it sets that day
 * as the date filter of the hosting OperationListActivity and reloads its transactions. The host
 * must be an OperationListActivity, or the cast in onDateSet throws ClassCastException.
 */
package app.kkm.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.ui.statistics.OperationListActivity;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class DatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener {

    public static final int DEFAULT_MODE = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        LocalDateTime dateTime = new LocalDateTime(args.getLong("ARG_DATE"));
        // Joda months run from 1 to 12 and DatePickerDialog months from 0 to 11, so March (3) is
        // passed to the dialog as 2.
        return new DatePickerDialog(getActivity(), R.style.CustomAlertDialogStyle, this,
                dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        OperationListActivity activity = (OperationListActivity) getActivity();
        // The reverse shift applies here: a picked month of 2 becomes March. The day's midnight
        // fields are read as UTC to give the stored milliseconds.
        LocalDateTime date = new LocalDateTime(year, month + 1, day, 0, 0);
        Long millis = date.toDateTime(DateTimeZone.UTC).getMillis();
        activity.getFilter().setDateOrNull(millis);
        activity.loadTransactions();
    }

    @Override
    public void onResume() {
        // The colours are applied after super.onResume. By then the dialog has already been shown
        // in onStart, so getButton returns its buttons.
        super.onResume();
        ((DatePickerDialog) getDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(getActivity(), R.color.custom_red));
        ((DatePickerDialog) getDialog()).getButton(DatePickerDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(getActivity(), R.color.darker_gray));
    }
}

/*
 * The dialog reads its initial day and upper bound from the arguments, converting the stored
 * millis through a UTC LocalDateTime. The chosen day goes back as UTC-midnight millis through the
 * target fragment's onActivityResult, so a target fragment must be set before showing. onResume
 * recolours the buttons.
 */
package ui.events;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import ofd.first.businesshelper.R;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

/**
 * Picks the start of the events range: ARG_DATE is shown first and ARG_MAX_DATE (the end of the
 * range) is the latest day allowed. The choice goes to the target fragment as START_DATE_CHOICE.
 */
public class StartDatePickerFragment extends DialogFragment implements
        DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reading the millis in UTC gives back the wall date that onDateSet stored. For example, a
        // stored midnight of 5 March shows as 5 March in any device zone.
        final LocalDateTime date = new LocalDateTime(getArguments().getLong("ARG_DATE"), DateTimeZone.UTC);
        // DatePickerDialog counts months from 0, Joda from 1.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.CustomAlertDialogStyle, this,
                date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        // setMaxDate takes epoch millis, so ARG_MAX_DATE is passed without conversion.
        datePickerDialog.getDatePicker().setMaxDate(getArguments().getLong("ARG_MAX_DATE"));
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Intent intent = new Intent();
        // Midnight of the chosen day, its local wall time stored as UTC millis like the other dates.
        LocalDateTime ldt = new LocalDateTime(year, month + 1, day, 0, 0);
        intent.putExtra("ofd.first.businesshelper.extra.START_DATE_CHOICE", ldt.toDateTime(DateTimeZone.UTC).getMillis());
        // Answers RESULT_OK under the request code given with setTargetFragment. Dismissing the
        // dialog without choosing sends nothing.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The buttons exist only once the dialog is shown.
        DatePickerDialog dialog = (DatePickerDialog) getDialog();
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(getActivity(), R.color.custom_red));
        dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(getActivity(), R.color.darker_gray));
    }
}

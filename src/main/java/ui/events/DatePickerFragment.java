/*
 * Shows a date picker seeded from the ARG_DATE argument and bounded by ARG_MIN_DATE and the
 * current time, then hands the picked day back to its target fragment through onActivityResult.
 * Dates travel as UTC millis of a wall-clock LocalDateTime, the same encoding EventsListFragment
 * uses, so a day decodes to the same calendar day whatever the device zone.
 */
package ui.events;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import ofd.first.businesshelper.R;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class DatePickerFragment extends androidx.fragment.app.DialogFragment implements
        DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LocalDateTime c = new LocalDateTime(getArguments().getLong("ARG_DATE"), DateTimeZone.UTC);
        int year = c.getYear();
        // Joda months run 1 to 12 while DatePickerDialog expects 0 to 11, so March arrives as 3
        // and is passed to the dialog as 2.
        int month = c.getMonthOfYear() - 1;
        int day = c.getDayOfMonth();

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.CustomAlertDialogStyle, this, year, month, day);

        datePickerDialog.getDatePicker().setMinDate(getArguments().getLong("ARG_MIN_DATE"));
        datePickerDialog.getDatePicker().setMaxDate(LocalDateTime.now().toDateTime(DateTimeZone.UTC).getMillis());

        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Intent intent = new Intent();
        // Reverses that shift: month 2 from the dialog becomes March, at midnight, which is then
        // encoded as UTC millis.
        LocalDateTime ldt = new LocalDateTime(year,month+1,day,0,0);
        intent.putExtra("ofd.first.businesshelper.extra.END_DATE_CHOICE", ldt.toDateTime(DateTimeZone.UTC).getMillis());
        // The result always carries the END_DATE_CHOICE key and is delivered with the target
        // request code, so the receiver decides by request code how to use it.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }

    @Override
    public void onResume()
    {
        // By onResume the DialogFragment has shown its dialog, so the buttons exist and can be
        // recoloured.
        super.onResume();

        ((DatePickerDialog )getDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(
                androidx.core.content.ContextCompat.getColor(getActivity(),R.color.custom_red));

        ((DatePickerDialog )getDialog()).getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(
                androidx.core.content.ContextCompat.getColor(getActivity(),R.color.darker_gray));
    }
}

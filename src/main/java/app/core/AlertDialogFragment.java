/*
 * Dialog fragment that recolors the positive and negative buttons of its AlertDialog each time it
 * resumes.
 */
package app.core;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import ofd.first.businesshelper.R;

public class AlertDialogFragment extends DialogFragment {

    @Override
    public void onResume() {
        // Runs after super.onResume, once the shown dialog has created its buttons; the dialog
        // must be an androidx AlertDialog for the cast to hold.
        super.onResume();
        ((AlertDialog)getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.cerulean));
        ((AlertDialog)getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.cerulean));
    }

}

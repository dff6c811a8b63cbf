package app.core;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import compat.ColorCompat;
import dialogs.AlertDialog;

import ofd.first.businesshelper.R;

public class AlertDialogFragment extends DialogFragment {

    /**
     * Runs on every resume. getDialog() must be a dialogs.AlertDialog with both buttons, or the
     * cast or setTextColor fails.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AlertDialog)getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ColorCompat.getColor(getActivity(), R.color.cerulean));
        ((AlertDialog)getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ColorCompat.getColor(getActivity(), R.color.cerulean));
    }

}

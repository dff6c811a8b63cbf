/*
 * Shows the rate-the-app prompt with three buttons, one per listener class, each built in mode 0.
 * The static block builds the analytics payload strings those listeners report. Each payload is
 * built from the same first key followed by the button's label. The dialog can be cancelled, and
 * no cancel or dismiss listener is set. Cancelling therefore reports no event and leaves the
 * preferences unchanged.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ofd.first.businesshelper.R;

import app.core.NestedJsonBuilder;

public class RateAppDialogFragment extends DialogFragment
{
    /**
     * Payload reported by RateDialogClickListener for the rate-now button.
     */
    public static final String RATE_OK_BUTTONS;
    /**
     * Payload reported by FragmentClickListener for the remind-later button.
     */
    public static final String RATE_LATER_BUTTONS;
    /**
     * Payload reported by RateDialogNegativeListener for the no-thanks button.
     */
    public static final String RATE_NO_THANKS_BUTTONS;

    static {
        NestedJsonBuilder okBuilder = new NestedJsonBuilder();
        okBuilder.keys.add("Отзывы");
        okBuilder.keys.add("ОК");
        RATE_OK_BUTTONS = okBuilder.toNestedJson();
        NestedJsonBuilder laterBuilder = new NestedJsonBuilder();
        laterBuilder.keys.add("Отзывы");
        laterBuilder.keys.add("Позже");
        RATE_LATER_BUTTONS = laterBuilder.toNestedJson();
        NestedJsonBuilder noThanksBuilder = new NestedJsonBuilder();
        noThanksBuilder.keys.add("Отзывы");
        noThanksBuilder.keys.add("Отмена");
        RATE_NO_THANKS_BUTTONS = noThanksBuilder.toNestedJson();
    }

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomAlertDialogStyle);

		Context context = builder.getContext();
		builder.setTitle(context.getText(R.string.title_rate_app));
		builder.setMessage(getString(R.string.rate_app_message));

		String rateBtnText = getString(R.string.btn_rate_now);
		// Mode 0 selects the rate-dialog branch in each of the three listener classes.
		RateDialogClickListener rateClickListener = new RateDialogClickListener(this, 0);
		builder.setPositiveButton(rateBtnText, rateClickListener);
		FragmentClickListener laterClickListener = new FragmentClickListener(this, 0);
		builder.setNeutralButton(context.getText(R.string.btn_remind_later), laterClickListener);
		RateDialogNegativeListener neutralClickListener = new RateDialogNegativeListener(this, 0);
		builder.setNegativeButton(context.getText(R.string.btn_no_thanks), neutralClickListener);

		AlertDialog dialog = builder.create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		// Cancel and dismiss listeners are cleared, so only the button handlers act on the user's
		// choice.
		dialog.setOnCancelListener(null);
		dialog.setOnDismissListener(null);
		return dialog;
	}
}

/*
 * Dialog button handler whose mode decides how the target is cast and what happens. Mode 0 expects
 * a RateAppDialogFragment: it reports the "later" analytics event and increments the rate-later
 * counter. Any other mode expects a PinPromptDialogFragment and restarts the app at PinActivity.
 * If the mode and target do not match, the cast throws ClassCastException.
 */
package app.ui.base;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.yandex.metrica.YandexMetrica;

import ofd.first.businesshelper.ui.login.PinActivity;

import app.settings.PinPromptDialogFragment;
import app.core.AppPreferences;

public final class FragmentClickListener implements DialogInterface.OnClickListener
{
	public final int	mode;
	public final Object	target;

	public FragmentClickListener(DialogFragment dialogFragment, int input) {
		mode   = input;
		target = dialogFragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int mode = this.mode;
		switch (mode) {
		case 0: {
			RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment) this.target;
			YandexMetrica.reportEvent("Общие события", RateAppDialogFragment.RATE_LATER_BUTTONS);
			AppPreferences appPreferences = ((BaseActivity) rateAppDialogFragment.getActivity()).appPreferences();
			// The counter is read and written back through AppPreferences, so a stored 2 becomes
			// 3.
			int value = appPreferences.getUserRatingRateLaterCounter() + 1;
			appPreferences.setUserRatingRateLaterCounter(value);
		}
		return;
		default: {
			PinPromptDialogFragment pinPromptDialogFragment = (PinPromptDialogFragment) this.target;
			Intent intent = new Intent(pinPromptDialogFragment.getActivity(), PinActivity.class);
			// 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so PinActivity
			// replaces the existing task.
			intent.setFlags(268468224);
			pinPromptDialogFragment.getActivity()
								   .startActivity(intent);
		}
		return;
		}
	}
}

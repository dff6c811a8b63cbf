/*
 * Negative-button handler whose mode decides how the Object target is cast. Mode 0 reports the
 * no-thanks event and turns off the rating prompt. Mode 1 opens the app's own store listing from
 * the update dialog, falling back to the web page. Any other mode asks the PIN screen's view model
 * to reset.
 */
package app.ui.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.yandex.metrica.YandexMetrica;

import ofd.first.businesshelper.ui.login.PinActivity;

import app.core.AppPreferences;
import app.auth.login.PinContract;

public final class RateDialogNegativeListener implements DialogInterface.OnClickListener
{
	public final    int   mode;
	public final   Object target;
	public RateDialogNegativeListener(Object object, int input) {
		mode = input;
		target = object;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int mode = this.mode;
		switch (mode) {
		case 0: {
			RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment)target;
			YandexMetrica.reportEvent("Общие события", RateAppDialogFragment.RATE_NO_THANKS_BUTTONS);
			AppPreferences appPreferences = ((BaseActivity) rateAppDialogFragment.getActivity()).appPreferences();
			// Rating prompts are turned off without opening the store.
			appPreferences.setAppRateEnabled(false);
		}
		return;
		case 1: {
			AppUpdateDialogFragment dialogFragment = (AppUpdateDialogFragment)this.target;
			Context context = dialogFragment.requireContext();
			String packageName = context.getPackageName();
			// Open the store app, falling back to the web page when it is not installed
			try {
				dialogFragment.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + packageName)));
			} catch (ActivityNotFoundException e) {
				dialogFragment.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
			}
			return;
		}
		}
		// Reached for any mode other than 0 or 1; the target must then be a PinActivity.
		PinActivity pinActivity = (PinActivity)target;
		PinContract pinContract = pinActivity.viewModel;
		pinContract.onResetClick();
	}
}

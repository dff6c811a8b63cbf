/*
 * Button handler shared by several dialogs; its mode decides how the target is cast. Mode 0 rates
 * the app: it reports the OK event, opens the store listing, turns off further rating prompts and
 * dismisses the dialog. Mode 1 finishes the close dialog's activity. Any other mode logs the user
 * out, releases the profile scope and restarts the app at LoginActivity.
 */
package app.ui.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.yandex.metrica.YandexMetrica;

import ofd.first.businesshelper.ui.login.LoginActivity;

import app.settings.ExitDialogFragment;
import app.ui.close.CloseAppDialogFragment;

public final class RateDialogClickListener implements DialogInterface.OnClickListener
{
	public final int   mode;
	public final Object target;
	public RateDialogClickListener(Fragment fragment, int input) {
		mode = input;
		target = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int mode = this.mode;
		switch (mode) {
		case 0: {
			RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment)target;
			YandexMetrica.reportEvent("Общие события", RateAppDialogFragment.RATE_OK_BUTTONS);
			String packageName = rateAppDialogFragment.getActivity().getPackageName();
			// Open the store app, falling back to the web page when it is not installed
			try {
				rateAppDialogFragment.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + packageName)));
			} catch (ActivityNotFoundException e) {
				rateAppDialogFragment.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
			}
			((BaseActivity) rateAppDialogFragment.getActivity()).appPreferences()
																.setAppRateEnabled(false);
			rateAppDialogFragment.dismiss();
		}
		return;
		case 1: {
			CloseAppDialogFragment dialogFragment = (CloseAppDialogFragment)target;
			Activity activity = dialogFragment.getActivity();
			// getActivity returns null once the fragment is detached, and then nothing happens.
			if(activity != null)
			{ activity.finish(); }
			return;
		}
		}
		// Reached for any mode other than 0 or 1; the target must then be an ExitDialogFragment.
		ExitDialogFragment exitDialogFragment = (ExitDialogFragment)target;
		BaseActivity baseActivity = (BaseActivity)exitDialogFragment.requireActivity();
		// The user is marked inactive and the profile scope released before the new task starts.
		baseActivity.userDataProvider().setActive(false);
		baseActivity.profileScopeManager().release();
		Intent intent = new Intent(exitDialogFragment.getActivity(), LoginActivity.class);
		// The same new-task, clear-task flags used for PinActivity elsewhere, so LoginActivity
		// becomes the only screen left.
		intent.setFlags(268468224);
		exitDialogFragment.requireActivity()
						  .startActivity(intent);
	}
}

/*
 * Locks screens behind the PIN after ten minutes in the background, but only while the user is not
 * marked active. onPause stores a deadline on the shared pin watcher, and onStart compares it with
 * the clock. A stored 0 means no check is pending, and -1 always forces the PIN screen.
 */
package app.ui.base;

import android.content.Intent;
import android.os.SystemClock;

import ofd.first.businesshelper.ui.login.PinActivity;

import app.core.AppContextHolder;

public abstract class LockedActivity extends BaseActivity
{
	@Override public void onPause()
	{
		super.onPause();

		if(!userDataProvider().getActive())
			pinWatcher().lastTimestamp = SystemClock.elapsedRealtime() + 600000L;
	}

	@Override public void onStart()
	{
		super.onStart();

		if(!userDataProvider().getActive())
		{
			AppContextHolder watcher = pinWatcher();
			long lastTimestamp = watcher.lastTimestamp;
			// Ask for the PIN again once the deadline set on pause has passed
			if(lastTimestamp != 0L)
			{
				// Example: a pause at 1,000,000 ms sets the deadline to 1,600,000. A start at
				// 1,500,000 clears it, while a start at 1,700,000 opens PinActivity.
				if(lastTimestamp != -1L && lastTimestamp >= SystemClock.elapsedRealtime())
					watcher.lastTimestamp = 0L;
				else
				{
					Intent intent = new Intent(watcher.context, PinActivity.class);
					intent.setFlags(268468224);
					watcher.context.startActivity(intent);
				}
			}
		}
	}
}

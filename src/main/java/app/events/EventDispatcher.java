/*
 * Routes analytics-connector messages to one of two receivers: each message's name and params
 * bundle are read, and the params' "_o" value decides whether primaryListener or secondaryListener
 * gets the event.
 */
package app.events;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import eventlog.EventReceiver;

public class EventDispatcher implements AnalyticsConnector.AnalyticsConnectorListener
{
	public EventReceiver primaryListener;
	public EventReceiver secondaryListener;
	
	@Override
	public void onMessageTriggered(int lower, Bundle upper)
	{
		upper.toString();
		
		String name = upper.getString("name");
		// Messages without a name are dropped before any listener is chosen.
		if (name == null) return;
		
		Bundle params = upper.getBundle("params");
		// An empty Bundle stands in for missing params, so the lookup below cannot hit null and
		// listeners always get a non-null bundle.
		if (params == null) params = new Bundle();
		
		// Only an "_o" equal to "clx" selects primaryListener; any other value, including none,
		// goes to secondaryListener, and a null chosen listener drops the event.
		EventReceiver listener = "clx".equals(params.getString("_o"))? primaryListener : secondaryListener;
		if (listener != null) listener.onEvent(name, params);
	}
}

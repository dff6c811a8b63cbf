/*
 * Holds no state: the constructor takes a ReportController and ignores it.
 */
package app.events;

import reporting.ReportController;

public class StorageHolder
{
	public StorageHolder(ReportController controller)
	{
	}
}

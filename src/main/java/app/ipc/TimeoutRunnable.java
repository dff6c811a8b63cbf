/*
 * Scheduled per request to fail it when no response arrives in time: under the connection's lock
 * it removes the request from pendingRequests, fails its task with a timeout error and lets the
 * connection stop if idle.
 */
package app.ipc;

import com.google.firebase.iid.zzam;

public final class TimeoutRunnable implements Runnable
{
	
	public final Connection client;
	public final Request request;
	
	@Override
	public final void run()
	{
		Connection connection = this.client;
		int id = request.id;
		synchronized (connection)
		{
			Request pending = connection.pendingRequests.get(id);
			// A missing entry means the request already left pendingRequests, so the timeout then
			// does nothing.
			if (pending != null)
			{
				connection.pendingRequests.remove(id);
				pending.setException(new zzam(3, "Timed out waiting for response"));
				connection.stopIfIdle();
			}
		}
	}
	
	public TimeoutRunnable(Connection connection, Request request)
	{
		client = connection;
		this.request = request;
	}
}

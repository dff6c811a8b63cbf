/*
 * Process-wide client that submits Request objects to a Connection and hands back each request's
 * task. getInstance lazily creates the single instance with a one-thread scheduled executor and
 * the application context. enqueue first offers the request to the current connection and, if it
 * is refused, replaces the connection with a fresh one and submits there. The connection and state
 * fields are accessed under the client's own lock.
 */
package app.ipc;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;

public final class MessengerIpcClient
{
	@GuardedBy("MessengerIpcClient.class")
	public static MessengerIpcClient instance;
	
	public final Context context;
	@GuardedBy("this")
	public Connection connection;
	public final ScheduledExecutorService executor;
	@GuardedBy("this")
	public int state;
	
	public MessengerIpcClient(Context context, ScheduledExecutorService scheduledexecutorservice)
	{
		connection = new Connection(this, null);
		state = 1;
		executor = scheduledexecutorservice;
		// The application context is kept so the long-lived singleton holds no reference to a
		// short-lived context such as an Activity.
		this.context = context.getApplicationContext();
	}
	
	public static synchronized MessengerIpcClient getInstance(Context context)
	{
		// Because the method is synchronized, concurrent first calls create one instance; later
		// calls ignore their context argument.
		if(instance == null)
		{
			// The unconfigurable wrapper keeps callers from reconfiguring the pool, which has one
			// thread named after this client.
			ScheduledExecutorService scheduledexecutorservice = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient")));
			instance = new MessengerIpcClient(context, scheduledexecutorservice);
		}
		return instance;
	}
	
	public final synchronized <T> Task<T> enqueue(Request<T> r)
	{
		if(Log.isLoggable("MessengerIpcClient", 3))
		{
			String s = String.valueOf(r);
			new StringBuilder(9 + s.length());
		}
		
		// A false return means the current connection will not take the request, so it goes to a
		// new Connection; either way the caller gets the request's own task.
		if (connection.submit(r)) return r.result.getTask();
		
		(connection = new Connection(this, null)).submit(r);
		return r.result.getTask();
	}
}

package app.ipc;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.iid.zzam;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One IPC call: id pairs it with its reply, what selects the operation, and setResult or
 * setException completes the result task.
 */
public abstract class Request<T>
{
	public final Bundle data;
	public final int id;
	/**
	 * Each request owns its TaskCompletionSource; callers receive result.getTask().
	 */
	public final TaskCompletionSource<T> result = new TaskCompletionSource<>();
	public final int what;
	
	public Request(int a, int a1, Bundle a2)
	{
		id = a;
		what = a1;
		data = a2;
	}
	
	public final void setException(zzam ex)
	{
		if (Log.isLoggable("MessengerIpcClient", 3))
		{
			String s = String.valueOf(this);
			String s1 = String.valueOf(ex);
			new StringBuilder(s.length() + 14 + s1.length());
		}
		
		result.setException(ex);
	}
	
	public final void setResult(T obj)
	{
		if (Log.isLoggable("MessengerIpcClient", 3))
		{
			String s = String.valueOf(this);
			String s1 = String.valueOf(obj);
			new StringBuilder(s.length() + 16 + s1.length());
		}
		
		result.setResult(obj);
	}
	
	public abstract void handleResponse(Bundle bundle);
	
	public abstract boolean isOneWay();
	
	@Override
	public String toString()
	{
		// 55 is only the starting capacity; longer output still grows the builder.
		StringBuilder stringbuilder = new StringBuilder(55);
		stringbuilder.append("Request { what=");
		stringbuilder.append(what);
		stringbuilder.append(" id=");
		stringbuilder.append(id);
		stringbuilder.append(" oneWay=");
		stringbuilder.append(isOneWay());
		stringbuilder.append("}");
		return stringbuilder.toString();
	}
}

/*
 * Base for an IPC request carrying an id, a what code and a payload Bundle, plus a
 * TaskCompletionSource whose task is what callers receive. Subclasses decide how a response Bundle
 * completes the request and whether a response is expected at all.
 */
package app.ipc;

import android.os.Bundle;

import com.google.firebase.iid.zzam;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class Request<T>
{
	public final Bundle data;
	public final int id;
	/**
	 * Each request owns its TaskCompletionSource; callers receive result.getTask().
	 */
	public final TaskCompletionSource<T> result = new TaskCompletionSource<>();
	public final int what;
	
	public Request(int id, int what, Bundle data)
	{
		this.id = id;
		this.what = what;
		this.data = data;
	}
	
	public final void setException(zzam ex)
	{
		// A TaskCompletionSource accepts only one completion, so a second setException or
		// setResult on the same request throws.
		result.setException(ex);
	}
	
	public final void setResult(T obj)
	{
		result.setResult(obj);
	}
	
	public abstract void handleResponse(Bundle bundle);
	
	public abstract boolean isOneWay();
	
	@Override
	public String toString()
	{
		// 55 is only the starting capacity; for what=2, id=7 and a one-way request the output is
		// "Request { what=2 id=7 oneWay=true}".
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

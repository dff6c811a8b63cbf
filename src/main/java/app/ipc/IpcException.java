/*
 * Checked exception for IPC failures, built either around another exception as its cause or from a
 * plain message.
 */
package app.ipc;

public final class IpcException extends Exception{

	public IpcException(Exception cause)
	{
		super(cause);
	}
	
	public IpcException(String message)
	{
		super(message);
	}
	
}

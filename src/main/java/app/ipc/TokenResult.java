package app.ipc;

import com.google.firebase.iid.InstanceIdResult;

/**
 * The instance id (source) and the token issued for it.
 */
public final class TokenResult implements InstanceIdResult
{
	public final String token;
	public final String id;
	
	public TokenResult(String source, String token)
	{
		super();
		this.id = source;
		this.token = token;
	}

	@Override
	public final String getId()
	{
		return id;
	}

	@Override
	public final String getToken()
	{
		return token;
	}
}

package app.ipc;

/**
 * Keeps only token; the source argument is not stored.
 */
public final class TokenResult implements PrimaryType
{
	public final String token;
	
	public TokenResult(String source, String token)
	{
		super();
		this.token = token;
	}

	@Override
	public final String getToken()
	{
		return token;
	}
}

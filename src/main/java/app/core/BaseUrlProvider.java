package app.core;

/**
 * Returns the base URL stored in the preferences (server_base_url), or the portal's own when none
 * is set.
 */
public class BaseUrlProvider implements BaseUrl {
    private final AppPreferences appPreferences;

    public BaseUrlProvider(AppPreferences appPreferences) {
        this.appPreferences = appPreferences;
    }

    @Override
    public String getBaseUrl() {
        String serverBaseUrl = appPreferences.getServerBaseUrl();
        return serverBaseUrl.isEmpty() ? "https://portal.example" : serverBaseUrl;
    }
}

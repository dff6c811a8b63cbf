package app.core;

/**
 * Returns a constant base URL with no runtime configuration.
 */
public class BaseUrlProvider implements BaseUrl {
    @Override
    public String getBaseUrl() {
        return "https://portal.example";
    }
}

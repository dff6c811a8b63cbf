/*
 * Supplies the HTTP client and the base URL provider that portal API access is built on; both
 * methods are static, so callers need no module instance.
 */
package apimodule;

import app.core.AppPreferences;
import app.core.BaseUrlProvider;

import dagger.Module;

import okhttp3.OkHttpClient;

/**
 * The service module: how the portal API is reached. Its factories (ApiModuleFactory,
 * BaseUrlModule) call these provisions; the Retrofit and the API interfaces are built by the
 * component itself.
 */
@Module
public final class ApiBuilder {

    /**
     * The portal keeps the session in a cookie, so the client carries a cookie jar; without it
     * every call after the login would be answered with 401.
     */
    public static OkHttpClient provideHttpClient() {
        // Each call builds a new client with its own empty cookie jar, so a session cookie reaches
        // only requests made through the same returned client.
        return new OkHttpClient.Builder()
                .cookieJar(new SessionCookieJar())
                .build();
    }

    public static BaseUrlProvider provideBaseUrl(AppPreferences appPreferences) {
        return new BaseUrlProvider(appPreferences);
    }
}

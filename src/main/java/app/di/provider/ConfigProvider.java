/*
 * Creates a new ProfileScopeManager on every get(); the holder's single INSTANCE is what
 * AppComponent wraps to control sharing.
 */
package app.di.provider;

import javax.inject.Provider;

import profile.ProfileScopeManager;

public final class ConfigProvider implements Provider<ProfileScopeManager> {
    @Override
    public ProfileScopeManager get() {
        return new ProfileScopeManager();
    }

    public static final class ConfigProviderHolder {
        public static final ConfigProvider INSTANCE = new ConfigProvider();

    }
}

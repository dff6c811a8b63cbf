package app.di.provider;

import s6.Provider;

import t7.ProfileScopeManager;

public final class ConfigProvider implements Provider<ProfileScopeManager> {
    @Override
    public ProfileScopeManager get() {
        // New instance per call; AppComponent caches it through DoubleCheck.
        return new ProfileScopeManager();
    }

    public static final class ConfigProviderHolder {
        public static final ConfigProvider INSTANCE = new ConfigProvider();

    }
}

/*
 * Builds a new PinViewModel on every get() call from seven injected providers: a scheduler
 * provider, a credential store, the biometric manager, app preferences, the auth service, a
 * session controller and Android resources. Each dependency is fetched from its provider only at
 * get() time. The values therefore reflect whatever the providers return then, and each provider
 * is read exactly once per call.
 */
package app.auth.login;

import android.content.res.Resources;

import app.core.AppPreferences;
import app.core.CredentialStore;
import app.core.SchedulerProvider;
import auth.base.AuthService;
import auth.base.SessionController;

public final class LoginViewModelProvider implements javax.inject.Provider {

    public final javax.inject.Provider<SessionController> accountProvider;
    public final javax.inject.Provider<AppPreferences> storageProvider;
    public final javax.inject.Provider<androidx.biometric.BiometricManager> biometricProvider;
    public final javax.inject.Provider<CredentialStore> preferencesProvider;
    public final javax.inject.Provider<SchedulerProvider> serviceProvider;
    public final javax.inject.Provider<AuthService> userRepoProvider;
    public final javax.inject.Provider<Resources> resourcesProvider;

    /**
     * Only stores the providers, and no dependency is resolved here, so a provider that cannot yet
     * supply a value causes no failure until get().
     */
    public LoginViewModelProvider(javax.inject.Provider<SchedulerProvider> serviceProvider, javax.inject.Provider<CredentialStore> preferencesProvider,
                            javax.inject.Provider<androidx.biometric.BiometricManager> biometricProvider, javax.inject.Provider<AppPreferences> storageProvider,
                            javax.inject.Provider<AuthService> userRepoProvider, javax.inject.Provider<SessionController> accountProvider, javax.inject.Provider<Resources> resourcesProvider) {
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
        this.biometricProvider = biometricProvider;
        this.storageProvider = storageProvider;
        this.userRepoProvider = userRepoProvider;
        this.accountProvider = accountProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get() {
        // Dependencies are read in the same order as the arguments both constructors take, so each
        // local lines up with its PinViewModel parameter.
        SchedulerProvider schedulerProvider = this.serviceProvider.get();
        CredentialStore credentialStore = this.preferencesProvider.get();
        androidx.biometric.BiometricManager biometricDisplayerProvider = this.biometricProvider.get();
        AppPreferences appPreferences = this.storageProvider.get();
        AuthService authService = this.userRepoProvider.get();
        SessionController sessionController = this.accountProvider.get();
        Resources resources = this.resourcesProvider.get();

        return new PinViewModel(schedulerProvider, credentialStore, biometricDisplayerProvider, appPreferences, authService, sessionController, resources);
    }
}

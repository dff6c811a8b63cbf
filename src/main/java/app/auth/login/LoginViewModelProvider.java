package app.auth.login;

import android.content.res.Resources;

import app.core.AppPreferences;
import app.core.CredentialStore;
import app.core.SchedulerProvider;
import auth.base.AuthService;
import auth.base.SessionController;

/**
 * Builds a PinViewModel from seven providers. Each get call resolves every dependency again and
 * returns a new instance.
 */
public final class LoginViewModelProvider implements s6.a_2 {

    public final s6.a_2<SessionController> accountProvider;
    public final s6.a_2<AppPreferences> storageProvider;
    public final s6.a_2<androidx.biometric.b_2> biometricProvider;
    public final s6.a_2<CredentialStore> preferencesProvider;
    public final s6.a_2<SchedulerProvider> serviceProvider;
    public final s6.a_2<AuthService> userRepoProvider;
    public final s6.a_2<Resources> resourcesProvider;

    public LoginViewModelProvider(s6.a_2<SchedulerProvider> serviceProvider, s6.a_2<CredentialStore> preferencesProvider,
                            s6.a_2<androidx.biometric.b_2> biometricProvider, s6.a_2<AppPreferences> storageProvider,
                            s6.a_2<AuthService> userRepoProvider, s6.a_2<SessionController> accountProvider, s6.a_2<Resources> resourcesProvider) {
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
        SchedulerProvider schedulerProvider = this.serviceProvider.get();
        CredentialStore credentialStore = this.preferencesProvider.get();
        androidx.biometric.b_2 biometricDisplayerProvider = this.biometricProvider.get();
        AppPreferences appPreferences = this.storageProvider.get();
        AuthService authService = this.userRepoProvider.get();
        SessionController sessionController = this.accountProvider.get();
        Resources resources = this.resourcesProvider.get();

        // Arguments follow the PinViewModel constructor order. Every parameter type is distinct,
        // so a swapped pair fails to compile instead of miswiring.
        return new PinViewModel(schedulerProvider, credentialStore, biometricDisplayerProvider, appPreferences, authService, sessionController, resources);
    }
}

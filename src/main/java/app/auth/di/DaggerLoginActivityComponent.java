/*
 * Builds the view model factory of the login and PIN screens from the rest component and hands it
 * to those activities. viewModelFactory wraps each dependency of the rest component in a provider,
 * maps each screen's view model class to the provider that builds it, and passes the map to
 * LoginModule for the factory. Each inject call builds a new factory.
 */
package app.auth.di;

import android.content.res.Resources;

import androidx.biometric.BiometricManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.auth.login.AuthViewModelProvider;
import app.auth.login.LoginViewModel;
import app.auth.login.LoginViewModelProvider;
import app.auth.login.PinViewModel;
import app.business.BusinessComponent;
import app.core.AppPreferences;
import app.core.CredentialStore;
import app.core.SchedulerProvider;
import auth.base.AuthService;
import auth.base.SessionController;
import ofd.first.businesshelper.ui.login.LoginActivity;
import ofd.first.businesshelper.ui.login.PinActivity;

/**
 * Hand-written login-scope component over the rest component: the view model factory of the login
 * and PIN screens. A null module is replaced by a new LoginModule.
 */
public final class DaggerLoginActivityComponent {
    public final BusinessComponent restComponent;
    public final LoginModule loginModule;

    public DaggerLoginActivityComponent(BusinessComponent restComponent, LoginModule loginModule) {
        this.restComponent = restComponent;
        this.loginModule = loginModule != null ? loginModule : new LoginModule();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * LoginViewModel through AuthViewModelProvider, PinViewModel through LoginViewModelProvider;
     * their dependencies are read from the rest component when a view model is created.
     */
    public ViewModelProvider.Factory viewModelFactory() {
        final BusinessComponent component = restComponent;
        // These are bound method references, so a view model built after the rest component's
        // clear() receives the newly built clients, not the dropped ones.
        Provider<AuthService> authServiceProvider = component::authService;
        Provider<SchedulerProvider> schedulerProvider = component::getSchedulerProvider;
        Provider<CredentialStore> credentialStoreProvider = component::getCredentialStore;
        Provider<BiometricManager> biometricProvider = component::getBiometric;
        Provider<AppPreferences> preferencesProvider = component::getAppPreferences;
        Provider<SessionController> sessionProvider = component::sessionController;
        Provider<Resources> resourcesProvider = component::getResources;

        // The map holds exactly these two entries, so a request for any other view model class
        // makes the factory throw.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> providers = new HashMap<>(2);
        providers.put(LoginViewModel.class, new AuthViewModelProvider(authServiceProvider, schedulerProvider));
        providers.put(PinViewModel.class, new LoginViewModelProvider(schedulerProvider, credentialStoreProvider,
                biometricProvider, preferencesProvider, authServiceProvider, sessionProvider, resourcesProvider));
        return loginModule.viewModelFactory(providers);
    }

    public void inject(LoginActivity activity) {
        // Building a factory here is cheap, because no view model is created until the activity
        // asks the factory for one.
        activity.viewModelFactory = viewModelFactory();
    }

    public void inject(PinActivity activity) {
        activity.viewModelFactory = viewModelFactory();
    }

    public static final class Builder {
        private BusinessComponent restComponent;

        public Builder restComponent(BusinessComponent restComponent) {
            this.restComponent = restComponent;
            return this;
        }

        public DaggerLoginActivityComponent build() {
            // restComponent must be set before build; with a null one, viewModelFactory throws
            // NullPointerException when it forms the method references.
            return new DaggerLoginActivityComponent(restComponent, null);
        }
    }
}

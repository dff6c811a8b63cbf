/*
 * Each get builds a new ProfileStateHolder from the AppInterface and ProfileScopeManager that the
 * providers return at that call. Nothing is resolved at construction, and providerId only keeps
 * the index the constructor received.
 */
package y1;

import app.common.AppInterface;
import app.core.ProfileStateHolder;

import javax.inject.Provider;

import profile.ProfileScopeManager;

/**
 * Builds the ProfileStateHolder (the LoginStore binding), registered with the profile scope.
 */
public final class ProfileFactory implements Provider<ProfileStateHolder> {
    public final Provider<AppInterface> appInterfaceProvider;
    public final Provider<ProfileScopeManager> scopeProvider;
    public final int providerId;

    public ProfileFactory(Provider<AppInterface> appInterfaceProvider, Provider<ProfileScopeManager> scopeProvider, int index) {
        this.appInterfaceProvider = appInterfaceProvider;
        this.scopeProvider = scopeProvider;
        this.providerId = index;
    }

    @Override
    public ProfileStateHolder get() {
        return new ProfileStateHolder(appInterfaceProvider.get(), scopeProvider.get());
    }
}

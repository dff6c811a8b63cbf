/*
 * Builds a new LoginViewModel on every get() call, using an AuthService and a SchedulerProvider
 * fetched from their providers at that moment rather than at construction.
 */
package app.auth.login;

import app.core.SchedulerProvider;
import auth.base.AuthService;

public final class AuthViewModelProvider implements javax.inject.Provider {

    public final javax.inject.Provider<SchedulerProvider> sessionProvider;
    public final javax.inject.Provider<AuthService> userRepoProvider;

    /**
     * Only stores the providers, and nothing is resolved until get().
     */
    public AuthViewModelProvider(javax.inject.Provider<AuthService> userRepoProvider, javax.inject.Provider<SchedulerProvider> sessionProvider) {
        this.userRepoProvider = userRepoProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        AuthService authService = this.userRepoProvider.get();
        SchedulerProvider schedulerProvider = this.sessionProvider.get();

        return new LoginViewModel(authService, schedulerProvider);
    }
}

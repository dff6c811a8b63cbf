package app.auth.login;

import app.core.SchedulerProvider;
import auth.base.AuthService;

public final class AuthViewModelProvider implements s6.a_2 {

    public final s6.a_2<SchedulerProvider> sessionProvider;
    public final s6.a_2<AuthService> userRepoProvider;

    public AuthViewModelProvider(s6.a_2<AuthService> userRepoProvider, s6.a_2<SchedulerProvider> sessionProvider) {
        this.userRepoProvider = userRepoProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Each call fetches both dependencies again and returns a new LoginViewModel; nothing is
     * cached here.
     */
    @Override
    public Object get() {
        AuthService authService = this.userRepoProvider.get();
        SchedulerProvider schedulerProvider = this.sessionProvider.get();

        return new LoginViewModel(authService, schedulerProvider);
    }
}

/*
 * Builds a new OkHttpClient through ApiBuilder on every get(). DEFAULT sits in a nested holder, so
 * it is created only when that holder is first used.
 */
package di;

import apimodule.ApiBuilder;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Creates the HTTP client on each get(); AppComponentImpl wraps DEFAULT in a LazyProvider, so
 * the whole app shares one client (and one session cookie).
 */
public final class ApiModuleFactory implements Provider<OkHttpClient> {

    public static final class MobileApiHolder {
        /**
         * The factory has no state, so one instance serves every caller.
         */
        public static final ApiModuleFactory DEFAULT = new ApiModuleFactory();
    }

    @Override
    public OkHttpClient get() {
        return ApiBuilder.provideHttpClient();
    }
}

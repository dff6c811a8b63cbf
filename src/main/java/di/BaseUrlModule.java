/*
 * Holds the provider that makes the base URL binding from the application preferences.
 */
package di;

import apimodule.ApiBuilder;

import app.core.BaseUrlProvider;

import javax.inject.Provider;

/**
 * Factories of the base URL binding.
 */
public final class BaseUrlModule {

    /**
     * Creates the BaseUrlProvider over the module's preferences on each get().
     */
    public static final class BaseUrlHolder implements Provider<BaseUrlProvider> {
        public final AppModule module;

        public BaseUrlHolder(AppModule module) {
            this.module = module;
        }

        @Override
        public BaseUrlProvider get() {
            // The preferences are read through the module on each get(), so every call builds a
            // new BaseUrlProvider unless a caller caches it.
            return ApiBuilder.provideBaseUrl(module.getAppPreferences());
        }
    }
}

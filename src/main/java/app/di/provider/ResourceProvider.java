package app.di.provider;

import android.content.res.AssetManager;


import retrofit2.Retrofit;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import app.common.AppInterface;
import app.core.AppPreferences;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Id 0 yields the AssetManager; every other id builds a Retrofit client from an OkHttpClient
 * delegate, for the QES partner's base URL stored in the preferences (or its own address).
 */
public final class ResourceProvider implements Provider<Object> {
    public final Provider<Object> delegate;
    public final Provider<AppPreferences> preferencesProvider;
    public final int providerId;

    public ResourceProvider(Provider provider, int index) {
        this(provider, null, index);
    }

    public ResourceProvider(Provider provider, Provider<AppPreferences> preferencesProvider, int index) {
        this.providerId = index;
        delegate = provider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                final AppInterface appInterface = (AppInterface) delegate.get();
                final AssetManager assets = appInterface.getAppContext().getAssets();
                return assets;
            }
            default: {
                final OkHttpClient okHttpClient = (OkHttpClient) delegate.get();
                // A new Retrofit is built on every get(); the component caches it through
                // LazyProvider.
                final Retrofit.Builder builder = new Retrofit.Builder();
                final String qesBaseUrl = preferencesProvider.get().getQesBaseUrl();
                builder.baseUrl(qesBaseUrl.isEmpty() ? "https://order.ekey.ru" : qesBaseUrl);
                builder.client(okHttpClient);
                final RxJavaCallAdapterFactory konverterFactory = RxJavaCallAdapterFactory.create();
                // The converter factory must be added before build() to reach the built instance.
                builder.addCallAdapterFactory(konverterFactory);
                return builder.build();
            }
        }
    }
}

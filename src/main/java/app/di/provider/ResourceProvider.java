package app.di.provider;

import android.content.res.AssetManager;

import c7.Intrinsics;

import f9.Retrofit;

import g9.g_2;

import o7.AppInterface;

import s6.Provider;

import u8.OkHttpClient;

/**
 * Id 0 yields the AssetManager; every other id builds a Retrofit client from an OkHttpClient
 * delegate.
 */
public final class ResourceProvider implements Provider<Object> {
    public final Provider<Object> delegate;
    public final int providerId;

    public ResourceProvider(Provider provider, int index) {
        this.providerId = index;
        delegate = provider;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                final AppInterface appInterface = (AppInterface) delegate.get();
                Intrinsics.checkNotNullParameter(appInterface, "appInterface");
                final AssetManager assets = appInterface.getAppContext().getAssets();
                Intrinsics.checkNotNullExpressionValue(assets, "appInterface.appContext.assets");
                return assets;
            }
            default: {
                final OkHttpClient okHttpClient = (OkHttpClient) delegate.get();
                Intrinsics.checkNotNullParameter(okHttpClient, "httpClient");
                // A new Retrofit is built on every get(); AppComponent does not register this
                // branch, so nothing shown caches it.
                final Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl("https://order.ekey.ru");
                builder.b = okHttpClient;
                final g_2 konverterFactory = new g_2(null, false);
                // The converter factory must be added before build() to reach the built instance.
                builder.e.add(konverterFactory);
                return builder.build();
            }
        }
    }
}

/*
 * Injection provider that builds a new JsonAssetLoader on every get, taking fresh values from the
 * asset manager and object mapper providers.
 */
package app.core;

import android.content.res.AssetManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

public final class JsonAssetLoaderProvider implements Provider {

    public final Provider<AssetManager> assetsProvider;
    public final Provider<ObjectMapper> mapperProvider;

    public JsonAssetLoaderProvider(Provider<AssetManager> assetsProvider, Provider<ObjectMapper> mapperProvider) {
        this.assetsProvider = assetsProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object get() {
        return new JsonAssetLoader(assetsProvider.get(), mapperProvider.get());
    }
}

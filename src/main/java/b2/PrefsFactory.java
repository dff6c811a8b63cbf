/*
 * Provider that builds a new PrefsTargetConfigRepository on every get(). The preferences, the JSON
 * mapper and the map location holder are taken from their own providers at that moment. Nothing is
 * cached here, so any sharing of the repository has to come from a wrapper around this factory.
 */
package b2;

import app.core.AppPreferences;
import app.core.MapLocationHolder;
import app.core.PrefsTargetConfigRepository;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

/**
 * Builds the TargetConfigRepository kept in the preferences.
 */
public final class PrefsFactory implements Provider<PrefsTargetConfigRepository> {
    public final Provider<AppPreferences> preferencesProvider;
    public final Provider<ObjectMapper> objectMapperProvider;
    public final Provider<MapLocationHolder> userDataProvider;
    public final int providerId;

    public PrefsFactory(Provider<AppPreferences> preferencesProvider, Provider<ObjectMapper> objectMapperProvider,
                        Provider<MapLocationHolder> userDataProvider, int index) {
        this.preferencesProvider = preferencesProvider;
        this.objectMapperProvider = objectMapperProvider;
        this.userDataProvider = userDataProvider;
        this.providerId = index;
    }

    @Override
    public PrefsTargetConfigRepository get() {
        // Each call reads all three providers, so scoped providers hand back the same instances
        // and unscoped ones hand back new ones.
        return new PrefsTargetConfigRepository(preferencesProvider.get(), objectMapperProvider.get(), userDataProvider.get());
    }
}

/*
 * Builds the app's object graph once, in the constructor, from an AppInterface, and serves each
 * dependency through an accessor that reads one of its provider fields. Factories are built in
 * dependency order, because each one receives the provider fields that are already assigned. Each
 * factory is wrapped in a LazyProvider unless it already is one. Several factory classes return
 * different objects depending on an integer id, so the same class supplies more than one binding
 * here.
 */
package app.di.provider;

import android.content.res.AssetManager;
import android.content.res.Resources;

import b2.PrefsFactory;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.common.AppInterface;

import app.inject.LazyProvider;
import app.inject.InstanceProvider;

import javax.inject.Provider;

import app.core.AppPreferences;
import app.core.CipherStore;
import app.core.ProvidedDependencyFactory;
import app.core.CredentialStore;
import app.core.LoginStore;
import app.core.MapLocationHolder;
import app.core.PrefsTargetConfigRepository;
import app.core.ProfileStateHolder;
import app.core.SchedulerProvider;
import app.core.SchedulerProviderFactory;
import app.core.SchedulerProviderImpl;
import app.core.TargetConfigRepository;

import di.AppModule;

import profile.ProfileScopeManager;

import base.BaseComponent;

import y1.CredentialStoreFactory;
import y1.ProfileFactory;

import z1.IndexedProvider;

public final class AppComponent implements BaseComponent {

    public final AppInterface appInterface;

    public Provider<AppInterface> appInterfaceProvider;
    public Provider<AssetManager> assetsProvider;
    public Provider<AppPreferences> configProvider;
    public Provider<CipherStore> repositoryProvider;
    public Provider<CredentialStore> serviceProvider;
    public Provider<SchedulerProviderImpl> interactorProvider;
    public Provider<ProfileScopeManager> gatewayProvider;
    public Provider<MapLocationHolder> mapperProvider;
    public Provider<ObjectMapper> objectMapperProvider;
    /**
     * Holds the unwrapped PrefsFactory; cacheProvider, which getTargetConfigRepository reads,
     * holds the wrapped form of the same factory instance.
     */
    public Provider<PrefsTargetConfigRepository> storeProvider;
    public Provider<TargetConfigRepository> cacheProvider;
    public Provider<androidx.biometric.BiometricManager> biometricProvider;
    public Provider<Resources> resourcesProvider;
    /**
     * Holds the unwrapped ProfileFactory; settingsProvider, which getLoginStore reads, is its
     * wrapped form.
     */
    public Provider<ProfileStateHolder> storageProvider;
    public Provider<LoginStore> settingsProvider;

    public AppComponent(AppInterface appInterface, AppModule appComponentModule) {
        this.appInterface = appInterface;
        // The field is assigned before this check, but a null argument still aborts construction
        // with a NullPointerException before any provider is built.
        if (appInterface == null) {
            throw new NullPointerException("instance cannot be null");
        }

        // Each binding that is not already a DoubleCheck gets wrapped so it is created only once.
        appInterfaceProvider = new InstanceProvider<>(appInterface);
        // ResourceProvider with id 0 returns the AssetManager from the app context, so it needs
        // only the AppInterface provider.
        final Provider assetsFactory = new ResourceProvider(appInterfaceProvider, 0);
        assetsProvider = !(assetsFactory instanceof LazyProvider) ? new LazyProvider<>(assetsFactory) : assetsFactory;
        // ServiceProvider with id 0 builds AppPreferences from the AppInterface; the id 1 instance
        // further down returns Resources instead.
        final Provider configFactory = new ServiceProvider(appInterfaceProvider, 0);
        configProvider = !(configFactory instanceof LazyProvider) ? new LazyProvider<>(configFactory) : configFactory;
        final Provider repositoryFactory = ProvidedDependencyFactory.InstanceHolder.INSTANCE;
        repositoryProvider = !(repositoryFactory instanceof LazyProvider) ? new LazyProvider<>(repositoryFactory) : repositoryFactory;
        // configProvider and repositoryProvider must already be assigned here, because the factory
        // captures their current values; reordering these steps would pass null providers.
        final Provider<CredentialStore> serviceFactory = new CredentialStoreFactory(configProvider, appInterfaceProvider, repositoryProvider, 1);
        serviceProvider = !(serviceFactory instanceof LazyProvider) ? new LazyProvider<>(serviceFactory) : serviceFactory;
        final Provider interactorFactory = SchedulerProviderFactory.InstanceHolder.INSTANCE;
        interactorProvider = !(interactorFactory instanceof LazyProvider) ? new LazyProvider<>(interactorFactory) : interactorFactory;
        // ConfigProvider creates a new ProfileScopeManager on each get(), so the wrapper alone
        // decides whether callers share one instance.
        final Provider gatewayFactory = ConfigProvider.ConfigProviderHolder.INSTANCE;
        gatewayProvider = !(gatewayFactory instanceof LazyProvider) ? new LazyProvider<>(gatewayFactory) : gatewayFactory;
        // Depends on gatewayProvider, so the gateway must be built first; the same gatewayProvider
        // is also passed to ProfileFactory below.
        final Provider mapperFactory = new IndexedProvider(gatewayProvider, 2);
        mapperProvider = !(mapperFactory instanceof LazyProvider) ? new LazyProvider<>(mapperFactory) : mapperFactory;
        final Provider objectMapperFactory = ObjectMapperProvider.ObjectMapperHolder.INSTANCE;
        objectMapperProvider = !(objectMapperFactory instanceof LazyProvider) ? new LazyProvider<>(objectMapperFactory) : objectMapperFactory;
        // Needs configProvider, objectMapperProvider and mapperProvider, all of which are assigned
        // above.
        final Provider storeFactory = new PrefsFactory(configProvider, objectMapperProvider, mapperProvider, 1);
        storeProvider = storeFactory;

        cacheProvider = !(storeFactory instanceof LazyProvider) ? new LazyProvider<>(storeFactory) : storeFactory;
        final Provider biometricFactory = new IndexedProvider(appInterfaceProvider, 1);
        biometricProvider = !(biometricFactory instanceof LazyProvider) ? new LazyProvider<>(biometricFactory) : biometricFactory;
        final Provider resourcesFactory = new ServiceProvider(appInterfaceProvider, 1);
        resourcesProvider = !(resourcesFactory instanceof LazyProvider) ? new LazyProvider<>(resourcesFactory) : resourcesFactory;

        final Provider storageFactory = new ProfileFactory(appInterfaceProvider, gatewayProvider, 1);
        storageProvider = storageFactory;
        settingsProvider = !(storageFactory instanceof LazyProvider) ? new LazyProvider<>(storageFactory) : storageFactory;
    }

    @Override
    public Resources getResources() {
        return resourcesProvider.get();
    }

    @Override
    public AssetManager getAssets() {
        return assetsProvider.get();
    }

    @Override
    public AppPreferences getAppPreferences() {
        return configProvider.get();
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
        return interactorProvider.get();
    }

    @Override
    public androidx.biometric.BiometricManager getBiometric() {
        return biometricProvider.get();
    }

    @Override
    public TargetConfigRepository getTargetConfigRepository() {
        return cacheProvider.get();
    }

    @Override
    public CredentialStore getCredentialStore() {
        return serviceProvider.get();
    }

    @Override
    public MapLocationHolder getMapLocationHolder() {
        return mapperProvider.get();
    }

    @Override
    public LoginStore getLoginStore() {
        return settingsProvider.get();
    }

    @Override
    public ObjectMapper getObjectMapper() {
        return objectMapperProvider.get();
    }

    @Override
    public ProfileScopeManager getProfileScopeManager() {
        return gatewayProvider.get();
    }

    @Override
    public AppInterface getAppInterface() {
        return appInterface;
    }

}

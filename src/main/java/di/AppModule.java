/*
 * Builds an AppComponent around the application and forwards each core getter to it, so code that
 * holds the module gets the component's own instances. The module adds no logic of its own; every
 * method is a single delegation.
 */
package di;

import android.content.res.AssetManager;
import android.content.res.Resources;

import androidx.biometric.BiometricManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.common.AppInterface;
import app.core.AppPreferences;
import app.core.CredentialStore;
import app.core.LoginStore;
import app.core.MapLocationHolder;
import app.core.SchedulerProvider;
import app.core.TargetConfigRepository;
import app.di.provider.AppComponent;

import dagger.Module;

import profile.ProfileScopeManager;

/**
 * The application module: the scoped core bindings, each created once by the graph built around
 * the application (app.di.provider.AppComponent).
 */
@Module
public final class AppModule {
    public final AppComponent graph;

    public AppModule(AppInterface app) {
        // graph is assigned only after AppComponent's constructor returns, so during that
        // constructor the module it receives still has a null graph.
        graph = new AppComponent(app, this);
    }

    public AppInterface getAppInterface() {
        return graph.getAppInterface();
    }

    public LoginStore getLoginStore() {
        return graph.getLoginStore();
    }

    public ObjectMapper getObjectMapper() {
        return graph.getObjectMapper();
    }

    public MapLocationHolder getMapLocationHolder() {
        return graph.getMapLocationHolder();
    }

    public Resources getResources() {
        return graph.getResources();
    }

    public CredentialStore getCredentialStore() {
        return graph.getCredentialStore();
    }

    public AppPreferences getAppPreferences() {
        return graph.getAppPreferences();
    }

    public ProfileScopeManager getProfileScopeManager() {
        return graph.getProfileScopeManager();
    }

    public TargetConfigRepository getTargetConfigRepository() {
        return graph.getTargetConfigRepository();
    }

    /**
     * These two getters forward to component methods of different names, getAssets and
     * getBiometric.
     */
    public AssetManager getAssetManager() {
        return graph.getAssets();
    }

    public BiometricManager getBiometricManager() {
        return graph.getBiometric();
    }

    public SchedulerProvider getSchedulerProvider() {
        return graph.getSchedulerProvider();
    }
}

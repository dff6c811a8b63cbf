/*
 * Serves ViewModelProvider's create requests from the class-to-provider map that
 * DaggerLoginActivityComponent builds.
 */
package app.auth.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates the view model of the requested class through the provider bound to it; each call
 * creates a new one (ViewModelProvider keeps it for its owner).
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        this.providers = providers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Lookup is by exact class, so a subclass or an unmapped class finds no provider and ends
        // in IllegalArgumentException.
        Provider<ViewModel> provider = providers.get(modelClass);
        if (provider == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass.getName());
        }
        // The unchecked cast holds only if each provider builds an instance of the class it is
        // keyed by.
        return (T) provider.get();
    }
}

/*
 * Turns a map from view model class to provider into the ViewModelProvider.Factory of the login
 * screens; DaggerLoginActivityComponent fills the map and calls this.
 */
package app.auth.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;

/**
 * The login module: one view model factory over the view model providers of the login scope.
 */
@Module
public final class LoginModule {

    public ViewModelProvider.Factory viewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        return new ViewModelFactory(providers);
    }
}

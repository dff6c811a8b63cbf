/*
 * get casts the delegate's result by providerId, so the delegate must supply an AppInterface for
 * id 1 and a ProfileScopeManager otherwise. Each call produces its value anew: a BiometricManager
 * from the application context, or a new MapLocationHolder.
 */
package z1;

import androidx.biometric.BiometricManager;

import app.common.AppInterface;
import app.core.MapLocationHolder;

import javax.inject.Provider;

import profile.ProfileScopeManager;

/**
 * One class serves two bindings chosen by providerId: 1 yields the BiometricManager of the
 * application context (delegate: AppInterface), 2 the MapLocationHolder registered with the
 * profile scope (delegate: ProfileScopeManager).
 */
public final class IndexedProvider implements Provider<Object> {
    public final Provider<?> delegate;
    public final int providerId;

    public IndexedProvider(Provider<?> delegate, int index) {
        this.delegate = delegate;
        this.providerId = index;
    }

    @Override
    public Object get() {
        switch (providerId) {
            case 1: {
                AppInterface appInterface = (AppInterface) delegate.get();
                return BiometricManager.from(appInterface.getAppContext());
            }
            // This is the default branch, not case 2, so ids 0, 2 or any other value all build a
            // MapLocationHolder.
            default: {
                ProfileScopeManager profileScopeManager = (ProfileScopeManager) delegate.get();
                return new MapLocationHolder(profileScopeManager);
            }
        }
    }
}

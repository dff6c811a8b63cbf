/*
 * Provider that builds a fresh CredentialStore on every get. It resolves its three dependencies at
 * that moment, initialises the cipher with the application context and only then hands the cipher
 * to the store.
 */
package y1;

import app.common.AppInterface;
import app.core.AppPreferences;
import app.core.CipherStore;
import app.core.CredentialStore;

import javax.inject.Provider;

/**
 * Builds the CredentialStore. The cipher is initialised with the application context first, so the
 * store can read back the saved password and PIN.
 */
public final class CredentialStoreFactory implements Provider<CredentialStore> {
    public final Provider<AppPreferences> preferencesProvider;
    public final Provider<AppInterface> appInterfaceProvider;
    public final Provider<CipherStore> cipherProvider;
    public final int providerId;

    public CredentialStoreFactory(Provider<AppPreferences> preferencesProvider, Provider<AppInterface> appInterfaceProvider,
                                  Provider<CipherStore> cipherProvider, int index) {
        this.preferencesProvider = preferencesProvider;
        this.appInterfaceProvider = appInterfaceProvider;
        this.cipherProvider = cipherProvider;
        this.providerId = index;
    }

    @Override
    public CredentialStore get() {
        AppPreferences appPreferences = preferencesProvider.get();
        AppInterface appInterface = appInterfaceProvider.get();
        CipherStore cipherStore = cipherProvider.get();
        // Runs on every get, before the store is constructed, on whatever instance the cipher
        // provider returns at that moment.
        cipherStore.init(appInterface.getAppContext());
        return new CredentialStore(appPreferences, cipherStore);
    }
}

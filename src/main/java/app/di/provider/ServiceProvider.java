/*
 * Dispatches on providerId to build one of four objects. The delegate's expected type depends on
 * the id: AppInterface for ids 0 and 1, Retrofit for id 2 and BillingController otherwise. A
 * delegate of the wrong type fails with a ClassCastException when get() is called.
 */
package app.di.provider;

import android.content.res.Resources;

import billing.actions.BillingController;


import retrofit2.Retrofit;

import app.rest.EkeyRestController;

import app.common.AppInterface;

import ofd.first.businesshelper.rest.ekeyapi.EkeyApi;

import javax.inject.Provider;

import app.core.AppPreferences;

import app.ui.functions.BillingViewModel;

public final class ServiceProvider implements Provider<Object> {
    public final Provider<Object> delegate;
    public final int providerId;

    public ServiceProvider(Provider provider, int index) {
        this.providerId = index;
        delegate = provider;
    }

    @Override
    public final Object get() {
        // AppComponent uses only ids 0 and 1; any id other than 0, 1 or 2, including a negative
        // one, reaches the default branch.
        switch (providerId) {
            case 0: {
                final AppInterface appInterface = (AppInterface) delegate.get();
                return new AppPreferences(appInterface);
            }
            case 1: {
                final AppInterface appInterface = (AppInterface) delegate.get();
                final Resources resources = appInterface.getAppContext().getResources();
                return resources;
            }
            // Retrofit generates the EkeyApi implementation, and each call builds a new controller
            // around it.
            case 2: {
                final Retrofit retrofit = (Retrofit) delegate.get();
                final Object create = retrofit.create(EkeyApi.class);
                final EkeyApi ekeyApi = (EkeyApi) create;
                return new EkeyRestController(ekeyApi);
            }
            default: {
                BillingController billingController = (BillingController) delegate.get();
                return new BillingViewModel(billingController);
            }
        }
    }
}

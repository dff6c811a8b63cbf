/*
 * Hand-written dependency component. Most getters forward to AppModule and turn a null from it
 * into a NullPointerException. One Retrofit is built on first use from the OkHttpClient provider,
 * the base URL provider and the module's ObjectMapper, and every API interface is created from it.
 * The inject methods fill the fields of the application and of an ErrorHandler from the same
 * sources. The constructor sets both providers before any getter can use them.
 */
package app.injection;

import static java.util.Objects.requireNonNull;

import android.content.res.AssetManager;
import android.content.res.Resources;

import androidx.biometric.BiometricManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.inject.LazyProvider;

import apimodule.ApiBuilder;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import retrofit2.converter.jackson.JacksonConverterFactory;

import javax.inject.Provider;

import ofd.first.businesshelper.BHApplication;
import ofd.first.businesshelper.rest.api.TaxpayerLoginApi;
import ofd.first.businesshelper.rest.api.TaxpayerMobileApi;

import app.core.AppContextHolder;
import app.core.AppPreferences;
import app.core.BaseUrlProvider;
import app.core.CredentialStore;
import app.core.ErrorHandler;
import app.core.LoginStore;
import app.core.MapLocationHolder;
import app.core.SchedulerProvider;
import app.core.TargetConfigRepository;

import app.common.AppInterface;

import di.ApiModuleFactory;
import di.AppModule;
import di.BaseUrlModule;

import formatting.RetrofitModule;

import okhttp3.OkHttpClient;

import profile.ProfileScopeManager;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
    public final RetrofitModule retrofitBuilder;

    public final AppModule module;
    public final ApiBuilder apiBuilder;

    /**
     * Set in the constructor to a LazyProvider around the default client holder; used only when
     * Retrofit is first built.
     */
    public Provider<OkHttpClient> httpClientProvider;
    /**
     * Built by the constructor from the module and wrapped in a LazyProvider; read by getRetrofit,
     * injectApplication and getBaseUrlProvider.
     */
    public Provider<BaseUrlProvider> baseUrlProvider;
    public final RetrofitModule retrofit;

    public @Override LoginStore getLoginStore() {
        // requireNonNull throws with this message if the module returns null; every module getter
        // below follows the same pattern.
        return requireNonNull(module.getLoginStore(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Null until the first getRetrofit call; read and written only inside that synchronized
     * method.
     */
    private Retrofit cachedRetrofit;

    /**
     * Builds the Retrofit on the first call and returns the same one afterwards. The client and
     * base URL come from the providers set in the constructor.
     */
    @Override
    public synchronized Retrofit getRetrofit() {
        // The method is synchronized, so two threads making the first call at once cannot build
        // two instances.
        if (cachedRetrofit != null) {
            return cachedRetrofit;
        }
        OkHttpClient httpClient = httpClientProvider.get();
        ObjectMapper objectMapper = requireNonNull(module.getObjectMapper(), "Cannot return null from a non-@Nullable component method");
        BaseUrlProvider baseUrl = baseUrlProvider.get();
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL is read once at build time, so later changes to what getBaseUrl returns do
        // not reach the cached instance.
        builder.baseUrl(baseUrl.getBaseUrl());
        builder.client(httpClient);
        // The RxJava adapter lets API methods return RxJava types, and the Jackson converter uses
        // the module's ObjectMapper for request and response bodies.
        RxJavaCallAdapterFactory callAdapterFactory = RxJavaCallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapterFactory);
        JacksonConverterFactory converterFactory = JacksonConverterFactory.create(objectMapper);
        builder.addConverterFactory(converterFactory);
        cachedRetrofit = builder.build();
        return cachedRetrofit;
    }

    public @Override MapLocationHolder getMapLocationHolder() {
        return requireNonNull(module.getMapLocationHolder(), "Cannot return null from a non-@Nullable component method");
    }

    public @Override Resources getResources() {
        return requireNonNull(module.getResources(), "Cannot return null from a non-@Nullable component method");
    }

    public @Override ObjectMapper getObjectMapper() {
        return requireNonNull(module.getObjectMapper(), "Cannot return null from a non-@Nullable component method");
    }

    public @Override CredentialStore getCredentialStore() {
        return requireNonNull(module.getCredentialStore(), "Cannot return null from a non-@Nullable component method");
    }

    public @Override void injectApplication(BHApplication application) {
        // Fills each field the application needs; the module's values are null-checked, while the
        // base URL provider comes straight from its provider.
        application.credentialStore = requireNonNull(module.getCredentialStore(), "Cannot return null from a non-@Nullable component method");
        application.appPreferences = requireNonNull(module.getAppPreferences(), "Cannot return null from a non-@Nullable component method");
        application.mapLocationHolder = requireNonNull(module.getMapLocationHolder(), "Cannot return null from a non-@Nullable component method");
        application.baseUrlProvider = baseUrlProvider.get();
        // A new AppContextHolder is built on every call, around the module's AppInterface.
        application.appContextHolder = new AppContextHolder(requireNonNull(module.getAppInterface(), "Cannot return null from a non-@Nullable component method"));
        application.profileScopeManager = requireNonNull(module.getProfileScopeManager(), "Cannot return null from a non-@Nullable component method");
        application.targetConfigRepository = requireNonNull(module.getTargetConfigRepository(), "Cannot return null from a non-@Nullable component method");
        application.loginStore = requireNonNull(module.getLoginStore(), "Cannot return null from a non-@Nullable component method");
    }

    public @Override void injectScreen(ErrorHandler contextStore) {
        // Gives the ErrorHandler the same AppInterface and CredentialStore that the module hands
        // out elsewhere.
        contextStore.appInterface = requireNonNull(module.getAppInterface(), "Cannot return null from a non-@Nullable component method");
        contextStore.credentialStore = requireNonNull(module.getCredentialStore(), "Cannot return null from a non-@Nullable component method");
    }

    public @Override AssetManager getAssets() {
        return requireNonNull(module.getAssetManager(), "Cannot return null from a non-@Nullable component method");
    }

    public @Override AppPreferences getAppPreferences() {
        return requireNonNull(module.getAppPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    public @Override BiometricManager getBiometric() {
        return requireNonNull(module.getBiometricManager(), "Cannot return null from a non-@Nullable component method");
    }

    public @Override BaseUrlProvider getBaseUrlProvider() {
        // Returned straight from the provider, with no null check, unlike the module getters.
        return baseUrlProvider.get();
    }

    public @Override SchedulerProvider getSchedulerProvider() {
        return requireNonNull(module.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }

    public @Override TargetConfigRepository getTargetConfigRepository() {
        return requireNonNull(module.getTargetConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }

    public @Override ProfileScopeManager getProfileScopeManager() {
        return requireNonNull(module.getProfileScopeManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaxpayerMobileApi getMobileApi() {
        // Each API instance is created from the one shared Retrofit.
        return getRetrofit().create(TaxpayerMobileApi.class);
    }

    @Override
    public AppInterface getAppInterface() {
        return requireNonNull(module.getAppInterface(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaxpayerLoginApi getLoginApi() {
        // Created from the same shared Retrofit as the mobile API.
        return getRetrofit().create(TaxpayerLoginApi.class);
    }

    public AppComponentImpl(RetrofitModule retrofit, ApiBuilder apiBuilder, RetrofitModule retrofitBuilder, AppModule module) {
        // The module must be stored first, because the base URL holder below is built from it.
        this.module = module;
        this.retrofitBuilder = retrofitBuilder;
        this.apiBuilder = apiBuilder;
        this.retrofit = retrofit;

        // wrap each provider unless it already is a lazy one
        Provider<OkHttpClient> mobileApi = ApiModuleFactory.MobileApiHolder.DEFAULT;
        // The client comes from the default holder in ApiModuleFactory.
        httpClientProvider = !(mobileApi instanceof LazyProvider) ? new LazyProvider<>(mobileApi) : mobileApi;

        Provider<BaseUrlProvider> baseUrl = new BaseUrlModule.BaseUrlHolder(module);
        baseUrlProvider = !(baseUrl instanceof LazyProvider) ? new LazyProvider<>(baseUrl) : baseUrl;

    }

}

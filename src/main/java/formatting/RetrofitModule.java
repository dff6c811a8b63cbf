package formatting;

import dagger.Module;

/**
 * Module instance the app component receives for its Retrofit and API bindings. Those bindings
 * need no module state; AppComponentImpl builds them itself (getStore, getMobileApi, getLoginApi).
 */
@Module
public final class RetrofitModule {
}

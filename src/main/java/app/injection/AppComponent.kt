/*
 * Declares the Dagger application component over AppModule; it also exposes everything
 * ServiceComponent declares and can inject a BHApplication or an ErrorHandler.
 */
package app.injection

import apimodule.ApiBuilder
import app.common.AppInterface
import app.core.ErrorHandler
import dagger.Component
import di.AppModule
import formatting.RetrofitModule
import ofd.first.businesshelper.BHApplication

@Component(modules = [AppModule::class])
interface AppComponent : ServiceComponent {
    fun injectApplication(baseApplication: BHApplication)
    fun injectScreen(errorHandler: ErrorHandler)

    companion object Factory {
        // Only AppModule receives the given AppInterface; the other three module instances are
        // created here without arguments.
        fun createComponent(app: AppInterface): AppComponent =
            AppComponentImpl(RetrofitModule(), ApiBuilder(), RetrofitModule(), AppModule(app))
    }


}

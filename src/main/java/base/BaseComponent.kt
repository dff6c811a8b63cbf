/*
 * Declares the application-scoped objects a component exposes: platform resources and assets,
 * preferences, schedulers, biometrics, credentials and login state, the target config, the map
 * position, the JSON mapper and the profile scope manager. Every member is an accessor only;
 * creating and scoping these objects is left to the implementing component.
 */
package base

import android.content.res.AssetManager
import android.content.res.Resources
import androidx.biometric.BiometricManager
import app.common.AppInterface
import app.core.AppPreferences
import app.core.CredentialStore
import app.core.LoginStore
import app.core.MapLocationHolder
import app.core.SchedulerProvider
import app.core.TargetConfigRepository
import com.fasterxml.jackson.databind.ObjectMapper
import profile.ProfileScopeManager

/**
 * The application-wide objects every component hands out (the scoped core bindings of
 * app.di.provider.AppComponent).
 */
interface BaseComponent {
    fun getAppInterface(): AppInterface
    fun getResources(): Resources
    fun getAssets(): AssetManager
    fun getAppPreferences(): AppPreferences
    fun getSchedulerProvider(): SchedulerProvider
    fun getBiometric(): BiometricManager
    fun getTargetConfigRepository(): TargetConfigRepository
    fun getCredentialStore(): CredentialStore
    fun getMapLocationHolder(): MapLocationHolder
    fun getLoginStore(): LoginStore
    fun getObjectMapper(): ObjectMapper
    fun getProfileScopeManager(): ProfileScopeManager
}

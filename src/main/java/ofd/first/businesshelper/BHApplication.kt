/*
 * Starts the app process: it activates the metrics library, injects the application-wide fields,
 * clears the login store and, on Android O and later, registers the notification channel. Three
 * components are built lazily. The data and business components are each derived from the same app
 * component, so the first access to any of them creates that app component.
 */
package ofd.first.businesshelper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.common.AppInterface
import app.business.BusinessComponent
import app.core.AppContextHolder
import app.core.AppPreferences
import app.core.CredentialStore
import app.core.FtueTracker
import app.core.LoginStore
import app.core.MapLocationHolder
import app.core.BaseUrlProvider
import app.core.TargetConfigRepository
import app.injection.AppComponent
import app.injection.DataComponent
import profile.ProfileScopeManager
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import javax.inject.Inject
import androidx.multidex.MultiDexApplication

class BHApplication : MultiDexApplication(), AppInterface {

    /**
     * Created on first access, whether from getAppComponent or from either derived component
     * below, and then reused for the life of the process.
     */
    private val contextComponent: AppComponent by lazy { AppComponent.createComponent(this) }

    fun getAppComponent() = contextComponent

    val dataComponent: DataComponent by lazy { DataComponent.createDataComponent(getAppComponent()) }

    val serviceComponent: BusinessComponent by lazy { BusinessComponent.createComponent(getAppComponent()) }

    @Inject
    lateinit var credentialStore: CredentialStore

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var mapLocationHolder: MapLocationHolder

    @Inject
    lateinit var baseUrlProvider: BaseUrlProvider

    @Inject
    lateinit var appContextHolder: AppContextHolder

    @Inject
    lateinit var profileScopeManager: ProfileScopeManager

    @Inject
    lateinit var targetConfigRepository: TargetConfigRepository

    @Inject
    lateinit var loginStore: LoginStore

    override fun onCreate() {
        super.onCreate()
        // Snapshot check on the version name; the result is not used
        "2.7.0".contains("SNAPSHOT")
        // Metrics are activated before injection, so they are already running when the later steps
        // of onCreate execute.
        val appmetricaconfig = YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build()
        YandexMetrica.activate(applicationContext, appmetricaconfig)
        YandexMetrica.enableActivityAutoTracking(this)
        // Injection has to run before anything below reads the lateinit fields. Reading
        // loginStore any earlier throws UninitializedPropertyAccessException.
        getAppComponent().injectApplication(this)
        loginStore.clear()
        // The tracker is built and dropped at once; only the work its constructor does with this
        // context takes effect.
        FtueTracker(this)
        // Notification channels exist only from API 26. Creating a channel whose id is already
        // registered does not fail, so this runs on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getString(R.string.notification_channel_id),
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Returns the application itself, so callers get a context that lives as long as the process
     * rather than as long as an activity.
     */
    override fun getAppContext(): Context = this
}

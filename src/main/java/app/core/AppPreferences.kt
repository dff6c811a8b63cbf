/*
 * Exposes typed app settings as Kotlin delegated properties over the default SharedPreferences.
 * Each property is backed by an inner delegate (String, Int, Long or Boolean). The delegate reads
 * the stored value on every get, falling back to its default, and writes with apply on every set.
 * The key is the one passed in, or the Kotlin property name when none is given. Because the
 * delegates are inner classes, they all share this object's preferences instance.
 */
package app.core

import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.common.AppInterface
import kotlin.reflect.KProperty

class AppPreferences(appInterface: AppInterface) {

    /**
     * Other classes also read and edit this directly for keys that have no property here, such as
     * target_revenue.
     */
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appInterface.appContext)

    var isFirstTimeStart by BooleanPref("is_first_time_start", true)

    var userRatingFirstLaunchTimestamp by LongPref("user_rating_first_launch_timestamp", 0L)
    private val userRatingAppLaunchCounter by IntPref("user_rating_app_launch_counter", 0)
    var userRatingRateLaterCounter by IntPref("user_rating_rate_later_counter", 0)
    var isAppRateEnabled by BooleanPref("is_app_rate_enabled", true)
    var isFirstTimeSendFeedback by BooleanPref("is_first_time_send_feedback", true)

    private val lastLaunchedVersion by IntPref("last_launched_version", -1)
    var password by createStringPref("password")
    var login by createStringPref("login")
    var pin by createStringPref("pin")
    var biometricsEnabled by BooleanPref("biometrics_enabled", false)
    var userFullName by createStringPref("user_full_name")
    var userEmail by createStringPref("user_email")
    var serverBaseUrl by createStringPref("server_base_url")
    var qesBaseUrl by createStringPref("qes_base_url")
    /**
     * The default "[]" is an empty JSON list, which the target config repository parses into no
     * configs.
     */
    var targetConfig by StringPref("target_config", "[]")

    /**
     * Each property created here defaults to the empty string, so an unset password, pin or URL
     * reads as "".
     */
    fun createStringPref(key: String? = null, defaultValue: String = "") =
        StringPref(key, defaultValue)

    inner class StringPref(val key: String? = null, val defaultValue: String) {

        operator fun getValue(thisRef: AppPreferences, property: KProperty<*>): String {
            // Because the default is non-null, getString returns a String when the key is missing.
            return preferences.getString(key ?: property.name, defaultValue)!!
        }

        operator fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: String) {
            // apply updates the in-memory values at once and writes to disk asynchronously, so an
            // immediate get already sees the new value.
            preferences.edit().putString(key ?: property.name, value).apply()
        }
    }

    inner class IntPref(val key: String? = null, val defaultValue: Int) {

        operator fun getValue(thisRef: AppPreferences, property: KProperty<*>): Int {
            return preferences.getInt(key ?: property.name, defaultValue)
        }

        operator fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: Int) {
            preferences.edit().putInt(key ?: property.name, value).apply()
        }
    }

    inner class LongPref(val key: String? = null, val defaultValue: Long) {

        operator fun getValue(thisRef: AppPreferences, property: KProperty<*>): Long {
            return preferences.getLong(key ?: property.name, defaultValue)
        }

        operator fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: Long) {
            preferences.edit().putLong(key ?: property.name, value).apply()
        }
    }

    inner class BooleanPref(val key: String? = null, val defaultValue: Boolean) {

        operator fun getValue(thisRef: AppPreferences, property: KProperty<*>): Boolean {
            return preferences.getBoolean(key ?: property.name, defaultValue)
        }

        operator fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: Boolean) {
            preferences.edit().putBoolean(key ?: property.name, value).apply()
        }
    }
}

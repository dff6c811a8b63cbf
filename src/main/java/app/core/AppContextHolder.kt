/*
 * Holds the application context taken from AppInterface, plus a mutable timestamp starting at -1.
 */
package app.core

import android.content.Context
import app.common.AppInterface

class AppContextHolder(appInterface: AppInterface) {

    @JvmField
    val context: Context = appInterface.appContext
    @JvmField
    var lastTimestamp: Long = -1
}

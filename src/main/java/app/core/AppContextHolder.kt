package app.core

import android.content.Context
import app.common.AppInterface

class AppContextHolder(appInterface: AppInterface) {

    private val context: Context = appInterface.appContext
    /**
     * Starts at -1 until a timestamp is assigned.
     */
    var lastTimestamp: Long = -1
}

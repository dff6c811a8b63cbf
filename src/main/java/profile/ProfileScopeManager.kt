package profile

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks the scope of the signed-in profile. release() ends it (leaving demo mode, logging out);
 * the next started activity then makes every listener drop the old profile's data.
 */
class ProfileScopeManager {

    val listeners: MutableList<ProfileScopeListener> = CopyOnWriteArrayList()

    private var released = false

    fun addListener(listener: ProfileScopeListener) {
        listeners.add(listener)
    }

    fun release() {
        released = true
    }

    fun onActivityStarted() {
        if (released) {
            released = false
            listeners.forEach { it.onReset() }
        }
    }
}

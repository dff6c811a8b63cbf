/*
 * Listeners register once and stay. release only sets a flag, so data is cleared lazily on the
 * next onActivityStarted. That method clears the flag before resetting, so a second start does
 * nothing.
 */
package profile

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks the scope of the signed-in profile. release() ends it (leaving demo mode, logging out);
 * the next started activity then makes every listener drop the old profile's data. reset() drops it
 * at once (another organisation selected).
 */
class ProfileScopeManager {

    /**
     * Copy-on-write list, so a listener added while reset iterates does not break the loop.
     */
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
            reset()
        }
    }

    fun reset() {
        listeners.forEach { it.onReset() }
    }
}

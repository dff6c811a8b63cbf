/*
 * Holds a map location and an active flag, and registers with the profile scope manager so that a
 * profile reset clears the location but leaves active as it is.
 */
package app.core

import com.google.android.gms.maps.model.LatLng
import profile.ProfileScopeListener
import profile.ProfileScopeManager

class MapLocationHolder(
    profileScopeManager: ProfileScopeManager
) : ProfileScopeListener {
    init {
        profileScopeManager.listeners.add(this)
    }
    var location: LatLng? = null
    var active: Boolean = false
    override fun onReset() {
        location = null
    }
}

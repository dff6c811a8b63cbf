/*
 * ProfileScopeManager.reset calls implementations one after another on the thread that runs reset.
 */
package profile

/**
 * Holds data of the signed-in profile and drops it when the profile scope ends.
 */
interface ProfileScopeListener {
    fun onReset()
}

package app.ui.base

abstract class PinLockActivity : BaseActivity() {

    override fun onPause() {
        super.onPause()
        // Only reads pinWatcher, which fails if it is not initialised
        if (!userDataProvider.active) pinWatcher
    }

    override fun onStart() {
        super.onStart()
        // If the user is inactive, the timestamp resets to 0L. Otherwise the active flag is
        // cleared, so the next start resets it.
        if (!userDataProvider.active) {
            pinWatcher.lastTimestamp = 0L
        } else {
            userDataProvider.active = false
        }
        profileScopeManager.onActivityStarted()
    }
}

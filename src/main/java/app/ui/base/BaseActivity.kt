package app.ui.base

import android.view.MenuItem
import android.view.MotionEvent
import b.h_2
import cache.CacheComponent
import app.core.AppPreferences
import app.injection.DataComponent
import j9.k_2
import ofd.first.businesshelper.BHApplication
import y9.c_2

abstract class BaseActivity : h_2() {

    private val touchSubject = c_2.z<MotionEvent>()

    fun touchEvents(): k_2<MotionEvent> = touchSubject.b()

    /**
     * Every accessor casts application to BHApplication, so running under any other Application
     * class throws ClassCastException.
     */
    val userDataProvider get() = (application as BHApplication).userDataProvider

    abstract val screenTitle: String?

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The event goes to subscribers only after the normal dispatch, and the dispatch result is
        // returned unchanged.
        val result = super.dispatchTouchEvent(ev)
        touchSubject.b.f(ev)
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar home button behaves exactly like the back button.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    val appPreferences: AppPreferences get() = (application as BHApplication).appPreferences

    val authDataProvider get() = (application as BHApplication).authDataProvider

    val pinWatcher get() = (application as BHApplication).pinWatcher

    val profileScopeManager get() = (application as BHApplication).profileScopeManager

    /**
     * The component value is read on each access rather than stored here.
     */
    val store: DataComponent get() = (application as BHApplication).appComponent.value

    val cache: CacheComponent get() = (application as BHApplication).serviceComponent.value

    val targetProvider get() = (application as BHApplication).targetProvider
}

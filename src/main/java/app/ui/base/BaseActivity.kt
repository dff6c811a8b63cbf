/*
 * Common base for screens: it republishes every touch event through an Rx subject after normal
 * dispatch, maps the toolbar home button to back navigation, and exposes application-wide objects
 * by casting the Application to BHApplication on each access. Subclasses must supply a screen
 * title.
 */
package app.ui.base

import android.view.MenuItem
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.business.BusinessComponent
import app.core.AppPreferences
import app.injection.DataComponent
import rx.Observable
import ofd.first.businesshelper.BHApplication
import rx.subjects.PublishSubject

abstract class BaseActivity : AppCompatActivity() {

    /**
     * A PublishSubject keeps no history, so subscribers see only the touches that arrive after
     * they subscribe.
     */
    private val touchSubject = PublishSubject.create<MotionEvent>()

    fun touchEvents(): Observable<MotionEvent> = touchSubject.asObservable()

    @get:JvmName("userDataProvider")
    val userDataProvider get() = (application as BHApplication).mapLocationHolder

    abstract fun getScreenTitle(): String?

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The event is published only after the view hierarchy has handled it, and the super
        // call's result is returned, so subscribers cannot consume a touch.
        val result = super.dispatchTouchEvent(ev)
        touchSubject.onNext(ev)
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    @get:JvmName("appPreferences")
    val appPreferences: AppPreferences get() = (application as BHApplication).appPreferences

    @get:JvmName("authDataProvider")
    val authDataProvider get() = (application as BHApplication).credentialStore

    @get:JvmName("pinWatcher")
    val pinWatcher get() = (application as BHApplication).appContextHolder

    @get:JvmName("profileScopeManager")
    val profileScopeManager get() = (application as BHApplication).profileScopeManager

    val dataComponent: DataComponent get() = (application as BHApplication).dataComponent

    val restComponent: BusinessComponent get() = (application as BHApplication).serviceComponent

    val targetProvider get() = (application as BHApplication).targetConfigRepository
}

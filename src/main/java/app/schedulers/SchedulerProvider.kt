/*
 * Gives screen code its Rx schedulers: a worker pool for requests and the Android main thread for
 * UI.
 */
package app.schedulers

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Schedulers for screen code: io() and background() for requests, ui() for the main thread.
 */
object SchedulerProvider {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    /**
     * Returns the same io scheduler as io().
     */
    @JvmStatic
    fun background(): Scheduler = Schedulers.io()

    @JvmStatic
    fun ui(): Scheduler = AndroidSchedulers.mainThread()
}

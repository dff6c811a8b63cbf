package app.core

import j9.Scheduler

/**
 * Callers receive schedulers through this interface, so an implementation may return any
 * scheduler, e.g. in tests.
 */
interface SchedulerProvider {

    fun getIoScheduler(): Scheduler

    fun getComputationScheduler(): Scheduler
}

package app.core

import j9.Scheduler
import x9.Schedulers

/**
 * Returns the io scheduler for blocking work and the computation scheduler for CPU-bound work.
 */
class SchedulerProviderImpl : SchedulerProvider {

    override fun getIoScheduler(): Scheduler = Schedulers.io()

    override fun getComputationScheduler(): Scheduler = Schedulers.computation()
}

/*
 * Returns RxJava's shared io and computation schedulers, fetched from Schedulers on each getter
 * call.
 */
package app.core

import rx.Scheduler
import rx.schedulers.Schedulers

class SchedulerProviderImpl : SchedulerProvider {

    override val ioScheduler: Scheduler get() = Schedulers.io()

    override val computationScheduler: Scheduler get() = Schedulers.computation()
}

/*
 * Abstracts the Rx schedulers for IO-bound and computation work behind an interface.
 */
package app.core

import rx.Scheduler

interface SchedulerProvider {

    val ioScheduler: Scheduler

    val computationScheduler: Scheduler
}

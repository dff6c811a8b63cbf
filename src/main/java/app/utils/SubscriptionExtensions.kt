package app.utils

import app.ipc.MessageUtils
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber
import rx.Subscription

/** Unsubscribed on the next pause of the unsubscriber's lifecycle. */
fun Subscription.addToPrimaryUnsubscriber(unsubscriber: LifecycleAwareUnsubscriber) =
    MessageUtils.addToPrimaryUnsubscriber(this, unsubscriber)

/** Unsubscribed on the next stop of the unsubscriber's lifecycle. */
fun Subscription.addToSecondaryUnsubscriber(unsubscriber: LifecycleAwareUnsubscriber) =
    MessageUtils.addToSecondaryUnsubscriber(this, unsubscriber)

/** Unsubscribed when the unsubscriber's lifecycle is destroyed. */
fun Subscription.addTo(unsubscriber: LifecycleAwareUnsubscriber) =
    unsubscriber.addSubscription(this)

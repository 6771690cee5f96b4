/*
 * RxJava error consumer that prints each received throwable's stack trace and does nothing else.
 */
package calendar.agenda.schedule.event.ui.activity

import io.reactivex.rxjava3.functions.Consumer

object SubscriptionErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

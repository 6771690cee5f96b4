/*
 * RxJava Boolean consumer that ignores every value it receives.
 */
package calendar.agenda.schedule.event.ui.activity

import io.reactivex.rxjava3.functions.Consumer

object EventListResultConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) {
    }
}

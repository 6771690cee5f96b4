/*
 * Timer task whose every run posts the current hour-and-minute text into LiveTime.
 */
package calendar.agenda.schedule.event.timeupdater

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimerTask

object TimeUpdater: TimerTask() {

    override fun run() {
        val dateFormat = SimpleDateFormat("HH:mm")// hour and mins
        val currentDate = Date()
        val mythought: String = dateFormat.format(currentDate)
        // postValue, not setValue, because a TimerTask runs off the main thread.
        LiveTime.currentTime.postValue(mythought)
    }


}

/*
 * Lists the three states a Resource reports: success, error, loading.
 */
package calendar.agenda.schedule.event.horoscope.utils

enum class Status {

    SUCCESS,
    ERROR,
    LOADING
}

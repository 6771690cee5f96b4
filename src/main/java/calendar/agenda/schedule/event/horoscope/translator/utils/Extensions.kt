/*
 * Declares an empty singleton object that currently holds no members.
 */
package calendar.agenda.schedule.event.horoscope.translator.utils

object Extensions {
}

/*
 * Gives any object a TAG equal to its runtime class's simple name.
 */
package calendar.agenda.schedule.event.memo

inline val Any.TAG: String
    get() = javaClass.simpleName

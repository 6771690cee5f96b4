/*
 * Nests the Zodiac enum, which separates INDIAN signs from CHINESE ones.
 */
package calendar.agenda.schedule.event.horoscope.data.model

sealed class ZodiacType {
    enum class Zodiac {INDIAN, CHINESE }
}

/*
 * Holds a language name with a pro flag that defaults to true.
 */
package calendar.agenda.schedule.event.horoscope.data.model

data class LanguageModel(
    val mLanguage: String,
    val isPro:Boolean =true
)

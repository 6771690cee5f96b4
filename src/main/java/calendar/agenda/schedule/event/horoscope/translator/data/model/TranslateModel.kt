/*
 * Request body element; Gson writes each instance as an object with a text field.
 */
package calendar.agenda.schedule.event.horoscope.translator.data.model

data class TranslateModel(
    val text : String
)

/*
 * Passes translation requests straight to the helper with no caching or changes, suspending until
 * the response has been parsed.
 */
package calendar.agenda.schedule.event.horoscope.translator.data.repository

import calendar.agenda.schedule.event.horoscope.translator.data.api.TranslateApiHelper
import calendar.agenda.schedule.event.horoscope.translator.data.model.TranslateModel

class TranslateRepository (private val apiHelper: TranslateApiHelper) {

    suspend fun translate(
        apiKey : String,
        text : List<TranslateModel>,
        to : String
    ) = apiHelper.translate(apiKey, text, to)

}

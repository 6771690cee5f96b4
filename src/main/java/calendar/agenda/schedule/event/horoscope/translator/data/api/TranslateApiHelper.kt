/*
 * Forwards a key, a list of texts and a target language unchanged to the service, passing them as
 * named arguments.
 */
package calendar.agenda.schedule.event.horoscope.translator.data.api

import calendar.agenda.schedule.event.horoscope.translator.data.model.TranslateModel

class TranslateApiHelper (private val apiService: TranslateApiService) {

    suspend fun translate(
        apiKey : String,
        text : List<TranslateModel>,
        to : String
    ) = apiService.translate(authKey = apiKey, requestBody = text, to = to)

}

/*
 * Declares the single POST call that sends a JSON list of texts for translation and parses the
 * response into translation results.
 */
package calendar.agenda.schedule.event.horoscope.translator.data.api

import calendar.agenda.schedule.event.BuildConfig
import calendar.agenda.schedule.event.horoscope.translator.data.model.BaseTranslation
import calendar.agenda.schedule.event.horoscope.translator.data.model.TranslateModel
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TranslateApiService {

    /**
     * Only the key, body and target language have no defaults; the region comes from build config,
     * and the source language is English unless a caller passes another.
     */
    @POST("translate")
    suspend fun translate(
        @Header("Ocp-Apim-Subscription-Key") authKey : String,
        @Header("Ocp-Apim-Subscription-Region") authRegion : String = BuildConfig.TRANSLATE_REGION,
        @Header("Content-Type") contentType : String = "application/json",
        @Body requestBody : List<TranslateModel>,
        @Query("api-version") apiVersion : String = "3.0",
        @Query("to") to : String,
        @Query("from") from : String = "en"
    ): List<BaseTranslation>

}

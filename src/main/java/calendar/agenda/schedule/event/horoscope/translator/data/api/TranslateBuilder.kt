/*
 * Supplies one Retrofit-backed service whose JSON is handled by Gson.
 */
package calendar.agenda.schedule.event.horoscope.translator.data.api

import calendar.agenda.schedule.event.BuildConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TranslateBuilder {

    /**
     * A JVM system property overrides the build-config base URL; Retrofit rejects a base URL
     * without a trailing slash.
     */
    private val BASE_URL = System.getProperty("calendar.translate.base", BuildConfig.TRANSLATE_API)

    // Builds a new Retrofit instance on each access
    private val translateRetrofit: Retrofit
        get() = Retrofit.Builder().baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * The getter above runs once, here, when the object is first initialised.
     */
    val apiService: TranslateApiService = translateRetrofit.create(TranslateApiService::class.java)

}

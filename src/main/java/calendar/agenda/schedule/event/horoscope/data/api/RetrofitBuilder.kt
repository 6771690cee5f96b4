/*
 * Builds one shared ApiService on first use of the object, from a Retrofit instance whose OkHttp
 * client adds BasicAuthInterceptor.
 */
package calendar.agenda.schedule.event.horoscope.data.api

import calendar.agenda.schedule.event.BuildConfig

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {

    /**
     * A system property of that name overrides BuildConfig.API.
     */
    private val BASE_URL = System.getProperty("calendar.horoscope.base", BuildConfig.API)

    private val apiService: ApiService
    private var client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(BasicAuthInterceptor(BuildConfig.USER_ID, BuildConfig.API_KEY)).build()

    private fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Runs after client is set above, since property initializers and init blocks run in
     * declaration order.
     */
    init {
        apiService = getRetrofit().create(ApiService::class.java)
    }

    fun getApiService(): ApiService {
        return apiService
    }

}

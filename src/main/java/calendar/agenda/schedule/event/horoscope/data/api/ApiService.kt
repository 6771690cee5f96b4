/*
 * Declares the horoscope endpoints for Retrofit, which builds the implementation in
 * RetrofitBuilder. Each call POSTs a form-encoded body with api_key, sign and one period field to
 * a path resolved against the base URL, and Gson parses the reply into HoroscopeResponse.
 */
package calendar.agenda.schedule.event.horoscope.data.api

import calendar.agenda.schedule.event.horoscope.data.model.HoroscopeDataModel

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    /**
     * FormUrlEncoded makes each Field name a key of the request body; for suspend methods Retrofit
     * throws on a non-2xx status rather than returning.
     */
    @FormUrlEncoded
    @POST("get_daily_horoscope.php")
    suspend fun getTodayDailyHoroscope(
        @Field("api_key") apiKey: String,
        @Field("sign") sign: String,
        @Field("date") date: String
    ): HoroscopeDataModel.HoroscopeResponse

    @FormUrlEncoded
    @POST("get_monthly_horoscope.php")
    suspend fun getMonthlyHoroscope(
        @Field("api_key") apiKey: String,
        @Field("sign") sign: String,
        @Field("month") month: String
    ): HoroscopeDataModel.HoroscopeResponse

    @FormUrlEncoded
    @POST("get_weekly_horoscope.php")
    suspend fun getWeeklyHoroscope(
        @Field("api_key") apiKey: String,
        @Field("sign") sign: String,
        @Field("week") week: String
    ): HoroscopeDataModel.HoroscopeResponse

    @FormUrlEncoded
    @POST("get_yearly_horoscope.php")
    suspend fun getYearlyHoroscope(
        @Field("api_key") apiKey: String,
        @Field("sign") sign: String,
        @Field("year") year: String
    ): HoroscopeDataModel.HoroscopeResponse

    /**
     * The Kotlin parameter is named year but is sent under the key date.
     */
    @FormUrlEncoded
    @POST("get_chinese_horoscope.php")
    suspend fun getChineseHoroscope(
        @Field("api_key") apiKey: String,
        @Field("sign") sign: String,
        @Field("date") year: String,
    ): HoroscopeDataModel.HoroscopeResponse

}

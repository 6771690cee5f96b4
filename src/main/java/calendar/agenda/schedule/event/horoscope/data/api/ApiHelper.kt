/*
 * Wraps ApiService so callers fetch horoscopes through one object: each suspend method forwards
 * its three arguments unchanged to the matching ApiService call and returns the parsed response,
 * so anything thrown there reaches the caller as is.
 */
package calendar.agenda.schedule.event.horoscope.data.api

import calendar.agenda.schedule.event.horoscope.data.model.HoroscopeDataModel

class ApiHelper(private val apiService: ApiService) {

    suspend fun getTodayDailyHoroscope(
        apiKey: String,
        sign: String,
        date: String,
    ): HoroscopeDataModel.HoroscopeResponse {
        return apiService.getTodayDailyHoroscope(apiKey, sign, date)
    }

    /**
     * Passes date through as the month argument, so it is posted under the form field month.
     */
    suspend fun getMonthlyHoroscope(
        apiKey: String,
        sign: String,
        date: String,
    ): HoroscopeDataModel.HoroscopeResponse {
        return apiService.getMonthlyHoroscope(apiKey, sign, date)
    }

    /**
     * Here date becomes the week field.
     */
    suspend fun getWeeklyHoroscope(
        apiKey: String,
        sign: String,
        date: String,
    ): HoroscopeDataModel.HoroscopeResponse {
        return apiService.getWeeklyHoroscope(apiKey, sign, date)
    }

    suspend fun getYearlyHoroscope(
        apiKey: String,
        sign: String,
        date: String,
    ): HoroscopeDataModel.HoroscopeResponse {
        return apiService.getYearlyHoroscope(apiKey, sign, date)
    }

    suspend fun getChineseHoroscope(
        apiKey: String,
        sign: String,
        date: String,
    ): HoroscopeDataModel.HoroscopeResponse {
        return apiService.getChineseHoroscope(apiKey, sign, date)
    }

}

/*
 * Passes horoscope requests straight to ApiHelper, with one suspend method per period plus a
 * Chinese variant. Each method forwards its api key, sign and date strings unchanged and returns
 * the helper's HoroscopeResponse as is. Callers must run inside a coroutine and handle any
 * exception the helper throws, since nothing here catches it.
 */
package calendar.agenda.schedule.event.horoscope.data.repository

import calendar.agenda.schedule.event.horoscope.data.api.ApiHelper
import calendar.agenda.schedule.event.horoscope.data.model.HoroscopeDataModel

/**
 * Keeps no state besides the helper.
 */
class HoroscopeRepository(private val apiHelper: ApiHelper) {
    suspend fun getTodayDailyHoroscope(
        apiKey: String,
        sign: String,
        date: String
    ): HoroscopeDataModel.HoroscopeResponse =
        apiHelper.getTodayDailyHoroscope(apiKey, sign, date)

    suspend fun getMonthlyHoroscope(
        apiKey: String,
        sign: String,
        date: String
    ): HoroscopeDataModel.HoroscopeResponse =
        apiHelper.getMonthlyHoroscope(apiKey, sign, date)

    suspend fun getWeeklyHoroscope(
        apiKey: String,
        sign: String,
        date: String
    ): HoroscopeDataModel.HoroscopeResponse =
        apiHelper.getWeeklyHoroscope(apiKey, sign, date)

    suspend fun getYearlyHoroscope(
        apiKey: String,
        sign: String,
        date: String
    ): HoroscopeDataModel.HoroscopeResponse =
        apiHelper.getYearlyHoroscope(apiKey, sign, date)

    /**
     * Takes the same three strings as the period methods.
     */
    suspend fun getChineseHoroscope(
        apiKey: String,
        sign: String,
        date: String
    ): HoroscopeDataModel.HoroscopeResponse =
        apiHelper.getChineseHoroscope(apiKey, sign, date)
}

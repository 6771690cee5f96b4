/*
 * Defines the Gson-mapped shape of every horoscope reply: HoroscopeResponse wraps a status, a
 * message and HoroscopeData, which carries the sign plus nullable per-period fields, each
 * Prediction holding text by topic. The nested classes do not extend HoroscopeDataModel, which
 * only groups them.
 */
package calendar.agenda.schedule.event.horoscope.data.model

import com.google.gson.annotations.SerializedName

sealed class HoroscopeDataModel {

    data class HoroscopeResponse(
        @SerializedName("success") var success: Int,
        @SerializedName("message") var message: String,
        @SerializedName("data") var data: HoroscopeData
    )

    /**
     * Every field but sign defaults to null, so the same class parses replies that carry only some
     * of these keys.
     */
    data class HoroscopeData(
        @SerializedName("sign") var sign: String,

        @SerializedName("prediction") var prediction: Prediction? = null,

        @SerializedName("month") var month: String? = null,
        @SerializedName("week") var week: String? = null,
        @SerializedName("year") var year: String? = null,

        @SerializedName("monthly_horoscope") var monthlyHoroscope: Prediction? = null,
        @SerializedName("weekly_horoscope") var weeklyHoroscope: Prediction? = null,
        @SerializedName("yearly_horoscope") var yearlyHoroscope: Prediction? = null,

        @SerializedName("special") var special: Special? = null
    )

    data class Prediction(
        @SerializedName("sign") var sign: String? = null,
        @SerializedName("result") var result: String? = null,

        @SerializedName("personal") var personal: String? = null,
        @SerializedName("health") var health: String? = null,
        @SerializedName("profession") var profession: String? = null,
        @SerializedName("emotions") var emotions: String? = null,
        @SerializedName("travel") var travel: String? = null,
        @SerializedName("luck") var luck: List<String>? = null
    )

    data class Special(
        @SerializedName("lucky_color_codes") var luckyColorCodes: List<String>
    )

}

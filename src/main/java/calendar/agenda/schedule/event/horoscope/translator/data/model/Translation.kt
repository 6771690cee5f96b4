/*
 * Gson-mapped translated text together with the target language code it carries.
 */
package calendar.agenda.schedule.event.horoscope.translator.data.model

import com.google.gson.annotations.SerializedName

data class Translation(
    @SerializedName("text")
    var text : String,
    @SerializedName("to")
    var to : String
)

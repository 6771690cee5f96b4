/*
 * Gson-mapped response element that wraps a list of translations.
 */
package calendar.agenda.schedule.event.horoscope.translator.data.model

import com.google.gson.annotations.SerializedName

data class BaseTranslation(
    @SerializedName("translations")
    var translations : List<Translation>
)

/*
 * Describes one zodiac sign as a Parcelable; only zodiacIcon must be given, and every other field
 * has a default.
 */
package calendar.agenda.schedule.event.horoscope.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Unset fields become empty strings, image 0, colour "#FFFFFF" and the INDIAN type.
 */
@Parcelize
data class ZodiacNameModel(
    val zodiacName: String? = "",
    val zodiacCode: String? = "",
    val zodiacIcon: Int,
    val zodiacImage: Int = 0,
    val zodiacColor: String = "#FFFFFF",
    val zodiacType: ZodiacType.Zodiac = ZodiacType.Zodiac.INDIAN
) : Parcelable

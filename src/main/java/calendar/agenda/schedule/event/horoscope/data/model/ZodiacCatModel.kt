/*
 * Pairs an integer icon id with a text entry; @Parcelize generates its Parcelable code.
 */
package calendar.agenda.schedule.event.horoscope.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZodiacCatModel(
    val zodiacIcon: Int,
    val zodiacData: String
) : Parcelable

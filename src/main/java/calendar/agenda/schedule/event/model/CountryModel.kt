/*
 * Data holder pairing a country name with an icon resource and a selection flag.
 */
package calendar.agenda.schedule.event.model

data class CountryModel(val countryName :String ,val icon : Int ,@JvmField var isSelect : Boolean = false)

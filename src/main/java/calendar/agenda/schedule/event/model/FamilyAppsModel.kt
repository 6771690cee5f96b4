/*
 * Data holder for an app's name, image link, package name and store link.
 */
package calendar.agenda.schedule.event.model

data class FamilyAppsModel(val appName: String,val appImageLink: String,val appPackageName: String,val appPlayStoreLink:String)

/*
 * Parses two JSON strings from Firebase Remote Config into shared fields on MyApplication: a show
 * flag plus a list of app entries, and a show flag plus one app entry. Every entry needs app_name,
 * app_image_link, app_package_name and app_playstore_link, and any missing key or malformed JSON
 * raises JSONException to the caller.
 */
package calendar.agenda.schedule.event.utils

import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.model.FamilyAppsModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONException
import org.json.JSONObject

object FetchFamilyApps {

    @Throws(JSONException::class)
    fun getFamilyApps(remoteConfig: FirebaseRemoteConfig) {

                val getFamilyApps = remoteConfig.getString("familyApps")

                val familyAppsObject = JSONObject(getFamilyApps)
                MyApplication.familyAppStatus = familyAppsObject.getBoolean("isNeedToShow")

                val arrayData = familyAppsObject.getJSONArray("data")


                // Cleared right before refilling, so a throw on a later entry leaves only the
                // entries read so far, while the single-app fields keep their previous values.
                MyApplication.familyAppList.clear()
                for (i in 0 until arrayData.length()) {

                    val appName = arrayData.getJSONObject(i).getString("app_name")
                    val appImage = arrayData.getJSONObject(i).getString("app_image_link")
                    val appPackage = arrayData.getJSONObject(i).getString("app_package_name")
                    val app_playstore_link = arrayData.getJSONObject(i).getString("app_playstore_link")

                    val familyAppsModel = FamilyAppsModel(appName, appImage, appPackage,app_playstore_link)
                    MyApplication.familyAppList.add(familyAppsModel)
                }


            // Read only after the list has been filled; a failure above skips this block entirely.
            val singleFamilyApps=remoteConfig.getString("singleFamilyApp")

        val singleFamilyObject = JSONObject(singleFamilyApps)
        MyApplication.singleFamilyAppStatus = singleFamilyObject.getBoolean("isNeedToShow")

        val appName = singleFamilyObject.getString("app_name")
        val appImage = singleFamilyObject.getString("app_image_link")
        val appPackage = singleFamilyObject.getString("app_package_name")
        val app_playstore_link = singleFamilyObject.getString("app_playstore_link")

        MyApplication.singleFamilyAppModel = FamilyAppsModel(appName, appImage, appPackage,app_playstore_link)

    }
}

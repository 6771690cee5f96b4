/*
 * Reads the app's own version name from the package manager.
 */
package com.telriro.premiumhelper.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import timber.log.Timber

internal object PackageUtils {

    fun getVersionName(context: Context): String {
        return try {
            val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // A null versionName makes !! throw, because only NameNotFoundException is caught and
            // mapped to an empty string.
            pInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.d(e)
            ""
        }
    }


}

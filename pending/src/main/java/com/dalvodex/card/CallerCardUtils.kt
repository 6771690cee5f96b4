/*
 * Holds process-wide caller card state in a singleton and persists the card logo. init is the
 * entry point: it stores the given logo, or the app icon when none is given, then records the
 * contact permission flag through CallerCardParameters and keeps the event listener that logEvent
 * forwards to. Every logo passes through saveDrawableAsLogo, which turns a Drawable into a Bitmap,
 * then saveLogo, which stores it as Base64 PNG text that loadLogo decodes back. The container and
 * enabled flag live only in memory and start as null and false in each new process.
 */
package com.dalvodex.card

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64

import com.dalvodex.card.activity.CallerCallCardSettingsActivity
import com.dalvodex.card.keep.CallerContainer
import com.dalvodex.card.keep.CallerFirebaseEventListener

import java.io.ByteArrayOutputStream

object CallerCardUtils {
    /**
     * Shared by getContainer and both container setters; nothing here persists it.
     */
    private var container: CallerContainer? = null // Declare container as a nullable variable
    private var enabled: Boolean = false
    /**
     * Null until init runs, so events logged before init are dropped.
     */
    private var firebaseListener: CallerFirebaseEventListener? = null
    fun logEvent(event:String){
        // Exceptions thrown by the listener are caught and ignored so they do not reach the
        // caller; with no listener the call does nothing.
        try {
            firebaseListener?.onEventListen(event)
        }catch (e: Exception){
        }

    }
    // Function to save the logo Bitmap
    fun saveLogo(context: Context, bitmap: Bitmap) {
        // The file name and key must match loadLogo, which reads the same pair.
        val sharedPreferences = context.getSharedPreferences("MyPrefsCallerCardLogo", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect and transparency is kept.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val encodedBitmap = Base64.encodeToString(byteArray, Base64.DEFAULT)

        editor.putString("CallerCardkey", encodedBitmap)
        // apply writes to disk in the background, while reads in this process see the new value at
        // once.
        editor.apply()
    }

    // Function to load the logo Drawable
    fun loadLogo(context: Context): Drawable? {
        val sharedPreferences = context.getSharedPreferences("MyPrefsCallerCardLogo", Context.MODE_PRIVATE)

        val encodedBitmap = sharedPreferences.getString("CallerCardkey", null)

        // Null when no logo was ever saved, for example when init found neither a logo nor an app
        // icon.
        if (encodedBitmap != null) {
            val byteArray = Base64.decode(encodedBitmap, Base64.DEFAULT)
            val bitmap = android.graphics.BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            return BitmapDrawable(context.resources, bitmap)
        }

        return null
    }



    // Public getter function for obtaining the container
    fun getContainer(): CallerContainer? {
        return container
    }

    fun getEnabled(): Boolean {
        return enabled
    }



    fun saveContactPermission(context: Context){
        CallerCardParameters(context).setContactPermissionData(hasContactPermission(context))
    }

    fun hasContactPermission(context: Context): Boolean {
        val packageManager: PackageManager = context.packageManager
        val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)

        // These are the permissions the manifest declares as requested, or null when it declares
        // none, which leads to false.
        val requestedPermissions = packageInfo.requestedPermissions

        if (requestedPermissions != null) {
            for (permission in requestedPermissions) {
                if (permission == Manifest.permission.READ_CONTACTS) {
                    // READ_CONTACTS permission is requested
                    return true
                }
            }
        }
        return false
    }

    // Stores the logo (the app icon when none is given), the contact permission flag and the event listener
    fun init(application: Application, logo: Drawable?, eventListener : CallerFirebaseEventListener?){
        if(logo != null) {
            saveDrawableAsLogo(application, logo)
        }else{
            var drawable: Drawable? = null
            val packageManager = application.packageManager
            // If the package lookup fails, the logo is left unsaved and any logo stored earlier
            // stays in place.
            try {
                drawable = packageManager.getApplicationIcon(application.packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                drawable = null
            }

            if(drawable != null){
                saveDrawableAsLogo(application, drawable)
            }
        }

        // Runs on every init so the stored flag follows the current manifest.
        saveContactPermission(application)
        // Set last; events logged before this point go nowhere.
        firebaseListener = eventListener

    }


    fun openSettings(context: Context){
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context such as the Application start the
        // screen; SINGLE_TOP reuses an instance already on top instead of stacking a copy.
        val intent = Intent(context, CallerCallCardSettingsActivity::class.java)
        // Set the FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_SINGLE_TOP flags
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        context.startActivity(intent)
    }

    fun saveDrawableAsLogo(context: Context, drawable: Drawable) {
        // A BitmapDrawable's own bitmap is saved as is; any other drawable is drawn onto a new
        // ARGB_8888 bitmap.
        val bitmap = if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            // Create a new bitmap and draw the Drawable onto it
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
            // A drawable with no intrinsic size reports -1 or 0 and falls back to 1, so a plain
            // ColorDrawable, which reports -1, becomes a 1x1 bitmap.
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
            val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            // Bounds must be set before draw, because a drawable paints only inside its bounds,
            // which start empty.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            newBitmap
        }
        saveLogo(context, bitmap)
    }
    /**
     * Both container setters replace the same field, the one getContainer returns.
     */
    fun setContainer(container: CallerContainer?) {
        this.container = container
    }

    fun setCurrentContainer(container: CallerContainer?) {
        this.container = container
    }


    /**
     * Kept only in memory; getEnabled reads it back.
     */
    fun setEnabled(value: Boolean) {
        this.enabled = value
    }
}

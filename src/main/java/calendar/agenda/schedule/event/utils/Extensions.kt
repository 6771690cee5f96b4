/*
 * Gathers app-wide helpers: a notification prompt, a batch runtime-permission request, two fixed
 * language tables and a weather-code-to-icon mapping. Both allowNotificationDialog variants first
 * call areNotificationsEnabled and do nothing when it returns true. Otherwise they show a
 * non-cancelable dialog whose update button hands off to requestNotificationPermission, which
 * opens the system notification settings for this package. askPermissions reports its outcome
 * through PermissionListener, and the dialog variant that takes a listener reports the dialog's
 * visibility through NotiDialogListener.
 */
package calendar.agenda.schedule.event.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import calendar.agenda.schedule.event.databinding.DialogNotificationPermissionBinding
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

object Extensions {

    /**
     * Shows the prompt only when notifications are off and the activity is neither finishing nor
     * destroyed. It reports true right after show and false on every dismiss, whether that comes
     * from the update button or the close icon. When notifications are already on, or the activity
     * is going away, the listener is never called, so callers get no callback at all in those
     * cases.
     */
    @JvmStatic
    fun Activity.allowNotificationDialog(listener: NotiDialogListener) {
        if (!this.areNotificationsEnabled()) {
            val builder = AlertDialog.Builder(this)
            val binding = DialogNotificationPermissionBinding.inflate(layoutInflater)
            builder.setView(binding.root)
            val dialog = builder.create()
            // Back presses and outside taps cannot close it, so in this code the two buttons below
            // are the only ways to dismiss it and reach the dismiss listener.
            dialog.setCancelable(false)
            binding.btnUpdate.setOnClickListener {
                // Settings is launched before the dismiss, and the dismiss then fires the listener
                // with false even though the user chose to update.
                requestNotificationPermission()
                dialog.dismiss()
            }
            binding.mIVClose.setOnClickListener {
                dialog.dismiss()
            }
            // The transparent window background replaces the default dialog background, so only
            // the inflated layout itself is drawn.
            dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            // Registered before show, so the false callback is already in place for any dismiss.
            dialog.setOnDismissListener {
                listener.onNotiDialog(false)
            }
            // Showing on a finishing or destroyed activity can fail with a bad window token; this
            // guard skips both the show and the true callback.
            if (!isFinishing && !isDestroyed) {
                dialog.show()
                listener.onNotiDialog(true)
            }
        }
    }

    /**
     * Same prompt without a listener; its dismiss listener is empty, so closing the dialog has no
     * further effect.
     */
    @JvmStatic
    fun Activity.allowNotificationDialog() {
        if (!this.areNotificationsEnabled()) {
            val builder = AlertDialog.Builder(this)
            val binding = DialogNotificationPermissionBinding.inflate(layoutInflater)
            builder.setView(binding.root)
            val dialog = builder.create()
            dialog.setCancelable(false)
            binding.btnUpdate.setOnClickListener {
                requestNotificationPermission()
                dialog.dismiss()
            }
            binding.mIVClose.setOnClickListener {
                dialog.dismiss()
            }
            dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            dialog.setOnDismissListener {
            }
            if (!isFinishing && !isDestroyed) {
                dialog.show()
            }
        }
    }

    /**
     * Called only from the update buttons of both dialogs. It calls AppOpenManager's
     * disableAdResumeByClickAction while the app is still in front, then opens this app's
     * notification page in system settings instead of making a runtime permission request. The
     * result is not awaited, so the dialog is dismissed while settings is in front.
     */
    private fun Activity.requestNotificationPermission() {
        AppOpenManager.getInstance().disableAdResumeByClickAction()
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.packageName)
        startActivity(intent)
    }

    /**
     * On API 33 and up the answer is whether POST_NOTIFICATIONS is granted. Below that there is no
     * such runtime permission, so it asks NotificationManagerCompat whether notifications are
     * enabled for the app.
     */
    @JvmStatic
    fun Context.areNotificationsEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    /**
     * Requests phone-state and calendar read and write together, and adds POST_NOTIFICATIONS on
     * API 33 and up, where it is a runtime permission. Each check ends in exactly one callback:
     * allPermissionGranted only when every listed permission is granted, otherwise
     * permissionDenied, even if just one of them was refused.
     */
    @JvmStatic
    fun askPermissions(context: Context, permissionListener: PermissionListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dexter.withContext(context)
                .withPermissions(
                    arrayListOf(
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.READ_CALENDAR,
                        android.Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            permissionListener.allPermissionGranted()
                        } else {
                            permissionListener.permissionDenied()
                        }
                    }

                    // Continues straight to the system request without showing any rationale of
                    // its own; the user's answer still arrives in onPermissionsChecked.
                    override fun onPermissionRationaleShouldBeShown(
                        list: List<PermissionRequest>,
                        permissionToken: PermissionToken
                    ) {
                        permissionToken.continuePermissionRequest()
                    }
                }).check()
        } else {
            // Same handling as the branch above; the two permission lists differ only by
            // POST_NOTIFICATIONS.
            Dexter.withContext(context)
                .withPermissions(
                    arrayListOf(
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.READ_CALENDAR,
                        android.Manifest.permission.WRITE_CALENDAR,
                    )
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            permissionListener.allPermissionGranted()
                        } else {
                            permissionListener.permissionDenied()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        list: List<PermissionRequest>,
                        permissionToken: PermissionToken
                    ) {
                        permissionToken.continuePermissionRequest()
                    }
                }).check()
        }
    }

    /**
     * Callback contract for askPermissions, which calls exactly one of allPermissionGranted or
     * permissionDenied per check.
     */
    interface PermissionListener {
        fun allPermissionGranted()
        fun permissionDenied()
        fun dialogClosed()
        fun startShow()
    }

    /**
     * Receives true when the prompt is shown and false when it is dismissed; the parameter is
     * nullable, but this file only passes true or false.
     */
    interface NotiDialogListener {
        fun onNotiDialog(event: Boolean?)
    }

    /**
     * Pairs a display name with a language code for the languages table.
     */
    data class Language(val name: String, val code: String)

    /**
     * Display names kept separately from languages. Some names here have no entry there, such as
     * the Arabic (Levantine) and Klingon (plqaD) variants, French (Canada) and Chinese (Literary),
     * and Cantonese is spelled differently, so a name from this list cannot be assumed to match a
     * Language name.
     */
    private val supportedLanguages = arrayListOf(
        "Afrikaans",
        "Albanian",
        "Amharic",
        "Arabic",
        "Arabic (Levantine) - Android only",
        "Armenian",
        "Assamese",
        "Azerbaijani",
        "Bangla",
        "Bashkir",
        "Basque",
        "Bosnian",
        "Bulgarian",
        "Cantonese (Traditional)",
        "Catalan",
        "Chinese (Literary)",
        "Chinese Simplified",
        "Chinese Traditional",
        "Croatian",
        "Czech",
        "Danish",
        "Dari",
        "Divehi",
        "Dutch",
        "English",
        "Estonian",
        "Faroese",
        "Fijian",
        "Filipino",
        "Finnish",
        "French",
        "French (Canada)",
        "Galician",
        "Georgian",
        "German",
        "Greek",
        "Gujarati",
        "Haitian Creole",
        "Hebrew",
        "Hindi",
        "Hmong Daw",
        "Hungarian",
        "Icelandic",
        "Indonesian",
        "Inuinnaqtun",
        "Inuktitut",
        "Inuktitut (Latin)",
        "Irish",
        "Italian",
        "Japanese",
        "Kannada",
        "Kazakh",
        "Khmer",
        "Klingon",
        "Klingon (plqaD)",
        "Korean",
        "Kurdish (Central)",
        "Kurdish (Northern)",
        "Kyrgyz",
        "Lao",
        "Latvian",
        "Lithuanian",
        "Macedonian",
        "Malagasy",
        "Malay",
        "Malayalam",
        "Maltese",
        "M\u0101ori",
        "Marathi",
        "Mongolian (Cyrillic)",
        "Mongolian (Traditional)",
        "Myanmar",
        "Nepali",
        "Norwegian",
        "Odia",
        "Pashto",
        "Persian",
        "Polish",
        "Portuguese (Brazil)",
        "Portuguese (Portugal)",
        "Punjabi",
        "Queretaro Otomi",
        "Romanian",
        "Russian",
        "Samoan",
        "Serbian (Cyrillic)",
        "Serbian (Latin)",
        "Slovak",
        "Slovenian",
        "Somali",
        "Spanish",
        "Swahili",
        "Swedish",
        "Tahitian",
        "Tamil",
        "Tatar",
        "Telugu",
        "Thai",
        "Tibetan",
        "Tigrinya",
        "Tongan",
        "Turkish",
        "Turkmen",
        "Ukrainian",
        "Upper Sorbian",
        "Urdu",
        "Uyghur",
        "Uzbek (Latin)",
        "Vietnamese",
        "Welsh",
        "Yucatec Maya",
        "Zulu",
    )

    /**
     * Several names share one code (zh, iu, mn, pt and sr each appear twice), so a code alone
     * cannot tell, for example, Portuguese (Brazil) from Portuguese (Portugal); names are unique.
     */
    private val languages = arrayListOf(
        Language("Afrikaans", "af"),
        Language("Albanian", "sq"),
        Language("Amharic", "am"),
        Language("Arabic", "ar"),
        Language("Armenian", "hy"),
        Language("Assamese", "as"),
        Language("Azerbaijani", "az"),
        Language("Bangla", "bn"),
        Language("Bashkir", "ba"),
        Language("Basque", "eu"),
        Language("Bosnian", "bs"),
        Language("Bulgarian", "bg"),
        Language("Cantonese", "yue"),
        Language("Catalan", "ca"),
        Language("Chinese Simplified", "zh"),
        Language("Chinese Traditional", "zh"),
        Language("Croatian", "hr"),
        Language("Czech", "cs"),
        Language("Danish", "da"),
        Language("Dari", "prs"),
        Language("Divehi", "dv"),
        Language("Dutch", "nl"),
        Language("English", "en"),
        Language("Estonian", "et"),
        Language("Faroese", "fo"),
        Language("Fijian", "fj"),
        Language("Filipino", "fil"),
        Language("Finnish", "fi"),
        Language("French", "fr"),
        Language("Galician", "gl"),
        Language("Georgian", "ka"),
        Language("German", "de"),
        Language("Greek", "el"),
        Language("Gujarati", "gu"),
        Language("Haitian Creole", "ht"),
        Language("Hebrew", "he"),
        Language("Hindi", "hi"),
        Language("Hmong Daw", "mww"),
        Language("Hungarian", "hu"),
        Language("Icelandic", "is"),
        Language("Indonesian", "id"),
        Language("Inuinnaqtun", "iu"),
        Language("Inuktitut", "iu"),
        Language("Irish", "ga"),
        Language("Italian", "it"),
        Language("Japanese", "ja"),
        Language("Kannada", "kn"),
        Language("Kazakh", "kk"),
        Language("Khmer", "km"),
        Language("Klingon", "tlh"),
        Language("Korean", "ko"),
        Language("Kurdish (Central)", "ckb"),
        Language("Kurdish (Northern)", "ku"),
        Language("Kyrgyz", "ky"),
        Language("Lao", "lo"),
        Language("Latvian", "lv"),
        Language("Lithuanian", "lt"),
        Language("Macedonian", "mk"),
        Language("Malagasy", "mg"),
        Language("Malay", "ms"),
        Language("Malayalam", "ml"),
        Language("Maltese", "mt"),
        Language("M\u0101ori", "mi"),
        Language("Marathi", "mr"),
        Language("Mongolian (Cyrillic)", "mn"),
        Language("Mongolian (Traditional)", "mn"),
        Language("Myanmar", "my"),
        Language("Nepali", "ne"),
        Language("Norwegian", "no"),
        Language("Odia", "or"),
        Language("Pashto", "ps"),
        Language("Persian", "fa"),
        Language("Polish", "pl"),
        Language("Portuguese (Brazil)", "pt"),
        Language("Portuguese (Portugal)", "pt"),
        Language("Punjabi", "pa"),
        Language("Queretaro Otomi", "otq"),
        Language("Romanian", "ro"),
        Language("Russian", "ru"),
        Language("Samoan", "sm"),
        Language("Serbian (Cyrillic)", "sr"),
        Language("Serbian (Latin)", "sr"),
        Language("Slovak", "sk"),
        Language("Slovenian", "sl"),
        Language("Somali", "so"),
        Language("Spanish", "es"),
        Language("Swahili", "sw"),
        Language("Swedish", "sv"),
        Language("Tahitian", "ty"),
        Language("Tamil", "ta"),
        Language("Tatar", "tt"),
        Language("Telugu", "te"),
        Language("Thai", "th"),
        Language("Tibetan", "bo"),
        Language("Tigrinya", "ti"),
        Language("Tongan", "to"),
        Language("Turkish", "tr"),
        Language("Turkmen", "tk"),
        Language("Ukrainian", "uk"),
        Language("Upper Sorbian", "hsb"),
        Language("Urdu", "ur"),
        Language("Uyghur", "ug"),
        Language("Uzbek (Latin)", "uz"),
        Language("Vietnamese", "vi"),
        Language("Welsh", "cy"),
        Language("Yucatec Maya", "yua"),
        Language("Zulu", "zu"),
    )

    /**
     * Returns the stored ArrayList itself, not a copy, so a caller that adds or removes entries
     * changes the list for every later caller; getSupportedLanguages behaves the same way.
     */
    fun getLanguages() = languages

    fun getSupportedLanguages() = supportedLanguages

    // Maps a weather condition code to the app's numeric icon id
    fun getWeatherIcon(condition: Int, isDay: Boolean): Int {
        // Only 1000, 1003 and 1186 differ between day and night, e.g. 1003 gives 2 by day and 35
        // at night. Any unlisted code falls back to 1, the same id as 1000 by day.
        return when (condition) {
            1000 -> if (isDay) 1 else 33
            1003 -> if (isDay) 2 else 35
            1006 -> 7
            1009, 1030 -> 8
            1063 -> 14
            1066 -> 20
            1069, 1204, 1207 -> 25
            // Many unrelated codes share one id, so the mapping is many-to-one and cannot be
            // reversed to recover a condition code.
            1072, 1171, 1201, 1240, 1243, 1252 -> 40
            1087, 1180, 1198, 1246, 1249, 1273, 1276 -> 15
            1114, 1117 -> 22
            1135, 1147 -> 11
            1150, 1153, 1168 -> 26
            1186 -> if (isDay) 14 else 39
            1189, 1192, 1195 -> 12
            1210, 1213, 1216, 1219, 1222, 1225, 1282 -> 43
            1237 -> 19
            1255, 1258, 1261, 1264, 1279 -> 29
            else -> 1
        }
    }

}

/*
 * Lets the user pick an app language, apply it as the locale and move on to HomeActivity,
 * optionally through an interstitial ad. onCreate reads the isStart extra, builds the adapter over
 * twelve localized language names and picks an ad-wait interval from the device memory tier.
 * initView then wires the native ad, the toolbar and the buttons. Continue applies the saved
 * language position through changeLanguage and calls openHomeScreen, which shows the companion's
 * interstitial if one is held and otherwise calls moveNext. The companion fields outlive any
 * single instance, and the add-language dialog posts free text and then shows a thanks dialog.
 */
package calendar.agenda.schedule.event.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ActivityLanguageBinding
import calendar.agenda.schedule.event.ui.adapter.LanguageSelectionAdapter
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppOpenManager
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Extensions
import calendar.agenda.schedule.event.utils.Utils
import calendar.agenda.schedule.event.utils.getRAMMemory

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Objects

import kotlin.system.exitProcess

import org.json.JSONException
import org.json.JSONObject

class LanguageActivity : BaseThemeActivity(), AppOpenManager.AdsCall {

    /**
     * Defaults to true and is replaced by the isStart intent extra in onCreate. It chooses the
     * first-launch layout, the exit-on-back behaviour and whether the splash launch event is sent.
     */
    private var isStart = true
    private lateinit var binding: ActivityLanguageBinding
    /**
     * Assigned in onCreate and reassigned by addLanguageDialog. onPause dismisses whichever dialog
     * it holds, so it must be set before the first pause or the lateinit access throws.
     */
    private lateinit var dialog: Dialog
    lateinit var dialogBuilder: AlertDialog.Builder
    private lateinit var languageSelectionAdapter: LanguageSelectionAdapter

    companion object {
        @JvmField
        var selectedLanguage: String = ""
        var isAdLoading = false
        var mInterstitialAd: InterstitialAd? = null

        /**
         * Requests an interstitial and stores it in the companion mInterstitialAd, which
         * openHomeScreen later shows. Both callbacks clear isAdLoading, and this method never sets
         * it to true itself.
         */
        fun loadInterstitialAdSec(context: Context, id: String) {
            Log.e("LLL_Splash : ", "InterstitialAd Requested")
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(context, id, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.e("LLL_Splash : ", "InterstitialAd Loaded")
                    mInterstitialAd = interstitialAd
                    isAdLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("LLL_Splash : ", "InterstitialAd Failed => " + loadAdError.message)
                    // A failed load drops any ad stored earlier, so openHomeScreen falls through
                    // to moveNext.
                    mInterstitialAd = null
                    isAdLoading = false
                }
            })
        }
    }

    /**
     * Fallback values until onCreate replaces them. deviceMemory is replaced by getRAMMemory(),
     * and defaultIntervalTime by the preference for that memory tier; the interval is later passed
     * to delayExecution as milliseconds.
     */
    var deviceMemory: Double = 5.0
    var defaultIntervalTime: Int = 1000


    /**
     * AppOpenManager callback that forwards the flag to showAds, which passes it to
     * AdsUtils.hideBanner for the native ad views.
     */
    override fun adsCallStatus(b: Boolean) {
        showAds(b)
    }

    @SuppressLint("ObsoleteSdkInt")
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isStart = intent.getBooleanExtra("isStart", true)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_language)

        AppOpenManager(this)

        // A plain dialog is created here so onPause can dismiss the lateinit dialog even if the
        // add-language dialog was never opened.
        dialogBuilder = AlertDialog.Builder(this)
        dialog = dialogBuilder.create()

        if (AdsUtils.isConnected(this@LanguageActivity)) {
            if (AppPreferences.isNeedToShow(this@LanguageActivity)) {
                AppOpenManager.getInstance().disableAppResume()
            }
        }

        // Rows follow the order of this list. changeLanguage indexes R.array.language_code by the
        // saved position, so if that position is a row index here, both lists must keep the same
        // order.
        val languageList = arrayListOf(
            getString(R.string.title_english_language),
            getString(R.string.title_spanish_language),
            getString(R.string.title_french_language),
            getString(R.string.title_german_language),
            getString(R.string.title_italian_language),
            getString(R.string.title_japanese_language),
            getString(R.string.title_korean_language),
            getString(R.string.title_portuguese_language),
            getString(R.string.title_russian_language),
            getString(R.string.title_thai_language),
            getString(R.string.title_hindi_language),
            getString(R.string.title_arabic_language)
        )


        languageSelectionAdapter =
            LanguageSelectionAdapter(this, languageList, isStart)

        deviceMemory = getRAMMemory()
        // There are three tiers: below 4.5, below 6.5 and everything else. A reading of 6.0 fails
        // the first test and passes the second, so the wait comes from get6GBBelowDeviceInterTime.
        defaultIntervalTime = if (deviceMemory < 4.5) {
            AppPreferences.get4GBBelowDeviceInterTime(this@LanguageActivity)
        } else if (deviceMemory < 6.5) {
            AppPreferences.get6GBBelowDeviceInterTime(this@LanguageActivity)
        } else {
            AppPreferences.get6GBUPDeviceInterTime(this@LanguageActivity)
        }

        Log.e(
            "TAG",
            "deviceMemory: $deviceMemory $defaultIntervalTime"
        )

        initView()
    }

    fun initView() {
        if (AppPreferences.isLanguageNativeAdNeedToShow(this@LanguageActivity)) {
            // Everything down to the toolbar setup runs only when the language native ad
            // preference is on. Otherwise only linearBottom is hidden, and the isStart toolbar and
            // button settings below are not applied.
            binding.linearBottom.visibility = View.VISIBLE
            AppPreferences.isFirstTimeAd(this@LanguageActivity)
            val mNativeLayout = R.layout.layout_native_large

            AdsUtils.loadShowNativeAdLanguage(
                this@LanguageActivity,
                true,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                mNativeLayout,
                binding.adBoarder,
                binding.adBoarder1,
                binding.relativeNativeAd,
                binding.shimmerLayout.shimmerFrameLayout,
                true
            )

            // A second AppOpenManager is constructed here, with a callback that routes to adsShow.
            AppOpenManager(object : AppOpenManager.AdsCall {
                override fun adsCallStatus(b: Boolean) {
                    adsShow(b)
                }

            })
            // First launch: no back arrow, and the add-language row and continue button are
            // hidden. The progress bar is INVISIBLE so it keeps its layout space; doChange is what
            // later makes continue visible.
            if (isStart) {
                binding.mToolbar.setNavigationIcon(R.drawable.vec_language)
                binding.mCLAddLanguage.visibility = View.GONE
                binding.actionContinue.visibility = View.GONE
                binding.determinateBar.visibility = View.INVISIBLE
            } else {
                // Not a first launch: the progress bar is GONE, and the back arrow runs
                // onBackPressed, which exits the process only when isStart is true.
                binding.determinateBar.visibility = View.GONE
                binding.mToolbar.setNavigationIcon(R.drawable.ic_memo_back)
                binding.mToolbar.setNavigationOnClickListener {
                    onBackPressed()
                }
            }

        } else {
            binding.linearBottom.visibility = View.GONE
        }

        binding.languageListView.run {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            adapter = languageSelectionAdapter
        }

        binding.actionContinue.setOnClickListener {
            // changeLanguage runs here and again in moveNext, and openHomeScreen decides whether
            // an interstitial comes first.
            if (selectedLanguage.isEmpty()) {
                Toast.makeText(
                    this,
                    getString(R.string.please_select_language),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                changeLanguage()
                openHomeScreen()
            }
        }

        binding.mCLAddLanguage.setOnClickListener {
            addLanguageDialog()
        }
    }

    /**
     * With ads removed, the wait drops to 100 ms. If no ad load is in progress the language
     * applies at once. Otherwise the progress bar replaces continue, and doChange runs after
     * defaultIntervalTime without checking isAdLoading again, so the wait is a fixed delay. For
     * example, with isAdLoading true and ads removed, continue reappears after 100 ms.
     */
    fun showLanguageLoader() {
        if (AppPreferences.isRemoveAds(this@LanguageActivity))
            defaultIntervalTime = 100

        Log.e(
            "TAG",
            "showLanguageLoader: $isAdLoading"
        )

        if (!isAdLoading) {
            doChange()

        } else {
            binding.determinateBar.visibility = View.VISIBLE
            binding.actionContinue.visibility = View.GONE
            Toast.makeText(
                this,
                getString(R.string.setting_up_language),
                Toast.LENGTH_SHORT
            ).show()
            delayExecution(defaultIntervalTime.toLong()) {
                doChange()
            }
        }
    }

    /**
     * The locale is applied first, so the toolbar title is read from resources after the
     * configuration update. Then continue takes the progress bar's place again.
     */
    fun doChange() {
        changeLanguage()
        binding.determinateBar.visibility = View.INVISIBLE
        binding.actionContinue.visibility = View.VISIBLE
        binding.mToolbar.title = getString(R.string.select_language)
    }

    /**
     * Makes the same hideBanner call as showAds and serves as the callback for the AppOpenManager
     * created in initView.
     */
    private fun adsShow(isBannerShow: Boolean) {
        AdsUtils.hideBanner(
            this,
            binding.relativeNativeAd,
            null,
            binding.adBoarder,
            binding.adBoarder1,
            isBannerShow
        )
    }

    private fun addLanguageDialog() {
        // Both fields are replaced, so onPause dismisses this dialog and the builder from onCreate
        // is discarded.
        dialogBuilder = AlertDialog.Builder(this)
        val dialogView = this.layoutInflater.inflate(R.layout.dialog_add_language, null)
        dialogBuilder.setView(dialogView)
        dialog = dialogBuilder.create()
        dialog.setCancelable(true)

        val addTitle = dialogView.findViewById<EditText>(R.id.addTitle)
        val supportedLang = dialogView.findViewById<ListView>(R.id.mRVLanguageSuggestion)
        val save = dialogView.findViewById<TextView>(R.id.saveEvent)

        // Suggestions come from Extensions.getSupportedLanguages(), and the adapter's filter
        // narrows them as the user types.
        val suggestionAdapter =
            ArrayAdapter(
                this,
                android.R.layout.simple_list_item_activated_1, Extensions.getSupportedLanguages()
            )

        supportedLang.adapter = suggestionAdapter

        addTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit, including the setText from a suggestion tap, shows the list again and
                // refilters it.
                supportedLang.visibility = View.VISIBLE
                suggestionAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
                // Only letters, whitespace, parentheses and hyphens are accepted
                if (s != null && s.isNotEmpty()) {
                    // The check stops at the first rejected character: for "Tamil2" the '2' sets
                    // the error, dims save to 0.4 and disables it. Reaching the end, including on
                    // empty text, clears the error and re-enables save; the click handler then
                    // rejects empty input itself.
                    for (i in 0 until s.length) {
                        val c = s[i]
                        if (!c.isLetter() && !c.isWhitespace() && c != '(' && c != '-' && c != ')') {
                            addTitle.error = "Numbers and special characters are not allowed"
                            save.alpha = 0.4f
                            save.isEnabled = false
                            return
                        }
                    }
                }
                addTitle.error = null
                save.alpha = 1f
                save.isEnabled = true
            }
        })


        supportedLang.setOnItemClickListener { parent, view, position, id ->
            addTitle.setText(suggestionAdapter.getItem(position))
            // The list is hidden after setText because setText fires onTextChanged, which would
            // otherwise leave it showing.
            supportedLang.visibility = View.GONE
        }


        save.setOnClickListener {
            // The text is trimmed, so input made only of whitespace counts as empty and just shows
            // a toast.
            val editableString = addTitle.text.toString().trim()

            if (editableString.isEmpty()) {
                Toast.makeText(this, "Please enter language", Toast.LENGTH_SHORT).show()
            } else {
                try {
                    val bodyString = JSONObject()
                    bodyString.put("package_name", this.packageName)
                    bodyString.put("language", editableString)
                    bodyString.put("language_type", "Calendar_Language")

                    // Both listener methods are empty, so success and failure of the POST are
                    // ignored and nothing waits for the reply.
                    AndroidNetworking.post("https://feedback.example/apps/feedback-language.php")
                        .addJSONObjectBody(bodyString)
                        .setPriority(Priority.HIGH).build()
                        .getAsJSONObject(object : JSONObjectRequestListener {
                            override fun onResponse(response: JSONObject) {
                            }

                            override fun onError(anError: ANError) {
                            }
                        })

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Runs whether or not the JSON body could be built, since the JSONException is
                // caught above. The thanks dialog appears without waiting for the request.
                dialog.dismiss()
                showThanksDialog()
            }

        }

        // requireNonNull throws a NullPointerException if the dialog has no window; otherwise the
        // window background is set to transparent.
        Objects.requireNonNull<Window>(dialog.window)
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // A dialog cannot be shown for a finishing or destroyed activity without a window token
        // error, so the show is skipped then.
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }

        // The ad area is toggled with true on open and false from the dismiss listener, which also
        // fires when onPause dismisses this dialog.
        showAds(true)

        dialog.setOnDismissListener {
            showAds(false)
        }
    }


    private fun showThanksDialog() {
        // The local builder and dialog shadow the fields, so onPause does not dismiss this one. It
        // is not cancelable and closes only through mIVClose.
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = this.layoutInflater.inflate(R.layout.dialog_thanks_feedback, null)
        dialogBuilder.setView(dialogView)
        val dialog = dialogBuilder.create()
        dialog.setCancelable(false)

        val mClose = dialogView.findViewById<ImageView>(R.id.mIVClose)

        mClose.setOnClickListener {
            dialog.dismiss()
        }

        Objects.requireNonNull<Window>(dialog.window)
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }



    fun changeLanguage() {
        try {
            // Maps the saved position to an entry of R.array.language_code, sets that entry as the
            // JVM default locale and updates this activity's resource configuration. For position
            // 2 the third code is used. A position outside the array throws, and the catch only
            // logs it, so the previous locale stays.
            val languageName = resources.getStringArray(R.array.language_code)
            val languageValue =
                languageName[AppPreferences.getSelectedLanguagePosition(this)]
            val locale = Locale(languageValue)
            Locale.setDefault(locale)
            val configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(
                configuration,
                applicationContext.resources.displayMetrics
            )
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }


    fun openHomeScreen() {
        // With ads removed, or when the companion holds no loaded interstitial, navigation goes
        // straight to moveNext. Otherwise the ad is shown, and moveNext2 runs once it closes or
        // fails to show.
        if (!AppPreferences.isRemoveAds(this)) {
            if (mInterstitialAd != null) {
                mInterstitialAd!!.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            moveNext2()
                            // The field is cleared after navigation so the ad that was just used
                            // is not shown again.
                            mInterstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            moveNext2()
                            mInterstitialAd = null
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                        }

                        override fun onAdImpression() {
                        }
                    }
                mInterstitialAd!!.show(this)
            } else {
                moveNext()
            }
        } else {
            moveNext()
        }
    }

    fun moveNext() {
        // Applies the locale again and marks the first open as done before leaving. The splash
        // event name is today's yyyy-MM-dd date followed by "_splash", and it is sent only when
        // isStart is true.
        changeLanguage()
        AppPreferences.setFirstTimeOpen(this@LanguageActivity, false)
        if (isStart)
            MyApplication.customFirstLaunchEvent(this, "${todayDate()}_splash")
        MyApplication.customLanguageEvent(this, selectedLanguage)

        // Unlike moveNext2, this path adds the changeLanguage extra, sets no task flags and ends
        // the whole task with finishAffinity 50 ms after starting HomeActivity.
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("isFirstTime", true)
        intent.putExtra("isStart", true)
        intent.putExtra("changeLanguage", true)
        startActivity(intent)
        Handler(Looper.getMainLooper()).postDelayed({
            finishAffinity()
        }, 50)
    }

    /**
     * Used on the ad path. It does not call changeLanguage again and sends no changeLanguage
     * extra. The flags clear the task and start a new one, and finish() ends this activity at
     * once.
     */
    fun moveNext2() {
        if (isStart)
            MyApplication.customFirstLaunchEvent(this, "${todayDate()}_splash")
        MyApplication.customLanguageEvent(this, selectedLanguage)
        AppPreferences.setFirstTimeOpen(this@LanguageActivity, false)
        val mainActivityIntent = Intent(this, HomeActivity::class.java)
        mainActivityIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        mainActivityIntent.putExtra("isFirstTime", true)
        mainActivityIntent.putExtra("isStart", true)
        startActivity(mainActivityIntent)
        finish()
    }



    /**
     * Formats today's local date as yyyy-MM-dd for the first-launch event name.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun todayDate(): String {
        val date = LocalDate.now()
        val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return date.format(dateFormatter)
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the onCreate placeholder or the latest add-language dialog, which also
        // triggers that dialog's showAds(false) listener.
        dialog.dismiss()
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onStart() {
        super.onStart()
        Utils.StatusAndNavigationBar_Setting(this, true)
    }

    /**
     * When isStart is true, back kills the whole process with exitProcess(0) after super has
     * finished the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isStart)
            exitProcess(0)
    }


    /**
     * Called by adsCallStatus and by the add-language dialog, and makes the same call as adsShow.
     */
    fun showAds(isBannerShow: Boolean) {
        AdsUtils.hideBanner(
            this,
            binding.relativeNativeAd,
            null,
            binding.adBoarder,
            binding.adBoarder1,
            isBannerShow
        )
    }
}

/**
 * Posts the callback to the calling thread's looper after millis ms; myLooper()!! throws if that
 * thread has no looper. Nothing removes the post when the activity finishes, so the callback still
 * runs afterwards.
 */
fun Activity.delayExecution(millis: Long, callback: () -> Unit) {
    Handler(Looper.myLooper()!!).postDelayed({
        callback()
    }, millis)
}

/*
 * Runs the app's launch screen and decides where the user goes next. On a first open it fetches
 * remote config, shows a continue screen with a privacy checkbox and preloads the language
 * screen's interstitial. On later opens it starts an app-open ad and a countdown timer together.
 * Whichever of the two acts first moves the flow on, and the isShowingAd, isShowingAdSec and
 * isNext flags record which side has already acted. Every route ends in goToNext and
 * openNextScreen, which accept the Calldorado conditions and then open the overlay-permission,
 * language or home screen. A one-time alarm may also be scheduled from here.
 */
package calendar.agenda.schedule.event.ui.activity

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.Toast

import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.OnClearFromRecentService
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ActivityStartBinding
import calendar.agenda.schedule.event.horoscope.ui.activity.basesubscription.BaseSubHoroscope
import calendar.agenda.schedule.event.horoscope.utils.Preferences
import calendar.agenda.schedule.event.hasPermission
import calendar.agenda.schedule.event.receiver.AlarmReceiver
import calendar.agenda.schedule.event.sales2.Sales2Activity
import calendar.agenda.schedule.event.sales2.adsPreference
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppOpenManager
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.FetchFamilyApps
import calendar.agenda.schedule.event.utils.Utils

import com.calldorado.Calldorado
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.haibin.calendarview.CalendarViewDelegate
import com.haibin.calendarview.ColorTheme

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

import kotlin.system.exitProcess

import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is created fresh on each cold launch, but the companion fields live as long as the
 * process does, so their values carry over between launches until they are reset.
 */
class StartActivity : BaseSubHoroscope() {
    private lateinit var binding: ActivityStartBinding
    /**
     * Holds one colour per entry of R.array.rainbow_text, filled by setCustomTheme. It is indexed
     * by the saved calendar colour selection.
     */
    lateinit var colors: IntArray

    companion object {
        @JvmField
        var mInterstitialAd: InterstitialAd? = null
        /**
         * Set to false only on the fetchData path that loads the first app-open ad.
         */
        var isAdCompleted: Boolean? = null
        var downloadedLanguageList: ArrayList<String> = arrayListOf()
        @JvmField
        var isAppOpenFail = false
        var phnPermissionCount = 0
    }

    /**
     * Becomes true once a callback of the first app-open ad has settled (failed to load, dismissed
     * or failed to show). It stops the countdown's onFinish from moving the flow on a second time.
     * goToNext and setupContinue clear it again.
     */
    var isShowingAd = false
    /**
     * Plays the same role as isShowingAd for the second app-open ad and its six-second timer.
     */
    var isShowingAdSec = false
    /**
     * Becomes true when a countdown finishes before an ad has settled. Late ad callbacks check it
     * so they do not open a screen the timer already opened.
     */
    var isNext = false
    private var appOpenAd: AppOpenAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The companion value outlives earlier launches in the same process, so it is cleared
        // before this launch's ad attempts.
        isAppOpenFail = false
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(Sales2Activity.SALE2_NOTIFICATION)


        // When the launcher starts the app while its task already exists, this extra splash
        // instance finishes at once. The user then returns to the existing task instead of
        // stacking a second copy.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && Intent.ACTION_MAIN == intent.action) {
            finish()
            return
        }
        Log.d("LLL_Splash", "onCreate: isTaskRoot 1")
        // The theme is applied before the layout is inflated so that the inflated views pick it
        // up.
        setTheme(R.style.Theme_Calendar)

        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Launches tagged "sales1" raise a stored counter, and a milestone event is logged when it
        // reaches exactly 25, 50 or 100. For example, a stored 24 becomes 25 and logs
        // sales1_created_25th, while 26 logs only sales1_created.
        if (intent.hasExtra("type") && "${intent.getStringExtra("type")}" == "sales1") {

            MyApplication.logMessages("sales1_created", "Sales2Activity")
            adsPreference.sale1Created = adsPreference.sale1Created + 1
            if (adsPreference.sale1Created == 25) {
                MyApplication.logMessages("sales1_created_25th", "Sales2Activity")
            } else if (adsPreference.sale1Created == 50) {
                MyApplication.logMessages("sales1_created_50th", "Sales2Activity")
            } else if (adsPreference.sale1Created == 100) {
                MyApplication.logMessages("sales1_created_100th", "Sales2Activity")
            }
        }
        // Starting a background service can throw while the app is not in the foreground on newer
        // Android versions, so a failure is printed and the launch continues.
        try {
            startService(
                Intent(
                    baseContext,
                    OnClearFromRecentService::class.java
                )
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }


        Constant.isFirstTimeAdShow = false
        MyApplication.fetchSplashData = true
        setCustomTheme()

        // The launch event name uses the incremented count. A stored 4 is saved as 5 and logged as
        // splash_5_launch.
        val count = AppPreferences.getDownloadCount(this)
        AppPreferences.setDownloadCount(this, count + 1)

        MyApplication.customFirstEvent(this@StartActivity, "splash_${count + 1}_launch")

        setIds()
        // A first open shows no app-open ad. The continue screen appears at once while the remote
        // config loads in the background, and the language screen's interstitial starts loading
        // ahead of time, with LanguageActivity.isAdLoading set before that load begins.
        if (AppPreferences.isFirstTimeOpen(this)) {
            fetchRemote()
            setupContinue()
            MyApplication.customFirstLaunchEvent(this, "${todayDate()}_first_launch")
            LanguageActivity.isAdLoading = true
            LanguageActivity.loadInterstitialAdSec(this, "YOUR_LANGUAGE_INTERSTITIAL_AD_UNIT_ID")
        } else {
            // Returning users with a connection go through the ad logic in fetchData. Those
            // without one go straight on through goToNext.
            if (AdsUtils.isConnected(this)) {
                fetchData()
            } else if (AppPreferences.isFirstTimeOpen(this)) {
                setupContinue()
            } else {
                goToNext(1)
            }

        }
        // The work is posted back to the UI thread, so initView and the alarm scheduling both run
        // on the main thread.
        Thread {
            runOnUiThread {
                initView()
                // Runs once per install: initAlarm sets the flag once the alarm is scheduled. On
                // Android 10 and above, initAlarm is posted to run after 10 * 60000 ms = 600000 ms,
                // i.e. 10 minutes, so a run that ends sooner leaves it to the next start.
                if (!AppPreferences.getIsFirstTime(this)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        initAlarm()
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed({
                            initAlarm()
                        }, 10 * Constant.MINUTES_MILISECOND)
                    }
                }
            }
        }.start()

    }

    /**
     * A minimum fetch interval of one second means each call can fetch fresh values instead of
     * reusing a cached result. All settings come from the single JSON string under
     * ads_param_call_v96. The call is asynchronous, and its results are stored in preferences for
     * later screens and launches rather than used by this screen.
     */
    private fun fetchRemote() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1).build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                try {
                    // A missing key among the required fields makes getString, getBoolean or
                    // getInt throw JSONException, which skips every later setter. Values already
                    // stored before the failing key stay stored.
                    val jsonObject =
                        JSONObject(mFirebaseRemoteConfig.getString("ads_param_call_v96"))

                    AppPreferences.set4GBBelowDeviceInterTime(
                        this,
                        Integer.parseInt(jsonObject.getString("secondinter_aftertime"))
                    )

                    AppPreferences.setSecAppOpenAd(
                        this,
                        jsonObject.getBoolean("secondappopen_show")
                    )
                    AppPreferences.setSecAppOpenAdCounter(
                        this,
                        jsonObject.getInt("secondappopen_count")
                    )
                    AppPreferences.setStickyNotificationNeedToShow(
                        this,
                        jsonObject.getBoolean("show_sticky")
                    )
                    // The flag that enables ads is written only after the four earlier fields have
                    // parsed.
                    AppPreferences.setNeedToShow(this, true)
                    AppPreferences.setAzureApiKey(
                        this,
                        jsonObject.getString("azure_translator_key")
                    )
                    AppPreferences.setPrivacyPolicyUrl(
                        this,
                        jsonObject.getString("privacyPolicy")
                    )
                    AppPreferences.setUpdateUrl(this, jsonObject.getString("update_url"))
                    AppPreferences.setFeedbackEmail(this, jsonObject.getString("feedbackEmail"))

                    Preferences(this@StartActivity).setCallAdType(
                        jsonObject.getString("callerad_type"))

                    FetchFamilyApps.getFamilyApps(mFirebaseRemoteConfig)
                    // These three tiers are optional. When 4gb_below_device_inter_time is present,
                    // it replaces the value stored from secondinter_aftertime.
                    try {
                        AppPreferences.set4GBBelowDeviceInterTime(
                            this,
                            jsonObject.getInt("4gb_below_device_inter_time")
                        )
                        AppPreferences.set6GBBelowDeviceInterTime(
                            this,
                            jsonObject.getInt("6gb_below_device_inter_time")
                        )
                        AppPreferences.set6GBUPDeviceInterTime(
                            this,
                            jsonObject.getInt("6gb_up_device_inter_time")
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // Each optional flag has its own try block, so one absent key does not stop
                    // the ones after it.
                    try {
                        AppPreferences.setEnabledSales2(this, jsonObject.getBoolean("enableSales2"))
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    try {
                        AppPreferences.setEnabledSales1(this, jsonObject.getBoolean("enableSales1"))
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    try {
                        Log.e("TAG", "home_ad_type: ${jsonObject.getString("home_ad_type")}")
                        AppPreferences.setHomeScreenAdType(this, jsonObject.getString("home_ad_type"))
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                } catch (ex: JSONException) {
                    Log.e("TAG", "fetchRemote: ${ex.message}")
                }
            }
        }.addOnFailureListener {


        }
    }

    /**
     * Ad unit ids are written to preferences on every launch so that other screens can read them
     * from there.
     */
    private fun setIds() {

        AppPreferences.setOpenAdIdSplash(this, "YOUR_SPLASH_APP_OPEN_AD_UNIT_ID")
        AppPreferences.setOpenAdIdSecSplash(this, "YOUR_SEC_SPLASH_APP_OPEN_AD_UNIT_ID")
        AppPreferences.setInterstitialAdIdSplashFirst(
            this,
            "YOUR_SPLASH_FIRST_INTERSTITIAL_AD_UNIT_ID"
        )
        AppPreferences.setInterstitialAdIdSplash(this, "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID")
        AppPreferences.setBannerAdId(this, "YOUR_BANNER_AD_UNIT_ID")
        AppPreferences.setMineBannerAdId(this, "YOUR_MINE_BANNER_AD_UNIT_ID")
        AppPreferences.setNativeAdIdHome(this, "YOUR_HOME_NATIVE_AD_UNIT_ID")
        AppPreferences.setNativeAdIdLanguage(this, "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID")
        AppPreferences.setRewardedIdTheme(this, "YOUR_THEME_REWARDED_AD_UNIT_ID")
    }

    /**
     * Tints the splash icon and the continue icon with the current theme colour and sets both to
     * today's day drawable.
     */
    private fun setCustomTheme() {
        // Without a premium theme, the saved theme is forced back to colour index 0 with no custom
        // colour ids on every launch.
        if (!AppPreferences.getPremiumTheme(this)) {
            AppPreferences.setThemeType(this, "type_color")
            AppPreferences.setCalenderColorSelect(this, 0)
            ColorTheme.setColor(0)
            ColorTheme.setCustomThemeColorId(-1)
            ColorTheme.setCustomTextColorId(-1)
        }
        val day = Utils.getIcon(this, Calendar.getInstance().get(Calendar.DATE))
        val typedArray: TypedArray = resources.obtainTypedArray(R.array.rainbow_text)
        colors = IntArray(typedArray.length())
        for (i in 0 until typedArray.length()) {
            colors[i] = typedArray.getColor(i, 0)
        }
        typedArray.recycle()
        // Colour themes index into colors by the saved selection. Other themes parse the
        // accentColor string of the saved theme.
        val color: Int = if (AppPreferences.getThemeType(this) == "type_color") {
            colors[AppPreferences.getCalenderColorSelect(this)]
        } else {
            Color.parseColor(AppPreferences.getCalenderThemeSelect(this).accentColor)
        }
        // As an ARGB int, -1 is opaque white, so a white colour or a null day drawable leaves both
        // icons as they are.
        if (color == -1 || day == null) {
            return
        } else {
            // Both icon pairs are tinted, so whichever layout is visible (the splash or the
            // continue screen) matches the theme.
            try {
                binding.iconBackground.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                binding.iconBackgroundContinue.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                binding.icon.setImageDrawable(day)
                binding.iconContinue.setImageDrawable(day)
                binding.icon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                binding.iconContinue.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    /**
     * Ads are attempted only when ads are enabled and have not been removed. Otherwise a returning
     * user goes on directly, and a first-time user sees the continue screen.
     */
    private fun fetchData() {
        val firstOpen = AppPreferences.isFirstTimeOpen(this)
        Log.e("LLL_Splash : ", "Time Up 1 => $firstOpen")
        if (AppPreferences.isNeedToShow(this) && !AppPreferences.isRemoveAds(this)) {
            isShowingAd = false
            isShowingAdSec = false
            isNext = false

            if (firstOpen) {
                MyApplication.customFirstLaunchEvent(this, "${todayDate()}_first_launch")

                Log.e("fetchData: ", "FirstTimeCalled")
                isAdCompleted = false
                loadAppOpenAd()
                createTimer()
            } else {
                AppPreferences.setFirstTimeAd(this, false)

                Log.e("fetchData: ", "SecongTimeCalled")
                MyApplication.customLauncherEvent(this, "calendar_user_splash_secondlaunch")
                // The second app-open ad is shown on one launch out of every N, where N is the
                // remote count. With a remote count of 3 and a local count of 1, two launches skip
                // the ad while the local count rises to 2 and then 3. The third launch finds 3 not
                // greater than 3, resets the local count to 1 and loads the ad.
                if (AppPreferences.needSecAppOpenAd(this)) {
                    if (AppPreferences.secAppOpenAdCounter(this) > AppPreferences.localSecAppOpenAdCounter(
                            this
                        )
                    ) {
                        AppPreferences.setLocalSecAppOpenAdCounter(
                            this,
                            AppPreferences.localSecAppOpenAdCounter(this) + 1
                        )
                        goToNext(14)
                    } else {

                        AppPreferences.setLocalSecAppOpenAdCounter(this, 1)
                        loadAppOpenAdSec()
                        createTimerSec()
                    }
                } else {
                    goToNext(13)
                }
            }
            // The resume ad manager is initialised here but left disabled at this point.
            if (AdsUtils.isConnected(this@StartActivity)) {
                if (AppPreferences.isNeedToShow(this@StartActivity) && AppPreferences.isOpenAdNeedToShow(
                        this@StartActivity
                    )
                ) {
                    AppOpenManager.getInstance()
                        .init(
                            MyApplication.instance,
                            "YOUR_APP_RESUME_AD_UNIT_ID"
                        )
                    AppOpenManager.getInstance().disableAppResume()
                }
            }
        } else {
            if (!firstOpen) {
                goToNext(2)
            } else {
                setupContinue()
            }
        }
    }

    /**
     * Returns today's date in the device's default time zone as yyyy-MM-dd, which becomes part of
     * the first-launch event name.
     */
    private fun todayDate(): String {
        val currentDate: LocalDate = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return currentDate.format(formatter)
    }

    /**
     * The position value is only logged. Each call site passes its own number, which shows in the
     * log which path moved the flow on.
     */
    public fun goToNext(position: Int) {
        Log.d("TAG", "goToNext: position $position")
        isShowingAd = false
        openNextScreen()
    }

    /**
     * The Calldorado conditions are accepted before any routing. Missing overlay or phone-state
     * permission always leads to the permission screen first. The location API is bound on every
     * route except home, where it is bound only while the event API key is still empty.
     */
    fun openNextScreen() {
        eulaAccepted()
        if (!hasOverlayAndCallPermission()) {
            Utils.bindLocationAPI(this@StartActivity)
            openOverlayPermission()
        } else {
            if (AppPreferences.isFirstTimeOpen(this@StartActivity)) {
                Utils.bindLocationAPI(this@StartActivity)
                openLanguage()
            } else {
                openHomeActivity()
                if (AppPreferences.getEventAPIKey(this@StartActivity) == ""
                ) Utils.bindLocationAPI(this@StartActivity)
            }
        }
    }


    /**
     * Both are required: permission to draw over other apps and the READ_PHONE_STATE runtime
     * permission.
     */
    fun hasOverlayAndCallPermission(): Boolean {
        return Settings.canDrawOverlays(this@StartActivity) && hasPermission(
            this@StartActivity, Manifest.permission.READ_PHONE_STATE
        )
    }

    /**
     * Each load callback cancels the shared countdown so that the timer does not move the flow on
     * as well. A failed load shows the continue screen only if the timer has not already done so.
     */
    private fun loadAppOpenAd() {
        Log.e("LLL_Splash : ", "AppOpenAd Requested")
        val request: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            this, "YOUR_SPLASH_APP_OPEN_AD_UNIT_ID", request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e("LLL_Splash : ", "AppOpenAd Failed")
                    if (MyApplication.countDownTimer != null) MyApplication.countDownTimer?.cancel()
                    appOpenAd = null
                    isAppOpenFail = true
                    isShowingAd = true
                    if (!isNext) {
                        setupContinue()
                    }
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    Log.e("LLL_Splash : ", "AppOpenAd Loaded")
                    if (MyApplication.countDownTimer != null) MyApplication.countDownTimer?.cancel()
                    appOpenAd = ad
                    // The callback is attached before show so that dismissal and show failures
                    // both lead to the continue screen.
                    appOpenAd!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                isShowingAd = true
                                setupContinue()
                                isAppOpenFail = false
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                isAppOpenFail = true
                                isShowingAd = true
                                setupContinue()
                            }
                        }
                    appOpenAd!!.show(this@StartActivity)
                }
            },
        )
    }

    /**
     * Unlike the first ad, the countdown is cancelled only once the ad is actually on screen. An
     * ad that loads after the timer has fired is not shown.
     */
    private fun loadAppOpenAdSec() {
        val request: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            this, "YOUR_SECOND_APP_OPEN_AD_UNIT_ID", request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    appOpenAd = null
                    isAppOpenFail = true
                    isShowingAdSec = true
                    if (!isNext) {

                        goToNext(3)
                    }
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    appOpenAd = ad
                    if (appOpenAd != null) {
                        appOpenAd!!.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    isAppOpenFail = false
                                    isShowingAdSec = true
                                    goToNext(4)
                                }

                                override fun onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent()
                                    if (MyApplication.countDownTimer != null) MyApplication.countDownTimer?.cancel()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    // A show failure displays the ad error message to the user
                                    // before navigation continues.
                                    Toast.makeText(
                                        this@StartActivity,
                                        "" + adError.message,
                                        Toast.LENGTH_LONG
                                    ).show()
                                    isAppOpenFail = true
                                    isShowingAdSec = true
                                    goToNext(5)
                                }
                            }
                    }
                    if (appOpenAd != null && !isNext) {
                        appOpenAd!!.show(this@StartActivity)
                    }
                }
            },
        )
    }

    /**
     * Gives the first app-open ad 6500 ms, and the ticks do nothing. On finish, the flow moves on
     * only if no ad callback has settled yet, and isNext is set so that a later load failure does
     * not navigate again. firstOpen is read when the timer is created, not when it finishes.
     */
    private fun createTimer() {
        val firstOpen = AppPreferences.isFirstTimeOpen(this)
        // The timer is stored in MyApplication.countDownTimer so that the ad callbacks can cancel
        // it. Creating a new timer replaces the reference to any earlier one.
        MyApplication.countDownTimer = object : CountDownTimer(6500, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if (!isShowingAd) {
                    isNext = true
                    Log.e("LLL_Splash : ", "AppOpenAd onFinish")
                    if (firstOpen) {
                        setupContinue()
                    } else {
                        goToNext(0)
                    }
                }

            }
        }
        MyApplication.countDownTimer?.start()
    }

    /**
     * Gives the second app-open ad 6000 ms and follows the same rules using isShowingAdSec.
     */
    private fun createTimerSec() {
        MyApplication.countDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if (!isShowingAdSec) {
                    isNext = true
                    goToNext(11)
                }

            }
        }
        MyApplication.countDownTimer?.start()
    }

    // Maps the saved week-start choice to the calendar view's first day of the week
    fun initView() {
        // Any saved value other than 0, 1 or 2 leaves mWeekStart unchanged.
        when (AppPreferences.getWeekOfDay(this)) {
            0 -> {
                CalendarViewDelegate.mWeekStart = 1

            }
            1 -> {
                CalendarViewDelegate.mWeekStart = 2
            }
            2 -> {
                CalendarViewDelegate.mWeekStart = 7
            }
        }
    }

    /**
     * Sends the launch intent's action and all of its extras on to HomeActivity. Because putExtras
     * runs after putExtra, an incoming isFirstTime extra replaces the false set here.
     */
    private fun openHomeActivity() {
        MyApplication.customLauncherEvent(this@StartActivity, "calendar_user_main_secondlaunch")
        val intent1: Intent =
            Intent(
                this@StartActivity,
                HomeActivity::class.java
            ).putExtra("isFirstTime", false)
        if (intent.action != null) {
            intent1.action = intent.action
        }
        intent1.putExtras(intent)
        // Intents that create or open an event start HomeActivity at once. Other intents wait 500
        // ms first. In both cases the splash finishes 50 ms after the start call, so the new
        // screen is already launching when it closes.
        if (intent.hasExtra("createNewEvent") || intent.hasExtra("openEvent")) {
            startActivity(intent1)
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 50)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(intent1)

                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                }, 50)
            }, 500)
        }
    }

    private fun openLanguage() {
        val intent1 = Intent(this@StartActivity, LanguageActivity::class.java)
        // isStart tells LanguageActivity that it was opened from the launch flow.
        intent1.putExtra("isStart", true)
        startActivity(intent1)
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 50)

    }


    private fun openOverlayPermission() {
        val intent1 = Intent(this@StartActivity, OverlayPermissionActivity::class.java)
        intent1.putExtra("isStart", true)
        startActivity(intent1)
        // This route finishes at once, without the 50 ms delay the other routes use.
        finish()
    }


    override fun onResume() {
        super.onResume()
        val window: Window = window
        // The light-status-bar flag gives dark status icons over the transparent bar. Both are set
        // again on every resume.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * The same action and request code make the PendingIntent match any earlier one, so cancel
     * removes a previously set alarm before a new one is added. The trigger time is the current
     * moment, so the receiver fires almost immediately.
     */
    private fun initAlarm() {
        val intent = Intent(applicationContext, AlarmReceiver::class.java)
        intent.action = "AlarmTrigger"
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            778899, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = System.currentTimeMillis()

        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        // On Android 12 and above, the exact alarm is set only when the app is allowed to schedule
        // exact alarms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val canScheduleExactAlarms = alarmManager.canScheduleExactAlarms()
            if (canScheduleExactAlarms) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
        // The flag is written whether or not an exact alarm was allowed, so later launches do not
        // call initAlarm again.
        AppPreferences.setIsFirstTime(this, true)
    }

    /**
     * Hides the splash layout and shows the continue layout with the checkbox pre-ticked. Continue
     * is enabled only while the box is ticked and is dimmed to 0.4 alpha when unticked.
     */
    fun setupContinue() {
        this.binding.constraintMain.visibility = View.GONE
        this.binding.constraintContinue.visibility = View.VISIBLE
        this.binding.mCheckBox.isChecked = true
        this.binding.mTVContinue.alpha = 1.0f
        this.binding.mTVPrivacy.alpha = 1.0f
        this.binding.mCheckBox.alpha = 1.0f
        this.binding.mTVContinue.isEnabled = true
        this.binding.mCheckBox.setOnCheckedChangeListener(
            OnCheckedChangeListener { compoundButton, isChecked ->
                binding.mTVContinue.isEnabled = isChecked
                if (isChecked) {
                    binding.mTVContinue.alpha = 1.0f
                } else {
                    binding.mTVContinue.alpha = 0.4f
                }
            })
        this.binding.mTVContinue.setOnClickListener(View.OnClickListener {
            goToNext(12)
        })
        // LinkMovementMethod makes the links in the privacy text clickable.
        this.binding.mTVPrivacy.movementMethod = LinkMovementMethod.getInstance()
        this.isShowingAd = false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, the whole process is ended, so the companion fields and
        // other static state start fresh on the next launch.
        exitProcess(0)
    }


    /**
     * Marks both the EULA and the privacy-policy conditions as accepted in the Calldorado SDK. It
     * runs on every navigation through openNextScreen.
     */
    private fun eulaAccepted() {
        val conditionsMap: MutableMap<Calldorado.Condition, Boolean> = HashMap()
        conditionsMap[Calldorado.Condition.EULA] = true
        conditionsMap[Calldorado.Condition.PRIVACY_POLICY] = true
        Calldorado.acceptConditions(this, conditionsMap)
    }
}

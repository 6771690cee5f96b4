/*
 * Sets up process-wide state when the app starts: analytics and crash reporting, the injected
 * preferences and notes database, the theme mode, broadcast receivers, a background preload of
 * holidays and events, ad test settings, a reminder notification channel and the caller-ID
 * library. onCreate depends on its order, since appComponent.inject fills prefs and database
 * before prefs.migratePreferences uses them. The receivers it registers are the same field objects
 * that onTerminate unregisters. The companion object holds static state shared with the rest of
 * the app, plus helpers that log Firebase events under fixed parameter names.
 */
package calendar.agenda.schedule.event

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import calendar.agenda.schedule.event.horoscope.utils.Preferences
import calendar.agenda.schedule.event.memo.di.AppComponent
import calendar.agenda.schedule.event.memo.di.DaggerAppComponent
import calendar.agenda.schedule.event.memo.model.NotesDatabase
import calendar.agenda.schedule.event.memo.model.PrefsManager
import calendar.agenda.schedule.event.model.FamilyAppsModel
import calendar.agenda.schedule.event.receiver.DarkModeReceiver
import calendar.agenda.schedule.event.receiver.TimeChangeBroadcastReceiver
import calendar.agenda.schedule.event.ui.CallerEventClick
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.RxBus
import calendar.agenda.schedule.event.utils.Utils

import com.calldorado.Calldorado
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MyApplication : Application() {
    @JvmField
    var fromYearMonthActivity = "0"

    /**
     * Filled by appComponent.inject(this) in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var prefs: PrefsManager

    @Inject
    lateinit var database: NotesDatabase

    /**
     * Built on first access, so the Dagger graph is created once per process, when onCreate
     * injects. It is given applicationContext, so the graph never holds an activity.
     */
    val appComponent: AppComponent by lazy {
        DaggerAppComponent.factory().create(applicationContext)
    }

    override fun onCreate() {
        super.onCreate()
        // Stored in the companion before anything else runs, so logMessages can use it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Once this is set, the instance getter returns this object instead of building a new one.
        mInstance = this
        FirebaseApp.initializeApp(this)
        // Wrapped in try so a failure here is printed and does not stop startup. A VmPolicy built
        // with no detections sets an empty VM policy.
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // mPreferences is lateinit in the companion, so it must be set here before other code
        // reads it.
        mPreferences = Preferences(this)

        // Injection must come first; migratePreferences runs on the prefs object it supplies.
        appComponent.inject(this)
        prefs.migratePreferences()

        // Runs on the IO dispatcher so onCreate does not wait for the holiday list. GlobalScope
        // ties the job to no lifecycle.
        GlobalScope.launch(Dispatchers.IO) { // launch new coroutine in background and continue
            Utils.getNationalHolidayList(this@MyApplication)
        }


        // Configuration changes go to the dark-mode receiver. On API 33 and up the flag keeps the
        // receiver unexported; older levels lack that overload.
        val filter = IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
        } else
            registerReceiver(receiver, filter)
        try {
            // From API P, two processes may not share a WebView data directory. The main process
            // name equals packageName and keeps the default directory, while any other process
            // gets its own name as a suffix.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = getProcessName(this)
                if (processName != null && this.packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val params = Bundle()
        params.putString("logLevelString", "inapp")
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true")
        // Either calendar permission is enough. The event list is built on an IO thread; the true
        // result is ignored and errors are only printed.
        if (ActivityCompat.checkSelfPermission(
                this,
                READ_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                this,
                WRITE_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Observable.fromCallable {
                // Refresh the cached event list
                GetEventList.getEventListInstance(this)

                return@fromCallable true

            }
                .subscribeOn(Schedulers.io())
                .doOnError { ex -> ex.printStackTrace() }
                .subscribe({ _ -> }, { ex -> ex.printStackTrace() })
        }

        val themeOption = AppPreferences.getSelectedTheme(this)
        // 1 forces light, 2 forces dark, 0 follows the system; any other stored value leaves the
        // default night mode unchanged.
        when (themeOption) {
            1 -> AppCompatDelegate
                .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            2 -> AppCompatDelegate
                .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            0 -> AppCompatDelegate
                .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        // Launched on Main so registerReceiver and Handler() run on the main thread. The block
        // runs after onCreate returns, once the main looper reaches it.
        GlobalScope.launch(Dispatchers.Main) {
            val intentFilter = IntentFilter()
            //Add time changed action
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
            //Add timezone changed action
            intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
            //Add date changed action
            intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
            // Below Q the time receiver is registered at once. From Q on, registration is delayed
            // by 10 * Constant.MINUTES_MILISECOND on the main looper, so time, zone or date
            // changes in that window are not received.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                registerReceiver(timeChangeBroadcastReceiver, intentFilter)
            } else {
                val handler = Handler()
                handler.postDelayed({
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        registerReceiver(
                            timeChangeBroadcastReceiver,
                            intentFilter,
                            RECEIVER_NOT_EXPORTED
                        )
                    } else
                        registerReceiver(timeChangeBroadcastReceiver, intentFilter)
                }, 10 * Constant.MINUTES_MILISECOND)
            }

            // Ad requests from the listed device IDs are marked as test requests. This applies to
            // requests made after setRequestConfiguration.
            val testDeviceIds = mutableListOf("F5D40E018C7E98414EAE2906F760F7C2")
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(
                configuration
            )
            // Creating a channel whose id already exists updates its name and description but
            // keeps any importance the user changed.
            createNotificationChannel()
            // Customize the colors of Calldorado CallerID
            val colors: HashMap<Calldorado.ColorElement, Int> = HashMap()
            colors[Calldorado.ColorElement.NavigationColor] =
                ContextCompat.getColor(this@MyApplication, R.color.colorBtnCtn)
            colors[Calldorado.ColorElement.AccentColor] =
                ContextCompat.getColor(this@MyApplication, R.color.colorBtnCtn)

            // Colors are reset and then set before start is called, so the caller-ID screens use
            // this map.
            Calldorado.resetColors(this@MyApplication)
            Calldorado.setCustomColors(this@MyApplication, colors)
            // Start Calldorado CallerID
            Calldorado.start(this@MyApplication)

        }

        // detectAll with penaltyLog only logs main-thread violations and never crashes. It is set
        // last, after the synchronous startup work above.
        val threadPolicy = StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build()
        StrictMode.setThreadPolicy(threadPolicy)
    }

    /**
     * The date parts go into CallerEventClick unchanged; every RxBus subscriber for that type
     * receives the click.
     */
    fun onItemClick(y: Int, m: Int, d: Int) {
        RxBus.getInstance().post(CallerEventClick(y, m, d))
    }

    /**
     * The channel id is the companion constant, so notifications posted on NOTIFICATION_CHANNEL_ID
     * use this high-importance channel.
     */
    private fun createNotificationChannel() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val name: CharSequence = getString(R.string.reminder_notif_channel_title)
        val description: String = getString(R.string.reminder_notif_channel_descr)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel =
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                name,
                importance
            )
        mChannel.description = description

        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * Created with the object, before onCreate registers it; unregisterReceiver needs this same
     * instance.
     */
    val receiver = DarkModeReceiver()
    val timeChangeBroadcastReceiver = TimeChangeBroadcastReceiver()

    /**
     * The platform documents that onTerminate is not called on real devices, so this cleanup only
     * runs in emulated processes.
     */
    override fun onTerminate() {
        super.onTerminate()
        // Drops the static cached event list held by GetEventList.
        GetEventList.getEventList = null
        NotesDatabase.destroyInstance()
        unregisterReceiver(receiver)
        // On Q+ this receiver is registered only ten minutes after start, so it may not be registered yet.
        runCatching { unregisterReceiver(timeChangeBroadcastReceiver) }
    }

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "reminders_ids"
        /**
         * Set in onCreate and read by the instance getter.
         */
        private var mInstance: MyApplication? = null
        /**
         * Both lateinit values are set in onCreate; reading either one earlier throws.
         */
        lateinit var mFirebaseAnalytics: FirebaseAnalytics
        lateinit var mPreferences: Preferences
        @JvmField
        var familyAppList = ArrayList<FamilyAppsModel>()
        @JvmField
        var familyAppStatus = false
        @JvmField
        var currentActivity: Activity? = null
        var countDownTimer: CountDownTimer? = null
        var secSplashTimer: CountDownTimer? = null
        @JvmField
        var openAdLoad = false
        @JvmField
        var singleFamilyAppStatus = false
        @JvmField
        var singleFamilyAppModel: FamilyAppsModel? = null
        var fetchSplashData = false
        var languageNativeAd: NativeAd? = null



        /**
         * Scans the running processes for the one whose pid matches this process and returns its
         * name. For the main process this equals packageName; the result is null if no entry
         * matches.
         */
        fun getProcessName(context: Context): String? {
            val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (process in manager.runningAppProcesses) {
                if (process.pid == android.os.Process.myPid()) {
                    return process.processName
                }
            }
            return null
        }

        /**
         * Returns the object stored by onCreate. If it is read before that, it builds and keeps a
         * plain instance that the system never attached. Synchronized, so concurrent first reads
         * get the same object.
         */
        @JvmStatic
        val instance: MyApplication
            @Synchronized get() {
                if (mInstance == null) {
                    mInstance = MyApplication()
                }
                return mInstance!!
            }

        /**
         * context must be a non-null Activity, since it is cast for launchReviewFlow. A failed
         * request is ignored without notice, and the finished flow leads to no action.
         */
        @JvmStatic
        fun InAppReview(context: Context?) {
            val manager = ReviewManagerFactory.create(context!!)
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            request.addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo: ReviewInfo = request.result
                    val flow = manager.launchReviewFlow(context as Activity, reviewInfo)
                    flow.addOnCompleteListener { flow ->
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                    }
                }
            }
        }

        /**
         * Like the helpers below, this logs a "calendar_events" event with one string parameter;
         * only the parameter key differs, here "calendar_language". ac must not be null.
         */
        fun customLanguageEvent(ac: Context?, event: String?) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(ac!!)
            val param_value = Bundle()
            param_value.putString("calendar_language", event)
            firebaseAnalytics.logEvent("calendar_events", param_value)
        }

        @JvmStatic
        fun customLauncherEvent(ac: Context?, event: String?) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(ac!!)
            val param_value = Bundle()
            param_value.putString("calendar_custom_launcher", event)
            firebaseAnalytics.logEvent("calendar_events", param_value)
        }

        @JvmStatic
        fun customCallerEvent(ac: Context?, event: String?) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(ac!!)
            val param_value = Bundle()
            param_value.putString("calendar_caller_cad", event)
            firebaseAnalytics.logEvent("calendar_events", param_value)
        }

        fun customFirstLaunchEvent(ac: Context?, event: String?) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(ac!!)
            val param_value = Bundle()
            param_value.putString("calendar_first_launch", event)
            firebaseAnalytics.logEvent("calendar_events", param_value)
        }

        fun customFirstEvent(ac: Context?, event: String?) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(ac!!)
            val param_value = Bundle()
            param_value.putString("calendar_tracking", event)
            firebaseAnalytics.logEvent("calendar_events", param_value)
        }

        @JvmStatic
        fun customEvent(ac: Context?, event: String?) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(ac!!)
            val param_value = Bundle()
            param_value.putString("calendar_logs", event)
            firebaseAnalytics.logEvent("calendar_events", param_value)
        }

        @JvmStatic
        fun customHoroscopeEvent(ac: Context?, event: String?) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(ac!!)
            val param_value = Bundle()
            param_value.putString("calendar_horoscope_logs", event)
            firebaseAnalytics.logEvent("calendar_events", param_value)
        }

        @JvmStatic
        fun customInAppEvent(ac: Context?) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(ac!!)
            val param_value = Bundle()
            param_value.putString("calendar_message", "calendar_in_app")
            firebaseAnalytics.logEvent("calendar_inapp_message", param_value)
        }

        /**
         * The caller chooses the parameter key. For example, holidayEvent(ctx, "h", "x") logs
         * calendar_events with h=x.
         */
        fun holidayEvent(mContext: Context?, eventName: String?, event: String?) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(mContext!!)
            val param_value = Bundle()
            param_value.putString(eventName, event)
            firebaseAnalytics.logEvent("calendar_events", param_value)
        }

        /**
         * paramName serves as both event name and parameter key, so logMessages("open", "Main")
         * logs event "open" with open=Main. Any exception is swallowed, including an uninitialised
         * mFirebaseAnalytics before onCreate.
         */
        fun logMessages(paramName: String, actName: String) {
            try {
                val params = Bundle()
                params.putString(paramName, actName)
                if (mFirebaseAnalytics != null) {
                    mFirebaseAnalytics.logEvent(paramName, params)
                }
                Log.e("firebaseAnalytics", "$paramName $params")
            } catch (e: java.lang.Exception) {
            }
        }

    }
}

/*
 * Runs the app's main screen. It hosts one calendar, event, task or profile fragment at a time in
 * a single container, with a drawer, a bottom navigation bar, a toolbar, ads, and the rating,
 * exit, update and permission dialogs around it. onCreate reads launch extras and preferences to
 * choose an integer view code and set theme colours, then initView wires listeners and ends in
 * setTheme, which passes the code to setTabViewFragment; that method builds the fragment and hands
 * it to loadFragment. fetchData copies a remote config JSON into AppPreferences and then moves on
 * to either the caller-permission dialog or openPermission. Fragment banners are hidden and
 * restored through clearAllAds and ShowAdsAgain, which choose their target by the shared
 * commonCalendar.fragmentLastOpen name, and UpdateView events on RxBus trigger event reloads until
 * onDestroy removes the subscription.
 */
package calendar.agenda.schedule.event.ui.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.GetEventList
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.MyApplication.Companion.customEvent
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.ads.BannerAdManager
import calendar.agenda.schedule.event.ads.isInternetConnected
import calendar.agenda.schedule.event.caller.SettingPermissionActivity
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.databinding.ActivityHomeBinding
import calendar.agenda.schedule.event.databinding.DialogNotificationPermissionBinding
import calendar.agenda.schedule.event.eventModel.UpdateView
import calendar.agenda.schedule.event.goal.activity.AddGoalActivity
import calendar.agenda.schedule.event.goal.activity.NewGoalActivity
import calendar.agenda.schedule.event.horoscope.ui.activity.basesubscription.BaseSubHoroscope
import calendar.agenda.schedule.event.horoscope.utils.Preferences
import calendar.agenda.schedule.event.memo.ui.main.MainActivity
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.receiver.MorningEventsNotificationReceiver
import calendar.agenda.schedule.event.receiver.NightEventsNotificationReceiver
import calendar.agenda.schedule.event.receiver.RateUsUpdateReceiver
import calendar.agenda.schedule.event.receiver.ThemeUpdateReceiver
import calendar.agenda.schedule.event.rating.RotationRatingBar
import calendar.agenda.schedule.event.ui.dialogs.AddTaskDialog
import calendar.agenda.schedule.event.ui.dialogs.EventBottomSheetDialog
import calendar.agenda.schedule.event.ui.fragment.DayFragment
import calendar.agenda.schedule.event.ui.fragment.EventListFragment
import calendar.agenda.schedule.event.ui.fragment.MineFragment
import calendar.agenda.schedule.event.ui.fragment.MonthDayViewFragment
import calendar.agenda.schedule.event.ui.fragment.MonthViewFragment
import calendar.agenda.schedule.event.ui.fragment.TaskFragment
import calendar.agenda.schedule.event.ui.fragment.WeekAgendaMainFragment
import calendar.agenda.schedule.event.ui.fragment.WeekViewFragment
import calendar.agenda.schedule.event.ui.fragment.YearViewFragment
import calendar.agenda.schedule.event.ui.interfaces.UpdateToolbarTitle
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppOpenManager
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Extensions
import calendar.agenda.schedule.event.utils.FetchFamilyApps
import calendar.agenda.schedule.event.utils.NotificationHelper
import calendar.agenda.schedule.event.utils.RxBus
import calendar.agenda.schedule.event.utils.Utils
import calendar.agenda.schedule.event.utils.commonCalendar

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.haibin.calendarview.CalendarViewDelegate
import com.haibin.calendarview.ColorTheme
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the drawer's item listener through onNavigationItemSelected, and as the
 * UpdateToolbarTitle target that fragments receive through setUpdateToolbarTitleListener(this), so
 * those fragments can write the toolbar title.
 */
class HomeActivity : BaseThemeActivity(), NavigationView.OnNavigationItemSelectedListener,
    UpdateToolbarTitle {

    /**
     * Palette read from R.array.rainbow_text in onCreate and again in setTheme, indexed by
     * getCalenderColorSelect. It is lateinit, so setFabView, setTheme and showRateUsDialog may run
     * only after onCreate has filled it, as it does before initView.
     */
    lateinit var colors: IntArray
    /**
     * Written by changeFragment: 4 after the year view loads, 3 after the month view loads.
     */
    var selectionPosition = 3
    /**
     * Language code taken from R.array.language_code at the saved language position. initView and
     * changeFragment build a Locale from it with !!, so it must be set first, as onCreate does
     * before initView.
     */
    var language: String? = null
    /**
     * Event bottom sheet. onResume and showEventDialog replace it with a new instance, tab 7
     * destroys it, and onPause closes it when EventBottomSheetDialog.isClose is set.
     */
    private var bottomSheetFragment: EventBottomSheetDialog? = null
    var bottomSheetDialogEventAnim: BottomSheetDialog? = null
    /**
     * Exit sheet built by showExitDialog. Its dismiss listener sets it back to null, and onPause
     * dismisses it when it is still present.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    var addTaskDialog: AddTaskDialog? = null

    /**
     * Integer code of the view that counts as home. setTabViewFragment reads codes 0 year, 1
     * month, 2 seven-day week, 3 week agenda with a week_range of 3, 4 week agenda with no
     * arguments, 5 week view with a week_range of 3, 6 day, 7 mine, 8 event list, 9 tasks and 11
     * month-day. Any other code loads nothing.
     */
    var selectedView: Int = 0
    /**
     * Today's month (1–12 from LocalDate.monthValue), year and day of month unless the launch
     * intent carries select_month, select_year or select_date. The month and month-day views and
     * MonthViewNewActivity receive these values.
     */
    var selectedMonth: Int = 0
    var selectedYear: Int = 0
    var selectedDate: Int = 0
    /**
     * mineFragment and taskFragment are created once and reused by setTabViewFragment. The other
     * fragment fields are replaced with a new instance on each switch to their view.
     */
    var mineFragment: MineFragment? = null
    var taskFragment: TaskFragment? = null
    var eventListFragment: EventListFragment? = null
    var yearViewFragment: YearViewFragment? = null
    var weekAgendaFragment: WeekAgendaMainFragment? = null
    var weekViewFragment: WeekViewFragment? = null
    var monthViewFragment: MonthViewFragment? = null
    var dayFragment: DayFragment? = null
    var monthDayViewFragment: MonthDayViewFragment? = null
    lateinit var binding: ActivityHomeBinding
    /**
     * Drawer header views, looked up in initView. setLoginData and showLogoutDialog dereference
     * them with !!, so they depend on initView having run, which onCreate does before the first
     * onResume.
     */
    var headerView: View? = null
    var logInLayout: LinearLayout? = null
    var loginName: TextView? = null
    var loginEmail: TextView? = null
    var profileImage: ShapeableImageView? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Set to true on each launch and each new intent. setTabViewFragment passes it once to the
     * week agenda fragment (codes 3 and 4) and clears it for codes 3, 4 and 11, so only the first
     * of those loads sees it.
     */
    var isCallerScreenOpen = false
    /**
     * True while the loaded tab differs from selectedView. The toolbar then shows a back arrow,
     * and a back press returns to the default view instead of opening the drawer or the exit flow.
     */
    var isBackShow = false
    /**
     * Direction of the next pulse step on the permission button: false scales toward 1.0, true
     * toward 1.1.
     */
    var isZoomedIn = false
    var sharedPref: SharedPreferences? = null
    /**
     * Latest value reported by the rating bar in showRateUsDialog. It is reset to 0 each time the
     * dialog is built.
     */
    var rating_count: Float = 0f
    /**
     * Created only in checkForAppUpdate. onResume and the snackbar action check isInitialized
     * first, because the LiveData in checkUpdate may not have emitted false yet.
     */
    lateinit var appUpdateManager: AppUpdateManager
    var iconBackground: ImageView? = null
    var currentDate: ImageView? = null
    private var imgHeader: ImageView? = null
    var mIVAdSingle: ImageView? = null
    var mTVAdSingle: TextView? = null
    var mLLFamilyAppSingle: LinearLayout? = null
    var firstPackageName: String? = null
    var secondPackageName: String? = null
    /**
     * The notification prompt can be open while three paths run: the button handlers in
     * allowNotificationDialog, the settings-return launcher, and openPermission. Each path
     * dismisses it and sets the field to null, so a later dismiss call on the field does nothing.
     */
    var notificationDialog: Dialog? = null
    /**
     * Time of the last back press that reached the double-press exit branch. A second press less
     * than 2000 ms later closes the app.
     */
    private var lastBackPressedTime = 0L
    /**
     * Shared by onItemClick and showEventDialog, so a tap on either path blocks both for
     * minimumClickInterval.
     */
    private var lastClickTime = 0L

    var mAddEventForResult: ActivityResultLauncher<Intent>
    var mWeekViewForResult: ActivityResultLauncher<Intent>
    var mSettingsForResult: ActivityResultLauncher<Intent>

    /**
     * The launchers are registered in the initializer because registerForActivityResult must be
     * called before the activity reaches STARTED. Calling it later in the lifecycle throws.
     */
    init {
        mAddEventForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Posts UpdateView for every result code, including a cancel, so subscribers reload
            // after any visit to the launched screen.
            RxBus.getInstance().post(UpdateView())
        }
        mWeekViewForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Runs after the week-style chooser returns RESULT_OK, and acts only if a style is
                // now stored. Style id 2 opens WeekViewActivity as a seven-day agenda; any other
                // id opens WeekAgendaActivity.
                if (AppPreferences.isSelectWeekView(this)) {
                    if (AppPreferences.getWeekViewShowId(this) == 2) {
                        startActivity(
                            Intent(this, WeekViewActivity::class.java)
                                .putExtra("week_range", 7)
                                .putExtra("is_week_agenda", true)
                        )
                    } else
                        startActivity(Intent(this, WeekAgendaActivity::class.java))
                }
            }
        }
        mSettingsForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Settings may have changed the theme or the default view, so setTheme recomputes
                // the colours and reloads the tab.
                setTheme()
            }
        }
    }

    /**
     * Loaded from the activity's private preferences key firstTimeDialog, which defaults to true.
     * fetchData writes false the first time it shows the closable caller dialog, so that dialog
     * then appears only once.
     */
    var needDialog = true

    /**
     * Receives the result of the flexible Play update flow started in checkForAppUpdate. The
     * callback reads the result code and takes no action on it.
     */
    val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        result.resultCode
    }

    /**
     * Used when the launch intent asks for the theme screen. A RESULT_OK return reapplies colours
     * through setTheme.
     */
    var mThemeForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            setTheme()
        }
    }

    /**
     * Number of pulse steps left on the permission button. It is decremented at the end of each
     * step and not reset between dialogs.
     */
    var animationCount: Int = 3

    /**
     * Back presses are handled in priority order: return from a temporary view (after an
     * interstitial if one is loaded), close the drawer, ask for a rating until it has been
     * answered, show the exit sheet when a native ad is ready, and otherwise require a double
     * press to exit.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isBackShow) {
                Log.d("TAG", "onBackPressed: " + StartActivity.mInterstitialAd)
                // The interstitial is the shared static one held by StartActivity, and it is shown
                // only when ads have not been removed.
                if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(this@HomeActivity)) {
                    // Both the dismiss and the failed-to-show callbacks click icBack. Because
                    // isBackShow is true here, that click reselects the calendar tab and reloads
                    // the default view, so the navigation happens whether or not the ad appears.
                    StartActivity.mInterstitialAd!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                binding.icBack.performClick()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                binding.icBack.performClick()
                            }
                        }
                    StartActivity.mInterstitialAd!!.show(this@HomeActivity)
                } else {
                    binding.icBack.performClick()
                }
            } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                // The drawer is closed without animation, so the next back press sees it closed at
                // once.
                binding.drawerLayout.closeDrawer(GravityCompat.START, false)
            } else if (!AppPreferences.getRateUS(this@HomeActivity)) {
                // showRateUsDialog sets the rate-us flag on every close, whether the user rates or
                // dismisses. Later back presses in this activity therefore skip this branch.
                showRateUsDialog()
            } else if (AdsUtils.nativeAd != null && !AppPreferences.isRemoveAds(this@HomeActivity)) {
                // The exit sheet is offered only when a native ad has already loaded and ads have
                // not been removed.
                showExitDialog()
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                // Presses at 10000 ms and 11500 ms are 1500 ms apart, so the app exits. Presses at
                // 10000 ms and 12600 ms are 2600 ms apart, so the toast shows instead. Both cases
                // store the new time.
                if (currentTimeMillis - lastBackPressedTime < 2000) {
                    customEvent(this@HomeActivity, "main_back_pressed_exit")
                    // Disables ad-on-resume and releases the banner before finishAffinity closes
                    // this task's activities.
                    AppOpenManager.getInstance().disableAdResumeByClickAction()
                    BannerAdManager.onDestroy()
                    finishAffinity()
                } else {
                    Toast.makeText(this@HomeActivity, "Press back again to exit", Toast.LENGTH_SHORT).show()
                }
                lastBackPressedTime = currentTimeMillis
            }
        }
    }

    /**
     * Debounce window in milliseconds for onItemClick and showEventDialog.
     */
    private val minimumClickInterval: Long = 1000

    /**
     * Returns from the system notification settings. The result code is ignored and notifications
     * are checked directly, because that settings screen reports no result of its own.
     */
    private val pushNotificationPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Extensions.run { areNotificationsEnabled() }) {
                notificationDialog?.dismiss()
                notificationDialog = null
                // The sticky notification is posted only when the remote config flag show_sticky
                // was stored as true.
                if (AppPreferences.getStickyNotificationNeedToShow(this)) {
                    val notificationHelper = NotificationHelper(this, "Have a Good Day!", "")
                    notificationHelper.createNotification()
                }
            }
        }

    companion object {
        @JvmField
        var themeColor = 0
    }

    /**
     * Lazy getter: the first read asks OpenHelperManager for the ORMLite DatabaseHelper and caches
     * it in the backing field, and later reads return the cached helper.
     */
    var databaseHelper: DatabaseHelper? = null
        get() {
            if (field == null) {
                field = OpenHelperManager.getHelper(this, DatabaseHelper::class.java)
            }
            return field
        }

    /**
     * The order of the steps matters. Preferences and the theme palette must be ready before
     * initView, whose final setTheme call loads the first fragment. Remote config, alarms and the
     * RxBus subscription follow, and then the launch-intent actions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch that opens or creates an event resets the AppOpenManager singleton before the
        // new manager is built below.
        if (intent.hasExtra("openEvent") || intent.hasExtra("createNewEvent")) {
            AppOpenManager.resetInstance()
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        MyApplication.customInAppEvent(this)
        sharedPref = getPreferences(MODE_PRIVATE)
        // sharedPref is the activity-scoped preferences file from getPreferences, separate from
        // AppPreferences.
        needDialog = sharedPref!!.getBoolean("firstTimeDialog", true)
        BannerAdManager.showHomeBanner(this, binding.inBannerView.flBannerView)
        // The manager reports through adsCallStatus: true hides the current fragment's banner, and
        // any other value restores it.
        AppOpenManager(object : AppOpenManager.AdsCall {
            override fun adsCallStatus(aBoolean: Boolean?) {
                if (aBoolean == true) {
                    clearAllAds()
                } else {
                    ShowAdsAgain()
                }
            }
        })
        // Code 50 opens the event sheet and code 60 opens the memo screen. The two checks are
        // independent, so one intent can trigger both.
        val requestCode = intent.getIntExtra("requestCode", 0)
        val requestCodeMemo = intent.getIntExtra("requestCodeMemo", 0)
        if (requestCode == 50) {
            showEventDialog()
        }
        if (requestCodeMemo == 60) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Resume ads are enabled only when the device is online and the remote config has set the
        // need-to-show flag.
        if (AdsUtils.isConnected(this) && AppPreferences.isNeedToShow(this)) {
            AppOpenManager.getInstance().enableAppResume()
        }
        AppPreferences.isFirstTimeAd(this)
        AdsUtils.loadNativeAd(this, true, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        // When a holiday import is pending, the progress bar stays visible until
        // subscribeEventUpdate hides it.
        if (Constant.isFromHoliday) {
            binding.progressBar.visibility = View.VISIBLE
        }
        if (intent != null) {
            if (intent.getBooleanExtra("isStart", false)) {
                MyApplication.customLauncherEvent(this, "user_home_firstlaunch")
            }
            // A missing or 0 selected_view falls back to preferences. A default view of 0 means
            // "reuse the last view". Any other default is stored one higher than the view code, so
            // a default of 2 gives code 1, the month view.
            selectedView = intent.getIntExtra("selected_view", 0)
            if (selectedView == 0) {
                selectedView = if (AppPreferences.getDefaultView(this) == 0)
                    AppPreferences.getLastSelectView(this)
                else
                    AppPreferences.getDefaultView(this) - 1
            }
            // Set for every launch that reaches this branch. setTabViewFragment consumes it on the
            // first week agenda or month-day load.
            isCallerScreenOpen = true
        } else {
            selectedView = if (AppPreferences.getDefaultView(this) == 0)
                AppPreferences.getLastSelectView(this)
            else
                AppPreferences.getDefaultView(this) - 1
        }
        // Missing extras default to today, for example month 1–12 from LocalDate.
        selectedMonth = intent.getIntExtra("select_month", LocalDate.now().monthValue)
        selectedYear = intent.getIntExtra("select_year", LocalDate.now().year)
        selectedDate = intent.getIntExtra("select_date", LocalDate.now().dayOfMonth)
        setUpProgress(this)
        // With no cached GetEventList, reading the eventList property starts a background load.
        // With a cached one, the progress bar is hidden once isCallEventList reports false.
        if (GetEventList.getEventListInstance(this) == null) {
            eventList
        } else if (!GetEventList.getEventListInstance(this).isCallEventList()) {
            binding.progressBar.visibility = View.GONE
        }
        // A colour theme uses a palette index. Other themes store hex strings, which
        // Color.parseColor turns into the shadow and accent colours; parseColor throws
        // IllegalArgumentException on an unparsable string.
        if (AppPreferences.getThemeType(this) == "type_color") {
            ColorTheme.setColor(AppPreferences.getCalenderColorSelect(this))
            ColorTheme.setCustomThemeColorId(-1)
            ColorTheme.setCustomTextColorId(-1)
        } else {
            ColorTheme.setColor(-1)
            ColorTheme.setCustomThemeColorId(
                Color.parseColor(AppPreferences.getCalenderThemeSelect(this).shadowColor)
            )
            ColorTheme.setCustomTextColorId(
                Color.parseColor(AppPreferences.getCalenderThemeSelect(this).accentColor)
            )
        }
        binding.toolbarTitle.text = getString(R.string.app_title)
        val languageCodes = resources.getStringArray(R.array.language_code)
        language = languageCodes[AppPreferences.getSelectedLanguagePosition(this)]
        Log.d("TAG", "onCreate: languageCodes $language")
        // TypedArray instances are pooled, so recycle must follow the reads. The colors array must
        // be filled before themeColor indexes it on the next step.
        val typedArray: TypedArray = resources.obtainTypedArray(R.array.rainbow_text)
        colors = IntArray(typedArray.length())
        for (i in 0 until typedArray.length()) {
            colors[i] = typedArray.getColor(i, 0)
        }
        typedArray.recycle()
        // For a colour theme, the saved index must lie inside the rainbow_text array, otherwise
        // this throws ArrayIndexOutOfBoundsException.
        themeColor = if (AppPreferences.getThemeType(this) == "type_color") {
            colors[AppPreferences.getCalenderColorSelect(this)]
        } else {
            Color.parseColor(AppPreferences.getCalenderThemeSelect(this).accentColor)
        }
        // Map the week-start preference to the calendar view's week start.
        when (AppPreferences.getWeekOfDay(this)) {
            // Preference values other than 0, 1 and 2 leave mWeekStart unchanged. Because it is
            // static on CalendarViewDelegate, the value reaches every calendar view in the
            // process.
            0 -> CalendarViewDelegate.mWeekStart = 1
            1 -> CalendarViewDelegate.mWeekStart = 2
            2 -> CalendarViewDelegate.mWeekStart = 7
        }
        // The toolbar's today button shows an icon for the current day of the month, tinted with
        // the accent colour.
        val icon = Utils.getIcon(this, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        binding.currentDate.setImageDrawable(icon)
        binding.iconBackground.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        binding.currentDate.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        initView()
        fetchData()
        // The badge on the Mine tab stays while the badge count is below 2, and initView removes
        // it at 2 or more.
        if (AppPreferences.getBadgeCount(this) < 2) {
            binding.bottomNavigation.getOrCreateBadge(R.id.mineFragment)
                .setBackgroundColor(Color.parseColor("#FF4545"))
        }
        // The listener returns true so the tapped item becomes the selected one. Selecting an item
        // programmatically with setSelectedItemId also runs this listener.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            setBottomNavigationColor()
            when (item.itemId) {
                R.id.yearViewFragment -> {
                    customEvent(this, "main_bottom_calendar")
                    // The calendar tab uses getDefaultView directly as the view code, without the
                    // minus one applied in onCreate.
                    selectedView = AppPreferences.getDefaultView(this)
                    setTabViewFragment(selectedView)
                    if (AppPreferences.isRemoveAds(this)) {
                        binding.mIVRemoveAds.visibility = View.GONE
                    }
                    binding.relativeTheme.visibility = View.VISIBLE
                    binding.ivSearch.visibility = View.VISIBLE
                    binding.linearRemoveAds.visibility = View.GONE
                    binding.ivLanguage.visibility = View.GONE
                }

                // Code 8 loads a new EventListFragment. It keeps the theme and search buttons
                // visible.
                R.id.bottom_nav_event -> {
                    customEvent(this, "main_bottom_event")
                    setTabViewFragment(8)
                    binding.relativeTheme.visibility = View.VISIBLE
                    binding.ivSearch.visibility = View.VISIBLE
                    binding.linearRemoveAds.visibility = View.GONE
                    binding.ivLanguage.visibility = View.GONE
                }

                // Code 9 loads the reused TaskFragment and hides the toolbar actions.
                R.id.taskFragment -> {
                    customEvent(this, "main_bottom_task")
                    setTabViewFragment(9)
                    binding.relativeTheme.visibility = View.GONE
                    binding.ivSearch.visibility = View.GONE
                    binding.ivLanguage.visibility = View.GONE
                    binding.linearRemoveAds.visibility = View.GONE
                }

                // Code 7 loads the reused MineFragment and hides the remove-ads, theme, search and
                // language buttons.
                R.id.mineFragment -> {
                    customEvent(this, "main_bottom_mine")
                    Log.d("TAG", "main_bottom_mine: ${mineFragment != null}")
                    setTabViewFragment(7)
                    binding.mIVRemoveAds.visibility = View.GONE
                    binding.relativeTheme.visibility = View.GONE
                    binding.ivSearch.visibility = View.GONE
                    binding.ivLanguage.visibility = View.GONE
                    AppPreferences.isRemoveAds(this)
                }
            }
            true
        }
        // Each launch cancels and then re-registers the two daily digest alarms, so repeated
        // launches leave one alarm each.
        setMorningEventNotification()
        setNightEventNotification()
        // The subscription must exist before any UpdateView post, for example from
        // mAddEventForResult.
        subscribeEventUpdate()
        binding.mIVMoreApps.setOnClickListener {
            startActivity(Intent(this, FamilyAppsActivity::class.java))
        }
        binding.mIVRemoveAds.setOnClickListener { }
        if (AppPreferences.isRemoveAds(this)) {
            binding.mIVRemoveAds.visibility = View.GONE
        }
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Each handled extra is removed, so later reads of this Intent object in this instance
        // don't repeat the action.
        if (intent.hasExtra("createNewEvent")) {
            intent.removeExtra("createNewEvent")
            if (intent.hasExtra("MemoCreate")) {
                intent.removeExtra("MemoCreate")
                startActivity(Intent(this, MainActivity::class.java))
                AppPreferences.setVisitMemo(this, true)
            } else if (intent.hasExtra("GoalCreate")) {
                intent.removeExtra("GoalCreate")
                val helper = databaseHelper
                if (helper != null) {
                    val allGoalList = helper.goalDao.getAllGoalList()
                    Log.d("TAG", "onViewCreated: ${allGoalList?.size}")
                    if (allGoalList != null && allGoalList.size == 0) {
                        startActivity(Intent(this, AddGoalActivity::class.java))
                    } else {
                        startActivity(Intent(this, NewGoalActivity::class.java))
                    }
                }
                AppPreferences.setVisitGoal(this, true)
            } else if (intent.hasExtra("ReminderCreate")) {
                intent.removeExtra("ReminderCreate")
                startActivity(Intent(this, ReminderActivity::class.java))
                AppPreferences.setVisitReminder(this, true)
            } else if (intent.hasExtra("TaskCreate")) {
                intent.removeExtra("TaskCreate")
                // Selecting the task item runs the bottom navigation listener, which loads code 9.
                binding.bottomNavigation.setSelectedItemId(R.id.taskFragment)
            } else if (intent.hasExtra("ThemesCreate")) {
                // The theme screen is started through mThemeForResult, so a RESULT_OK return
                // reapplies colours.
                intent.removeExtra("ThemesCreate")
                AppPreferences.setOpenTheme(this, true)
                customEvent(this, "mine_theme")
                mThemeForResult.launch(
                    Intent(this, ThemeNewActivity::class.java),
                    ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                )
            } else {
                // With no specific create extra, the event sheet opens after 500 ms, once the
                // first fragment has been committed. The lastClickTime debounce still applies.
                Handler(Looper.myLooper()!!).postDelayed({
                    showEventDialog()
                }, 500)
            }
        }
        // openEvent with MemoOpen forwards every extra of this intent to the memo screen.
        // Otherwise, after a 500 ms delay, the serialized event and date are read and a detail
        // screen is opened.
        if (intent.hasExtra("openEvent")) {
            intent.removeExtra("openEvent")
            if (intent.hasExtra("MemoOpen")) {
                intent.removeExtra("MemoOpen")
                startActivity(
                    Intent(this, MainActivity::class.java)
                        .putExtra("MemoOpen", true)
                        .putExtras(intent)
                )
                AppPreferences.setVisitMemo(this, true)
            } else {
                Handler(Looper.myLooper()!!).postDelayed({
                    // A missing extra, or one of another type, makes the cast fail or yield null.
                    // A null event opens nothing.
                    val event = intent.getSerializableExtra("data") as Event?
                    val localDate = intent.getSerializableExtra("localDate") as LocalDate?
                    if (event != null) {
                        // Task-type events open TaskDetailsActivity, which is asked to show ads.
                        // Every other type opens EventDetailsActivity with event_type 1 and the
                        // launch date.
                        if (event.type == Constant.TYPE_TASK) {
                            if (!isFinishing && !isDestroyed) {
                                startActivity(
                                    Intent(this, TaskDetailsActivity::class.java)
                                        .putExtra("event_details", event)
                                        .putExtra("is_show_ads", true)
                                )
                            }
                        } else {
                            startActivity(
                                Intent(this, EventDetailsActivity::class.java)
                                    .putExtra("event_type", 1)
                                    .putExtra("event_details", event)
                                    .putExtra("event_time", localDate)
                            )
                        }
                    }
                }, 500)
            }
        }
        // The update check runs through LiveData and the token fetch is asynchronous, so neither
        // blocks onCreate.
        checkUpdate()
        updateToken()
    }

    /**
     * Observes the forced-update LiveData with this activity as owner. true shows the blocking
     * update dialog, and false starts the Play flexible-update check. The observer runs again on
     * each change while the activity is started.
     */
    private fun checkUpdate() {
        val errorLiveData: LiveData<Boolean> = BaseSubHoroscope.isNeedToUpdate
        errorLiveData.observe(this, Observer { isUpdate ->
            if (isUpdate) {
                showUpdateDialog()
            } else {
                checkForAppUpdate()
            }
        })
    }

    /**
     * Requests calendar access. From API 33, POST_NOTIFICATIONS is a runtime permission, so it is
     * requested in the same batch. Dexter reports all results in one callback.
     */
    private fun openPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.POST_NOTIFICATIONS,
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                        try {
                            // Either READ_CALENDAR or WRITE_CALENDAR in the granted list is enough
                            // to start the import.
                            var eventPermissionGranted = false
                            Log.d("TAG",
                                "onPermissionsChecked: ${multiplePermissionsReport.deniedPermissionResponses}")
                            multiplePermissionsReport.grantedPermissionResponses.forEach {
                                Log.d("TAG", "onPermissionsChecked: ${it.permissionName}")
                                if (it.permissionName.equals(Manifest.permission.READ_CALENDAR, ignoreCase = true)) {
                                    eventPermissionGranted = true
                                }
                                if (it.permissionName.equals(Manifest.permission.WRITE_CALENDAR, ignoreCase = true)) {
                                    eventPermissionGranted = true
                                }
                                // A granted notification permission lets the sticky notification
                                // post now, if remote config enabled it.
                                if (it.permissionName.equals(Manifest.permission.POST_NOTIFICATIONS, ignoreCase = true)) {
                                    if (AppPreferences.getStickyNotificationNeedToShow(this@HomeActivity)) {
                                        val notificationHelper = NotificationHelper(
                                            this@HomeActivity,
                                            "Have a Good Day!",
                                            ""
                                        )
                                        notificationHelper.createNotification()
                                    }
                                }
                            }
                            // This follows the same reload sequence as the drawer refresh: show
                            // progress, set the static GetEventList.getEventList to null, then
                            // call getEventListInstance again.
                            if (eventPermissionGranted) {
                                customEvent(this@HomeActivity, "grant_permission_event_refresh")
                                binding.progressBar.visibility = View.VISIBLE
                                Toast.makeText(this@HomeActivity, "Importing calendar data.", Toast.LENGTH_SHORT).show()
                                GetEventList.getEventList = null
                                GetEventList.getEventListInstance(this@HomeActivity)
                            }
                            // Once notifications are enabled, the pending notification prompt is
                            // closed and forgotten.
                            if (Extensions.run { this@HomeActivity.areNotificationsEnabled() }) {
                                notificationDialog?.dismiss()
                                notificationDialog = null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Continuing the request lets the system dialog appear without a custom
                    // rationale screen.
                    override fun onPermissionRationaleShouldBeShown(
                        list: List<PermissionRequest>,
                        permissionToken: PermissionToken,
                    ) {
                        permissionToken.continuePermissionRequest()
                    }
                }).check()
        } else {
            // Below API 33 notifications need no runtime grant, so only the two calendar
            // permissions are requested and the sticky notification is not posted here.
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                        var eventPermissionGranted = false
                        multiplePermissionsReport.grantedPermissionResponses.forEach {
                            if (it.permissionName.equals(Manifest.permission.READ_CALENDAR,
                                    ignoreCase = true)
                            ) {
                                eventPermissionGranted = true
                            }
                            if (it.permissionName.equals(Manifest.permission.WRITE_CALENDAR,
                                    ignoreCase = true)
                            ) {
                                eventPermissionGranted = true
                            }
                        }
                        if (eventPermissionGranted) {
                            customEvent(this@HomeActivity, "grant_permission_event_refresh")
                            binding.progressBar.visibility = View.VISIBLE
                            Toast.makeText(this@HomeActivity, "Importing calendar data.", Toast.LENGTH_SHORT).show()
                            GetEventList.getEventList = null
                            GetEventList.getEventListInstance(this@HomeActivity)
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        list: List<PermissionRequest>,
                        permissionToken: PermissionToken,
                    ) {
                        permissionToken.continuePermissionRequest()
                    }
                }).check()
        }
    }

    /**
     * Every path out of the fetch ends in a permission step. Success reaches the caller-permission
     * decision, while a parse error, an unsuccessful task and a failure listener each call
     * openPermission directly.
     */
    private fun fetchData() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // A one-second minimum fetch interval lets nearly every launch fetch fresh values instead
        // of serving cached ones.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                try {
                    // Fields read with getString, getBoolean or getInt throw JSONException when
                    // missing. A missing required field jumps to the catch below and skips all
                    // later settings, including the permission decision, which the catch replaces
                    // with openPermission.
                    val jsonObject = JSONObject(firebaseRemoteConfig.getString("ads_param_call_v96"))
                    Log.e("++++++++++++++", " - HOME -$jsonObject")
                    // secondinter_aftertime arrives as a string and is converted with toInt before
                    // it is stored.
                    AppPreferences.setSecTimer(
                        this@HomeActivity,
                        jsonObject.getString("secondinter_aftertime").toInt()
                    )
                    AppPreferences.setSecAppOpenAd(
                        this@HomeActivity,
                        jsonObject.getBoolean("secondappopen_show")
                    )
                    AppPreferences.setSecAppOpenAdCounter(
                        this@HomeActivity,
                        jsonObject.getInt("secondappopen_count")
                    )
                    AppPreferences.setStickyNotificationNeedToShow(
                        this@HomeActivity,
                        jsonObject.getBoolean("show_sticky")
                    )
                    // The need-to-show flag is set to true on every successful parse, so this
                    // branch turns ad resume on for later launches.
                    AppPreferences.setNeedToShow(
                        this@HomeActivity,
                        true
                    )
                    AppPreferences.setAzureApiKey(
                        this@HomeActivity,
                        jsonObject.getString("azure_translator_key")
                    )
                    AppPreferences.setPrivacyPolicyUrl(
                        this@HomeActivity,
                        jsonObject.getString("privacyPolicy")
                    )
                    AppPreferences.setUpdateUrl(
                        this@HomeActivity,
                        jsonObject.getString("update_url")
                    )
                    AppPreferences.setFeedbackEmail(
                        this@HomeActivity,
                        jsonObject.getString("feedbackEmail")
                    )
                    // The caller ad type goes to the horoscope module's Preferences store, not to
                    // AppPreferences.
                    Preferences(this@HomeActivity)
                        .setCallAdType(jsonObject.getString("callerad_type"))
                    // Family apps are parsed from the same config and then drawn. loadFamilyApps
                    // needs the header views that initView has already bound.
                    FetchFamilyApps.getFamilyApps(firebaseRemoteConfig)
                    loadFamilyApps()
                    // Optional fields each sit in their own try block, so a missing one is logged
                    // and does not stop the fields after it.
                    try {
                        AppPreferences.set4GBBelowDeviceInterTime(
                            this@HomeActivity,
                            jsonObject.getInt("4gb_below_device_inter_time")
                        )
                        AppPreferences.set6GBBelowDeviceInterTime(
                            this@HomeActivity,
                            jsonObject.getInt("6gb_below_device_inter_time")
                        )
                        AppPreferences.set6GBUPDeviceInterTime(
                            this@HomeActivity,
                            jsonObject.getInt("6gb_up_device_inter_time")
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    try {
                        AppPreferences.setEnabledSales2(
                            this@HomeActivity,
                            jsonObject.getBoolean("enableSales2")
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    try {
                        AppPreferences.setEnabledSales1(
                            this@HomeActivity,
                            jsonObject.getBoolean("enableSales1")
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    try {
                        AppPreferences.setHomeScreenAdType(
                            this@HomeActivity,
                            jsonObject.getString("home_ad_type")
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // The caller feature needs both READ_PHONE_STATE and overlay permission. When
                    // both are held, the flow goes straight to the calendar request.
                    val phnPermissionBoolean = (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED)
                    val overlayPermission: Boolean = Settings.canDrawOverlays(this)
                    if (phnPermissionBoolean && overlayPermission) {
                        openPermission()
                    } else {
                        // When the caller card is not wanted, openPermission runs. When the user
                        // has denied the caller permission before, neither the dialog nor
                        // openPermission runs from here.
                        if (AppPreferences.needToShowCallerCad(this)) {
                            if (!AppPreferences.permissionDenied(this)) {
                                // A dialog that cannot be closed is shown on every launch until
                                // both permissions are granted or denied.
                                if (!AppPreferences.isCallDialogClosable(this)) {
                                    showCallPermissionDialog()
                                } else {
                                    // A closable dialog shows only while needDialog is still true.
                                    // The flag is written as false first, so the next launch skips
                                    // it.
                                    if (needDialog) {
                                        // commit writes synchronously, so the flag is on disk
                                        // before the dialog appears.
                                        sharedPref!!.edit().putBoolean("firstTimeDialog", false)
                                            .commit()
                                        showCallPermissionDialog()
                                    }
                                }
                            }
                        } else openPermission()
                    }

                    // This is also posted when the notification permission is already held. The
                    // sticky notification is skipped unless remote config asked for it.
                    if (AppPreferences.getStickyNotificationNeedToShow(this)) {
                        val notificationHelper = NotificationHelper(this, "Have a Good Day!", "")
                        notificationHelper.createNotification()
                    }

                } catch (e: JSONException) {
                    // A malformed or incomplete JSON payload is only logged, and the permission
                    // request still follows.
                    Log.e("LLL_F_Response : ", "Error : " + e.message)
                    e.printStackTrace()
                    openPermission()
                }
            } else {
                openPermission()
            }
        }.addOnFailureListener {
            openPermission()
        }
    }

    /**
     * Shows the single family-app row only when MyApplication.singleFamilyAppStatus is set. The
     * image, name and Play link are filled from singleFamilyAppModel when that model exists.
     */
    private fun loadFamilyApps() {
        mLLFamilyAppSingle!!.visibility =
            if (MyApplication.singleFamilyAppStatus) View.VISIBLE else View.GONE
        if (MyApplication.singleFamilyAppModel != null) {
            Glide.with(this)
                .load(MyApplication.singleFamilyAppModel!!.appImageLink)
                .into(mIVAdSingle!!)
            mTVAdSingle!!.text = MyApplication.singleFamilyAppModel!!.appName
            // Selecting the TextView lets a marquee ellipsize scroll a long app name.
            mTVAdSingle!!.isSelected = true
            // Ad-on-resume is disabled before leaving for the store link, so the click doesn't
            // count as a normal app switch for AppOpenManager.
            mLLFamilyAppSingle!!.setOnClickListener {
                AppOpenManager.getInstance().disableAppResume()
                val playIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        MyApplication.singleFamilyAppModel!!.appPlayStoreLink
                    ))
                startActivity(playIntent)
            }
        }

        // The drawer's More Apps entry follows the family-app flag, and the toolbar counter shows
        // the list size, for example "5" for five apps.
        binding.navView.menu.findItem(
            R.id.actionMoreApps
        ).isVisible = MyApplication.familyAppStatus

        binding.mTvNumbersOfApp.text = ("" + MyApplication.familyAppList.size)
    }

    /**
     * The shown flag is cleared before the dialog appears, so it shows at most once even if the
     * user leaves without choosing. Closing it goes on to the calendar permission request.
     */
    private fun showThemeDialog() {
        AppPreferences.setShowThemeDialog(this, false)
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_theme, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(false)
        val imgClose = view.findViewById<ShapeableImageView>(R.id.imgClose)
        val txtTry = view.findViewById<TextView>(R.id.txtTry)
        imgClose.setOnClickListener {
            dialog.dismiss()
            openPermission()
        }
        // The theme screen is opened through mSettingsForResult, so a RESULT_OK return reapplies
        // the theme.
        txtTry.setOnClickListener {
            dialog.dismiss()
            mSettingsForResult.launch(Intent(this@HomeActivity, ThemeNewActivity::class.java))
        }
        // requireNonNull throws NullPointerException if the dialog has no window, before any
        // styling is applied.
        val window = Objects.requireNonNull(dialog.window)
        window!!.attributes?.windowAnimations = R.style.DialogAnimationZoom
        Objects.requireNonNull(dialog.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Showing a dialog for a finishing or destroyed activity throws
        // WindowManager.BadTokenException, so the show is skipped then.
        if (!this.isFinishing && !this.isDestroyed) {
            dialog.show()
        }
    }

    /**
     * Blocking update prompt. It cannot be cancelled, and the only other choice, cancel, closes
     * every activity in the task. Update opens the URL stored from remote config in a viewer.
     */
    private fun showUpdateDialog() {
        val builder = AlertDialog.Builder(this@HomeActivity)
        val view = layoutInflater.inflate(R.layout.dialog_update, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(false)
        val btnUpdate: AppCompatButton = view.findViewById(R.id.btnUpdate)
        val txtCancel: TextView = view.findViewById(R.id.txtCancel)
        txtCancel.setOnClickListener {
            BannerAdManager.onDestroy()
            finishAffinity()
        }
        // The dialog is dismissed before leaving. Ad-on-resume is disabled before the store or
        // browser intent starts.
        btnUpdate.setOnClickListener {
            dialog.dismiss()
            Utils.bindLocationAPI(this)
            AppOpenManager.getInstance().disableAdResumeByClickAction()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(AppPreferences.getUpdateUrl(this))
                )
            )
        }
        Objects.requireNonNull(dialog.window)!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!this.isFinishing && !this.isDestroyed) {
            dialog.show()
        }
    }

    /**
     * Asks for phone-state and overlay access for the caller feature. Banners are hidden while it
     * is open and restored when the close button is used.
     */
    private fun showCallPermissionDialog() {
        clearAllAds()
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_call_permission, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        val btnPermission = view.findViewById<AppCompatButton>(R.id.btnPermission)
        val imgClose = view.findViewById<ShapeableImageView>(R.id.imgClose)
        // The close button exists only when remote config marks the dialog closable. Otherwise the
        // user can leave only by granting, denying or pressing back.
        if (AppPreferences.isCallDialogClosable(this))
            imgClose.visibility = View.VISIBLE
        else
            imgClose.visibility = View.GONE

        // Closing goes on to the calendar request, then dismisses the dialog, which also runs the
        // dismiss listener.
        imgClose.setOnClickListener {
            openPermission()
            dialog.dismiss()
            ShowAdsAgain()
        }
        // READ_PHONE_STATE comes first. Only after it is granted does
        // requestSystemOverlayPermission send the user to the overlay settings.
        btnPermission.setOnClickListener {
            Dexter.withContext(this@HomeActivity)
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        requestSystemOverlayPermission(dialog)
                    }

                    // A denial is stored, and fetchData then stops showing this dialog on later
                    // launches.
                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        AppPreferences.setCallerPermissionDenied(this@HomeActivity, true)
                        dialog.dismiss()
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        request: PermissionRequest,
                        token: PermissionToken,
                    ) {
                        token.continuePermissionRequest()
                    }
                }).check()
        }
        // Dismissing a dialog that cannot be closed exits the app unless phnPermissionCount has
        // passed 1. requestSystemOverlayPermission raises that count on each attempt. A closable
        // dialog's dismissal continues to the calendar request instead.
        dialog.setOnDismissListener {
            if (!AppPreferences.isCallDialogClosable(this)) {
                customEvent(this@HomeActivity, "main_back_pressed_exit")
                AppOpenManager.getInstance().disableAdResumeByClickAction()
                if (StartActivity.phnPermissionCount <= 1) {
                    BannerAdManager.onDestroy()
                    finishAffinity()
                }
            } else {
                openPermission()
                dialog.dismiss()
            }
        }
        val window = Objects.requireNonNull(dialog.window)
        window!!.attributes?.windowAnimations = R.style.DialogAnimationZoom
        Objects.requireNonNull(dialog.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!this.isFinishing && !this.isDestroyed) {
            dialog.show()
        }
        // The pulse starts in the not-zoomed state. The trace in startContinuousZoomAnimation
        // assumes animationCount is still at its initial 3.
        isZoomedIn = false
        startContinuousZoomAnimation(btnPermission)
    }

    /**
     * Runs one 500 ms scale step, then chains the next step from onAnimationEnd. With
     * animationCount 3 and isZoomedIn false, step 1 scales to 1.0, step 2 to 1.1 and step 3 back
     * to 1.0. After step 3 the count is 0 and the button is not zoomed, so the chain stops at
     * normal size.
     */
    private fun startContinuousZoomAnimation(view: View) {
        // Both axes get the same target, 1.1 when zoomed and 1.0 otherwise, despite the variable
        // names.
        val startScaleX = if (isZoomedIn) 1.1f else 1.0f
        val endScaleY = if (!isZoomedIn) 1.0f else 1.1f
        val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, startScaleX)
        scaleXAnimator.duration = 500
        val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, endScaleY)
        scaleYAnimator.duration = 500
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The "or isZoomedIn" condition keeps the chain going after the count runs out
                // until the button is back at 1.0, so the pulse never ends enlarged.
                animationCount--
                if (animationCount > 0 || isZoomedIn) {
                    isZoomedIn = !isZoomedIn
                    startContinuousZoomAnimation(view)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

    /**
     * Each call counts one overlay attempt. On the third and later calls the denial is stored and
     * the dialog is dismissed. Otherwise the system overlay settings page opens for this package.
     */
    fun requestSystemOverlayPermission(dialog: AlertDialog) {
        StartActivity.phnPermissionCount++
        if (StartActivity.phnPermissionCount > 2) {
            // Dismissing here runs the dialog's dismiss listener, which may close the app or
            // continue to the calendar request.
            AppPreferences.setCallerPermissionDenied(this, true)
            dialog.dismiss()
        } else {
            // Ad-on-resume is disabled, because the settings round trip would otherwise look like
            // a normal return to the app.
            AppOpenManager.getInstance().disableAdResumeByClickAction()
            // The package: URI opens the overlay switch for this app directly, not the full list
            // of apps.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + this@HomeActivity.applicationContext.packageName)
            )
            // Bring the app back as soon as the overlay permission is granted.
            object : CountDownTimer(50000, 1) {
                // Polls canDrawOverlays for up to 50 seconds. When it turns true, HomeActivity
                // restarts in a fresh task that replaces the current one, and the timer cancels
                // itself so the restart happens once.
                override fun onTick(millisUntilFinished: Long) {
                    if (Settings.canDrawOverlays(this@HomeActivity)) {
                        val i = Intent(this@HomeActivity, HomeActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(i)
                        cancel()
                    }
                }

                override fun onFinish() {}
            }.start()
            // The call is wrapped because a device without a handler for this settings action
            // throws ActivityNotFoundException.
            try {
                startActivityForResult(intent, 101)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // SettingPermissionActivity is started 500 ms later, so it lands on top of the
            // settings page.
            Handler(Looper.myLooper()!!).postDelayed({
                startActivity(Intent(this, SettingPermissionActivity::class.java))
            }, 500)
        }
    }

    /**
     * Switches to the premium theme type, pushes its shadow and accent colours into the static
     * ColorTheme, and then runs setTheme so the views pick up the new colours.
     */
    private fun applyTheme() {
        customEvent(this@HomeActivity, "Premium Theme applied")
        AppPreferences.setThemeType(this@HomeActivity, "type_theme")
        val themeModel = AppPreferences.getCalenderThemeSelect(this@HomeActivity)
        ColorTheme.setColor(-1)
        ColorTheme.setCustomThemeColorId(
            Color.parseColor(
                themeModel.shadowColor
            )
        )
        ColorTheme.setCustomTextColorId(
            Color.parseColor(
                themeModel.accentColor
            )
        )
        Toast.makeText(
            this@HomeActivity,
            getString(R.string.msg_apply_theme),
            Toast.LENGTH_SHORT
        ).show()
        setTheme()
    }

    /**
     * Marks the premium theme and schedules one exact wake-up alarm to ThemeUpdateReceiver 24
     * hours from now. Request code 0 and FLAG_UPDATE_CURRENT reuse a single PendingIntent, and
     * cancelling it first leaves at most one alarm pending.
     */
    private fun setReminderOfTheme() {
        AppPreferences.setPremiumTheme(this, true)
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR, 24)
        val alarmManagerIntent = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, ThemeUpdateReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager =
            this.getSystemService(ALARM_SERVICE) as AlarmManager
        // getBroadcast without FLAG_NO_CREATE does not return null, so the cancel always runs.
        if (alarmManagerIntent != null) alarmManager.cancel(alarmManagerIntent)
        val startTime: Long = calendar.timeInMillis
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime, alarmManagerIntent!!)
    }

    /**
     * A property with a side effect: each read starts getEventListInstance on an RxJava io thread.
     * Failures are logged through doOnError and shown as a toast on the main thread, and
     * successful results are discarded.
     */
    val eventList: Unit
        get() {
            Observable.fromCallable {
                GetEventList.getEventListInstance(this)
                true
            }.subscribeOn(Schedulers.io())
                .doOnError { it.printStackTrace() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, {
                    Toast.makeText(this, "" + it.message, Toast.LENGTH_SHORT).show()
                    it.printStackTrace()
                })
        }

    /**
     * Called from onCreate and again from onNewIntent, so listeners are set again on the same
     * views. It ends with setTheme, which loads the fragment for selectedView, and then with the
     * notification prompt.
     */
    fun initView() {
        // The Mine badge is dropped once the badge count reaches 2.
        if (AppPreferences.getBadgeCount(this) >= 2)
            binding.bottomNavigation.removeBadge(R.id.mineFragment)
        setFabView()
        // Turns off the scrollbar on the navigation view's child views.
        for (i in 0 until binding.navView.childCount) {
            binding.navView.getChildAt(i).isVerticalScrollBarEnabled = false
        }
        binding.navView.setNavigationItemSelectedListener(this)
        headerView = binding.navView.getHeaderView(0)
        loginName = headerView!!.findViewById(R.id.loginName)
        loginEmail = headerView!!.findViewById(R.id.loginEmail)
        profileImage = headerView!!.findViewById(R.id.loginProfile)
        logInLayout = headerView!!.findViewById(R.id.logInLayout)
        mLLFamilyAppSingle = headerView!!.findViewById(R.id.mLLFamilyAppSingle)
        mIVAdSingle = headerView!!.findViewById(R.id.mIVAdSingle)
        mTVAdSingle = headerView!!.findViewById(R.id.mTVAdSingle)

        // A single toolbar button does two jobs. In a temporary view it selects the calendar tab
        // and reloads the default view; otherwise it toggles the drawer.
        binding.icBack.setOnClickListener {
            if (isBackShow) {
                binding.bottomNavigation.setSelectedItemId(R.id.yearViewFragment)
                selectedView = AppPreferences.getDefaultView(this)
                setTabViewFragment(selectedView)
            } else {
                if (binding.drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START, false)
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                }
            }
        }

        // Banners are hidden while the drawer is open and restored when it closes.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                invisibleBannerAd()
                clearAllAds()
            }

            override fun onDrawerClosed(drawerView: View) {
                ShowAdsAgain()
                showBannerAd()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerStateChanged(newState: Int) {}
        })
        iconBackground = binding.navView.getHeaderView(0).findViewById(R.id.iconBackground)
        currentDate = binding.navView.getHeaderView(0).findViewById(R.id.currentDate)
        imgHeader = binding.navView.getHeaderView(0).findViewById(R.id.imgHeader)
        val monthName = binding.navView.getHeaderView(0).findViewById<TextView>(R.id.monthName)

        // Drawer header art follows the current month. Its title uses the full month name and a
        // four-digit year in the chosen language.
        val calendarInstance = Calendar.getInstance()
        val headerIcon = Utils.getHeaderIcon(this, calendarInstance.get(Calendar.MONTH))
        imgHeader!!.setImageDrawable(headerIcon)
        monthName.text = SimpleDateFormat("MMMM yyyy", Locale(language!!))
            .format(calendarInstance.timeInMillis)

        // The theme indicator dot stays visible until the theme screen has been opened once.
        binding.themeIndicator.visibility = if (AppPreferences.isOpenTheme(this)) View.GONE else View.VISIBLE

        // Tapping hides the dot for this session and marks the calendar-view screen as visited.
        binding.relativeTheme.setOnClickListener {
            binding.themeIndicator.visibility = View.GONE
            AppPreferences.setOpenCalendarView(this, true)
            customEvent(this, "mine_calendar_view")
            startActivity(Intent(this@HomeActivity, CalendarViewActivity::class.java))
        }
        binding.ivSearch.setOnClickListener {
            customEvent(this, "main_top_search")
            startActivity(Intent(this@HomeActivity, SearchActivity::class.java))
        }

        // Tapping the title acts only in the year view (code 0), where it jumps to the first
        // displayed year, and in the month-day view (code 11), where it opens a date picker.
        binding.toolbarTitle.setOnClickListener {
            when (AppPreferences.getLastSelectView(this)) {
                0 -> {
                    if (yearViewFragment != null) {
                        yearViewFragment!!.selectFirstDisplayedYear()
                    }
                }
                11 -> {
                    monthDayViewFragment?.showDatePickerDialog()

                }
            }
        }

        binding.linearRemoveAds.setOnClickListener {

        }

        // The today button acts only for the month, month-day, day and seven-day week views (codes
        // 1, 11, 6 and 2). In the other views it does nothing.
        binding.currentDateLayout.setOnClickListener {
            when (AppPreferences.getLastSelectView(this)) {
                1 -> {
                    if (monthViewFragment != null) {
                        monthViewFragment!!.setCurrentDateView()
                    }
                }
                11 -> {
                    if (monthDayViewFragment != null) {
                        monthDayViewFragment!!.setCurrentDateView()
                    }
                }
                6 -> {
                    if (dayFragment != null) {
                        dayFragment!!.setCurrentDateView()
                    }
                }
                2 -> {
                    if (weekViewFragment != null) {
                        weekViewFragment!!.setCurrentDateView()
                    }
                }
            }
        }

        // Banners are cleared first, so the bottom sheet doesn't overlap a banner.
        binding.addFab.setOnClickListener {
            clearAllAds()
            showEventDialog()
        }
        // setTheme computes colours and also loads the fragment for selectedView, which is how the
        // first screen gets shown.
        setTheme()
        // The notification prompt is skipped while isFirstTimeAd still returns true.
        if (!AppPreferences.isFirstTimeAd(this)) {
            allowNotificationDialog()
        }
    }

    /**
     * Loads the fragment for a view code, updates the toolbar and, for calendar views, records the
     * code as the last selected view. For example, with selectedView 1, opening Day gives position
     * 6, which differs, so the back arrow shows and a back press returns to the default view.
     */
    fun setTabViewFragment(position: Int) {
        isBackShow = position != selectedView
        binding.icBack.setImageDrawable(
            ContextCompat.getDrawable(this, if (isBackShow) R.drawable.ic_memo_back else R.drawable.vec_menu))
        // The Mine and Tasks tabs (codes 7 and 9) are top-level, so they keep the menu icon and
        // never count as temporary.
        if (position == 7 || position == 9) {
            binding.icBack.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.vec_menu))
            isBackShow = false
        }
        val bundle = Bundle()
        when (position) {
            // Code 0 stores the last view first, because changeFragment reads that value to choose
            // the year view. A new MonthViewFragment is also put into the field without being
            // loaded, and onItemClick forwards to it.
            0 -> {
                AppPreferences.setLastSelectView(this, 0)
                changeFragment()
                monthViewFragment = MonthViewFragment()
                commonCalendar.fragmentLastOpen = "YearViewFragment"
            }

            // The three-day week agenda receives selectedView and the launch flag, and the flag is
            // cleared so later loads see false.
            3 -> {
                binding.currentDateLayout.visibility = View.VISIBLE
                bundle.putInt("week_range", 3)
                weekAgendaFragment = WeekAgendaMainFragment()
                commonCalendar.fragmentLastOpen = "WeekAgendaMainFragment"
                weekAgendaFragment!!.setWeekViewPosition(selectedView, isCallerScreenOpen)
                isCallerScreenOpen = false
                weekAgendaFragment!!.setUpdateToolbarTitleListener(this)
                weekAgendaFragment!!.setArguments(bundle)
                loadFragment(weekAgendaFragment)
                AppPreferences.setLastSelectView(this, 3)
            }

            // Code 4 builds the week agenda without a week_range argument.
            4 -> {
                binding.currentDateLayout.visibility = View.VISIBLE
                weekAgendaFragment = WeekAgendaMainFragment()
                commonCalendar.fragmentLastOpen = "WeekAgendaMainFragment"
                weekAgendaFragment!!.setWeekViewPosition(selectedView, isCallerScreenOpen)
                weekAgendaFragment!!.setUpdateToolbarTitleListener(this)
                isCallerScreenOpen = false
                loadFragment(weekAgendaFragment)
                AppPreferences.setLastSelectView(this, 4)
            }

            // Codes 5 and 2 share WeekViewFragment and differ only in week_range: 3 for code 5, 7
            // for code 2.
            5 -> {
                binding.currentDateLayout.visibility = View.VISIBLE
                bundle.putInt("week_range", 3)
                weekViewFragment = WeekViewFragment()
                commonCalendar.fragmentLastOpen = "WeekViewFragment"
                weekViewFragment!!.setUpdateToolbarTitleListener(this)
                weekViewFragment!!.setArguments(bundle)
                loadFragment(weekViewFragment)
                AppPreferences.setLastSelectView(this, 5)
            }

            2 -> {
                binding.currentDateLayout.visibility = View.VISIBLE
                bundle.putInt("week_range", 7)
                weekViewFragment = WeekViewFragment()
                commonCalendar.fragmentLastOpen = "WeekViewFragment"
                weekViewFragment!!.setUpdateToolbarTitleListener(this)
                weekViewFragment!!.setArguments(bundle)
                loadFragment(weekViewFragment)
                AppPreferences.setLastSelectView(this, 2)
            }

            // The month view stores code 1 before changeFragment reads it.
            1 -> {
                AppPreferences.setLastSelectView(this, 1)
                changeFragment()
            }

            6 -> {
                binding.currentDateLayout.visibility = View.VISIBLE
                dayFragment = DayFragment()
                commonCalendar.fragmentLastOpen = "DayFragment"
                dayFragment!!.setUpdateToolbarTitleListener(this)
                loadFragment(dayFragment)
                AppPreferences.setLastSelectView(this, 6)
            }

            // Dispatchers.Main posts the block to the next main-loop turn instead of running it
            // inline, so Mine and Tasks load just after this method returns. These tabs don't
            // store a last view or fragmentLastOpen.
            7 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    binding.currentDateLayout.visibility = View.GONE
                    if (mineFragment == null) mineFragment = MineFragment()
                    // The event sheet is destroyed before the profile page appears.
                    bottomSheetFragment?.onDestroy()
                    loadFragment(mineFragment)
                    val title = getString(R.string.menu_mine)
                    binding.toolbarTitle.text = title
                }
            }

            // The event list is rebuilt on every visit, and its title is the literal "Event", not
            // a string resource.
            8 -> {
                binding.currentDateLayout.visibility = View.GONE
                eventListFragment = EventListFragment()
                eventListFragment!!.setUpdateToolbarTitleListener(this)
                loadFragment(eventListFragment)
                val title = "Event"
                binding.toolbarTitle.text = title
            }

            9 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    binding.currentDateLayout.visibility = View.GONE
                    if (taskFragment == null) taskFragment = TaskFragment()
                    loadFragment(taskFragment)
                    val title = getString(R.string.tasks)
                    binding.toolbarTitle.text = title
                }
            }

            // The month-day view gets the selected month and year as arguments and hides the add
            // button.
            11 -> {
                binding.currentDateLayout.visibility = View.VISIBLE
                binding.constraintFab.visibility = View.GONE
                bundle.putInt("select_month", selectedMonth)
                bundle.putInt("select_year", selectedYear)
                monthDayViewFragment = MonthDayViewFragment()
                commonCalendar.fragmentLastOpen = "MonthDayViewFragment"
                monthDayViewFragment!!.setUpdateToolbarTitleListener(this)
                isCallerScreenOpen = false
                monthDayViewFragment!!.setArguments(bundle)
                loadFragment(monthDayViewFragment)
                AppPreferences.setLastSelectView(this, 11)
            }
        }
    }


    /**
     * Recolours the add button. The "**" KeyPath matches every layer of the Lottie animation, and
     * SRC_ATOP paints the accent colour over each layer's pixels.
     */
    fun setFabView() {
        themeColor = if (AppPreferences.getThemeType(this) == "type_color") {
            colors[AppPreferences.getCalenderColorSelect(this)]
        } else {
            Color.parseColor(
                AppPreferences.getCalenderThemeSelect(this).accentColor
            )

        }
        binding.lottieAddEvent.addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER
        ) { PorterDuffColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP) }

        binding.addFab.rippleColor = themeColor
        binding.addFab.backgroundTintList = ColorStateList.valueOf(themeColor)
    }

    /**
     * Replaces whatever is in the container. A fragment that is already visible is left alone, so
     * reselecting the current tab doesn't rebuild it. A null fragment passes the first check and
     * fails at !!.
     */
    fun loadFragment(fragment: Fragment?) {
        if (fragment != null && fragment.isVisible) return
        val fragmentManager: FragmentManager = supportFragmentManager
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws after
        // onSaveInstanceState. A transaction committed then can be lost on restore. Each switch is
        // pushed to the back stack with an empty name.
        fragmentManager.beginTransaction()
            .replace(
                R.id.container,
                fragment!!
            ).addToBackStack("")
            .commitAllowingStateLoss()
        // The add button is hidden for the Mine, Tasks and month-day fragments and shown for all
        // others.
        binding.constraintFab.visibility =
            if (fragment is MineFragment || fragment is TaskFragment || fragment is MonthDayViewFragment) View.GONE else View.VISIBLE
    }

    /**
     * Forwards a day tap to the month view, with debouncing. Taps at 5000 ms and 5600 ms are 600
     * ms apart, so the second is dropped. A tap at 6100 ms is 1100 ms after the first and passes.
     * A null monthViewFragment ignores the tap.
     */
    fun onItemClick(year: Int, month: Int, day: Int) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < minimumClickInterval) {
            return
        }
        lastClickTime = currentTime
        if (monthViewFragment != null) {
            monthViewFragment!!.onItemClick(year, month, day)
        }
    }

    private fun setLoginData() {
        logInLayout!!.visibility = View.VISIBLE
        loginName!!.text = (AppPreferences.getLoginName(this))
        loginEmail!!.text = (AppPreferences.getLoginEmailId(this))
        // With a name but no profile URL, a round avatar shows the name's first letter in upper
        // case on green. The non-empty name check lets substring(0, 1) succeed. Every other case
        // goes to Glide with the stored URL.
        if (TextUtils.isEmpty(AppPreferences.getLoginProfile(this))
            && !TextUtils.isEmpty(AppPreferences.getLoginName(this))
        ) {
            val drawableBuilder = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .useFont(Typeface.DEFAULT)
                .fontSize(66)
                .bold()
                .toUpperCase()
                .endConfig()

            val name = AppPreferences.getLoginName(this).substring(0, 1).uppercase(
                Locale.getDefault()
            )
            val letterDrawable = drawableBuilder.buildRound(
                name, ContextCompat.getColor(
                    this, R.color.green
                )
            )
            profileImage!!.setImageDrawable(letterDrawable)
        } else {
            Glide.with(this)
                .load(AppPreferences.getLoginProfile(this))
                .into(profileImage!!)
        }
    }

    /**
     * getIntent is not replaced here, so intent elsewhere in the class still returns the launching
     * intent. A language change only refreshes text and returns before any view handling.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("changeLanguage")) {
            changeLanguageBase()
            binding.bottomNavigation.invalidate()
            return
        }

        // Same request-code handling as onCreate: code 50 opens the event sheet and code 60 opens
        // the memo screen.
        val requestCode = intent.getIntExtra("requestCode", 0)
        val requestCodeMemo = intent.getIntExtra("requestCodeMemo", 0)
        if (requestCode == 50) {
            showEventDialog()
        }
        if (requestCodeMemo == 60) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        selectedMonth = intent.getIntExtra(
            "select_month",
            LocalDate.now().monthValue
        )
        selectedYear = intent.getIntExtra(
            "select_year",
            LocalDate.now().year
        )
        selectedDate = intent.getIntExtra(
            "select_date",
            LocalDate.now().dayOfMonth
        )

        // A new intent always resets to the default view, using getDefaultView without the minus
        // one that onCreate applies.
        isCallerScreenOpen = true
        selectedView = AppPreferences.getDefaultView(this)
        Log.e("LLL_View : ", "selectedView => $selectedView")
        // initView reattaches its listeners and, through setTheme, reloads the fragment for the
        // new selectedView.
        initView()
    }

    /**
     * The exit and event sheets are closed only when EventBottomSheetDialog.isClose is set.
     * Otherwise they stay open across the pause.
     */
    override fun onPause() {
        if (EventBottomSheetDialog.isClose) {
            if (bottomSheetDialog != null) bottomSheetDialog!!.dismiss()
            if (bottomSheetFragment != null) {
                if (bottomSheetFragment!!.isVisible) bottomSheetFragment!!.dismiss()
                bottomSheetFragment!!.onDestroy()
            }
        }
        super.onPause()
    }

    /**
     * Each resume checks for a finished update download, refreshes the login header, clears the
     * year-scroll flag, resumes the banner and builds a new event sheet instance.
     */
    override fun onResume() {
        super.onResume()
        // appUpdateManager exists only after the update LiveData has emitted false, hence the
        // initialization check.
        if (::appUpdateManager.isInitialized) {
            checkUpdateProgressOnResume()
        }
        // When not logged in, logInLayout must already be bound by initView, or the !! throws.
        if (AppPreferences.isLogin(this)) setLoginData()
        else logInLayout!!.visibility = View.GONE

        Constant.isYearViewScrolled = false
        BannerAdManager.onResume(this)

        // The listener posts UpdateView after a save and restores banners when the sheet is
        // dismissed. showEventDialog replaces this instance before showing one.
        bottomSheetFragment = EventBottomSheetDialog.newInstance(
            "", "",
            object : EventBottomSheetDialog.SaveListener {
                override fun onSave(event: Event) {
                    RxBus.getInstance().post(UpdateView())
                    clearAllAds()
                }

                override fun onDismiss() {
                    bottomSheetFragment?.onDestroy()
                    ShowAdsAgain()
                }

                override fun onDialogShow() {
                    clearAllAds()
                }
            }
        )
    }


    /**
     * For request 201, CALL_PHONE and READ_PHONE_STATE are requested again under code 202 only
     * when both are still missing. If either one is granted, nothing more happens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isEmpty()) {
            // If user interaction was interrupted, the permission request is cancelled
        } else if (requestCode == 201) {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE), 202)
            }
        }
    }


    fun showExitDialog() {
        // Banners are hidden while the sheet is up and restored by the dismiss listener.
        clearAllAds()
        bottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        bottomSheetDialog!!.setContentView(R.layout.bottom_navigation_exit)

        Objects.requireNonNull(bottomSheetDialog!!.window)!!.setNavigationBarColor(
            ContextCompat.getColor(this, R.color.ads_bg_color)
        )
        bottomSheetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // design_bottom_sheet is the Material container view inside BottomSheetDialog. Its
        // behaviour is forced to EXPANDED so the native ad shows in full.
        val mBottomSheet: FrameLayout =
            bottomSheetDialog!!.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        val btnExit = bottomSheetDialog!!.findViewById<TextView>(R.id.tv_exit)

        val layAds = bottomSheetDialog!!.findViewById<RelativeLayout>(R.id.adLayout)
        val adView = layoutInflater.inflate(R.layout.layout_container_native_large, null)
        val fl_shimmer_parent = adView.findViewById<FrameLayout>(R.id.shimmerFrameLayout)
        AppPreferences.isFirstTimeAd(this@HomeActivity)
        // The native ad is drawn into adLayout with a shimmer placeholder from the inflated
        // container.
        AdsUtils.showNativeAdMain(this, true, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", R.layout.layout_native_large,
            layAds, fl_shimmer_parent, true)
        // Exiting from the sheet follows the same shutdown steps as the double-press exit.
        btnExit!!.setOnClickListener {
            customEvent(this, "main_back_pressed_exit")
            AppOpenManager.getInstance().disableAdResumeByClickAction()
            BannerAdManager.onDestroy()
            finishAffinity()
        }

        // The field is set to null on dismiss, so onPause doesn't dismiss a dialog that is already
        // gone.
        bottomSheetDialog!!.setOnDismissListener {
            bottomSheetDialog = null
            ShowAdsAgain()
        }
        if (!this.isFinishing && !this.isDestroyed) {
            bottomSheetDialog!!.show()
        }
    }

    /**
     * Pauses the banner and makes it INVISIBLE, not GONE, so its space stays reserved and the
     * content doesn't shift. This happens only when the device is online, ads aren't removed and
     * the need-to-show flag is set.
     */
    fun invisibleBannerAd() {
        if (isInternetConnected(this@HomeActivity) && !AppPreferences.isRemoveAds(this)) {
            if (AppPreferences.isNeedToShow(this)) {
                BannerAdManager.onPause(this@HomeActivity)
                binding.inBannerView.root.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Under the same three conditions, shows the banner area, loads the home banner if none exists
     * yet, and otherwise resumes the existing one.
     */
    fun showBannerAd() {
        if (isInternetConnected(this@HomeActivity) && !AppPreferences.isRemoveAds(this)) {
            if (AppPreferences.isNeedToShow(this)) {
                binding.inBannerView.root.visibility = View.VISIBLE
                if (BannerAdManager.homeBannerAd == null) {
                    val layBanner = binding.inBannerView.flBannerView
                    BannerAdManager.showHomeBanner(this, layBanner)
                } else
                    BannerAdManager.onResume(this@HomeActivity)
            }
        }
    }


    /**
     * Rating prompt whose button is disabled until the bar reports a value above 0. Any close
     * stores the rate-us flag, so the back handler doesn't offer it again.
     */
    fun showRateUsDialog() {
        clearAllAds()
        val color =
            if (AppPreferences.getThemeType(this) == "type_color") {
                colors[AppPreferences.getCalenderColorSelect(this)]
            } else {
                Color.parseColor(
                    AppPreferences.getCalenderThemeSelect(this).accentColor
                )
            }
        // A mutable flag shared by the click and dismiss lambdas, telling the dismiss listener
        // whether a rating was already handled.
        val isRated = AtomicBoolean(false)
        rating_count = 0f
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_rate_us, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        val btnRate = view.findViewById<TextView>(R.id.btnRate)
        // The button starts at half opacity and disabled. Resetting the bar to 0 later dims it to
        // 0.4.
        btnRate.alpha = 0.5f
        btnRate.isEnabled = false

        val ratingBar = view.findViewById<RotationRatingBar>(R.id.rotationratingbar_main)
        ratingBar.setOnRatingChangeListener { bar, rating, fromUser ->
            rating_count = rating
            // Only a positive rating enables the button, so a 0 rating cannot be submitted.
            if (rating > 0f) {
                btnRate.alpha = 1.0f
                btnRate.isEnabled = true
            } else {
                btnRate.alpha = 0.4f
                btnRate.isEnabled = false
            }
        }
        ViewCompat.setBackgroundTintList(btnRate, ColorStateList.valueOf(color))
        // Requires a connection. A rating of 4 or more opens the in-app review. A rating above 0
        // and up to 3 opens the feedback screen and sets a reminder 3 days later. A value between
        // 3 and 4, such as 3.5, shows the rating error.
        btnRate.setOnClickListener {
            if (AdsUtils.isConnected(this)) {
                if (rating_count >= 4.0f) {
                    AppPreferences.setRateUs(this, true)
                    MyApplication.InAppReview(this)
                    isRated.set(true)
                    dialog.dismiss()
                } else if (rating_count <= 3.0f && rating_count > 0f) {
                    AppPreferences.setRateUs(this, true)
                    set3DayReminderOfRateUs(3)
                    startActivity(
                        Intent(this, FeedbackActivity::class.java)
                            .putExtra("rate", rating_count)
                    )
                    isRated.set(true)
                    dialog.dismiss()
                } else Snackbar.make(
                    binding.root, getString(R.string.error_of_rating), Snackbar.LENGTH_SHORT
                ).show()
            } else
                Snackbar.make(
                    binding.root, getString(R.string.error_of_internet_connection),
                    Snackbar.LENGTH_SHORT
                ).show()
        }

        // A close without a handled rating still stores the flag and schedules the reminder 1 day
        // later. Banners come back either way.
        dialog.setOnDismissListener {
            if (!isRated.get()) {
                AppPreferences.setRateUs(this, true)
                set3DayReminderOfRateUs(1)
            }
            ShowAdsAgain()
        }
        val window = Objects.requireNonNull(dialog.window)
        window!!.attributes?.windowAnimations = R.style.DialogAnimationZoom
        Objects.requireNonNull(dialog.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!this.isFinishing && !this.isDestroyed) {
            dialog.show()
        }
    }

    /**
     * Opens a new event sheet at most once per debounce window, and only while the activity is
     * alive. The previous sheet instance is destroyed first.
     */
    private fun showEventDialog() {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < minimumClickInterval) {
            return
        }
        lastClickTime = currentTime
        Log.e("fragmentLastOpen", "---" + commonCalendar.fragmentLastOpen)
        if (!this.isFinishing && !this.isDestroyed) {
            if (bottomSheetFragment != null) bottomSheetFragment!!.onDestroy()
            bottomSheetFragment = EventBottomSheetDialog.newInstance(
                "", "",
                object : EventBottomSheetDialog.SaveListener {
                    override fun onSave(event: Event) {
                        RxBus.getInstance().post(UpdateView())
                        clearAllAds()
                    }

                    override fun onDismiss() {
                        bottomSheetFragment?.onDestroy()
                        ShowAdsAgain()
                    }

                    override fun onDialogShow() {
                        clearAllAds()
                    }
                }
            )
            // DialogFragment.show throws IllegalStateException after onSaveInstanceState, so a
            // late call is logged instead of crashing.
            try {
                bottomSheetFragment!!.show(supportFragmentManager, bottomSheetFragment!!.tag)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Schedules one exact wake-up broadcast to RateUsUpdateReceiver a number of days from now, at
     * the current time of day. Calendar.add rolls over months, so 3 days from the 30th of a 31-day
     * month falls on the 2nd. The fixed request code plus the cancel leave a single pending
     * reminder.
     */
    fun set3DayReminderOfRateUs(days: Int) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, days)
        val alarmManagerIntent = PendingIntent.getBroadcast(
            this,
            Constant.RATE_US_REMINDER_ID,
            Intent(this, RateUsUpdateReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager =
            this.getSystemService(ALARM_SERVICE) as AlarmManager
        if (alarmManagerIntent != null) alarmManager.cancel(alarmManagerIntent)
        val startTime: Long = calendar.timeInMillis
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime, alarmManagerIntent!!)
    }

    /**
     * Recomputes the accent colour, restyles the toolbar, drawer, progress bar and add button, and
     * reloads the tab. Views 7, 8 and 9 keep their code; any other code resets to the default
     * view. Because setTabViewFragment then gets the code just stored, isBackShow ends as false.
     */
    fun setTheme() {
        themeColor = if (AppPreferences.getThemeType(this) == "type_color") {
            colors[AppPreferences.getCalenderColorSelect(this)]
        } else {
            Color.parseColor(
                AppPreferences.getCalenderThemeSelect(this).accentColor
            )
        }
        setBottomNavigationColor()

        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(themeColor)
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.transparent
            )
        )

        binding.icBack.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        binding.toolbarTitle.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        binding.ivSearch.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )

        binding.linearRemoveAds.backgroundTintList = ColorStateList.valueOf(themeColor)

        binding.navView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.app_bg
            )
        )
        binding.navView.itemTextColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )

        // The palette is read again after themeColor was taken from the previous copy, so colours
        // and themeColor agree only while the array resource stays the same.
        val typedArray: TypedArray = resources.obtainTypedArray(R.array.rainbow_text)
        colors = IntArray(typedArray.length())
        for (i in colors.indices) {
            colors[i] = typedArray.getColor(i, 0)
        }
        typedArray.recycle()

        binding.navView.itemIconTintList = ColorStateList.valueOf(
            themeColor
        )
        binding.divider.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.md_divider_black
            )
        )
        setFabView()
        if (selectedView != 7 && selectedView != 8 && selectedView != 9) {
            selectedView = AppPreferences.getDefaultView(this)
        }
        // setTabViewFragment also runs when setTheme is called from a settings or theme result, so
        // the current fragment is rebuilt with the new colours.
        setTabViewFragment(selectedView)
        binding.iconBackground.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        binding.currentDate.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        // The header views are checked for null because they are bound by initView.
        if (iconBackground != null && currentDate != null) {
            iconBackground!!.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
            currentDate!!.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Colours the bottom bar icons and labels. ColorStateList picks the first state set that
     * matches, so the checked colour must come before the unchecked one. A colour theme uses fixed
     * black and grey; other themes use the theme's selected, unselected and background colours.
     */
    fun setBottomNavigationColor() {
        if (AppPreferences.getThemeType(this) == "type_color") {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                Color.parseColor("#000000"),
                Color.parseColor("#9F9F9F")
            )
            val csl = ColorStateList(states, colors)
            binding.bottomNavigation.itemIconTintList = csl
            binding.bottomNavigation.itemTextColor = csl
        } else {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                Color.parseColor(
                    AppPreferences.getCalenderThemeSelect(
                        this
                    ).bottomSelectedColor
                ),
                Color.parseColor(
                    AppPreferences.getCalenderThemeSelect(
                        this
                    ).bottomUnselectedColor
                )
            )
            val csl = ColorStateList(states, colors)
            binding.bottomNavigation.itemIconTintList = csl
            binding.bottomNavigation.itemTextColor = csl
            val bgBottomColor = Color.parseColor(
                AppPreferences.getCalenderThemeSelect(this).bgBottomColor
            )
            binding.bottomNavigation.setBackgroundColor(bgBottomColor)
        }
    }

    /**
     * Chooses between year and month by the stored last view, so callers must write the code
     * before calling. Any value other than 0 gives the month view.
     */
    private fun changeFragment() {
        if (AppPreferences.getLastSelectView(this) == 0) {
            binding.currentDateLayout.visibility = View.GONE
            yearViewFragment = YearViewFragment()
            loadFragment(yearViewFragment)
            // This method already runs on the main thread, so runOnUiThread runs the title update
            // immediately. The title shows today's date in the chosen language.
            runOnUiThread {
                val title =
                    SimpleDateFormat("dd MMM, yyyy", Locale(language!!))
                        .format(Calendar.getInstance().timeInMillis)
                binding.toolbarTitle.text = title
            }
            selectionPosition = 4
        } else {
            // The month view receives the selected month, year and day before it is loaded.
            binding.currentDateLayout.visibility = View.VISIBLE
            monthViewFragment = MonthViewFragment()
            commonCalendar.fragmentLastOpen = "MonthViewFragment"
            monthViewFragment!!.setSelectedMonth(selectedMonth)
            monthViewFragment!!.setSelectedYear(selectedYear)
            monthViewFragment!!.setSelectedDate(selectedDate)
            monthViewFragment!!.setUpdateToolbarTitleListener(this)
            loadFragment(monthViewFragment)
            selectionPosition = 3
        }
    }


    /**
     * Returning false leaves the drawer item unchecked, since most entries open another screen
     * instead of switching the content.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        displayNavigationItem(item.itemId)
        return false
    }

    private fun displayNavigationItem(id: Int) {

        // Birthday closes the drawer itself and returns early, before the shared drawer close at
        // the end.
        if (id == R.id.actionBirthday) {
            customEvent(this, "main_drawer_birthday_anniversary")
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
            startActivity(Intent(this@HomeActivity, EventListActivity::class.java)
                .putExtra("eventAsBirthday", true))
            return
        }
        // The Day entry switches the container in place, so the back arrow appears unless Day is
        // the home view.
        if (id == R.id.actionDay) {
            customEvent(this, "main_drawer_day")
            setTabViewFragment(6)
        } else if (id == R.id.actionMonthDay) {
            customEvent(this, "main_drawer_month_day")
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
            startActivity(Intent(this@HomeActivity,
                MonthViewNewActivity::class.java)
                .putExtra("select_month", selectedMonth)
                .putExtra("select_year", selectedYear))
        } else if (id == R.id.actionWeekAgenda) {
            // Once a week style is stored, the matching screen opens through mAddEventForResult,
            // so returning posts UpdateView. Otherwise the style chooser opens, and
            // mWeekViewForResult opens the chosen screen when it returns RESULT_OK.
            customEvent(this, "main_drawer_week_agenda")
            if (AppPreferences.isSelectWeekView(this)) {
                if (AppPreferences.getWeekViewShowId(this) == 2) {
                    mAddEventForResult.launch(Intent(this, WeekViewActivity::class.java)
                        .putExtra("week_range", 7)
                        .putExtra("is_week_agenda", true))
                } else
                    mAddEventForResult.launch(Intent(this, WeekAgendaActivity::class.java))
            } else {
                mWeekViewForResult.launch(Intent(this, SelectWeekViewActivity::class.java))
            }
        } else {
            when (id) {
                // Month and Year store the last view before switching, because changeFragment
                // reads it.
                R.id.actionMonth -> {
                    customEvent(this, "main_drawer_month")
                    AppPreferences.setLastSelectView(this, 1)
                    setTabViewFragment(1)
                }

                R.id.actionYear -> {
                    customEvent(this, "main_drawer_year")
                    AppPreferences.setLastSelectView(this, 0)
                    setTabViewFragment(0)
                }

                // The task entry goes through the bottom bar so the selected tab matches the
                // content.
                R.id.actionTask -> {
                    customEvent(this, "main_drawer_task")
                    binding.bottomNavigation.setSelectedItemId(R.id.taskFragment)
                }

                R.id.actionMeeting -> {
                    customEvent(this, "main_drawer_meeting")
                    val intent = Intent(this@HomeActivity, MeetingActivity::class.java)
                    startActivity(intent)
                }

                R.id.actionReminder -> {
                    customEvent(this, "main_drawer_reminder")
                    val intent = Intent(this@HomeActivity, ReminderActivity::class.java)
                    // Reminders open through mAddEventForResult, so a return triggers an
                    // UpdateView reload.
                    mAddEventForResult.launch(intent)
                }

                R.id.actionWidget -> {
                    customEvent(this, "main_drawer_widget")
                    Toast.makeText(this, "Remaining", Toast.LENGTH_SHORT).show()
                }

                // Settings open through mSettingsForResult, and a RESULT_OK return reapplies the
                // theme.
                R.id.actionSetting -> {
                    customEvent(this, "main_drawer_setting")
                    val intent = Intent(this@HomeActivity, SettingActivity::class.java)
                    mSettingsForResult.launch(intent)
                }

                R.id.actionLogout -> {
                    customEvent(this, "main_drawer_logout")
                    showLogoutDialog()
                }

                R.id.actionEvent -> {
                    customEvent(this, "main_drawer_event")
                    startActivity(Intent(this@HomeActivity, EventListActivity::class.java)
                        .putExtra("eventAsBirthday", false))
                }

                R.id.actionGoal -> {
                    customEvent(this, "main_drawer_goal")
                    startActivity(Intent(this@HomeActivity, NewGoalActivity::class.java))
                }

                // Shows progress and reloads calendar events from a fresh GetEventList lookup.
                R.id.actionRefresh -> {
                    customEvent(this, "main_drawer_refresh")
                    binding.progressBar.visibility = View.VISIBLE
                    GetEventList.getEventList = null
                    GetEventList.getEventListInstance(this)
                }

                R.id.actionMoreApps -> {
                    customEvent(this, "main_drawer_more_apps")
                    startActivity(Intent(this@HomeActivity, FamilyAppsActivity::class.java))
                }

                // Ad-on-resume is disabled before the email client opens, and the feedback message
                // is addressed to a fixed recipient.
                R.id.actionFeedBack -> {
                    AppOpenManager.getInstance().disableAdResumeByClickAction()
                    sendEmail("feedback@calendar-app.example", "FeedBack", "")
                }
            }
        }
        // Every entry except Birthday reaches this point, and the drawer is closed if still open.
        if (binding.drawerLayout.isOpen()) {
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }

    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. Recipient, subject
     * and body travel as extras. If no app can handle it, the exception message appears as a
     * toast.
     */
    private fun sendEmail(recipient: String, subject: String, message: String) {
        val mIntent = Intent(Intent.ACTION_SENDTO)
        mIntent.data = Uri.parse("mailto:")
        val recipients = arrayOf(recipient)
        mIntent.putExtra(Intent.EXTRA_EMAIL, recipients)
        mIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        mIntent.putExtra(Intent.EXTRA_TEXT, message)
        try {
            startActivity(Intent.createChooser(mIntent, "Choose Email Client..."))
        } catch (e: java.lang.Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Reuses the delete-confirmation layout with logout text. It cannot be cancelled, so the user
     * must pick Cancel or Logout.
     */
    fun showLogoutDialog() {
        val logoutDialog = Dialog(this)
        logoutDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        logoutDialog.setContentView(R.layout.dialog_delete)
        logoutDialog.setCancelable(false)
        val tvContent = logoutDialog.findViewById<TextView>(R.id.deleteDescription)
        val tvCancelBtn = logoutDialog.findViewById<TextView>(R.id.actionCancel)
        val tvDeleteBtn = logoutDialog.findViewById<TextView>(R.id.actionDelete)
        tvContent.text = getString(R.string.logout_confirm_message)
        tvDeleteBtn.text = getString(R.string.title_logout)
        tvCancelBtn.setOnClickListener { logoutDialog.dismiss() }
        tvDeleteBtn.setOnClickListener {
            logoutDialog.dismiss()
            // The logout item and header are hidden immediately, before the asynchronous sign-out
            // finishes.
            binding.navView.menu.findItem(R.id.actionLogout).isVisible = false
            logInLayout!!.visibility = View.GONE
            logout()
        }
        if (!this.isFinishing && !this.isDestroyed) {
            logoutDialog.show()
        }
    }

    /**
     * Signs out of the Google client and then clears the stored login name, email, profile and
     * flag. The clearing is in addOnCompleteListener, so it runs whether the sign-out succeeded or
     * failed.
     */
    fun logout() {
        val gso = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )
            .requestEmail()
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(this@HomeActivity, gso)

        mGoogleSignInClient.signOut()
            .addOnCompleteListener { task: Task<Void?> ->
                AppPreferences.setLoginEmailId(applicationContext, "")
                AppPreferences.setLoginName(applicationContext, "")
                AppPreferences.setLoginProfile(applicationContext, "")
                AppPreferences.setIsLogin(applicationContext, false)
                Snackbar.make(
                    binding.root, getString(R.string.logout_successfully), Snackbar.LENGTH_SHORT
                ).show()
            }
    }

    /**
     * Builds a progress dialog that cannot be cancelled by back or outside taps.
     */
    private fun setUpProgress(context: Activity) {
        progressDialog = ProgressDialog(context)
        progressDialog!!.setMessage(getString(R.string.ad_showing))
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Fragments registered through setUpdateToolbarTitleListener call this to show their visible
     * period in the toolbar.
     */
    override fun onUpdateToolbarTitle(month: String) {
        binding.toolbarTitle.text = month
    }

    /**
     * Listens for UpdateView on RxBus, delivered on the main thread. distinctUntilChanged drops an
     * event equal to the previous one. The subscription is stored under this activity so onDestroy
     * can remove it.
     */
    private fun subscribeEventUpdate() {
        val updateEvent = RxBus.getInstance()
            .toObservable(UpdateView::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe({ updateView: UpdateView? ->
                Log.e("\$\$\$\$\$", "====subscribeEventUpdate====> ${Constant.isFromHoliday}")
                // After a holiday import, the flag is cleared and events reload at once, then
                // reload again 2000 ms later, when the progress bar is also hidden.
                if (Constant.isFromHoliday) {
                    Constant.isFromHoliday = false
                    GetEventList.getEventList = null
                    GetEventList.getEventListInstance(this@HomeActivity)
                    Toast.makeText(this@HomeActivity, "Update Successfully",
                        Toast.LENGTH_SHORT)
                        .show()
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        binding.progressBar.visibility = View.GONE
                        GetEventList.getEventList = null
                        GetEventList.getEventListInstance(this@HomeActivity)
                    }, 2000)

                } else {
                    // Other updates hide the progress bar. Only the month-day view (code 11) is
                    // rebuilt, by loading selectedView again.
                    binding.progressBar.visibility = View.GONE
                    if (AppPreferences.getLastSelectView(this) == 11)
                        setTabViewFragment(selectedView)
                }
            }, { it.printStackTrace() })
        RxBus.getInstance().addSubscription(this, updateEvent)
    }

    /**
     * Every finish call on this activity, including the system's, also removes the task from the
     * recent-apps list.
     */
    override fun finish() {
        super.finishAndRemoveTask()
    }

    /**
     * Loads an interstitial into the static slot in StartActivity that the back handler reads, and
     * clears that slot when loading fails.
     */
    private fun loadInterstitialAdSec(adUnitId: String) {
        Log.e("LLL_Splash : ", "InterstitialAd Requested")
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            adUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    StartActivity.mInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    StartActivity.mInterstitialAd = null
                }
            }
        )
    }

    /**
     * Daily morning digest at 8:30, moved to tomorrow when that time has passed; at 09:00, today's
     * 8:30 is past, so the first alarm is tomorrow. Seconds and milliseconds keep the current
     * clock values. Request code 99887 differs from the night alarm's, so the two PendingIntents
     * stay separate.
     */
    private fun setMorningEventNotification() {
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val morningReceiverIntent = Intent(this, MorningEventsNotificationReceiver::class.java)
        val morningAlarmIntent = PendingIntent.getBroadcast(
            this,
            99887,
            morningReceiverIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 8)
        cal.set(Calendar.MINUTE, 30)
        if (Calendar.getInstance().after(cal)) cal.add(Calendar.DATE, 1)
        // Cancelling first keeps a single repeating alarm per receiver across launches.
        try {
            alarmManager.cancel(morningAlarmIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // setRepeating alarms are inexact on current Android versions, so delivery may drift from
        // 8:30.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP, cal.timeInMillis, AlarmManager.INTERVAL_DAY,
            morningAlarmIntent
        )
    }

    /**
     * Same scheduling as the morning alarm, at 21:30 with request code 33221 and the night
     * receiver.
     */
    private fun setNightEventNotification() {
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val nightReceiverIntent = Intent(this, NightEventsNotificationReceiver::class.java)
        val nightAlarmIntent = PendingIntent.getBroadcast(
            this,
            33221,
            nightReceiverIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 21)
        cal.set(Calendar.MINUTE, 30)
        if (Calendar.getInstance().after(cal)) cal.add(Calendar.DATE, 1)
        try {
            alarmManager.cancel(nightAlarmIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP, cal.timeInMillis, AlarmManager.INTERVAL_DAY,
            nightAlarmIntent
        )
    }

    /**
     * Shows a prompt only when notifications are off. Any earlier prompt is dismissed, so at most
     * one stays open. The prompt cannot be cancelled, and banners are cleared while it is up.
     */
    private fun allowNotificationDialog() {
        val context = this@HomeActivity
        val notificationAllowed: Boolean = Extensions.run { context.areNotificationsEnabled() }
        if (!notificationAllowed) {
            val builder = AlertDialog.Builder(context)
            val dialogBinding =
                DialogNotificationPermissionBinding.inflate(layoutInflater)
            builder.setView(dialogBinding.getRoot())
            notificationDialog?.dismiss()
            notificationDialog = builder.create()
            notificationDialog?.setCancelable(false)

            // Opens the app's notification settings and closes the prompt. The settings launcher
            // closes it too if notifications become enabled.
            dialogBinding.btnUpdate.setOnClickListener { v: View? ->
                requestNotificationPermission()
                notificationDialog?.dismiss()
                notificationDialog = null
                ShowAdsAgain()
            }
            dialogBinding.mIVClose.setOnClickListener {
                notificationDialog?.dismiss()
                notificationDialog = null
                ShowAdsAgain()
            }
            // The dismiss listener restores banners for any close, including dismissals that come
            // from other methods.
            notificationDialog?.setOnDismissListener {
                ShowAdsAgain()
            }
            notificationDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (!this.isFinishing && !this.isDestroyed) {
                notificationDialog?.show()
            }
            clearAllAds()
        }
    }

    /**
     * Ad-on-resume is disabled, and EXTRA_APP_PACKAGE points the settings page at this app.
     */
    private fun requestNotificationPermission() {
        AppOpenManager.getInstance().disableAdResumeByClickAction()
        val i = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        i.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        pushNotificationPermissionLauncher.launch(i)
    }

    /**
     * Registers a high-importance notification channel. Creating a channel whose id already exists
     * does not change that channel's importance.
     */
    private fun createNotificationChannel() {
        val name = "CalendarPrivate"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channelId =
            "your_channel_id_111"
        val channel = NotificationChannel(channelId, name, importance)
        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Restores the banner of the fragment named by commonCalendar.fragmentLastOpen. The Mine and
     * Year views, and any name not listed, get no call. The fragment fields are nullable, and
     * exceptions are logged.
     */
    fun ShowAdsAgain() {
        try {
            if (commonCalendar.fragmentLastOpen != "MineFragment") {
                if (commonCalendar.fragmentLastOpen == "TaskFragment") {
                    taskFragment?.showAds()
                } else if (commonCalendar.fragmentLastOpen == "YearViewFragment") {
                } else if (commonCalendar.fragmentLastOpen == "MonthViewFragment") {
                    monthViewFragment?.showAds()
                } else if (commonCalendar.fragmentLastOpen == "MonthDayViewFragment") {
                    monthDayViewFragment?.showAds()
                } else if (commonCalendar.fragmentLastOpen == "DayFragment") {
                    dayFragment?.showAds()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirror of ShowAdsAgain: the same name checks, but each calls clearBannerr to remove the
     * banner.
     */
    fun clearAllAds() {
        try {
            if (commonCalendar.fragmentLastOpen != "MineFragment") {
                if (commonCalendar.fragmentLastOpen == "TaskFragment") {
                    taskFragment?.clearBannerr()
                } else if (commonCalendar.fragmentLastOpen == "YearViewFragment") {
                } else if (commonCalendar.fragmentLastOpen == "MonthViewFragment") {
                    monthViewFragment?.clearBannerr()
                } else if (commonCalendar.fragmentLastOpen == "MonthDayViewFragment") {
                    monthDayViewFragment?.clearBannerr()
                } else if (commonCalendar.fragmentLastOpen == "DayFragment") {
                    dayFragment?.clearBannerr()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the update manager and starts a flexible update when Play reports one available,
     * with the result going to activityResultLauncher. It also checks right away for a download
     * that has already finished.
     */
    fun checkForAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                )
            }
        }
        checkUpdateProgressOnResume()
    }

    /**
     * Asynchronous: when a flexible update reports DOWNLOADED, the restart prompt appears.
     */
    fun checkUpdateProgressOnResume() {
        if (::appUpdateManager.isInitialized) {
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate()
                }
            }
        }
    }

    /**
     * The snackbar stays until acted on. RESTART calls completeUpdate, which installs the
     * downloaded update and restarts the app.
     */
    fun popupSnackbarForCompleteUpdate() {
        Snackbar.make(
            binding.drawerLayout,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction("RESTART") { if (::appUpdateManager.isInitialized) appUpdateManager.completeUpdate() }
            setActionTextColor(resources.getColor(R.color.colorAccent))
            show()
        }
    }

    /**
     * Requests the current Firebase Messaging token and only logs it. A failed task returns
     * without logging.
     */
    fun updateToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val token = task.result
            Log.e("TAG", "uploadToken: $token")
        }
    }

    override fun onDestroy() {
        // Subscriptions are removed before super.onDestroy, so no UpdateView handler runs against
        // this destroyed activity.
        RxBus.getInstance().removeSubscriptions(this)
        super.onDestroy()
    }
}

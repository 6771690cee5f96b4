/*
 * Shows a personal dashboard tab: today's and overall event and task counts read from the OrmLite
 * database, tiles that open the memo, goal, reminder, theme and task screens, and a caller card
 * that asks for phone-state and draw-over-apps permissions. onCreateView inflates the binding, and
 * onViewCreated then reads that binding to set visibility, click listeners and counts, so it must
 * run after inflation. The database helper is fetched lazily through the databaseHelper getter,
 * cached in _databaseHelper and released in onDestroyView. onResume re-checks the caller card, so
 * its visibility follows permission changes made while the user was in system settings.
 */
package calendar.agenda.schedule.event.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import calendar.agenda.schedule.event.GetEventList
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.caller.SettingPermissionActivity
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.databinding.FragmentMineBinding
import calendar.agenda.schedule.event.goal.activity.AddGoalActivity
import calendar.agenda.schedule.event.goal.activity.NewGoalActivity
import calendar.agenda.schedule.event.horoscope.utils.Preferences
import calendar.agenda.schedule.event.internet.ConnectivityRepository
import calendar.agenda.schedule.event.internet.InternetViewModel
import calendar.agenda.schedule.event.memo.ui.main.MainActivity
import calendar.agenda.schedule.event.ui.activity.EventListActivity
import calendar.agenda.schedule.event.ui.activity.HomeActivity
import calendar.agenda.schedule.event.ui.activity.ReminderActivity
import calendar.agenda.schedule.event.ui.activity.TaskMainActivity
import calendar.agenda.schedule.event.ui.activity.ThemeNewActivity
import calendar.agenda.schedule.event.ui.activity.TodayEventListActivity
import calendar.agenda.schedule.event.utils.AppOpenManager
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.commonCalendar
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import java.sql.SQLException
import java.time.LocalDate

class MineFragment : Fragment() {
    private lateinit var binding: FragmentMineBinding
    /**
     * Backing field for the databaseHelper getter. It stays null until first use and is set back
     * to null once the helper is released in onDestroyView.
     */
    private var _databaseHelper: DatabaseHelper? = null

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private val locationRequest: LocationRequest? = null
    private var animationBundle: Bundle? = null

    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Being lazy, requireContext is called only on first access, in onViewCreated, when the
     * fragment is attached. Building the view model during construction would throw, because no
     * context exists yet.
     */
    private val mInternetViewModel: InternetViewModel by lazy {
        InternetViewModel(
            ConnectivityRepository(requireContext())
        )
    }
    /**
     * Stores the latest value from the connectivity observer; it keeps its initial true until the
     * LiveData first emits.
     */
    private var isOnline: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        commonCalendar.setFragmentLastOpen("MineFragment")
        // attachToParent is false because the fragment manager inserts the returned root into the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false)
        Log.e("WeatherActivityCalled", "onCreateView : ")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Bound to viewLifecycleOwner, so the observer stops once the view is destroyed, even if
        // the fragment itself lives on.
        mInternetViewModel.isOnline.observe(viewLifecycleOwner) { isOnline = it }

        // Asks for READ_PHONE_STATE through Dexter; a grant, and most denials, go on to the
        // overlay-permission flow.
        binding.layoutCaller.btnPermission.setOnClickListener(View.OnClickListener {

            Dexter.withContext(requireContext()).withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                        requestSystemOverlayPermission()
                    }

                    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                        // If overlay permission is still missing, the overlay flow runs even
                        // though phone state was denied. When overlay is already granted, only a
                        // permanent denial leads to the app details settings screen; an ordinary
                        // denial does nothing.
                        if (!Settings.canDrawOverlays(requireActivity())) requestSystemOverlayPermission() else {
                            if (permissionDeniedResponse.isPermanentlyDenied()) {
                                Toast.makeText(
                                    requireContext(), "Enable Phone permission", Toast.LENGTH_SHORT
                                ).show()
                                // Called before leaving for a system settings screen, as
                                // requestSystemOverlayPermission also does.
                                AppOpenManager.getInstance().disableAdResumeByClickAction()
                                // open device settings when the permission is
                                // denied permanently
                                val i = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                                        "package", requireActivity().packageName, null
                                    )
                                )
                                // The result arrives in startSettingsForResult, which acts only on
                                // RESULT_OK.
                                startSettingsForResult.launch(i)
                            }
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissionRequest: PermissionRequest,
                        permissionToken: PermissionToken
                    ) {
                        // Continues without a custom rationale, so the system permission dialog is
                        // shown again.
                        permissionToken.continuePermissionRequest()
                    }
                }).check()

        })



        // Hides the card only until the next onResume, because hideCallSetting recomputes its
        // visibility there.
        binding.layoutCaller.imgClose.setOnClickListener {
            binding.layoutCaller.root.visibility = View.GONE
        }


        // Each new-feature tile shows its lottie animation until its visit flag is set; clicking
        // that tile sets the flag and hides the animation.
        val isVisit = AppPreferences.getVisitMemo(requireContext())
        if (isVisit) {
            binding.layoutNewFeature.lottieMemo.visibility = View.GONE
        } else {
            binding.layoutNewFeature.lottieMemo.visibility = View.VISIBLE
        }
        val isVisitThis = AppPreferences.getVisitGoal(requireContext())
        if (isVisitThis) {
            binding.layoutNewFeature.lottieGoal.visibility = View.GONE
        } else {
            binding.layoutNewFeature.lottieGoal.visibility = View.VISIBLE
        }
        val isVisitEvent = AppPreferences.getVisitReminder(requireContext())
        if (isVisitEvent) {
            binding.layoutNewFeature.lottieReminder.visibility = View.GONE
        } else {
            binding.layoutNewFeature.lottieReminder.visibility = View.VISIBLE
        }
        binding.layoutNewFeature.mCLThemes.setOnClickListener {
            // The cast assumes HomeActivity hosts this fragment; any other host makes it throw
            // ClassCastException.
            AppPreferences.setOpenTheme(requireContext(), true)
            (requireActivity() as HomeActivity).binding.themeIndicator.visibility = View.GONE
            MyApplication.customEvent(requireActivity(), "mine_theme")
            // The result goes to mThemeForResult, where RESULT_OK makes HomeActivity apply the
            // theme again.
            mThemeForResult.launch(
                Intent(
                    requireActivity(), ThemeNewActivity::class.java
                ), ActivityOptionsCompat.makeCustomAnimation(
                    requireContext(), R.anim.slide_in_right, R.anim.slide_out_left
                )
            )
        }

        binding.layoutNewFeature.mCLTask.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(), TaskMainActivity::class.java
                ).putExtra("isFromMine", true)
            )
        }
        // Counts are read once per view creation and are not refreshed in onResume.
        gettingEventAllList()
        gettingTomorrowEventAllList()
        animationBundle = ActivityOptions.makeCustomAnimation(
            requireContext(), R.anim.slide_in_right, R.anim.slide_out_left
        ).toBundle()
        binding.layoutNewFeature.mCLMemo.setOnClickListener {
            Log.d("TAG", "onViewCreated: layoutNewFeature.mCLMemo click")
            // Each of the memo, goal and reminder tiles calls removeBadge before navigating.
            removeBadge()
            requireActivity().startActivity(
                Intent(
                    requireActivity(), MainActivity::class.java
                )
            )

            AppPreferences.setVisitMemo(requireContext(), true)
            binding.layoutNewFeature.lottieMemo.visibility = View.GONE
        }


        binding.layoutNewFeature.mCLGoal.setOnClickListener {
            removeBadge()
            // The let block runs only when the helper is non-null, but the visit flag below is set
            // in every case.
            databaseHelper?.let { helper ->
                val allGoalList = helper.goalDao.getAllGoalList()
                Log.d("TAG", "onViewCreated: " + allGoalList?.size)
                // No goals yet: open the add screen, otherwise the goal list
                if (allGoalList != null && allGoalList.isEmpty()) {
                    this.startActivity(
                        Intent(
                            requireActivity(), AddGoalActivity::class.java
                        )
                    )
                } else {
                    this.startActivity(
                        Intent(
                            requireActivity(), NewGoalActivity::class.java
                        )
                    )
                }
            }
            AppPreferences.setVisitGoal(requireContext(), true)
            binding.layoutNewFeature.lottieGoal.visibility = View.GONE
        }


        binding.layoutNewFeature.mCLReminder.setOnClickListener {
            removeBadge()
            startActivity(
                Intent(
                    requireActivity(), ReminderActivity::class.java
                )
            )
            AppPreferences.setVisitReminder(requireContext(), true)
            binding.layoutNewFeature.lottieReminder.visibility = View.GONE


        }

    }

    /**
     * Shows the caller card only when the call-info preference is on and at least one permission
     * is missing. For example, feature on with phone state granted and overlay denied gives
     * VISIBLE; feature off gives GONE whatever the permissions are.
     */
    private fun hideCallSetting() {
        val isCallInfoFeatureVisible = Preferences(requireContext()).isShowCallInfo()
        val holdPhoneStatePermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED

        val holderDrawOverPermission = Settings.canDrawOverlays(requireContext())

        if (!isCallInfoFeatureVisible) {
            binding.layoutCaller.root.visibility = View.GONE
        } else {
            if (holdPhoneStatePermission && holderDrawOverPermission) {
                binding.layoutCaller.root.visibility = View.GONE
            } else {
                binding.layoutCaller.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starts a polling timer, opens the system overlay settings for this package, and after 500 ms
     * also opens SettingPermissionActivity on top of it.
     */
    fun requestSystemOverlayPermission() {
        AppOpenManager.getInstance().disableAdResumeByClickAction()
        val uri =
            Uri.parse("package:" + requireActivity().applicationContext.packageName)
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri
        )

        // Polls until the overlay permission is granted, then returns to the home screen
        object : CountDownTimer(50000, 1) {
            override fun onTick(l: Long) {
                // requireActivity throws once the fragment is detached, so each tick first checks
                // isAdded.
                if (isAdded) {
                    if (Settings.canDrawOverlays(requireActivity())) {
                        val i = Intent(requireActivity(), HomeActivity::class.java)
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(i)
                        cancel()
                    }
                }
            }

            override fun onFinish() {
            }
        }.start()

        try {
            // Any exception, such as no activity handling the intent, is printed, and the 500 ms
            // step below still runs.
            startActivityForResult(intent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The non-null assertion requires the calling thread to have a Looper; isAdded guards
        // against the fragment being gone when the delay ends.
        Handler(Looper.myLooper()!!).postDelayed({
            if (isAdded) {
                startActivity(Intent(requireActivity(), SettingPermissionActivity::class.java))
            }
        }, 500)
    }

    //Get the OrmLite database helper, created on first use
    val databaseHelper: DatabaseHelper?
        get() {
            // OpenHelperManager keeps a usage count for the helper, so this single getHelper is
            // paired with the single releaseHelper in onDestroyView.
            if (_databaseHelper == null) {
                _databaseHelper =
                    OpenHelperManager.getHelper(requireContext(), DatabaseHelper::class.java)
                return _databaseHelper
            }
            return _databaseHelper
        }

    /**
     * Counts tomorrow's events and tasks using the ISO date string of today plus one day; the
     * counts are only written to the log, and a SQLException is ignored.
     */
    private fun gettingTomorrowEventAllList() {
        try {
            // database instance
            val databaseHelper = databaseHelper!!

            // table data fetching - events
            val eventDao = databaseHelper.eventDao

            // All event and task
            val todayEventListSize =
                eventDao.getDateWiseEventList(LocalDate.now().plusDays(1).toString()).size
            val todayTasksListSize =
                eventDao.getDateWiseTaskList(LocalDate.now().plusDays(1).toString()).size
            Log.d(
                "TAG",
                "gettingTomorrowEventAllList: todayEventListSize $todayEventListSize todayTasksListSize $todayTasksListSize"
            )


        } catch (e: SQLException) {
        }
    }


    private fun gettingEventAllList() {
        try {
            // database instance
            val databaseHelper = databaseHelper!!

            // table data fetching - events
            val eventDao = databaseHelper.eventDao

            // The total comes from GetEventList's in-memory list, while the other counts come from
            // the DAO.
            val totalEventListSize =
                GetEventList.getEventListInstance(requireContext()).list.size
            // All event and task
            val todayEventListSize =
                eventDao.getDateWiseEventList(LocalDate.now().toString())
                    .distinctBy { it.eventname }
                    .size

            val totalTasksListSize = eventDao.getAllTaskList().size
            val totalReminderListSize = eventDao.getReminderList().size
            val todayTasksListSize =
                eventDao.getDateWiseTaskList(LocalDate.now().toString()).size

            // Negative results are clamped to 0. For example, 5 listed events against 8 tasks
            // gives -3, which is shown as 0.
            var totalEventCount = totalEventListSize - totalTasksListSize
            if (totalEventCount < 0) {
                totalEventCount = 0
            }

            // Takes today's distinct events, subtracts today's tasks and then the total reminder
            // count over all dates. For example, 4 - 1 - 5 = -2, which is shown as 0.
            var todayEventsCount = todayEventListSize - todayTasksListSize - totalReminderListSize
            if (todayEventsCount < 0) {
                todayEventsCount = 0
            }
            Log.d(
                "TAG",
                "gettingEventAllList: todayEventListSize $todayEventListSize  todayTasksListSize $todayTasksListSize totalReminderListSize $totalReminderListSize"
            )


            // Total Event
            binding.layoutSummery.todayEvents.text = todayEventsCount.toString()
            binding.layoutSummery.totalEventCount.text = totalEventCount.toString()

            binding.layoutSummery.todayTasksCount.text = todayTasksListSize.toString()
            binding.layoutSummery.totalTasksCount.text = totalTasksListSize.toString()

            // These listeners are set inside the try block, so if any query above throws, the four
            // summary groups get no click handling.
            binding.layoutSummery.group1.setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(), TodayEventListActivity::class.java
                    ).putExtra("eventAsBirthday", false).putExtra("isFromMine", true)
                )
            }
            binding.layoutSummery.group2.setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(), EventListActivity::class.java
                    ).putExtra("eventAsBirthday", false)
                )
            }
            binding.layoutSummery.group3.setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(), TaskMainActivity::class.java
                    ).putExtra("isFromMine", true).putExtra("fromMine", true)
                        .putExtra("singleTask", false)
                )
            }
            binding.layoutSummery.group4.setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(), TaskMainActivity::class.java
                    ).putExtra("isFromMine", true)
                        .putExtra("allTask", true)
                )
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Below 2, each call adds one to the stored count; from 2 on, each call removes the badge from
     * the bottom navigation item mineFragment. For example, counts 0 and 1 are increased, and the
     * third call removes the badge.
     */
    fun removeBadge() {
        if (AppPreferences.getBadgeCount(requireContext()) >= 2) {
            (requireActivity() as HomeActivity).binding.bottomNavigation.removeBadge(R.id.mineFragment)
        } else {
            AppPreferences.setBadgeCount(
                requireContext(), AppPreferences.getBadgeCount(
                    requireContext()
                ) + 1
            )
        }
    }

    /**
     * Registered as a property initializer during construction, because activity-result launchers
     * must be registered before the fragment reaches STARTED.
     */
    var mThemeForResult: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (requireActivity() as HomeActivity).setTheme()
            }

        }
    /**
     * Receives the return from the app details settings screen; for RESULT_OK it logs the input
     * extra and shows a short toast.
     */
    val startSettingsForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data = result.data

                Log.d(
                    "onActivityResult1234", "ActivityResult: Result OK, " + "value: " + data
                        ?.getStringExtra("input")
                )
                Toast.makeText(requireContext(), "Setting", Toast.LENGTH_SHORT).show()
            }
        }


    companion object {
        // this is the permission request code
        private const val PERMISSIONS_REQUEST_ACCESS_LOCATION = 100
    }

    /**
     * Re-evaluates the caller card each time the fragment resumes, for example after the user
     * returns from a settings screen.
     */
    override fun onResume() {
        super.onResume()
        hideCallSetting()
    }
    override fun onStart() {
        super.onStart()
    }

    /**
     * Releases the helper obtained by the getter and clears the cache, so a recreated view fetches
     * a new helper on first use.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (_databaseHelper != null) {
            OpenHelperManager.releaseHelper()
            _databaseHelper = null
        }
    }

}

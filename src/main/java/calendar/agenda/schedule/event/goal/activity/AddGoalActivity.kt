/*
 * Shows the goal-category picker screen. onCreate inflates the binding and reads the rainbow
 * colour array. It then posts initView and initTask to the main dispatcher, so the click handlers,
 * the date line and the time-of-day greeting are filled in after onCreate returns. Each category
 * button opens SetGoalActivity through mSetGoalResult with a goal_type index from 0 to 5, and an
 * OK result from it closes this screen too. The collapsing app bar fades while scrolling and shows
 * a custom toolbar once fully collapsed; back, home and the back icon all set RESULT_OK and
 * finish.
 */
package calendar.agenda.schedule.event.goal.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ActivityAddGoalNewBinding
import calendar.agenda.schedule.event.goal.model.GoalItems
import calendar.agenda.schedule.event.ui.activity.BaseThemeActivity
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppOpenManager
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Utils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddGoalActivity : BaseThemeActivity() {
    var binding: ActivityAddGoalNewBinding? = null
    lateinit var colors: IntArray // Store colors for the rainbow text

    /**
     * Set to an empty list in onCreate and not read again in this class.
     */
    var goalItemsList: List<GoalItems>? = null
    /**
     * An activity-result launcher has to be registered before the activity reaches STARTED, so it
     * is assigned in the init block during construction rather than later in onCreate or a click
     * handler.
     */
    var mSetGoalResult: ActivityResultLauncher<Intent>


    init {
        mSetGoalResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Only RESULT_OK closes this picker; a cancelled goal setup leaves the user on it
                // to choose another category.
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddGoalNewBinding.inflate(this.layoutInflater)
        // binding is non-null from this point on, and every later binding!! relies on onCreate
        // having run first.
        setContentView(binding!!.root)

        // Each array entry is read as a colour, and 0 is used for any entry that does not resolve
        // to one; recycle hands the TypedArray back to the resource system.
        val rainbowColors = resources.obtainTypedArray(R.array.rainbow_text)
        colors = IntArray(rainbowColors.length())
        for (i in 0..<rainbowColors.length()) {
            colors[i] = rainbowColors.getColor(i, 0)
        }
        rainbowColors.recycle()

        goalItemsList = ArrayList()



        // Both coroutines run on the main thread after the current message finishes. They touch
        // different views, so their relative order does not matter.
        CoroutineScope(Dispatchers.Main).launch {
            initView()
        }

        CoroutineScope(Dispatchers.Main).launch {
            initTask()
        }

        animationCollapse()

        val activity = this
        // The banner unit is chosen by whether AppPreferences reports this as the first-time ad
        // case.
        val nativeAdUnit = if (AppPreferences.isFirstTimeAd(activity)) {
            "YOUR_FIRST_TIME_BANNER_AD_UNIT_ID"
        } else {
            "YOUR_BANNER_AD_UNIT_ID"
        }

        AdsUtils.loadShowBannerAd(
            activity,
            nativeAdUnit,
            true,
            binding!!.relativeBanner,
            binding!!.frameBannerContainer,
            binding!!.adBoarder,
            binding!!.adBoarder1
        )


        // App-open ad status changes are forwarded to adsShow so that the banner can be hidden or
        // shown to match.
        AppOpenManager(object : AppOpenManager.AdsCall {
            override fun adsCallStatus(status: Boolean) {
                adsShow(status)
            }
        })

    }

    /**
     * Uses safe calls on binding, so a callback that arrives without a binding passes nulls to
     * AdsUtils.hideBanner instead of throwing.
     */
    private fun adsShow(status: Boolean) {
        val activity = this
        AdsUtils.hideBanner(
            activity,
            binding?.relativeBanner,
            binding?.frameBannerContainer,
            binding?.adBoarder,
            binding?.adBoarder1,
            status
        )
    }

    private fun animationCollapse() {
        binding!!.mainLayout.ablMain.requestLayout()
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        val toolbar = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
        val appBarLayout = findViewById<AppBarLayout>(R.id.ablMain)
        val ivBackToolbar = findViewById<ImageView>(R.id.ivBackToolbar)
        val tvTitleToolbar = findViewById<TextView>(R.id.tvTitleToolbarCustom)
        findViewById<TextView>(R.id.btnSaveGoalToolbar)

        // Fade the collapsing toolbar and show the custom toolbar once fully collapsed
        appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha =
                1 - (abs(verticalOffset).toFloat() / (appBarLayout.getTotalScrollRange()).toFloat())
            // Alpha falls from 1 when fully expanded to 0 when fully collapsed. For example, a
            // scroll range of 200 and a verticalOffset of -50 give 1 - 50/200 = 0.75.
            toolbar.setAlpha(alpha)
            // The custom toolbar is visible only at exact full collapse; any partial expansion
            // hides it again. The back listener is set again on each full collapse.
            if (abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                binding!!.mainLayout.customLayoutToolbar.root.setVisibility(View.VISIBLE)
                tvTitleToolbar.setText(resources.getString(R.string.title_goal))
                ivBackToolbar.setOnClickListener(View.OnClickListener { v: View? -> onBackPressed() })
            } else {
                binding!!.mainLayout.customLayoutToolbar.root.setVisibility(View.GONE)
            }
        }
    }


    private fun initTask() {
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        // Calendar.MONTH is zero-based, so 1 is added to match the 1..12 branches below.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val year = calendar[Calendar.YEAR]

        val timecurrent = Calendar.getInstance()
        // The hour is HOUR_OF_DAY, from 0 to 23, which is the range that updateImageBasedOnTime
        // splits into greeting buckets.
        val currenttimehour = timecurrent[Calendar.HOUR_OF_DAY]
        var dayOfWeekString = ""
        var monthofyear = ""

        when (dayOfWeek) {
            Calendar.SUNDAY -> dayOfWeekString = resources.getString(R.string.title_sunday)
            Calendar.MONDAY -> dayOfWeekString = resources.getString(R.string.title_monday)
            Calendar.TUESDAY -> dayOfWeekString = resources.getString(R.string.title_tuesday)
            Calendar.WEDNESDAY -> dayOfWeekString = resources.getString(R.string.title_wednesday)
            Calendar.THURSDAY -> dayOfWeekString = resources.getString(R.string.title_thursday)
            Calendar.FRIDAY -> dayOfWeekString = resources.getString(R.string.title_friday)
            Calendar.SATURDAY -> dayOfWeekString = resources.getString(R.string.title_saturday)
        }

        when (month) {
            1 -> monthofyear = resources.getString(R.string.title_january)
            2 -> monthofyear = resources.getString(R.string.title_february)
            3 -> monthofyear = resources.getString(R.string.title_march)
            4 -> monthofyear = resources.getString(R.string.title_april)
            5 -> monthofyear = resources.getString(R.string.title_may)
            6 -> monthofyear = resources.getString(R.string.title_june)
            7 -> monthofyear = resources.getString(R.string.title_july)
            8 -> monthofyear = resources.getString(R.string.title_august)
            9 -> monthofyear = resources.getString(R.string.title_september)
            10 -> monthofyear = resources.getString(R.string.title_october)
            11 -> monthofyear = resources.getString(R.string.title_november)
            12 -> monthofyear = resources.getString(R.string.title_december)
        }

        // The result reads as the month name, a comma, the day and year, a bar, then the weekday
        // name, all taken from the string resources above.
        val dateInfo = "$monthofyear, $day $year | $dayOfWeekString"
        binding!!.mainLayout.tvTimeDate.setText(dateInfo)

        val ivGreet = binding!!.mainLayout.ivGreet
        updateImageBasedOnTime(currenttimehour, ivGreet)
    }


    private fun updateImageBasedOnTime(timeOfDay: Int, imageView: ImageView) {
        val imdResId: Int

        // Hours 6-11 give the morning greeting, 12-16 afternoon and 17-20 evening. Hours 21-23 and
        // 0-5 fall to the night branch; for example, 3 and 22 both show the night image.
        if (timeOfDay in 6..11) {
            imdResId = R.drawable.img_gm
            Glide.with(this).load(imdResId).into(imageView)
            binding!!.mainLayout.tvGreet.setText(resources.getText(R.string.good_morning))
        } else if (timeOfDay in 12..16) {
            imdResId = R.drawable.img_afternoon
            Glide.with(this).load(imdResId).into(imageView)
            binding!!.mainLayout.tvGreet.setText(resources.getText(R.string.afternoon))
        } else if (timeOfDay in 17..20) {
            imdResId = R.drawable.img_evening
            Glide.with(this).load(imdResId).into(imageView)
            binding!!.mainLayout.tvGreet.setText(resources.getText(R.string.evening))
        } else {
            imdResId = R.drawable.img_night
            Glide.with(this).load(imdResId).into(imageView)
            binding!!.mainLayout.tvGreet.setText(resources.getText(R.string.night))
        }
    }


    /**
     * Called from the coroutine that onCreate launches. Each category button sends a fixed
     * goal_type from 0 (startExercise) to 5 (startEatHealthy) through the same launcher, so all of
     * them share the finish-on-OK callback.
     */
    fun initView() {
        binding!!.mainLayout.startExercise.setOnClickListener { v: View? ->
            mSetGoalResult.launch(
                Intent(
                    this,
                    SetGoalActivity::class.java
                ).putExtra("goal_type", 0)
            )
        }
        binding!!.mainLayout.startFamily.setOnClickListener { v: View? ->
            mSetGoalResult.launch(
                Intent(
                    this,
                    SetGoalActivity::class.java
                ).putExtra("goal_type", 1)
            )
        }
        binding!!.mainLayout.startOrganise.setOnClickListener { v: View? ->
            mSetGoalResult.launch(
                Intent(
                    this,
                    SetGoalActivity::class.java
                ).putExtra("goal_type", 2)
            )
        }
        binding!!.mainLayout.startBulidSkill.setOnClickListener { v: View? ->
            mSetGoalResult.launch(
                Intent(
                    this,
                    SetGoalActivity::class.java
                ).putExtra("goal_type", 3)
            )
        }
        binding!!.mainLayout.startMeTime.setOnClickListener { v: View? ->
            mSetGoalResult.launch(
                Intent(
                    this,
                    SetGoalActivity::class.java
                ).putExtra("goal_type", 4)
            )
        }
        binding!!.mainLayout.startEatHealthy.setOnClickListener { v: View? ->
            mSetGoalResult.launch(
                Intent(
                    this,
                    SetGoalActivity::class.java
                ).putExtra("goal_type", 5)
            )
        }


        // This icon, the toolbar home item and system back all set RESULT_OK before finishing, so
        // the caller gets the same result however the user leaves.
        binding!!.mainLayout.ivBackGoal.setOnClickListener(View.OnClickListener { v: View? ->
            setResult(
                RESULT_OK
            )
            finish()
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The screen finishes on home, but super still runs and its return value is passed on.
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_OK)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Any OK result that reaches this override also finishes the activity, in the same way as the
     * mSetGoalResult callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        Utils.StatusAndNavigationBar_Setting(this@AddGoalActivity, false)
        // The status bar colour is set again on every resume, after the Utils call.
        window.statusBarColor = Color.WHITE
    }
}

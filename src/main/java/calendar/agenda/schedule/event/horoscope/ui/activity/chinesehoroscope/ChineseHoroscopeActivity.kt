/*
 * Shows a Chinese horoscope screen for one sign taken from the launching intent's "zodiacName"
 * extra. It colours and fills the header from that model, translates the toolbar title, and
 * fetches a prediction for the chosen day. onCreate must build both view models first, because the
 * title translation, the interval labels and the fetch all use them. The chosen day lives in the
 * companion's mDailyInterval, which the tab label, the popup choices and the request date all
 * read. Picking a day in the popup updates that value and calls getData again, whose results go
 * through setAdapter into the RecyclerView. Meanwhile the app bar offset drives updateViews, which
 * shrinks and slides the header image.
 */
package calendar.agenda.schedule.event.horoscope.ui.activity.chinesehoroscope

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import calendar.agenda.schedule.event.BuildConfig
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ActivityChineseHoroscopeBinding
import calendar.agenda.schedule.event.databinding.HoroscopeIntervalPopupWindowBinding
import calendar.agenda.schedule.event.horoscope.data.api.ApiHelper
import calendar.agenda.schedule.event.horoscope.data.api.RetrofitBuilder
import calendar.agenda.schedule.event.horoscope.data.model.HoroscopeDataModel
import calendar.agenda.schedule.event.horoscope.data.model.ZodiacNameModel
import calendar.agenda.schedule.event.horoscope.translator.data.api.TranslateApiHelper
import calendar.agenda.schedule.event.horoscope.translator.data.api.TranslateBuilder
import calendar.agenda.schedule.event.horoscope.translator.data.model.BaseTranslation
import calendar.agenda.schedule.event.horoscope.translator.data.model.TranslateModel
import calendar.agenda.schedule.event.horoscope.translator.ui.viewmodel.TranslateViewModel
import calendar.agenda.schedule.event.horoscope.ui.activity.subscription.HoroscopeSubscriptionActivity
import calendar.agenda.schedule.event.horoscope.ui.adapter.ZodiacCatAdapter
import calendar.agenda.schedule.event.horoscope.ui.base.ViewModelFactory
import calendar.agenda.schedule.event.horoscope.ui.viewmodel.HoroscopeViewModel
import calendar.agenda.schedule.event.horoscope.utils.Preferences
import calendar.agenda.schedule.event.horoscope.utils.Status
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppPreferences

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChineseHoroscopeActivity : AppCompatActivity() {
    private val mPreferences by lazy { Preferences(this) }

    /**
     * Holds the sign's zodiacCode, not its display name, once onCreate or the retry button sets
     * it; getData does nothing while it is null.
     */
    private var zodiacName: String? = null

    var zodiacModel: ZodiacNameModel? = null

    private var mIntervalCategoryPopupWindow: PopupWindow? = null

    /**
     * Guards the one-time calculation of the animation constants in the offset listener, because
     * layout heights are only known once the app bar has been measured.
     */
    private var isCalculated = false

    /** Toolbar resize points */
    private var EXPAND_AVATAR_SIZE: Float = 0f
    /**
     * Read in onCreate from sdp dimensions; they are the image sizes at full expansion and full
     * collapse that updateViews interpolates between.
     */
    private var COLLAPSE_IMAGE_SIZE: Float = 0f
    private var horizontalToolbarAvatarMargin: Float = 0f

    /**
     * for avatar jump animation when happen
     * 1st: state
     * 2nd: whether the state has just switched
     */
    private var cashCollapseState: Pair<Int, Int>? = null

    /** margin to Toolbar */
    private var verticalToolbarAvatarMargin = 0f

    /**
     * scale coefficient for the collapse animation
     */
    private var avatarCollapseAnimationChangeWeight = 0f

    /**
     * collapse fraction from which we start to run collapse animations
     */
    private var avatarAnimateStartPointY = 0f

    /**
     * Must be assigned by setupViewModel before setGetIntervalValue or getData run, which is why
     * onCreate calls the setup methods first.
     */
    private lateinit var horoscopeViewModel: HoroscopeViewModel

    lateinit var binding: ActivityChineseHoroscopeBinding

    private lateinit var translateViewModel: TranslateViewModel

    /**
     * Every instance shares mDailyInterval, so onCreate resets it to "Today" so that a choice made
     * on an earlier screen does not carry over.
     */
    companion object {

        /**
         * The first element of cashCollapseState uses TO_EXPANDED/TO_COLLAPSED and the second uses
         * WAIT_FOR_SWITCH/SWITCHED; SWITCH_BOUND is the collapse fraction where the direction
         * flips.
         */
        const val TO_EXPANDED = 0
        const val TO_COLLAPSED = 1
        const val WAIT_FOR_SWITCH = 0
        const val SWITCHED = 1
        const val SWITCH_BOUND = 0.8f
        /**
         * getDate and getDateValue compare this against "Today" and "Yesterday"; any other value
         * is treated as tomorrow.
         */
        var mDailyInterval = "Today"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent and then set as the content view, so the binding
        // and the window share one root.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_chinese_horoscope, null, false
        )
        setContentView(binding.root)

        mDailyInterval = "Today"
        setupViewModel()
        setupTranslateViewModel()

        // From API 33 the typed getParcelableExtra overload is used; older releases fall back to
        // the deprecated untyped call.
        zodiacModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(
                "zodiacName", ZodiacNameModel::class.java
            )
        } else {
            @Suppress("DEPRECATION") intent?.getParcelableExtra("zodiacName")
        }

        // Launched on Dispatchers.Main, which dispatches rather than running inline, so the header
        // styling happens after onCreate returns.
        setUpZodiacSign()
        zodiacModel?.apply {
            zodiacName?.let { name ->
                val mPreferences = Preferences(binding.root.context)
                // The title is only translated when a horoscope language is stored; without one,
                // the toolbar keeps the title from the layout.
                mPreferences.getHoroscopeLanguage()?.let { language ->
                    val list: List<TranslateModel> = listOf(TranslateModel(name))
                    // Sends a single TranslateModel, so a successful response is expected to carry
                    // one translation for the title.
                    translateViewModel.translate(
                        AppPreferences.getAzureApiKey(this@ChineseHoroscopeActivity),
                        list, language
                    ).observe(binding.root.context as LifecycleOwner) { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                resource.data?.let { models ->
                                    for (model in models) {
                                        if (model is BaseTranslation) {
                                            // Takes the first translation of each BaseTranslation;
                                            // if the list held several models, the last one
                                            // written would win.
                                            binding.toolbar.mTVTitle.text =
                                                model.translations[0].text
                                        }
                                    }
                                }
                            }

                            // On failure, falls back to the untranslated name so the title is
                            // never left stale.
                            Status.ERROR -> {
                                Log.d("ERROR", "setUpTitle: ${resource.message}")
                                binding.toolbar.mTVTitle.text = name
                            }

                            else -> {

                            }
                        }
                    }
                }
                // Runs whether or not a language is set, so the interval tab is prepared as long
                // as a name resolves.
                setUpZodiacData()
            }

        }

        // Without a connection, nothing is fetched: the spinner is hidden and the no-internet view
        // shown until the retry button succeeds.
        if (AdsUtils.isConnected(this)) {
            zodiacModel?.zodiacCode?.let { zodiacCode ->
                zodiacName = zodiacCode
                lifecycleScope.launch {
                    // The first load always uses today's date in yyyy-MM-dd, matching the "Today"
                    // reset above.
                    getData(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                }
            }
            binding.mINChinese.noInternet.root.visibility = View.GONE
        } else {
            binding.mINChinese.mProgressBar.visibility = View.GONE
            binding.mINChinese.noInternet.root.visibility = View.VISIBLE
        }

        EXPAND_AVATAR_SIZE = resources.getDimension(com.intuit.sdp.R.dimen._135sdp)
        COLLAPSE_IMAGE_SIZE = resources.getDimension(com.intuit.sdp.R.dimen._45sdp)
        horizontalToolbarAvatarMargin = resources.getDimension(com.intuit.sdp.R.dimen._24sdp)

        // Register our OnOffsetChangedListener
        var isShow = false
        // scrollRange is cached on the first callback and isShow records whether the toolbar icon
        // is currently shown, so it is hidden only once after the bar leaves full collapse.
        var scrollRange = -1

        binding.mAppBar.addOnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            if (!isCalculated) {

                // Example: app bar height 600, expanded size 270 plus margin 48, totalScrollRange
                // 400 gives (600 - 318) / 400 = 0.705, the collapse fraction where shrinking
                // starts.
                avatarAnimateStartPointY = abs(
                    (appBarLayout.height - (EXPAND_AVATAR_SIZE + horizontalToolbarAvatarMargin)) / appBarLayout.totalScrollRange
                )

                // Rescales the remaining range to 0..1: with a start of 0.705 the weight is about
                // 3.39, so the offset reaches 1 exactly at full collapse.
                avatarCollapseAnimationChangeWeight =
                    1f / (1f - avatarAnimateStartPointY)
                verticalToolbarAvatarMargin = 2 * (binding.toolbar.root.height - COLLAPSE_IMAGE_SIZE)

                isCalculated = true
            }

            if (scrollRange == -1) {
                scrollRange = appBarLayout.totalScrollRange
            }
            // verticalOffset runs from 0 when expanded to -scrollRange when collapsed, so a sum of
            // zero means fully collapsed, and only then does the toolbar icon show.
            if (scrollRange + verticalOffset == 0) {
                isShow = true
                binding.toolbar.mIVZodiacSign.alpha = 1f
            } else if (isShow) {
                isShow = false
                binding.toolbar.mIVZodiacSign.alpha = 0f
            }

            // Passes the collapse fraction, 0 when expanded and 1 when collapsed, to drive the
            // image animation.
            updateViews(abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange))
        }

        binding.toolbar.mIVBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Retry repeats the initial load with today's date, even if a different interval was
        // chosen earlier.
        binding.mINChinese.noInternet.mTVTryAgain.setOnClickListener {
            if (AdsUtils.isConnected(this)) {
                binding.mINChinese.mProgressBar.visibility = View.VISIBLE
                binding.mINChinese.noInternet.root.visibility = View.GONE
                zodiacModel?.zodiacCode?.let { zodiacCode ->
                    zodiacName = zodiacCode

                    lifecycleScope.launch {
                        getData(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                    }
                }
            } else {
                Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * inJustDecodeBounds makes decodeResource return no bitmap and only fill outWidth and
     * outHeight, which become the header image's aspect ratio; scaling both sides equally leaves
     * that ratio unchanged.
     */
    private fun setUpZodiacSign(): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            val backgroundColor = Color.parseColor(zodiacModel!!.zodiacColor)

            // A light status bar flag makes the status bar icons dark against the sign's colour.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = backgroundColor

            binding.mCLZodiacSign.setBackgroundColor(backgroundColor)
            binding.toolbar.root.setBackgroundColor(backgroundColor)

            val options = BitmapFactory.Options()
            options.inTargetDensity = DisplayMetrics.DENSITY_MEDIUM
            options.inJustDecodeBounds = true

            val bitmap = zodiacModel?.zodiacIcon?.let {
                BitmapFactory.decodeResource(
                    resources,
                    it,
                    options
                )
            }
            val imageWidth = zodiacModel?.zodiacIcon?.let { options.outWidth }
            val imageHeight = zodiacModel?.zodiacIcon?.let { options.outHeight }
            withContext(Dispatchers.Main) {

                // The large zodiacImage fills the header, while the smaller zodiacIcon goes into
                // the toolbar, which shows it only when fully collapsed.
                Glide.with(this@ChineseHoroscopeActivity).load(zodiacModel?.zodiacImage)
                    .into(binding.mIVZodiacSign)
                Glide.with(this@ChineseHoroscopeActivity).load(zodiacModel?.zodiacIcon)
                    .into(binding.toolbar.mIVZodiacSign)
                val set = ConstraintSet()
                set.clone(binding.mCLZodiacSign)
                // The ratio is written as "width:height"; for example 200:100 makes the header
                // image twice as wide as it is tall.
                set.setDimensionRatio(binding.mIVZodiacSign.id, "$imageWidth:$imageHeight")
                set.applyTo(binding.mCLZodiacSign)
            }

        }
    }

    private fun setUpZodiacData() {
        // Hides the tab layout and shows the current interval and date; both the label and the
        // arrow open the same popup.
        binding.layoutTab.mTLZodiac.visibility = View.GONE
        setGetIntervalValue()
        binding.layoutTab.mTVType.setOnClickListener {
            openMoreOptionsBottomPopUpWindow(it)
        }
        binding.layoutTab.mIVType.setOnClickListener {
            openMoreOptionsBottomPopUpWindow(it)
        }
    }

    /**
     * Update avatar and toolbar state when collapsing toolbar
     *
     * @param percentage percentage we collapsed toolbar
     */
    private fun updateViews(percentage: Float) {
        // Near full expansion the header image is forced back to full opacity.
        if (percentage in 0f..0.15f) {
            binding.mIVZodiacSign.alpha = 1f
        }

        // switch states or not
        val state = Pair(
            if (percentage < SWITCH_BOUND) TO_EXPANDED else TO_COLLAPSED,
            cashCollapseState?.second ?: WAIT_FOR_SWITCH
        )

        // Tracing the state: with a cached (TO_EXPANDED, WAIT) and a fraction of 0.85, the state
        // becomes (TO_COLLAPSED, WAIT), which differs from the cache, so it is stored as SWITCHED.
        // At 0.9 it matches and drops back to WAIT, so SWITCHED lasts one callback.
        if (cashCollapseState != null && cashCollapseState != state) {
            if (state.first == TO_EXPANDED) {
                // toolbar just expanded
                binding.mIVZodiacSign.translationX = 0f
            }
            cashCollapseState = Pair(state.first, SWITCHED)
        } else {
            cashCollapseState = Pair(state.first, WAIT_FOR_SWITCH)
        }

        binding.mIVZodiacSign.let {

            // With a start point of 0.7 and a weight of about 3.33, a fraction of 0.85 gives an
            // offset of 0.5. The image is then halfway between its expanded and collapsed sizes
            // and halfway along its slide toward the toolbar.
            if (percentage > avatarAnimateStartPointY) {
                val animateOffset =
                    (percentage - avatarAnimateStartPointY) * avatarCollapseAnimationChangeWeight
                val avatarSize =
                    EXPAND_AVATAR_SIZE - ((EXPAND_AVATAR_SIZE - COLLAPSE_IMAGE_SIZE) * animateOffset)

                val layoutParams = it.layoutParams
                layoutParams.height = avatarSize.roundToInt()
                layoutParams.width = avatarSize.roundToInt()
                it.layoutParams = layoutParams
                // The shift grows with the offset toward the horizontal middle of the app bar,
                // less the margin, so the image lands beside the toolbar content.
                it.translationX =
                    ((binding.mAppBar.width - horizontalToolbarAvatarMargin - avatarSize) / 2) * animateOffset
                it.translationY =
                    ((binding.toolbar.root.height - verticalToolbarAvatarMargin - avatarSize) / 2) * animateOffset

                Log.d(
                    "TAG",
                    "updateViews: this.translationX  ${it.translationX} ${((binding.mAppBar.width - horizontalToolbarAvatarMargin - avatarSize) / 2)}"
                )

            } else {

                // Layout params are reset only when the size actually differs, avoiding a relayout
                // on every scroll callback while expanded.
                if (it.layoutParams.height != EXPAND_AVATAR_SIZE.toInt()) {
                    val layoutParams = it.layoutParams
                    layoutParams.height = EXPAND_AVATAR_SIZE.toInt()
                    layoutParams.width = EXPAND_AVATAR_SIZE.toInt()
                    it.layoutParams = layoutParams
                }
                it.translationX = 0f
                Log.d("TAG", "updateViews: else.translationX  ${it.translationX}")
            }

        }

    }

    private fun setupViewModel() {
        // Each view model is bound to this activity through its own factory: horoscope data
        // through ApiHelper, translation through TranslateApiHelper.
        horoscopeViewModel = ViewModelProvider(
            this, ViewModelFactory(
                apiHelper = ApiHelper(RetrofitBuilder.getApiService())
            )
        )[HoroscopeViewModel::class.java]
    }

    private fun setupTranslateViewModel() {
        translateViewModel = ViewModelProvider(
            this,
            calendar.agenda.schedule.event.horoscope.translator.ui.base.ViewModelFactory(
                TranslateApiHelper(
                    TranslateBuilder.apiService
                )
            )
        )[TranslateViewModel::class.java]
    }

    /**
     * Built lazily on first submit, after translateViewModel is assigned; selection callbacks are
     * ignored on this screen.
     */
    val zodiacCatAdapter by lazy {
        ZodiacCatAdapter(translateViewModel, object : ZodiacCatAdapter.OnItemClick {
            override fun onZodiacSelect(item: ZodiacNameModel) {

            }
        })
    }

    /**
     * The popup is 65% of the screen width and focusable, and lists the two intervals other than
     * the current one as returned by setGetIntervalValue.
     */
    private fun openMoreOptionsBottomPopUpWindow(parent: View) {
        val popupWindow = PopupWindow(this)
        val binding = HoroscopeIntervalPopupWindowBinding.inflate(
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )
        popupWindow.contentView = binding.root
        popupWindow.width = (resources.displayMetrics.widthPixels * 0.65).toInt()
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        val tabs = setGetIntervalValue()
        binding.mTVText1.text = tabs.first
        binding.mTVText2.text = tabs.second
        popupWindow.setBackgroundDrawable(BitmapDrawable())

        binding.mCLCategory1.setOnClickListener {
            // When getHoroscopePro() returns true, the tapped interval becomes current and is
            // fetched; otherwise the popup closes and the subscription screen opens with
            // "horoscope" set to true.
            if (mPreferences.getHoroscopePro()) {
                setGetIntervalValue(binding.mTVText1.text.toString())
                setHoroscope()
                popupWindow.dismiss()
            } else {
                popupWindow.dismiss()
                startActivity(
                    Intent(
                        this@ChineseHoroscopeActivity, HoroscopeSubscriptionActivity::class.java
                    ).putExtra("horoscope", true)
                )
            }
        }
        binding.mCLCategory2.setOnClickListener {
            if (mPreferences.getHoroscopePro()) {
                setGetIntervalValue(binding.mTVText2.text.toString())
                setHoroscope()
                popupWindow.dismiss()
            } else {
                popupWindow.dismiss()
                startActivity(
                    Intent(
                        this@ChineseHoroscopeActivity, HoroscopeSubscriptionActivity::class.java
                    ).putExtra("horoscope", true)
                )
            }
        }
        // The shown popup is kept in a field, but each tap on the tab still builds a fresh one.
        mIntervalCategoryPopupWindow = popupWindow
        mIntervalCategoryPopupWindow?.showAsDropDown(parent)
    }

    /**
     * Optionally stores a new interval, refreshes the tab label and date, and returns the first
     * two intervals from getDailyInterval that differ from the current one. At least two such
     * entries must exist, or the indexing throws.
     */
    private fun setGetIntervalValue(dailyValue: String? = null): Pair<String, String> {
        dailyValue?.let {
            mDailyInterval = it
        }
        binding.layoutTab.mTVType.text = mDailyInterval
        binding.layoutTab.mTVDate.text = getDate()
        val intervals = horoscopeViewModel.getDailyInterval().filter { it != mDailyInterval }
        return Pair(intervals[0], intervals[1])
    }

    /**
     * Builds the display date ("dd MMM yyyy") for the current interval; it uses the same day
     * mapping as getDateValue.
     */
    private fun getDate(): String {
        val currentDate = LocalDate.now()
        val yesterdayDate = currentDate.minusDays(1)
        val tomorrowDate = currentDate.plusDays(1)
        val currentDateString =
            currentDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        val yesterdayDateString =
            yesterdayDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        val tomorrowDateString =
            tomorrowDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))

        return when (mDailyInterval) {
            "Today" -> {
                currentDateString
            }

            "Yesterday" -> {
                yesterdayDateString
            }

            else -> {
                tomorrowDateString
            }
        }
    }

    /**
     * Same day mapping as getDate but in yyyy-MM-dd, the form sent to getChineseHoroscope.
     */
    private fun getDateValue(): String {
        val currentDate = LocalDate.now()
        val yesterdayDate = currentDate.minusDays(1)
        val tomorrowDate = currentDate.plusDays(1)
        val currentDateString =
            currentDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val yesterdayDateString =
            yesterdayDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val tomorrowDateString =
            tomorrowDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        return when (mDailyInterval) {
            "Today" -> {
                currentDateString
            }

            "Yesterday" -> {
                yesterdayDateString
            }

            else -> {
                tomorrowDateString
            }
        }
    }

    private fun getParcelableValue(): String {
        return getDateValue()
    }

    /**
     * Each call observes a new LiveData from getChineseHoroscope. LOADING shows the spinner, ERROR
     * hides it and shows the message or a default text, and SUCCESS leaves hiding it to
     * setAdapter.
     */
    fun getData(currentDateString: String) {
        Log.d("IntervalDayFragment", "zodiacName: $zodiacName")

        zodiacName?.let {
            Log.d("IntervalDayFragment", "getData: $currentDateString")

            horoscopeViewModel.getChineseHoroscope(
                BuildConfig.API_KEY, it, currentDateString
            ).observe(this@ChineseHoroscopeActivity) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        setAdapter(resource.data?.data)
                        Log.d("horoscopeViewModel", "SUCCESS: ${resource.data}")

                    }

                    Status.ERROR -> {
                        Log.d("horoscopeViewModel", "ERROR: ${resource.message}")
                        binding.mINChinese.mProgressBar.visibility = View.GONE
                        Toast.makeText(
                            this@ChineseHoroscopeActivity,
                            resource.message ?: "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    Status.LOADING -> {
                        binding.mINChinese.mProgressBar.visibility = View.VISIBLE
                        Log.d("horoscopeViewModel", "LOADING: ${resource.status}")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Wraps the prediction text in a single list item with the personal icon and the label
     * "Personal Life" passed as zodiacColor. A null result submits an empty list, clearing earlier
     * content.
     */
    private fun setAdapter(resource: HoroscopeDataModel.HoroscopeData?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            val list = arrayListOf<ZodiacNameModel>()

            resource?.let {
                list.add(
                    ZodiacNameModel(
                        it.prediction?.result,
                        null,
                        R.drawable.ic_horoscope_personal,
                        zodiacColor = "Personal Life"
                    )
                )
            }

            // Submitting the list, attaching the adapter and hiding the progress bar happen on the
            // main thread.
            withContext(Dispatchers.Main) {
                // Submitting the list, setting the layout manager and hiding the spinner all need
                // the main thread, hence the switch from the IO dispatcher.
                zodiacCatAdapter.submitList(list)
                binding.mINChinese.mRVZodiacCategory.layoutManager = LinearLayoutManager(this@ChineseHoroscopeActivity)
                binding.mINChinese.mRVZodiacCategory.adapter = zodiacCatAdapter
                binding.mINChinese.mProgressBar.visibility = View.GONE

            }

        }
    }

    /**
     * Refetches for the interval just stored in mDailyInterval, using its yyyy-MM-dd date.
     */
    private fun setHoroscope() {
        getData(getParcelableValue())
    }

}

/*
 * Shows the horoscope screen for one zodiac sign that arrives as a parcelable intent extra. It
 * tints the header with the sign's colour and loads its images. It builds four period tabs (daily,
 * weekly, monthly, yearly), linked to a ViewPager2. As the app bar collapses it shrinks and slides
 * the large sign image toward the toolbar. Tab, page and popup choices all go through
 * setGetIntervalValue, which writes the shared static interval strings in BaseSubHoroscope and
 * refreshes the type and date labels. setHoroscope then turns those strings into a request value
 * for the fragment on the current page. Pages past the first are only open when getHoroscopePro is
 * true; otherwise the subscription screen is started.
 */
package calendar.agenda.schedule.event.horoscope.ui.activity.indianhoroscope

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ActivityHoroscopeBinding
import calendar.agenda.schedule.event.databinding.HoroscopeIntervalPopupWindowBinding
import calendar.agenda.schedule.event.horoscope.data.api.ApiHelper
import calendar.agenda.schedule.event.horoscope.data.api.RetrofitBuilder
import calendar.agenda.schedule.event.horoscope.data.model.ZodiacNameModel
import calendar.agenda.schedule.event.horoscope.translator.data.api.TranslateApiHelper
import calendar.agenda.schedule.event.horoscope.translator.data.api.TranslateBuilder
import calendar.agenda.schedule.event.horoscope.translator.data.model.BaseTranslation
import calendar.agenda.schedule.event.horoscope.translator.data.model.TranslateModel
import calendar.agenda.schedule.event.horoscope.translator.data.model.Translation
import calendar.agenda.schedule.event.horoscope.translator.ui.viewmodel.TranslateViewModel
import calendar.agenda.schedule.event.horoscope.ui.activity.basesubscription.BaseSubHoroscope
import calendar.agenda.schedule.event.horoscope.ui.activity.subscription.HoroscopeSubscriptionActivity
import calendar.agenda.schedule.event.horoscope.ui.adapter.ViewPagerZodiacAdapter
import calendar.agenda.schedule.event.horoscope.ui.base.ViewModelFactory
import calendar.agenda.schedule.event.horoscope.ui.fragment.daily.IntervalDayFragment
import calendar.agenda.schedule.event.horoscope.ui.fragment.monthly.MonthlyFragment
import calendar.agenda.schedule.event.horoscope.ui.fragment.weekly.WeeklyFragment
import calendar.agenda.schedule.event.horoscope.ui.fragment.yearly.YearlyFragment
import calendar.agenda.schedule.event.horoscope.ui.viewmodel.HoroscopeViewModel
import calendar.agenda.schedule.event.horoscope.utils.Extensions
import calendar.agenda.schedule.event.horoscope.utils.Preferences
import calendar.agenda.schedule.event.horoscope.utils.Resource
import calendar.agenda.schedule.event.horoscope.utils.Status
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppOpenManager
import calendar.agenda.schedule.event.utils.AppPreferences

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HoroscopeActivity : AppCompatActivity() {
    /**
     * Read from the "zodiacName" extra in onCreate. setUpZodiacSign dereferences it and its colour
     * with !!, so a missing extra makes that coroutine throw.
     */
    internal var zodiacModel: ZodiacNameModel? = null
    lateinit var binding: ActivityHoroscopeBinding
    private var mIntervalCategoryPopupWindow: PopupWindow? = null
    private lateinit var horoscopeViewModel: HoroscopeViewModel
    private lateinit var translateViewModel: TranslateViewModel
    private val mPreferences: Preferences by lazy { Preferences(this) }
    /**
     * Pixel sizes and margins for the avatar animation. They are read from dimension resources in
     * onCreate, or derived from toolbar height on the first app-bar offset callback.
     */
    private var EXPAND_AVATAR_SIZE: Float = 0F
    private var COLLAPSE_IMAGE_SIZE: Float = 0F
    private var horizontalToolbarAvatarMargin: Float = 0F
    private var verticalToolbarAvatarMargin: Float = 0F
    /**
     * Guards the one-time computation of the animation start point and weight. Layout heights are
     * only known once the app bar reports an offset.
     */
    private var isCalculated: Boolean = false
    private var avatarAnimateStartPointY: Float = 0F
    private var avatarCollapseAnimationChangeWeight: Float = 0F
    /**
     * first is 0 for expanded and 1 for collapsed. second is 1 only on the updateViews call where
     * first changed from the cached value, and 0 otherwise.
     */
    private var cashCollapseState: Pair<Int, Int>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_horoscope, null, false)
        setContentView(binding.getRoot())

        // These are static fields shared with the fragments, so they are reset on each open and
        // earlier choices do not carry over. getDate, getDateValue and getIntervalValue match on
        // these exact English words.
        BaseSubHoroscope.mDailyInterval = "Today"
        BaseSubHoroscope.mWeeklyInterval = "This Week"
        BaseSubHoroscope.mMonthlyInterval = "This Month"
        BaseSubHoroscope.mYearlyInterval = "This Year"
        BaseSubHoroscope.mWeeklyIntervalValue = ""
        BaseSubHoroscope.mMonthlyIntervalValue = ""
        BaseSubHoroscope.mYearlyIntervalValue = ""

        // Both view models are lateinit, so these calls must come before any translate call or
        // setGetIntervalValue.
        setupViewModel()
        setupTranslateViewModel()

        // The typed getParcelableExtra overload exists only from API 33; older versions use the
        // deprecated untyped one.
        zodiacModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("zodiacName", ZodiacNameModel::class.java)
        } else {
            intent.getParcelableExtra<ZodiacNameModel>("zodiacName")
        }
        setUpZodiacSign()

        // The title text is set only through translation. If no horoscope language is stored, no
        // request is made and the title is left unset here.
        zodiacModel?.zodiacName?.let { name ->
            val horoscopeLanguage = Preferences(binding.root.context).getHoroscopeLanguage()
            horoscopeLanguage?.let {
                val list = listOf(TranslateModel(name))
                val data = translateViewModel.translate(AppPreferences.getAzureApiKey(this), list, it)
                // Observation is tied to the activity's lifecycle, so a late response after
                // destroy does not touch the views.
                data.observe(binding.root.context as LifecycleOwner) { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let {
                                it.forEach {
                                    if (it is BaseTranslation) {
                                        // Uses only the first translation of each result; an empty
                                        // translations list would throw here.
                                        val trans = (it.translations[0] as Translation)
                                        binding.toolbar.mTVTitle.text = trans.text
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            Log.d("ERROR", "setUpTitle: " + resource.message)
                            // On a failed translation the untranslated sign name is shown instead.
                            binding.toolbar.mTVTitle.text = name
                        }
                        else -> {}
                    }
                }
            }
        }
        zodiacModel?.zodiacCode?.let {
            setUpZodiacData(it)
        }

        // Read here but used only inside the offset listener, which fires after layout, so these
        // values are set before first use.
        EXPAND_AVATAR_SIZE = resources.getDimension(R.dimen._135sdp)

        COLLAPSE_IMAGE_SIZE = resources.getDimension(R.dimen._45sdp)
        horizontalToolbarAvatarMargin = resources.getDimension(R.dimen._24sdp)

        // Captured by the listener lambda. scrollRange is read once on the first callback, and
        // isShow makes the toolbar icon's alpha change only when crossing the fully collapsed
        // point.
        var isShow = false
        var scrollRange = -1
        binding.mAppBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, i ->

                if (!isCalculated) {
                    // Fraction of the scroll range at which shrinking starts. Example: height 600,
                    // expanded size 300, margin 50, totalScrollRange 400 gives (600 - 350) / 400 =
                    // 0.625. The weight is then 1 / 0.375 ≈ 2.67, so progress reaches 1 exactly at
                    // offset 1.
                    avatarAnimateStartPointY = abs((layout.height - (EXPAND_AVATAR_SIZE + horizontalToolbarAvatarMargin)) / layout.totalScrollRange)
                    avatarCollapseAnimationChangeWeight = (1F / (1F - avatarAnimateStartPointY))

                    // Sized so the translationY in updateViews ends at (C - T) / 2 at full
                    // collapse. With toolbar T = 150 and collapsed size C = 100, the margin is 100
                    // and the end shift is -25.
                    verticalToolbarAvatarMargin = ((binding.toolbar.root.height - COLLAPSE_IMAGE_SIZE) * 2)

                    isCalculated = true
                }

                if (scrollRange == -1) {
                    scrollRange = layout.totalScrollRange
                }
                // The vertical offset runs from 0 down to -totalScrollRange, so a sum of zero
                // means the bar is fully collapsed. Only then is the small toolbar icon shown.
                if (scrollRange + i == 0) {
                    //collapse toolbar
                    isShow = true
                    binding.toolbar.mIVZodiacSign
                        .alpha = 1F
                } else if (isShow) {
                    //expand toolbar
                    isShow = false
                    binding.toolbar.mIVZodiacSign
                        .alpha = 0F
                }

                // Normalises the offset to 0 for fully expanded and 1 for fully collapsed.
                updateViews(abs(i.toFloat() / layout.totalScrollRange))
            })


        binding.toolbar.mIVBack
            .setOnClickListener {
                onBackPressedDispatcher
                    .onBackPressed()
            }
        // The ad unit is chosen by the first-time-ad flag. The banner views passed here are the
        // same ones adsShow hides later.
        AdsUtils.loadShowBannerAd(
            this,
            if (AppPreferences.isFirstTimeAd(this)) {
                "ca-app-pub-0000000000000000/0000000001"
            } else {
                "ca-app-pub-0000000000000000/0000000002"
            },
            true,
            binding.relativeBanner,
            binding.frameBannerContainer,
            binding.adBoarder,
            binding.adBoarder1
        )
        // The callback's nullable Boolean is forced non-null before adsShow is called.
        val adsCall =
            AppOpenManager.AdsCall { b -> adsShow(b!!) }
        AppOpenManager(adsCall)
    }


    /**
     * Passes the flag from the app-open manager to AdsUtils.hideBanner, together with the same
     * banner container views used when loading.
     */
    private fun adsShow(b: Boolean) {
        AdsUtils.hideBanner(
            this,
            binding.relativeBanner,
            binding.frameBannerContainer,
            binding.adBoarder,
            binding.adBoarder1,
            b
        )
    }

    /**
     * Runs on the IO dispatcher, and colour changes, Glide loading and the ConstraintSet change
     * switch back to Main. zodiacModel and its zodiacColor must be non-null and in a form Color.parseColor
     * accepts, or the coroutine throws.
     */
    private fun setUpZodiacSign() = CoroutineScope(Dispatchers.IO).launch {

        // Parsed off the main thread, and the result is applied to views only inside
        // withContext(Main).
        val mColor = Color.parseColor(zodiacModel!!.zodiacColor!!)

        withContext(Dispatchers.Main) {
            // The light status bar flag gives dark status bar icons over the sign colour. This
            // replaces any other system UI flags already set.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = mColor

            binding.mCLZodiacSign
                .setBackgroundColor(mColor)
            binding.toolbar.root
                .setBackgroundColor(mColor)
        }

        // With inJustDecodeBounds set, decodeResource fills only outWidth and outHeight and
        // returns null. No pixel memory is used, and only the icon's size is read.
        val options = BitmapFactory.Options()
        options.inTargetDensity = DisplayMetrics.DENSITY_DEFAULT
        options.inJustDecodeBounds = true
        val bitmap: Bitmap? = zodiacModel?.zodiacIcon?.let {
            BitmapFactory.decodeResource(
                resources,
                it, options
            )
        }

        val originalWidth: Int? = zodiacModel?.zodiacIcon?.let { options.outWidth }
        val originalHeight: Int? = zodiacModel?.zodiacIcon?.let { options.outHeight }


        withContext(Dispatchers.Main) {
            Glide.with(this@HoroscopeActivity)
                .load(zodiacModel?.zodiacImage)
                .into(binding.mIVZodiacSign)
            Glide.with(this@HoroscopeActivity)
                .load(zodiacModel?.zodiacIcon)
                .into(binding.toolbar.mIVZodiacSign)

            val set = ConstraintSet();

            set.clone(binding.mCLZodiacSign);
            // Sets the large image's aspect ratio to the icon's width:height. For a 200x300 icon
            // the ratio string is "200:300".
            set.setDimensionRatio(binding.mIVZodiacSign.id, originalWidth.toString() + ":" + originalHeight.toString());
            set.applyTo(binding.mCLZodiacSign);
        }

    }

    /**
     * Receives zodiacCode from onCreate and passes it to the pager adapter. The code below expects
     * the adapter to have these four pages in this order.
     */
    private fun setUpZodiacData(countryCode: String) {
        val list = arrayListOf(
            getString(R.string.daily),
            getString(R.string.weekly),
            getString(R.string.monthly),
            getString(R.string.yearly)
        )
        val zodiacFragment = ViewPagerZodiacAdapter(
            countryCode, supportFragmentManager,
            lifecycle
        )
        binding.mINHoroscope
            .mVPZodiacCategory
            .adapter = zodiacFragment

        list.forEachIndexed { position, tab ->

            val tabView = binding.layoutTab.mTLZodiac.newTab()
            // Each tab first gets its untranslated label and is added at once. The translation
            // then updates the same tab object in place when it arrives.
            tabView.text = tab
            val horoscopeLanguage = Preferences(binding.root.context).getHoroscopeLanguage()
            horoscopeLanguage?.let {
                val list = listOf(TranslateModel(tab))
                val data =
                    translateViewModel.translate(
                        AppPreferences.getAzureApiKey(this),
                        list, it)
                data.observe(binding.root.context as LifecycleOwner) { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let {
                                it.forEach {
                                    if (it is BaseTranslation) {
                                        val trans = (it.translations[0] as Translation)
                                        tabView.text = trans.text
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            Log.d("ERROR", "setUpTitle: " + resource.message)
                            // On failure the tab keeps its untranslated label.
                            tabView.text = tab
                        }
                        else -> {}
                    }
                }
            }

            binding.layoutTab.mTLZodiac.addTab(tabView, position)
        }
        binding.layoutTab.mTLZodiac
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // Non-pro users are sent back to tab 0 and shown the subscription screen.
                        // Since onResume also disables swiping, only the daily page is reachable.
                        if (!mPreferences.getHoroscopePro()
                            && tab.position > 0
                        ) {
                            binding.layoutTab.mTLZodiac
                                .selectTab(binding.layoutTab.mTLZodiac.getTabAt(0), true);

                            startActivity(
                                Intent(this@HoroscopeActivity, HoroscopeSubscriptionActivity::class.java)
                                    .putExtra("horoscope", true)
                            )

                        } else {
                            // Tab and pager sync each other. Selecting the already selected tab
                            // from onPageSelected only triggers onTabReselected, which is empty,
                            // so this does not loop.
                            binding.mINHoroscope
                                .mVPZodiacCategory
                                .setCurrentItem(tab.position, true);
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            });
        binding.mINHoroscope
            .mVPZodiacCategory
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the tab bar in step with swipes. It also refreshes the type and date
                    // labels for the newly shown period.
                    val name = binding.layoutTab.mTLZodiac.getTabAt(position)
                    binding.layoutTab.mTLZodiac
                        .selectTab(name, true)

                    setGetIntervalValue(binding.mINHoroscope.mVPZodiacCategory.currentItem)

                }
            })


        binding.layoutTab.mTVType
            .setOnClickListener {
                openMoreOptionsBottomPopUpWindow(it)
            }
        binding.layoutTab.mIVType
            .setOnClickListener {
                openMoreOptionsBottomPopUpWindow(it)
            }

    }

    /**
     * Returns the date label even before binding is set, by falling back to a view lookup.
     */
    fun getMTVDate(): TextView {
        return if (this::binding.isInitialized) binding.layoutTab.mTVDate else findViewById<TextView>(R.id.mTVDate)
    }

    private fun updateViews(offset: Float) {

        // In the first 15% of collapse the large image is forced fully opaque.
        if ((0.00F <= offset) && (offset <= 0.15f)) {
            binding.mIVZodiacSign
                .alpha = 1F
        }

        // Offsets below 0.8 count as expanded and the rest as collapsed. The cached second value
        // is copied, so the comparison below differs only when first changes.
        val state = if (offset < 0.80F) {
            //EXPANDED

            Pair(
                0,
                cashCollapseState?.second
                    ?: 0
            )

        } else {
            //COLLAPSED
            Pair(
                1,
                cashCollapseState?.second
                    ?: 0
            )

        }

        if ((cashCollapseState != null)
            && (cashCollapseState != state)
        ) {
            // When returning to expanded, the horizontal shift is cleared right away rather than
            // waiting for the else branch below.
            if (state.first == 0) {

                binding.mIVZodiacSign
                    .translationX = 0F
            }
            cashCollapseState =
                Pair(
                    state.first,
                    1
                )
        } else {
            cashCollapseState =
                Pair(
                    state.first,
                    0
                )
        }

        //Apply scale to avatar view
        binding.mIVZodiacSign
            .apply {
                if (offset > avatarAnimateStartPointY) {
                    // Example with the numbers above: at offset 0.8 the progress is (0.8 - 0.625)
                    // × 2.67 ≈ 0.47. With expanded 300 and collapsed 100, the size is 300 - 0.47 ×
                    // 200 ≈ 207 px.
                    val collapseProgress =
                        (offset.minus(avatarAnimateStartPointY))
                            .times(avatarCollapseAnimationChangeWeight)
                    val currentAvatarSize =
                        EXPAND_AVATAR_SIZE -
                                collapseProgress
                                    .times(EXPAND_AVATAR_SIZE.minus(COLLAPSE_IMAGE_SIZE))

                    val layoutParams =
                        layoutParams
                    layoutParams.height =
                        currentAvatarSize.roundToInt()
                    layoutParams.width =
                        currentAvatarSize.roundToInt()
                    // Reassigning layoutParams makes the view request a new layout at the new
                    // size.
                    this.layoutParams =
                        layoutParams

                    // image move to right side
                    this
                        .translationX =
                        ((binding.mAppBar.width - horizontalToolbarAvatarMargin - currentAvatarSize)/2)*collapseProgress
                    // image move to top side
                    this
                        .translationY =
                        ((binding.toolbar.root.height -verticalToolbarAvatarMargin- currentAvatarSize)/2) * collapseProgress

                    Log.d(
                        "TAG",
                        "updateViews: this.translationX  "+this.translationX+" "+(binding.mAppBar.width - horizontalToolbarAvatarMargin - currentAvatarSize)/2
                    )


                } else {
                    // Resets to the expanded size only when it differs, so the expanded state does
                    // not trigger repeated layout passes.
                    if (layoutParams.height != EXPAND_AVATAR_SIZE.toInt()) {
                        layoutParams.height =
                            EXPAND_AVATAR_SIZE.toInt()
                        layoutParams.width =
                            EXPAND_AVATAR_SIZE.toInt()
                        this.layoutParams =
                            layoutParams

                    }

                    this
                        .translationX =  0f

                    Log.d(
                        "TAG",
                        "updateViews: else.translationX  "+this.translationX
                    )
                }
            }

    }

    private fun setupViewModel() {
        // The ViewModelProvider is scoped to this activity, so the same HoroscopeViewModel is
        // returned across configuration changes. The factory is built from the Retrofit API
        // service.
        horoscopeViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    ApiHelper(
                        RetrofitBuilder.getApiService()
                    )
                )
            )[HoroscopeViewModel::class.java]
    }

    private fun setupTranslateViewModel() {
        translateViewModel =
            ViewModelProvider(
                this,
                calendar.agenda.schedule.event.horoscope.translator.ui.base.ViewModelFactory(
                    TranslateApiHelper(
                        TranslateBuilder.apiService
                    )
                )
            )[TranslateViewModel::class.java]

    }

    @SuppressLint("MissingInflatedId", "ServiceCast")
    private fun openMoreOptionsBottomPopUpWindow(anchor: View) {
        // A new popup and binding are built on each tap, and the field then holds the latest one.
        mIntervalCategoryPopupWindow = PopupWindow(this@HoroscopeActivity)
        val mInflater: LayoutInflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val mBinding = HoroscopeIntervalPopupWindowBinding.inflate(mInflater)

        mIntervalCategoryPopupWindow?.contentView = mBinding.getRoot()

        // Takes 45% of the screen width; on a 1080 px wide screen that is 486 px.
        mIntervalCategoryPopupWindow?.width = (resources.displayMetrics.widthPixels * 0.45).toInt()
        mIntervalCategoryPopupWindow?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Focusable, so it takes input and closes on an outside touch. The empty BitmapDrawable
        // background below lets that outside touch dismiss it.
        mIntervalCategoryPopupWindow?.setFocusable(true)

        // Besides returning the two other choices for the current page, this call also rewrites
        // the type and date labels.
        val mIntervalList : Pair<String, String>? =
            setGetIntervalValue(binding.mINHoroscope.mVPZodiacCategory.currentItem)

        mBinding.mTVText1.setText(mIntervalList?.first.toString())
        mBinding.mTVText2.setText(mIntervalList?.second.toString())

        mIntervalCategoryPopupWindow?.setBackgroundDrawable(BitmapDrawable())
        mBinding.mCLCategory1.setOnClickListener(View.OnClickListener {
            // Pro users store the chosen interval, refresh the labels and reload the current
            // fragment. Others get the subscription screen instead.
            if (mPreferences.getHoroscopePro()) {

                val mIntervalValue1 = mBinding.mTVText1.text.toString()
                setGetIntervalValue(
                    binding.mINHoroscope.mVPZodiacCategory.currentItem,
                    value = mIntervalValue1
                )

                // Must run after setGetIntervalValue, because getParcelableValue reads the
                // interval string just stored.
                setHoroscope()
                mIntervalCategoryPopupWindow?.dismiss()
            } else {
                mIntervalCategoryPopupWindow?.dismiss()
                startActivity(
                    Intent(this@HoroscopeActivity, HoroscopeSubscriptionActivity::class.java)
                        .putExtra("horoscope", true)
                )
            }

        })
        mBinding.mCLCategory2.setOnClickListener(View.OnClickListener {
            if (mPreferences.getHoroscopePro()) {
                val mIntervalValue2 = mBinding.mTVText2.text.toString()
                setGetIntervalValue(
                    binding.mINHoroscope.mVPZodiacCategory.currentItem, value = mIntervalValue2
                )

                setHoroscope()


                mIntervalCategoryPopupWindow?.dismiss()
            } else {
                mIntervalCategoryPopupWindow?.dismiss()
                startActivity(
                    Intent(
                        this@HoroscopeActivity,
                        HoroscopeSubscriptionActivity::class.java
                    )
                        .putExtra("horoscope", true)
                )
            }

        })

        val size =
            Size(
                mIntervalCategoryPopupWindow?.contentView!!.measuredWidth,
                mIntervalCategoryPopupWindow?.contentView!!.measuredHeight
            )
        val location = IntArray(2)
        binding.mINHoroscope.mNVMain.getLocationOnScreen(location)

        // Shown directly below the tapped type label or icon.
        mIntervalCategoryPopupWindow?.showAsDropDown(anchor)
    }

    /**
     * With a value, it first stores that interval for the page. It then shows the current interval
     * and date, and returns the two view-model options that differ from the current one. The
     * option list must hold at least two other entries or indexing throws. For example, list [A,
     * B, C] with current B returns (A, C).
     */
    private fun setGetIntervalValue(position: Int, value: String? = null): Pair<String, String> {
        return when (position) {
            0 -> {
                value?.let {
                    BaseSubHoroscope.mDailyInterval = it
                }
                // Only the daily page computes its date here. The other pages show their stored
                // value strings, which onCreate resets to empty.
                binding.layoutTab.mTVType.setText(BaseSubHoroscope.mDailyInterval)
                binding.layoutTab.mTVDate.text =
                    getDate()

                val list: List<String?> = horoscopeViewModel.getDailyInterval()
                Pair(
                    list.filterNot {
                        it == BaseSubHoroscope.mDailyInterval
                    }[0].toString(),
                    list.filterNot {
                        it == BaseSubHoroscope.mDailyInterval
                    }[1].toString()
                )
            }
            1 -> {
                value?.let {
                    BaseSubHoroscope.mWeeklyInterval = it
                }

                binding.layoutTab.mTVType
                    .setText(BaseSubHoroscope.mWeeklyInterval)

                val list: List<String?> = horoscopeViewModel.getWeeklyInterval()
                val value = list.filterNot {
                    it == BaseSubHoroscope.mWeeklyInterval
                }
                binding.layoutTab.mTVDate
                    .text =
                    BaseSubHoroscope.mWeeklyIntervalValue
                Pair(value[0].toString(), value[1].toString())
            }
            2 -> {
                value?.let {
                    BaseSubHoroscope.mMonthlyInterval = it
                }

                binding.layoutTab.mTVType
                    .setText(BaseSubHoroscope.mMonthlyInterval)
                val list: List<String?> = horoscopeViewModel.getMonthlyInterval()
                val value = list.filterNot {
                    it == BaseSubHoroscope.mMonthlyInterval
                }
                binding.layoutTab.mTVDate
                    .text =
                    BaseSubHoroscope.mMonthlyIntervalValue

                Pair(value[0].toString(), value[1].toString())
            }
            else -> {
                value?.let {
                    BaseSubHoroscope.mYearlyInterval = it
                }

                binding.layoutTab.mTVType.setText(BaseSubHoroscope.mYearlyInterval)
                val list: List<String?> = horoscopeViewModel.getYearlyInterval()
                val value = list.filterNot {
                    it == BaseSubHoroscope.mYearlyInterval
                }
                binding.layoutTab.mTVDate
                    .text =
                    BaseSubHoroscope.mYearlyIntervalValue
                Pair(value[0].toString(), value[1].toString())
            }
        }
    }

    /**
     * "Today" maps to the current date and "Yesterday" to the day before. Any other string,
     * including an unknown one, falls through to tomorrow. The output is formatted as two-digit
     * day, short month name and four-digit year.
     */
    private fun getDate(): String {

        val currentDate = LocalDate.now()
        val yesterday = currentDate.minusDays(1)
        val tomorrow = currentDate.plusDays(1)

        val formatter =
            DateTimeFormatter.ofPattern("dd MMM yyyy")

        val current = currentDate.format(formatter)
        val yesterdayDate = yesterday.format(formatter)
        val tomorrowDate = tomorrow.format(formatter)

        val date = when (BaseSubHoroscope.mDailyInterval) {
            "Today" -> {
                current
            }
            "Yesterday" -> {
                yesterdayDate
            }
            else -> {
                tomorrowDate
            }
        }
        return date
    }

    /**
     * Uses the same mapping as getDate, but in yyyy-MM-dd form, to pass to the daily fragment's
     * getData.
     */
    private fun getDateValue(): String {
        val currentDate = LocalDate.now()
        val yesterday = currentDate.minusDays(1)
        val tomorrow = currentDate.plusDays(1)
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val current = currentDate.format(formatter)
        val yesterdayDate = yesterday.format(formatter)
        val tomorrowDate = tomorrow.format(formatter)
        return when (BaseSubHoroscope.mDailyInterval) {
            "Today" -> {
                current
            }
            "Yesterday" -> {
                yesterdayDate
            }
            else -> {
                tomorrowDate
            }
        }
    }

    /**
     * Case-insensitive substring checks: "Next Week" gives "next", "Last Month" gives "prev", and
     * "This Year" or any other text gives "current". "Next" is checked first, so a string holding
     * both words gives "next".
     */
    private fun getIntervalValue(interval: String): String {
        return if (interval.contains("Next", true)) {
            "next"
        } else if (interval.contains("Last", true)) {
            "prev"
        } else {
            "current"
        }
    }

    /**
     * Builds the request value for the page now showing: a date for daily, or next/prev/current
     * for the others.
     */
    private fun getParcelableValue(): String {
        val day = binding.mINHoroscope.mVPZodiacCategory.currentItem
        return when (day) {
            0 -> {
                getDateValue()
            }
            1 -> {
                getIntervalValue(BaseSubHoroscope.mWeeklyInterval)
            }
            2 -> {
                getIntervalValue(BaseSubHoroscope.mMonthlyInterval)
            }
            else -> {
                getIntervalValue(BaseSubHoroscope.mYearlyInterval)
            }
        }
    }

    /**
     * Finds the live fragment for the current page and asks it to load data. Each cast expects the
     * adapter's page order to be daily, weekly, monthly, yearly, and a different order throws
     * ClassCastException.
     */
    private fun setHoroscope() {
        when (binding.mINHoroscope.mVPZodiacCategory.currentItem) {
            0 -> {
                (Extensions.findFragmentAtPosition(
                    binding.mINHoroscope.mVPZodiacCategory,
                    supportFragmentManager, 0
                ) as IntervalDayFragment).getData(getParcelableValue())
            }
            1 -> {
                (Extensions.findFragmentAtPosition(
                    binding.mINHoroscope.mVPZodiacCategory,
                    supportFragmentManager, 1
                ) as WeeklyFragment).getData(getParcelableValue())
            }

            2 -> {
                (Extensions.findFragmentAtPosition(
                    binding.mINHoroscope.mVPZodiacCategory,
                    supportFragmentManager, 2
                ) as MonthlyFragment).getData(getParcelableValue())
            }
            else -> {
                (Extensions.findFragmentAtPosition(
                    binding.mINHoroscope.mVPZodiacCategory,
                    supportFragmentManager, 3
                ) as YearlyFragment).getData(getParcelableValue())
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Checked on each resume, so swiping unlocks as soon as the user comes back from a
        // successful subscription.
        binding.mINHoroscope
            .mVPZodiacCategory
            .isUserInputEnabled = mPreferences.getHoroscopePro()
    }
}

/*
 * Shows a card screen about a call. onCreate inflates the binding, asks the container held by
 * CallerCardUtils to prepare data, and keeps a class-level reference to that container. It then
 * fills the header text and photo from CallerCardOverlay fields, builds a four-page ViewPager with
 * matching tab icons, and links app bar scrolling to the header's fade and padding. Theme colors
 * are applied in onResume, so they follow the preference each time the screen returns to the
 * foreground. Back navigation and onDestroy both pass null to CallerCardUtils.setCurrentContainer,
 * and onDestroy also sets CallerCardUtils.enabled to false.
 */
package com.dalvodex.card.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dalvodex.card.CallerCardParameters
import com.dalvodex.card.CallerCardUtils
import com.dalvodex.card.R
import com.dalvodex.card.adapter.CallerViewPagerAdapter
import com.dalvodex.card.databinding.ActivityCallerCardCallerBinding
import com.dalvodex.card.fragments.CallerAFragment
import com.dalvodex.card.fragments.CallerMessageFragment
import com.dalvodex.card.fragments.CallerMoreOptionsFragment
import com.dalvodex.card.fragments.CallerReminderFragment
import com.dalvodex.card.keep.CallerContainer
import com.dalvodex.card.utils.CallerBarStateChangeListener
import com.dalvodex.card.utils.CallerCardOverlay
import com.dalvodex.card.utils.CallerOnSingleClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class CallerCallerCardActivity : AppCompatActivity() {
    companion object {
        /**
         * Lives in the companion, so it outlives any single activity instance. Only onCreate
         * writes it, and only when CallerCardUtils.container is non-null. Neither onBackPressed
         * nor onDestroy resets it, so it keeps the last non-null container.
         */
        private var sharedContainer: CallerContainer? = null
        /**
         * Returns null until some instance's onCreate has seen a non-null container.
         */
        fun getContainer(): CallerContainer? {
            return sharedContainer
        }
    }
    private val logTag="AdLoadingService"

    lateinit var binding: ActivityCallerCardCallerBinding

    /**
     * Lazy, so CallerCardParameters is built with this activity as context on first use, which is
     * the first onResume through updateThemeColors.
     */
    val _callerCardPref by lazy { CallerCardParameters(this) }

    /**
     * Chooses one of two palettes from isDarkTheme. The four text views always get the opposite
     * color to the root background (dark: background a, text i; light: background i, text a).
     * relativeLayout and imageNine, imageEight and imageSeven get the same colors in both
     * branches.
     */
    private fun updateThemeColors() {
        if (_callerCardPref.isDarkTheme()) {
            binding.root.setBackgroundColor(getColor(R.color.a))
            binding.contentLayout.setBackgroundColor(getColor(R.color.a))
            binding.toolbar.setBackgroundColor(getColor(R.color.a))
            binding.imageSix.setBackgroundColor(getColor(R.color.h))
            binding.imageThree.setBackgroundColor(getColor(R.color.b))
            binding.relativeLayout.setBackgroundColor(getColor(R.color.e))
            binding.imageNine.setBackgroundColor(getColor(R.color.h))
            binding.imageEight.setBackgroundColor(getColor(R.color.h))
            binding.imageSeven.setBackgroundColor(getColor(R.color.h))
            binding.viewPager.setBackgroundColor(getColor(R.color.a))

            binding.textTwo.setTextColor(ContextCompat.getColor(this, R.color.i))
            binding.textThree.setTextColor(ContextCompat.getColor(this, R.color.i))
            binding.textFour.setTextColor(ContextCompat.getColor(this, R.color.i))
            binding.textOne.setTextColor(ContextCompat.getColor(this, R.color.i))
        } else {
            binding.root.setBackgroundColor(getColor(R.color.i))
            binding.contentLayout.setBackgroundColor(getColor(R.color.i))
            binding.toolbar.setBackgroundColor(getColor(R.color.i))
            binding.imageSix.setBackgroundColor(getColor(R.color.i))
            binding.imageThree.setBackgroundColor(getColor(R.color.d))
            binding.relativeLayout.setBackgroundColor(getColor(R.color.e))
            binding.imageNine.setBackgroundColor(getColor(R.color.h))
            binding.imageEight.setBackgroundColor(getColor(R.color.h))
            binding.imageSeven.setBackgroundColor(getColor(R.color.h))
            binding.viewPager.setBackgroundColor(getColor(R.color.i))

            binding.textTwo.setTextColor(ContextCompat.getColor(this, R.color.a))
            binding.textThree.setTextColor(ContextCompat.getColor(this, R.color.a))
            binding.textFour.setTextColor(ContextCompat.getColor(this, R.color.a))
            binding.textOne.setTextColor(ContextCompat.getColor(this, R.color.a))
        }
    }

    private fun setupAppBarListener() {
        // Both onStateChanged and onScrollProgress set textTwo's left padding, so whichever
        // callback runs last decides the value.
        binding.appBar.d(object : CallerBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    // Expanded uses the larger inset dimen.m, the same value onScrollProgress
                    // gives at f = 0.
                    State.EXPANDED -> {
                        binding.textTwo.setPadding(resources.getDimension(com.intuit.sdp.R.dimen.m).toInt(), 0, 0, 0)
                    }
                    // Collapsed uses dimen.b instead of the zero padding that onScrollProgress
                    // reaches at f = 1.
                    State.COLLAPSED -> {
                        binding.textTwo.setPadding(resources.getDimension(com.intuit.sdp.R.dimen.b).toInt(), 0, 0, 0)
                    }
                    else -> {
                    }
                }
            }

            // Every faded view gets alpha 1 - f, and the motion layout gets progress f. For
            // example, at f = 0.25 the header, photo and texts show at alpha 0.75, and textTwo's
            // padding is 0.75 times dimen.m truncated to whole pixels.
            override fun onScrollProgress(state: State, f: Float) {
                binding.motionLayout.setProgress(f)
                binding.imageFive.setAlpha(1 - f)
                binding.headerView.setAlpha(1 - f)
                binding.imageOne.setAlpha(1 - f)
                binding.textOne.setAlpha(1 - f)
                binding.textFour.setAlpha(1 - f)
                binding.textThree.setAlpha(1 - f)
                binding.imageThree.setAlpha(1 - f)

                // Shrink the left padding as the app bar collapses
                binding.textTwo.setPadding(((1 - f) * resources.getDimension(com.intuit.sdp.R.dimen.m).toInt()).toInt(), 0, 0, 0)
            }
        })
    }

    private fun setupViews() {

        // Falls back to the current time in 12-hour form, such as "03:07 PM", when no carrier name
        // is set.
        if (CallerCardOverlay.carrierName.isNotEmpty()) {
            binding.textThree.text = CallerCardOverlay.carrierName
        } else {
            binding.textThree.text = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
        }

        // An empty number shows string b instead.
        if (CallerCardOverlay.phoneNumber.isNotEmpty()) {
            binding.textTwo.text = CallerCardOverlay.phoneNumber
        } else {
            binding.textTwo.text = resources.getString(R.string.b)
        }

        // The fallback string a is used only if reading callStatus throws.
        try {
            binding.textFour.text = CallerCardOverlay.callStatus
        } catch (e: Exception) {
            binding.textFour.text = resources.getString(R.string.a)
        }

        try {

            // If reading duration throws, textOne keeps whatever text the layout gave it.
            binding.textOne.text = CallerCardOverlay.duration


        } catch (e: Exception) {
        }

        // Without contacts permission the photo lookup is skipped and drawable d is set directly.
        if (CallerCardOverlay.hasContactsPermission(this)) {
            val bitmap = CallerCardOverlay.loadContactPhoto(
                CallerCardOverlay.phoneNumber, this
            )

            // The photo from loadContactPhoto goes through Glide into imageFive.
            Glide.with(this)
                .load(bitmap)
                .S(R.drawable.d)
                .into(binding.imageFive)
        } else {
            binding.imageFive.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.d
                )
            )
        }

        // Opens the dialer through a tel: URI built from the stored number. Any exception, such as
        // no app handling ACTION_DIAL, is caught and ignored.
        binding.imageOne.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                try {
                    if (CallerCardOverlay.phoneNumber.isNotEmpty() || !CallerCardOverlay.phoneNumber.equals(resources.getString(R.string.b))) {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.setData(Uri.parse("tel:" + CallerCardOverlay.phoneNumber))
                        startActivity(intent)
                    } else {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.setData(Uri.parse("tel:"))
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                }
            }
        })


        // loadLogo is called twice. The logo view is shown only when the first call returns
        // non-null.
        if (CallerCardUtils.loadLogo(this) != null) {
            binding.imageTwo.setImageDrawable(
                CallerCardUtils.loadLogo(
                    this
                )
            )
            binding.imageTwo.visibility = View.VISIBLE
        } else {
            binding.imageTwo.visibility = View.GONE
        }

        // Starts this app's own launch intent with clear-top, clear-task and new-task flags, then
        // calls onBackPressed, which finishes the card and clears the current container.
        // Exceptions are logged under the tag "Exception".
        binding.imageTwo.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                try {
                    val launchIntent =
                        packageManager.getLaunchIntentForPackage(application.packageName)
                    launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(launchIntent)
                    onBackPressed()
                } catch (e: java.lang.Exception) {
                    Log.e("Exception", "" + e.message)
                }
            }
        })
    }

    /**
     * The order of addFragment calls fixes the page positions 0 to 3 that configureTab maps to
     * icons, so reordering pages here requires the same change there.
     */
    private fun setupViewPager() {
        val adapter = CallerViewPagerAdapter(
            supportFragmentManager,
            lifecycle
        )

        adapter.addFragment(CallerAFragment())
        adapter.addFragment(CallerMessageFragment())
        adapter.addFragment(CallerReminderFragment())
        adapter.addFragment(CallerMoreOptionsFragment())

        binding.viewPager.adapter = adapter
        // Tab setup is posted so it runs after the adapter assignment has been handled on the main
        // thread, not during setupViewPager itself.
        binding.viewPager.post {
            setupTabLayout(this)
        }
    }

    private fun setupTabLayout(activity: CallerCallerCardActivity) {
        TabLayoutMediator(activity.binding.tabLayout, activity.binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.a()
    }

    /**
     * Every tab inflates the same layout p and puts a different drawable into its R0 image view.
     * Positions outside 0 to 3 are left unchanged.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> {
                tab.n(R.layout.p)
                tab.customView?.findViewById<ImageView>(R.id.R0)?.apply {
                    setImageResource(R.drawable.b)
                }
            }
            1 -> {
                tab.n(R.layout.p)
                tab.customView?.findViewById<ImageView>(R.id.R0)?.apply {
                    setImageResource(R.drawable.g)
                }
            }
            2 -> {
                tab.n(R.layout.p)
                tab.customView?.findViewById<ImageView>(R.id.R0)?.apply {
                    setImageResource(R.drawable.h)
                }
            }
            3 -> {
                tab.n(R.layout.p)
                tab.customView?.findViewById<ImageView>(R.id.R0)?.apply {
                    setImageResource(R.drawable.c)
                }
            }
        }
    }

    private fun clearState() {

    }

    /**
     * super runs first, then the current container is cleared.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        CallerCardUtils.setCurrentContainer(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any setup step, because every helper reads views through
        // it.
        binding = ActivityCallerCardCallerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.d("XXXXXCallerCallerCardActivity", " onCreate")

        CallerCardUtils.logEvent("cad_created")

        try {
            // The safe call skips prepareData when there is no container. Exceptions from it are
            // logged under CallerCadReceiver and do not stop the view setup below.
            CallerCardUtils.container?.prepareData(this)
            if (CallerCardUtils.container != null) {
                sharedContainer = CallerCardUtils.container
            }
        } catch (e: Exception) {
            Log.d("CallerCadReceiver", "addView Exception : " + e.message)
        }

        // Views are filled before the pager and the app bar listener are set up. Theme colors wait
        // until onResume.
        setupViews()
        setupViewPager()
        setupAppBarListener()

        try {
            val notificationManager = NotificationManagerCompat.from(this)
            // Removes any notification with id 298 when the card opens. Failures are ignored.
            notificationManager.cancel(298)
        } catch (e: Exception) {
        }
    }

    /**
     * Clears the current container a second time, covering exits that do not pass through
     * onBackPressed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("XXXXXCallerCallerCardActivity", " onDestroy")
        Log.e(logTag,"onDestroy: Activity")
        clearState()
        CallerCardUtils.setCurrentContainer(null)
        if (EventBus.getDefault().j(this)) {
            EventBus.getDefault().r(this)
        }
        // Runs last, after the container has been cleared.
        CallerCardUtils.enabled=false
    }
    override fun onPause() {
        super.onPause()
        Log.d("XXXXXCallerCallerCardActivity", " onDestroy")
    }
    /**
     * onCreate always runs before the first onResume, so the binding is initialized here. The
     * theme is reapplied on every resume so a changed preference takes effect.
     */
    override fun onResume() {
        super.onResume()
        updateThemeColors()
    }
}

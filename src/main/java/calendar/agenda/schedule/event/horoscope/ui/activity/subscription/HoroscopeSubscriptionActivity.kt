/*
 * Drives a subscription screen that auto-scrolls a feature pager, loads prices from the Play
 * Billing Library and starts purchases. In onCreate the billing client is built and connected, and
 * a successful connection starts a chain of queries: first owned subscriptions, then subscription
 * product details, then owned in-app products, then in-app product details. Only after that last
 * query does launchPurchaseFlow fill the price labels. Clicking a plan card calls fetchData, which
 * builds flow parameters from the shared productDetailsList, and PurchasesUpdatedListener passes
 * each returned purchase to handlePurchase, which stores the pro and remove-ads flags. A
 * main-thread Handler moves the pager every two seconds while the activity is resumed.
 */
package calendar.agenda.schedule.event.horoscope.ui.activity.subscription

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager2.widget.ViewPager2

import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ActivityHoroscopeSubscriptionBinding
import calendar.agenda.schedule.event.horoscope.ui.adapter.ScrollAdapter
import calendar.agenda.schedule.event.ui.activity.HomeActivity
import calendar.agenda.schedule.event.utils.AppOpenManager
import calendar.agenda.schedule.event.utils.AppPreferences

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import org.json.JSONObject

/**
 * The activity owns the billing client for its whole lifetime, and all price and purchase state
 * lives in the fields below.
 */
class HoroscopeSubscriptionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHoroscopeSubscriptionBinding
    /**
     * Built by setupBillingClient before any connection is made; every later billing call goes
     * through ?. and is skipped while this is null.
     */
    private var billingClient: BillingClient? = null
    private var acknowledgePurchaseResponseListener: AcknowledgePurchaseResponseListener? = null
    /**
     * Subscription product id queried by setupProductSubscribe; its base plans are told apart by
     * basePlanId ("cal-month", "cal-yearly").
     */
    private val SUBS_ID = "calendar_pro"
    /**
     * Shared product catalogue: setupProductSubscribe replaces its contents, setupProductInApp
     * appends to them, fetchData reads them on click and handlePurchase clears them after a grant.
     */
    private val productDetailsList = ArrayList<ProductDetails>()
    /**
     * Bound to the main looper so the runnable can touch the pager; onResume posts to it and
     * onPause clears it.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())
    /**
     * Advances the pager by one page. The page change that follows calls onPageSelected, which
     * posts this runnable again, so one post keeps the carousel moving every two seconds.
     */
    var scrollRunnable = Runnable {
        binding.mVPFeatures.setCurrentItem(binding.mVPFeatures.currentItem + 1);
        Log.d("TAG", "mVPFeatures: ${binding.mVPFeatures.currentItem}")
    }
    /**
     * Pager items as (drawable resource, caption) pairs, passed to ScrollAdapter in onCreate.
     */
    private var scrollItemList: ArrayList<Pair<Int, String>> = ArrayList<Pair<Int, String>>()
    /**
     * Written from a priced phase of a "cal-month" offer in launchPurchaseFlow.
     */
    private var mMonthValue = 0f
    private var mWeekValue = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHoroscopeSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The list is cleared first so it holds exactly the two feature entries added next.
        scrollItemList.clear()
        scrollItemList.add(Pair(R.drawable.ic_theme_pro, getString(R.string.feature_txt_2)))
        scrollItemList.add(Pair(R.drawable.ic_remove_ads_pro, getString(R.string.feature_txt_3)))
        binding.apply {
            // The "mark" price views show the higher reference price struck through, next to the
            // real price.
            mTVQuarterValueMark.paintFlags = mTVQuarterValueMark.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            mTVYearValueMark.paintFlags = mTVYearValueMark.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // Setup must come before connecting: connectToGooglePlayBilling only starts the connection
        // when billingClient is already set.
        setupBillingClient()
        connectToGooglePlayBilling()
        setListeners()
        binding.mVPFeatures.apply {
            // The adapter gets the pager itself as well as the item list.
            adapter = ScrollAdapter(scrollItemList, this)
            clipToPadding = false
            clipChildren = false
            // Child 0 of a ViewPager2 is its internal RecyclerView, so this turns off the
            // overscroll glow at the ends.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        }
        binding.mVPFeatures.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                scrollHandler.removeCallbacks(scrollRunnable)
                // Removing any pending run before posting keeps just one scheduled advance, so a
                // manual swipe restarts the two-second wait instead of adding a second timer.
                scrollHandler.postDelayed(scrollRunnable, 2000)
                Log.d("TAG", "onPageSelected: $position")
                // The dot indicator is updated on every page change, whether it came from the
                // timer or a swipe.
                autoScroll(position)
            }
        })
    }

    /**
     * Scrolls mNSCenter down by the height of mCLRoot and back. The first animation starts after
     * 500 ms and lasts 1000 ms, so the reverse one, posted for 1500 ms, starts just as the first
     * ends. Heights are read when each runnable runs, after layout.
     */
    private fun setAnimation() {
        Handler(Looper.getMainLooper()).postDelayed({
            val animator = ValueAnimator.ofInt(0, binding.mCLRoot.height)
            animator.duration = 1000 // Animation duration
            animator.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                binding.mNSCenter.scrollTo(0, animatedValue)
            }
            animator.start()
        }, 500)
        // Runs from full height back to 0, so the scroll view ends where it started.
        Handler(Looper.getMainLooper()).postDelayed({
            val animator = ValueAnimator.ofInt(binding.mCLRoot.height, 0)
            animator.duration = 1000 // Animation duration
            animator.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                binding.mNSCenter.scrollTo(0, animatedValue)
            }
            animator.start()
        }, 1500)
    }

    /**
     * Maps any pager position onto four dots by position % 4, filling one dot and emptying the
     * other three. For example, position 6 gives 2 and fills mIVDot3. Positions with no matching
     * branch cannot occur, because the modulus of a non-negative index is always 0 to 3.
     */
    private fun autoScroll(position: Int) {
        when (position % 4) {
            0 -> {
                binding.mIVDot1.setImageResource(R.drawable.ic_filled_dot)
                binding.mIVDot2.setImageResource(R.drawable.ic_unfilled_dot)
                binding.mIVDot3.setImageResource(R.drawable.ic_unfilled_dot)
                binding.mIVDot4.setImageResource(R.drawable.ic_unfilled_dot)
            }

            1 -> {
                binding.mIVDot2.setImageResource(R.drawable.ic_filled_dot)
                binding.mIVDot1.setImageResource(R.drawable.ic_unfilled_dot)
                binding.mIVDot3.setImageResource(R.drawable.ic_unfilled_dot)
                binding.mIVDot4.setImageResource(R.drawable.ic_unfilled_dot)
            }

            2 -> {
                binding.mIVDot3.setImageResource(R.drawable.ic_filled_dot)
                binding.mIVDot2.setImageResource(R.drawable.ic_unfilled_dot)
                binding.mIVDot1.setImageResource(R.drawable.ic_unfilled_dot)
                binding.mIVDot4.setImageResource(R.drawable.ic_unfilled_dot)
            }

            3 -> {
                binding.mIVDot4.setImageResource(R.drawable.ic_filled_dot)
                binding.mIVDot3.setImageResource(R.drawable.ic_unfilled_dot)
                binding.mIVDot2.setImageResource(R.drawable.ic_unfilled_dot)
                binding.mIVDot1.setImageResource(R.drawable.ic_unfilled_dot)
            }


        }

    }

    /**
     * Restarts the carousel that onPause stopped, then styles the status bar.
     */
    override fun onResume() {
        super.onResume()
        scrollHandler.postDelayed(scrollRunnable, 2000)

        val window: Window = window
        // The light-status-bar flag asks for dark status icons, which suit the pale color set on
        // the next line.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.parseColor("#F0F5FB")

    }

    /**
     * Method to setup the Billing Client instance.
     */
    private fun setupBillingClient() {
        // Receives the result of every launchBillingFlow call. Purchases are handed on only when
        // the response is OK and the list is non-empty, so cancelled or failed flows change
        // nothing here.
        val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            // Triggered when purchases are updated.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && !purchases.isNullOrEmpty()
            ) {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            }
        }
        // The builder is given this activity as its context, plus the purchase listener and
        // pending-purchase support.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }


    /**
     * On a null client this only builds one and returns without connecting, so a second call is
     * needed to reach startConnection.
     */
    private fun connectToGooglePlayBilling() {
        if (billingClient == null) {
            setupBillingClient()
            return
        }
        // The async price chain starts only when setup returns OK. A failed setup leaves the price
        // labels showing their layout defaults.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    checkProductSubscribe()
                }
            }

            // A disconnect is not handled, so the client does not reconnect by itself.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Checks for owned subscriptions. The price chain continues only when there are none, so a
     * user who already subscribes never gets the price queries.
     */
    private fun checkProductSubscribe() {
        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()

        billingClient?.queryPurchasesAsync(queryPurchasesParams) { result, resultList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // An error response and a non-empty result both end the chain here.
                if (resultList.isEmpty()) {
                    //agr product active nathi to
                    setupProductSubscribe()
                }
            }

        }
    }

    /**
     * Runs after the subscription details query and gates the in-app query the same way: any owned
     * in-app purchase stops the chain.
     */
    private fun checkProductInApp() {
        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient?.queryPurchasesAsync(queryPurchasesParams) { result, resultList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                if (resultList.isEmpty()) {
                    //agr product active nathi to
                    setupProductInApp()
                }
            }

        }
    }

    /**
     * Queries the one-time product "calendar_lifetime_product" and then always shows prices, even
     * when the query failed; in that case the list holds only the subscription details already
     * stored.
     */
    private fun setupProductInApp() {
        // Create a list of products available
        val productList: ArrayList<QueryProductDetailsParams.Product> = ArrayList()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("calendar_lifetime_product")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        // The callback may run off the main thread, so the label updates in launchPurchaseFlow are
        // posted with runOnUiThread.
        billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList1 ->
            Log.d(
                "TAG",
                "setupProductInApp: ${productDetailsList1.size} => ${billingResult.responseCode} => ${billingResult.debugMessage}"
            )
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Appends without clearing, because setupProductSubscribe has already put the
                // subscription details into the same list.
                productDetailsList.addAll(productDetailsList1)
            }
            runOnUiThread {
                launchPurchaseFlow(productDetailsList)
            }
        }
    }

    /**
     * Queries the SUBS_ID subscription details; check and query steps alternate, so price labels
     * depend on both queries having been tried.
     */
    private fun setupProductSubscribe() {
        // Create a list of products available
        val productList: ArrayList<QueryProductDetailsParams.Product> = ArrayList()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(SUBS_ID)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList1 ->
            // Process the result.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The list is cleared before filling, so the subscription details replace any
                // earlier contents instead of piling up.
                productDetailsList.clear()
                productDetailsList.addAll(productDetailsList1)

            }
            // Called whether or not this query succeeded, so the in-app check still runs after a
            // failed subscription query.
            checkProductInApp()
        }
    }

    /**
     * Each plan card maps to one purchase: monthly and quarterly pick subscription base plans by
     * id, and yearly picks the one-time product.
     */
    private fun setListeners() {
        binding.mIVBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.mCLMonthly.setOnClickListener {
            fetchData(basePlanId = "cal-month")
        }
        binding.mCLQuarterly.setOnClickListener {
            // The quarterly card buys the "cal-yearly" base plan, the same plan whose prices
            // launchPurchaseFlow writes into the quarter views.
            fetchData(basePlanId = "cal-yearly")
        }
        binding.mCLYearly.setOnClickListener {
            // "inapp" matches BillingClient.ProductType.INAPP, so fetchData takes the one-time
            // branch, and the empty base plan id is ignored there.
            fetchData("inapp", "")
        }
        binding.mTVContinue.setOnClickListener {
            // The continue button simply repeats a quarterly card click.
            binding.mCLQuarterly.performClick()
        }
    }

    /**
     * Builds the flow parameter list from productDetailsList and launches billing only if the list
     * ends up non-empty. Clicking before the detail queries finish therefore does nothing.
     */
    private fun fetchData(productType: String = BillingClient.ProductType.SUBS, basePlanId: String) {
        // Stops the app-open ad from showing when the user comes back from the billing sheet.
        AppOpenManager.getInstance().disableAdResumeByClickAction()

        val productDetailsParamsList = mutableListOf<BillingFlowParams.ProductDetailsParams>()
        if (productType == BillingClient.ProductType.INAPP) {
            // With no INAPP details loaded, [0] throws, the catch swallows it, and no flow is
            // started.
            try {
                productDetailsParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetailsList.filter { it.productType == BillingClient.ProductType.INAPP }[0])
                        .build()
                )
            } catch (e: Exception) {
            }
        } else if (productType == BillingClient.ProductType.SUBS) {
            // Only subscription entries are kept here, so the productType check inside the loop
            // always passes.
            val m1 = productDetailsList.filter { it.productType == BillingClient.ProductType.SUBS }
            for (i in m1) {
                if (i.productType == BillingClient.ProductType.SUBS) {
                    for (offerDetails in i.subscriptionOfferDetails?.filter { it.basePlanId == basePlanId }.orEmpty()) {
                        // Every offer (non-null offerId) on the matching base plan is added. The
                        // plain base plan is added only if nothing has been collected yet. For
                        // example, offers in the order [base, promo] give two entries, while
                        // [promo, base] gives only the promo.
                        if (offerDetails.offerId != null) {
                            productDetailsParamsList.add(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(i)
                                    .setOfferToken(offerDetails.offerToken)
                                    .build())
                        } else {
                            if (productDetailsParamsList.isEmpty())
                                productDetailsParamsList.add(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(i)
                                        .setOfferToken(offerDetails.offerToken)
                                        .build()
                                )
                        }
                    }
                }
            }
        }

        // An empty list means the products were not loaded or no offer matched the base plan id,
        // and the click is ignored without notice.
        if (productDetailsParamsList.isNotEmpty()) {
            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                    .build()
            // Launch the billing flow
            billingClient?.launchBillingFlow(this@HoroscopeSubscriptionActivity, billingFlowParams)

        }
    }

    /**
     * Reads purchaseState and acknowledged from the raw purchase JSON. JSONObject getInt and
     * getBoolean throw when a key is absent, and this method does not catch that.
     */
    private fun handlePurchase(purchase: Purchase) {

        val orderJson = purchase.originalJson
        val json = JSONObject(orderJson)
        val purchaseState = json.getInt("purchaseState")
        val acknowledged = json.getBoolean("acknowledged")

        // Acts only on a purchase the library reports as PURCHASED and the JSON reports as not
        // acknowledged. Nothing here acknowledges it, so the same purchase passes this check again
        // if it is delivered again.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !acknowledged) {
            // Grant the purchased item to the user.
            if (purchaseState == 0) {
                MyApplication.mPreferences?.setHoroscopePro(true)
                AppPreferences.setRemoveAds(this, true)
                // Clearing the catalogue means later card clicks find no details and start no
                // flow.
                productDetailsList.clear()
                showDialog()
            } else {
                MyApplication.mPreferences?.setHoroscopePro(false)
                AppPreferences.setRemoveAds(this, false)
                Toast.makeText(
                    this@HoroscopeSubscriptionActivity,
                    "Something went wrong",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Fills the price views from the loaded details. It does not start a purchase. Offers are
     * visited in list order, so a later phase or offer overwrites the text an earlier one wrote to
     * the same view.
     */
    private fun launchPurchaseFlow(productDetailsList: MutableList<ProductDetails>) {
        for (i in productDetailsList) {
            when (i.productType) {
                BillingClient.ProductType.INAPP -> {
                    i.oneTimePurchaseOfferDetails?.let { offerDetails ->
                        Log.d("TAG", "launchPurchaseFlow: ${offerDetails.formattedPrice}")
                        binding.mTVYearValue.text = offerDetails.formattedPrice
                        try {

                            // The currency is taken as the first character of formattedPrice. The
                            // struck-through price is twice the real one: 4,990,000 micros gives
                            // 4.99 × 2 = 9.98, shown as "$ 9.98" for a "$4.99" price.
                            val currency = offerDetails.formattedPrice.substring(0, 1)
                            val actualPrice =
                                offerDetails.priceAmountMicros * 2f / 1000000f
                            // String.format uses the default locale. If the result has no '.',
                            // index 1 throws, the catch runs, and the mark label keeps its old
                            // text.
                            var decimalFormat = String.format("%.2f", actualPrice).split(".")
                            val finalPrice =
                                decimalFormat[0] + "." + decimalFormat[1].substring(0, 2)
                            binding.mTVYearValueMark.text =
                                "$currency $finalPrice"

                        } catch (e: Exception) {

                        }

                    }
                }

                BillingClient.ProductType.SUBS -> {
                    i.subscriptionOfferDetails?.let { offerDetails1 ->
                        offerDetails1.forEach { offerDetails ->
                            Log.d("TAG", "launchPurchaseFlow: ${offerDetails.basePlanId}")
                            when (offerDetails.basePlanId) {

                                "cal-month" -> {
                                    // The plain base plan (no offerId) sets only the label. A
                                    // special offer on the same plan also stores the numeric price
                                    // in mMonthValue.
                                    if (offerDetails.offerId == null) {
                                        offerDetails.pricingPhases.pricingPhaseList.forEach { pricingPhases ->
                                            binding.mTVMonthValue.text = pricingPhases.formattedPrice
                                        }
                                    } else
                                        offerDetails.pricingPhases.pricingPhaseList.forEach { pricingPhases ->
                                            binding.mTVMonthValue.text = pricingPhases.formattedPrice
                                            mMonthValue =
                                                pricingPhases.priceAmountMicros / 1000000f
                                        }
                                }

                                "cal-yearly" -> {
                                    // Base-plan pricing for the quarterly card. Each phase
                                    // rewrites the label, so the last phase in the list sets the
                                    // price shown.
                                    if (offerDetails.offerId == null) {
                                        offerDetails.pricingPhases.pricingPhaseList.forEach { pricingPhases ->
                                            binding.mTVQuarterValue.text = pricingPhases.formattedPrice
                                            binding.mTVSave.text = "${getString(R.string.title_save)} 50 %"
                                            try {

                                                val currency = pricingPhases.formattedPrice.substring(0, 1)
                                                // The per-month figure is the price over 12:
                                                // 23,990,000 micros gives 23.99 / 12 ≈ 1.999,
                                                // formatted "2.00". The struck-through figure on the
                                                // next lines is 23.99 × 2 = 47.98.
                                                val actualPrice =
                                                    pricingPhases.priceAmountMicros / 12f / 1000000f
                                                var decimalFormat = String.format("%.2f", actualPrice).split(".")
                                                val finalPrice =
                                                    decimalFormat[0] + "." + decimalFormat[1].substring(0, 2)

                                                val actualPrice1 =
                                                    pricingPhases.priceAmountMicros * 2f / 1000000f
                                                var decimalFormat1 = String.format("%.2f", actualPrice1).split(".")
                                                val finalPrice1 =
                                                    decimalFormat1[0] + "." + decimalFormat1[1].substring(0, 2)

                                                binding.mTVQuarterValueMark.text =
                                                    "$currency $finalPrice1"
                                                binding.mTVQuarterValuePerMonth.text =
                                                    "$currency $finalPrice/mo"

                                            } catch (e: Exception) {

                                            }
                                        }
                                    } else
                                        offerDetails.pricingPhases.pricingPhaseList.forEach { pricingPhases ->
                                            if (pricingPhases.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING)
                                                // A finite-recurring phase is taken as a trial, and
                                                // its ISO 8601 billing period is turned into days,
                                                // so "P7D" gives "7 Days Free Trial.".
                                                binding.mTVTrial.text =
                                                    "${pricingPhases.billingPeriod.getDaysFromDuration()} Days Free Trial."
                                            else {


                                                // Any other phase of the offer sets the same labels
                                                // as the base-plan branch above, overwriting them if
                                                // the base plan was visited first.
                                                binding.mTVQuarterValue.text =
                                                    pricingPhases.formattedPrice
                                                binding.mTVSave.text =
                                                    "${getString(R.string.title_save)} 50 %"
                                                try {

                                                    val currency =
                                                        pricingPhases.formattedPrice.substring(0, 1)
                                                    val actualPrice =
                                                        pricingPhases.priceAmountMicros / 12f / 1000000f
                                                    var decimalFormat =
                                                        String.format("%.2f", actualPrice).split(".")
                                                    val finalPrice =
                                                        decimalFormat[0] + "." + decimalFormat[1].substring(
                                                            0,
                                                            2
                                                        )

                                                    val actualPrice1 =
                                                        pricingPhases.priceAmountMicros * 2f / 1000000f
                                                    var decimalFormat1 =
                                                        String.format("%.2f", actualPrice1).split(".")
                                                    val finalPrice1 =
                                                        decimalFormat1[0] + "." + decimalFormat1[1].substring(
                                                            0,
                                                            2
                                                        )

                                                    binding.mTVQuarterValueMark.text =
                                                        "$currency $finalPrice1"
                                                    binding.mTVQuarterValuePerMonth.text =
                                                        "$currency $finalPrice/mo"

                                                } catch (e: Exception) {

                                                }

                                            }
                                        }

                                }


                            }

                        }
                    }
                }

            }
        }
    }

    /**
     * Converts a single-unit ISO 8601 period into approximate days, counting a month as 30 and a
     * year as 365. For example, "P2W" gives 14 and "P1M" gives 30.
     */
    private fun String.getDaysFromDuration(): Int {
        // ISO 8601 duration pattern
        val pattern = Regex("P\\d+[DWMY]")
        pattern.matches(this)
        // last() runs before the try, so an empty string throws here instead of returning 0.
        val period = this.last()
        try {
            // The text between 'P' and the unit letter must be one integer. A compound value like
            // "P1W2D" yields "1W2", toInt throws, and the result is 0.
            val quantity = this.substring(1, this.length - 1).toInt()
            return when (period) {
                'D' -> quantity
                'W' -> quantity * 7
                'M' -> quantity * 30
                'Y' -> quantity * 365
                else -> 0
            }

        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * Builds a non-cancelable thank-you dialog whose only action restarts HomeActivity. It is
     * shown only while the activity is still alive.
     */
    private fun showDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.dialog_premium, null)
        builder.setView(dialogView)
        val mAlertDialog = builder.create()
        // With cancel disabled, back and outside taps do nothing; the restart button is the way
        // out.
        mAlertDialog.setCancelable(false)
        val txtTitle = dialogView.findViewById<TextView>(R.id.txtTitle)
        val txt = dialogView.findViewById<TextView>(R.id.txt)
        var btnUpdate = dialogView.findViewById<AppCompatButton>(R.id.btnUpdate)
        val txtCancel = dialogView.findViewById<TextView>(R.id.txtCancel)
        btnUpdate.text = getString(R.string.restart)
        txtTitle.text = getString(R.string.premium_user)
        txt.text = getString(R.string.thankyoupurchase)
        btnUpdate.setOnClickListener {
            mAlertDialog.dismiss()
            val intent1 = Intent(this@HoroscopeSubscriptionActivity, HomeActivity::class.java)
            // CLEAR_TOP removes activities above an existing HomeActivity in the task, and
            // finish() then closes this screen as well.
            intent1.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent1)
            finish()
        }
        val window = mAlertDialog.window
        // The transparent window background lets the shape of the inflated layout show instead of
        // the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Showing a dialog on a finishing or destroyed activity fails, so in that case the screen
        // is just closed.
        if (!isFinishing && !isDestroyed)
            mAlertDialog.show()
        else finish()
    }

    /**
     * Stops the carousel and blocks the app-open ad while the screen is hidden, for example while
     * the billing sheet covers it.
     */
    override fun onPause() {
        super.onPause()
        AppOpenManager.getInstance().disableAppResume()
        scrollHandler.removeCallbacks(scrollRunnable)
    }
}

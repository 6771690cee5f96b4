/*
 * On creation, the activity sets up the premium manager, starts a background remote-config fetch,
 * and connects a billing client to work out pro status. In-app purchases are queried first.
 * Subscriptions are queried only when no in-app purchase is completed. If neither is, pro-only
 * language and theme choices are reset and a theme broadcast is sent. The fetch parses a JSON
 * parameter into dialog, caller, update and weather-count settings, then posts the update flag to
 * a companion LiveData shared by every instance.
 */
package calendar.agenda.schedule.event.horoscope.ui.activity.basesubscription

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.horoscope.utils.Preferences
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.PremiumManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.haibin.calendarview.ColorTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

open class BaseSubHoroscope : AppCompatActivity() {

    /**
     * Built on first use rather than at construction, so it receives an activity that already
     * exists; the billing callbacks below read and write through it.
     */
    internal val mPreferences: Preferences by lazy {
        Preferences(this)
    }

    /**
     * Handed to the billing client builder; its body takes no action, so pro status here comes
     * only from the queries in onCreate.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PremiumManager.getInstance().init(this)
        // Returns at once, because the fetch runs on an IO coroutine and its results arrive later
        // through a listener, independent of the billing flow below.
        fetchJSONArrayFromRemoteConfig()

        // One query builder per product type; each is built only when its query actually runs.
        var skuDetailsParamsSubBuilder: QueryPurchasesParams.Builder =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)

        var skuDetailsParamsInAppBuilder: QueryPurchasesParams.Builder =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)

        // With pending purchases enabled, purchases awaiting payment are reported in the PENDING
        // state, so hasCompletedPurchase does not count them.
        val billingClient =
            BillingClient.newBuilder(this).setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()


        // Setup is asynchronous, and all pro-status updates happen inside this callback when the
        // response code is OK; on any other code, or on disconnection, stored preferences stay
        // unchanged.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    billingClient.queryPurchasesAsync(
                        skuDetailsParamsInAppBuilder.build()
                    ) { billingResult, inAppList ->

                        mPreferences.setHoroscopePro(hasCompletedPurchase(inAppList))
                        // Mirrors the pro flag into the ad-removal setting, so any completed
                        // in-app purchase removes ads.
                        AppPreferences.setRemoveAds(this@BaseSubHoroscope, mPreferences.getHoroscopePro())

                        // Example: an empty in-app list stores false, then a subscription list
                        // with one PURCHASED entry overwrites it with true below.
                        if (!mPreferences.getHoroscopePro()) {
                            billingClient.queryPurchasesAsync(
                                skuDetailsParamsSubBuilder.build()
                            ) { billingResult, subList ->

                                mPreferences.setHoroscopePro(hasCompletedPurchase(subList))
                                AppPreferences.setRemoveAds(
                                    this@BaseSubHoroscope,
                                    mPreferences.getHoroscopePro()
                                )
                                // Reached only when neither product type has a completed purchase.
                                if (!mPreferences.getHoroscopePro()) {
                                    // The language code and its list position are reset together
                                    // so both settings agree.
                                    mPreferences.setHoroscopeLanguage("en")
                                    AppPreferences.setHoroscopeSelectedLanguagePosition(
                                        this@BaseSubHoroscope,
                                        0
                                    )

                                    MyApplication.customEvent(
                                        this@BaseSubHoroscope,
                                        "Color Theme applied"
                                    )
                                    // The stored theme type and color index are reset here, and
                                    // the in-memory ColorTheme values just below.
                                    AppPreferences.setThemeType(
                                        this@BaseSubHoroscope,
                                        "type_color"
                                    )
                                    AppPreferences.setCalenderColorSelect(
                                        this@BaseSubHoroscope,
                                        0
                                    )
                                    ColorTheme.setColor(0)
                                    ColorTheme.setCustomThemeColorId(
                                        -1
                                    )
                                    ColorTheme.setCustomTextColorId(-1)
                                    // Sent after every value above is stored, so receivers
                                    // registered for this action redraw with the reset theme.
                                    sendBroadcast(Intent("changeThemeBroadCast"))
                                }
                            }
                        }

                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })


    }

    /**
     * True when at least one purchase is PURCHASED; an empty list gives false, and pending
     * purchases do not count.
     */
    private fun hasCompletedPurchase(purchases: List<Purchase>): Boolean {
        return purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    }

    private fun fetchJSONArrayFromRemoteConfig() = CoroutineScope(Dispatchers.IO).launch {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // A one-second minimum fetch interval means almost every fetch goes to the server instead
        // of using cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // The tasks from setDefaultsAsync and setConfigSettingsAsync are not awaited, so the fetch
        // can start before they complete.
        fetchFamilyApps(remoteConfig)
    }

    private fun fetchFamilyApps(mFirebaseRemoteConfig: FirebaseRemoteConfig) {
        val context = this
        // The completion listener runs on the main thread by default, and the LiveData assignment
        // below depends on that.
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(object : OnCompleteListener<Boolean> {
                override fun onComplete(task: Task<Boolean>) {
                    if (task.isSuccessful) {
                        try {
                            val jsonString =
                                mFirebaseRemoteConfig.getString("ads_param_call_v96")
                            val shortsObject = JSONObject(jsonString)
                            Log.e("++++++++++++++", " - BASE -" + shortsObject)
                            AppPreferences.setCallDialogClosable(
                                context,
                                shortsObject.getBoolean("callerdialog_closable")
                            )
                            AppPreferences.setShowCallerCad(
                                context,
                                shortsObject.getBoolean("show_callercad")
                            )
                            AppPreferences.setUpdateDialog(
                                context,
                                shortsObject.getBoolean("force_update")
                            )

                            // Skipped when MyApplication.mPreferences is null.
                            MyApplication.mPreferences?.setFirebaseWeatherCount(
                                shortsObject.getInt("premium_weather_count")
                            )
                            // Re-reads the flag just stored and posts it to every observer of
                            // isNeedToUpdate.
                            _isNeedToUpdate.value =AppPreferences.isUpdateDialog(context)
                            Log.d("TAG", "fetchFamilyApps: checkUpdate 1 "+ AppPreferences.isUpdateDialog(context))

                        } catch (e: java.lang.Exception) {
                            Log.d("TAG", "fetchFamilyApps: e "+e.message)
                        }
                    } else {
                        // On a failed fetch, all previously stored settings remain as they were.
                        Log.d(
                            "TAG",
                            "ads_parameter_call_v8: exception " + task.getException()
                        )
                    }
                }
            })

    }


    /**
     * Companion values are shared by every instance and subclass; the interval labels are mutable
     * and can be changed from anywhere.
     */
    companion object {

        var mDailyInterval: String = "Today"
        var mWeeklyInterval: String = "This Week"
        var mMonthlyInterval: String = "This Month"
        var mYearlyInterval: String = "This Year"
        /**
         * These interval values start empty.
         */
        var mWeeklyIntervalValue: String = ""
        var mMonthlyIntervalValue: String = ""
        var mYearlyIntervalValue: String = ""
        const val ARG_ZODIAC_NAME = "arg_zodiac_name"
        const val SWITCHED = 1
        const val WAIT_FOR_SWITCH = 0

        const val ARG_DAILY = "arg_daily"
        const val ARG_WEEKLY = "arg_weekly"
        const val ARG_MONTHLY = "arg_monthly"
        const val ARG_YEARLY = "arg_yearly"
        const val ARG_TIMELINE = "arg_timeline"

        const val TO_COLLAPSED = 1
        const val TO_EXPANDED = 0
        const val SWITCH_BOUND = 0.80f

        /**
         * Kept in the companion so one value serves all activities built on this class; it holds
         * the flag from the latest fetch whose JSON parsed.
         */
        private val _isNeedToUpdate = MutableLiveData<Boolean>()
        /**
         * Read-only view for observers; only this class can change the value.
         */
        val isNeedToUpdate : LiveData<Boolean> = _isNeedToUpdate
    }
}

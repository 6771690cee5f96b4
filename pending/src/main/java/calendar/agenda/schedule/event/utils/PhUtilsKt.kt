/*
 * Wraps the premium helper library behind one Kotlin object. initPremiumHelper configures the
 * library at application start, combining the ad and rate-dialog settings built by the two private
 * builders with activity classes, layouts, strings and flags. The remaining public functions
 * forward to static Premium or PremiumHelper entry points, and logAnalyticsEvent sends names taken
 * from the nested AnalyticsEvent enum.
 */
package calendar.agenda.schedule.event.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.ui.activity.HomeActivity
import calendar.agenda.schedule.event.ui.activity.LanguageActivity
import com.telriro.ads.config.AdManagerConfiguration
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.ui.rate.RateDialogConfiguration
import com.telriro.premiumhelper.ui.rate.RateHelper
import timber.log.Timber

object PhUtilsKt {

    /**
     * Every ad slot takes its value from a string resource of the given context, so the values are
     * edited in resources, not here. Only initPremiumHelper calls this, passing the Application.
     */
    private fun buildAdManagerConfiguration(context: Context): AdManagerConfiguration {
        return AdManagerConfiguration.Builder()
            .bannerAd(context.getString(R.string.t4))
            .interstitialAd(context.getString(R.string.w4))
            .rewardedAd(context.getString(R.string.A4))
            .nativeAd(context.getString(R.string.y4))
            .exitBannerAd(context.getString(R.string.u4))
            .exitNativeAd(context.getString(R.string.v4))
            .build()
    }

    /**
     * The f and g strings are the same B4 and C4 resources that showRateDialog passes, so a change
     * to either text affects both paths.
     */
    private fun buildRateDialogConfiguration(context: Context): RateDialogConfiguration {
        return RateDialogConfiguration.Builder()
            .d(Configuration.RateDialogType.STARS)
            .b(RateHelper.RateMode.VALIDATE_INTENT)
            .c(
                RateDialogConfiguration.RateBarDialogStyle
                    .Builder()
                    .b(R.color.u)
                    .a())
            .e(3)
            .f(context.getString(R.string.B4))
            .g(context.getString(R.string.C4))
            .a()
    }


    fun isPremium(): Boolean {
        return Premium.e()
    }

    fun showPremiumScreen() {
        Premium.f()
    }

    /**
     * Both private builders run inside this call, each time it is invoked. The second argument to
     * a is null, and the configuration is read from the Application rather than an activity
     * context.
     */
    fun initPremiumHelper(application: Application) {
        PremiumHelper.C.b(application, PremiumHelperConfiguration.Builder(false)
            .f(LanguageActivity::class.java)
            .g(HomeActivity::class.java)
            .e(application.getString(R.string.x4))
            .s(com.telriro.premiumhelper.R.layout.f)
            .l(com.telriro.premiumhelper.R.layout.b)
            .k(com.telriro.premiumhelper.R.layout.c)
            .j(buildRateDialogConfiguration(application))
            .a(buildAdManagerConfiguration(application), null)
            .r(false)
            .h(true)
            .q(180L)
            .u(false)
            .o(120L)
            .t(application.getString(R.string.D4))
            .i(application.getString(R.string.z4))
            .d())
    }

    fun isInitialized(): Boolean {
        return PremiumHelper.C.a().i0()
    }

    /**
     * The logged name is the event's declared name, e.g. "task_added" for NewTaskAdded.
     */
    fun logAnalyticsEvent(event: AnalyticsEvent) {
        // Sent with a single null bundle as the event parameters
        Premium.a().Z(event.eventName, null as Bundle?)
    }

    /**
     * Logs the caller's simple class name through Timber first, then forwards with a fixed -1 and
     * the caller's requestCode.
     */
    fun showHappyMoment(appCompatActivity: AppCompatActivity, requestCode: Int) {
        Timber.a(
            "onHappyMoment: Activity=%s",
            appCompatActivity.javaClass.getSimpleName()
        )

        Premium.h(appCompatActivity, -1, requestCode)
    }

    /**
     * Passes the same two string resources as the rate dialog configuration.
     */
    fun showRateDialog(activity: Activity) {
        Premium.Utils.a(activity, activity.getString(R.string.B4), activity.getString(
            R.string.C4))
    }

    /**
     * Always passes true, and no function in this object passes false.
     */
    fun enablePremiumMode() {
        Premium.j(true)
    }

    fun showInAppReview(activity: Activity) {
       Premium.Utils.b(activity)
    }

    fun showPremiumFromSource(activity: Activity, source: String) {
        Premium.l(activity, source)
    }

    fun showPremiumOffer(activity: Activity) {
        Premium.m(activity)
    }

    fun showPremiumDialog(fm: FragmentManager) {
        Premium.o(fm)
    }

    /**
     * Each constant's eventName is what logAnalyticsEvent sends, so treat it as part of the
     * reported data.
     */
    enum class AnalyticsEvent(val eventName: String) {
        /**
         * A constant's name and its sent string can differ: MainScreenOpen sends "main_screen".
         * Renaming a constant leaves the reported data unchanged, but editing its string changes
         * it.
         */
        MainScreenOpen("main_screen"),
        PermissionGranted("permissions_granted"),
        NewEventAdded("event_added"),
        NewTaskAdded("task_added")
    }
}

/*
 * Robolectric tests that drive the horoscope screens against local servers, which are started once
 * for the whole class. A sign is tapped in the zodiac grid fragment, and the intent this records
 * starts the reading activity. Its cards are then compared with what the same API returns when the
 * test calls it directly. Readings arrive over HTTP while the main looper runs posted work only
 * when the test idles it, so waitFor idles and polls until a condition holds. Other tests check
 * that locked periods, intervals and languages lead to the subscription screen, and that an
 * unlisted language is posted to the feedback server.
 */
package calendar.agenda.schedule.event.horoscope

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.BuildConfig
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.horoscope.data.api.RetrofitBuilder
import calendar.agenda.schedule.event.horoscope.ui.activity.chinesehoroscope.ChineseHoroscopeActivity
import calendar.agenda.schedule.event.horoscope.ui.activity.indianhoroscope.HoroscopeActivity
import calendar.agenda.schedule.event.horoscope.ui.activity.subscription.HoroscopeSubscriptionActivity
import calendar.agenda.schedule.event.horoscope.ui.bottomsheets.LanguageBottomSheet
import calendar.agenda.schedule.event.horoscope.ui.fragment.home.ZodiacCategoryFragment
import calendar.agenda.schedule.event.horoscope.utils.Preferences
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import local.server.LocalServers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HoroscopeTest {

    companion object {
        /**
         * Shared by every test; lateinit because it is assigned only in startServers, which JUnit
         * runs before the first test.
         */
        private lateinit var servers: LocalServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = LocalServers.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.stop()
    }

    /** Idles the main looper until check holds (the readings come over HTTP on IO threads). */
    private fun waitFor(check: () -> Boolean) {
        // 200 rounds with a 25 ms sleep each give roughly five seconds before failing. Idling
        // first lets results posted from IO threads reach the views before check reads them.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** Taps a sign in the "indian" or "chinese" grid and returns the intent it starts. */
    private fun tapSign(grid: String, position: Int): Intent {
        // A bare host activity isolates the fragment; setup moves it to resumed so the fragment
        // gets a laid-out view.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its RecyclerView exists for the
        // findViewById below.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ZodiacCategoryFragment.newInstance(grid)).commitNow()
        val signs = host.findViewById<RecyclerView>(R.id.mRVZodiacSign)
        // The grid may fill after an async load, and a row only has a holder once it is bound and
        // laid out.
        waitFor { signs.findViewHolderForAdapterPosition(position) != null }
        assertEquals(12, signs.adapter!!.itemCount)
        signs.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Under Robolectric the click does not launch anything; the recorded intent is returned so
        // the caller starts the target activity with the extras the tap put in it.
        return shadowOf(host).nextStartedActivity
    }

    /** The texts of the result card at position: heading and reading. */
    private fun card(cards: RecyclerView, position: Int): Pair<String, String> {
        // The !! requires that the row is already bound, so callers test the holder for null
        // before reading a card.
        val item = cards.findViewHolderForAdapterPosition(position)!!.itemView
        return Pair(
            item.findViewById<TextView>(R.id.mTVZodiacCat).text.toString(),
            item.findViewById<TextView>(R.id.mTVZodiacData).text.toString()
        )
    }

    @Test
    fun dailyReadingOfTheTappedSignComesFromTheServerIntoTheCards() {
        // Row 0 of the indian grid is requested directly as "Aries" with today's date, so both
        // sides should ask the server for the same reading.
        val activity = Robolectric.buildActivity(HoroscopeActivity::class.java, tapSign("indian", 0)).setup().get()
        val reading = runBlocking {
            RetrofitBuilder.getApiService().getTodayDailyHoroscope(BuildConfig.API_KEY, "Aries", LocalDate.now().toString())
        }.data.prediction!!
        val cards = activity.findViewById<RecyclerView>(R.id.mRVZodiacCategory)
        // Each card fills in on its own (one translation call each): wait for both.
        waitFor {
            // && short-circuits, so the texts at position 1 are only read once that holder exists.
            cards.findViewHolderForAdapterPosition(1) != null && card(cards, 1).second == reading.profession &&
                card(cards, 0) == Pair("Personal Life", reading.personal)
        }
        // Six cards are shown, although only the first two are compared with the reading.
        assertEquals(6, cards.adapter!!.itemCount)
    }

    @Test
    fun otherPeriodsAndIntervalsStayLockedWithoutTheSubscription() {
        val activity = Robolectric.buildActivity(HoroscopeActivity::class.java, tapSign("indian", 4)).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.mTLZodiac)
        // Tab 2 is a locked period: the selection snaps back to tab 0 and the subscription screen
        // is started instead.
        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(HoroscopeSubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<TextView>(R.id.mTVType).performClick()
        // The period picker is a PopupWindow, found through the application shadow rather than the
        // activity's views.
        val popup: PopupWindow = shadowOf(activity.application).latestPopupWindow
        // Choosing a locked interval in the popup also starts the subscription screen.
        popup.contentView.findViewById<View>(R.id.mCLCategory1).performClick()
        val subscribe = shadowOf(activity).nextStartedActivity
        assertEquals(HoroscopeSubscriptionActivity::class.java.name, subscribe.component!!.className)

        // The subscription screen opens; with no store the billing client answers unpaid.
        val screen = Robolectric.buildActivity(HoroscopeSubscriptionActivity::class.java, subscribe).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen stays open after the unpaid answer, the pro flag stays false and the period
        // label still reads Today.
        assertFalse(screen.isFinishing)
        assertFalse(Preferences(activity).getHoroscopePro())
        assertEquals("Today", activity.findViewById<TextView>(R.id.mTVType).text.toString())
    }

    @Test
    fun otherLanguagesAndSoTranslationStayLockedWithoutTheSubscription() {
        val activity = Robolectric.buildActivity(HoroscopeActivity::class.java, tapSign("indian", 0)).setup().get()
        val sheet = LanguageBottomSheet().apply { show(activity.supportFragmentManager, null) }
        // The sheet's list fills after it is shown, so the test waits for row 1 to be bound before
        // tapping it.
        waitFor { sheet.view?.findViewById<RecyclerView>(R.id.rvSelectLanguage)?.findViewHolderForAdapterPosition(1) != null }
        val languages = sheet.requireView().findViewById<RecyclerView>(R.id.rvSelectLanguage)
        // Spanish (row 1) is a pro language: the tap opens the subscription screen and keeps English.
        languages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(HoroscopeSubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The stored language is unchanged because the locked choice was refused.
        assertEquals("en", Preferences(activity).getHoroscopeLanguage())

        // English needs no translation call: the cards keep the server's English text.
        val cards = activity.findViewById<RecyclerView>(R.id.mRVZodiacCategory)
        waitFor { cards.findViewHolderForAdapterPosition(0) != null && card(cards, 0).first == "Personal Life" }
    }

    @Test
    fun anUnlistedLanguageIsPostedToTheFeedbackServer() {
        val activity = Robolectric.buildActivity(ChineseHoroscopeActivity::class.java, tapSign("chinese", 1)).setup().get()
        Preferences(activity).setFirstHoroscope(false)
        val sheet = LanguageBottomSheet().apply { show(activity.supportFragmentManager, null) }
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().findViewById<View>(R.id.mCLAddLanguage).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.addTitle).setText("Swahili")
        dialog.findViewById<View>(R.id.saveEvent).performClick()
        // The POST reaches the server on another thread, so the test polls its received list
        // instead of asserting at once.
        waitFor { servers.feedback.received().isNotEmpty() }
        val post = servers.feedback.received()[0]
        assertEquals("feedback-language.php", post.endpoint())
        assertEquals("Swahili", post.body().get("language").asString)
        // The body must carry both the typed name and the fixed language_type tag.
        assertEquals("Horoscope_Language", post.body().get("language_type").asString)
    }

    @Test
    fun chineseReadingOfTheTappedSignComesFromTheServer() {
        val activity = Robolectric.buildActivity(ChineseHoroscopeActivity::class.java, tapSign("chinese", 0)).setup().get()
        val reading = runBlocking {
            // Row 0 of the chinese grid is requested as "Rat"; the chinese API returns a single
            // result text rather than per-topic fields.
            RetrofitBuilder.getApiService().getChineseHoroscope(BuildConfig.API_KEY, "Rat", LocalDate.now().toString())
        }.data.prediction!!
        val cards = activity.findViewById<RecyclerView>(R.id.mRVZodiacCategory)
        waitFor { cards.findViewHolderForAdapterPosition(0) != null && card(cards, 0).second == reading.result }
        // The chinese screen shows one card, headed Personal Life, holding the whole result.
        assertEquals(1, cards.adapter!!.itemCount)
        assertEquals("Personal Life", card(cards, 0).first)
    }
}

/*
 * Exposes horoscope fetches from the repository as LiveData streams and builds the static lists a
 * horoscope screen needs. Each fetch method returns a new LiveData whose coroutine runs the
 * matching repository call on the IO dispatcher. That LiveData emits a loading Resource first,
 * then either a success Resource with the response or an error Resource with a message. The zodiac
 * list is rebuilt from string resources on every call and then filtered by type. The interval
 * methods return fixed English labels ordered previous, current, next.
 */
package calendar.agenda.schedule.event.horoscope.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.horoscope.data.model.HoroscopeDataModel.HoroscopeResponse
import calendar.agenda.schedule.event.horoscope.data.model.ZodiacNameModel
import calendar.agenda.schedule.event.horoscope.data.model.ZodiacType.Zodiac
import calendar.agenda.schedule.event.horoscope.data.repository.HoroscopeRepository
import calendar.agenda.schedule.event.horoscope.utils.Resource
import kotlinx.coroutines.Dispatchers

/**
 * The only state is the injected repository; every method builds its result fresh, so calls can
 * come in any order and repeated calls do not share results.
 */
class HoroscopeViewModel(private val mainRepository: HoroscopeRepository) : ViewModel() {

    fun getTodayDailyHoroscope(
        apiKey: String,
        sign: String,
        date: String
    ): LiveData<Resource<HoroscopeResponse>> {
        // The liveData builder starts its block only once the returned LiveData gains an active
        // observer. A new LiveData is created per call, so calling again with the same arguments
        // issues a new request rather than reusing the old result.
        return liveData(Dispatchers.IO) {
            // Loading is emitted before the call so an observer can show progress; its data is
            // null, so observers must not read data in this state.
            emit(Resource.loading(data = null))
            try {
                val users = mainRepository.getTodayDailyHoroscope(apiKey, sign, date)
                emit(Resource.success(data = users))
            } catch (e: Exception) {
                // Any Exception thrown by the repository call ends up here and is turned into an
                // error Resource rather than propagating. When the exception carries no message,
                // the fixed fallback text is used so the message is never null.
                emit(Resource.error(data = null, message = e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Follows the same loading, then success or error sequence as the daily fetch; only the
     * repository method differs.
     */
    fun getMonthlyHoroscope(
        apiKey: String,
        sign: String,
        date: String
    ): LiveData<Resource<HoroscopeResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val users = mainRepository.getMonthlyHoroscope(apiKey, sign, date)
                emit(Resource.success(data = users))
            } catch (e: Exception) {
                emit(Resource.error(data = null, message = e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Same emission sequence as the other fetches, delegating to the weekly repository call with
     * the caller's key, sign and date unchanged.
     */
    fun getWeeklyHoroscope(
        apiKey: String,
        sign: String,
        date: String
    ): LiveData<Resource<HoroscopeResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val users = mainRepository.getWeeklyHoroscope(apiKey, sign, date)
                emit(Resource.success(data = users))
            } catch (e: Exception) {
                emit(Resource.error(data = null, message = e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Same emission sequence, delegating to the yearly repository call; the date string is passed
     * through without any parsing here.
     */
    fun getYearlyHoroscope(
        apiKey: String,
        sign: String,
        date: String
    ): LiveData<Resource<HoroscopeResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val users = mainRepository.getYearlyHoroscope(apiKey, sign, date)
                emit(Resource.success(data = users))
            } catch (e: Exception) {
                emit(Resource.error(data = null, message = e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Same emission sequence, delegating to the Chinese horoscope repository call with the given
     * sign string.
     */
    fun getChineseHoroscope(
        apiKey: String,
        sign: String,
        date: String
    ): LiveData<Resource<HoroscopeResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val users = mainRepository.getChineseHoroscope(apiKey, sign, date)
                emit(Resource.success(data = users))
            } catch (e: Exception) {
                emit(Resource.error(data = null, message = e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Builds all twenty-four entries, then keeps those whose zodiacType equals the argument. Each
     * entry holds a localized label read through the given Context, a fixed English name, two
     * drawable ids and a hex color string. Because the labels come from resources, the Context's
     * locale decides the displayed text.
     */
    fun getZodiacList(context: Context, zodiacType: Zodiac): List<ZodiacNameModel> {
        val list = ArrayList<ZodiacNameModel>()
        // The twelve western entries pass no sixth argument, so their zodiacType is the
        // constructor's default value.
        list.add(
            ZodiacNameModel(
                context.getString(R.string.aries),
                "Aries",
                R.drawable.ic_aries, R.drawable.ic_aries_logo, "#FFFAF4"
            )
        )
        list.add(
            ZodiacNameModel(
                context.getString(R.string.taurus),
                "Taurus",
                R.drawable.ic_taurus, R.drawable.ic_tarus, "#F3FFFA"
            )
        )
        list.add(
            ZodiacNameModel(
                context.getString(R.string.gemini),
                "Gemini",
                R.drawable.ic_gemini, R.drawable.ic_gemini_logo, "#FFF6F1"
            )
        )
        list.add(
            ZodiacNameModel(
                context.getString(R.string.cancer),
                "Cancer",
                R.drawable.ic_cancer, R.drawable.ic_cancer_logo, "#F0F5FB"
            )
        )
        list.add(
            ZodiacNameModel(
                context.getString(R.string.leo),
                "Leo",
                R.drawable.ic_leo, R.drawable.ic_leo_logo, "#FAF5FF"
            )
        )
        list.add(
            ZodiacNameModel(
                context.getString(R.string.virgo),
                "Virgo",
                R.drawable.ic_virgo, R.drawable.ic_vigro_logo, "#FFF9F0"
            )
        )
        list.add(
            ZodiacNameModel(
                context.getString(R.string.libra),
                "Libra",
                R.drawable.ic_libra, R.drawable.ic_libra_logo, "#FFF8E9"
            )
        )
        list.add(
            ZodiacNameModel(
                context.getString(R.string.scorpio),
                "Scorpio",
                R.drawable.ic_scorpio, R.drawable.ic_scorpio_logo, "#FFF5F1"
            )
        )
        list.add(
            ZodiacNameModel(
                context.getString(R.string.sagittarius),
                "Sagittarius",
                R.drawable.ic_sagittarius, R.drawable.ic_sagittarius_logo, "#EEFEFF"
            )
        )
        list.add(
            ZodiacNameModel(
                context.getString(R.string.capricorn),
                "Capricorn",
                R.drawable.ic_capricorn, R.drawable.ic_capricornus_logo, "#FFF2F3"
            )
        )
        list.add(
            ZodiacNameModel(
                context.getString(R.string.aquarius),
                "Aquarius",
                R.drawable.ic_aquarius, R.drawable.ic_aquarius_logo, "#ECF8FF"
            )
        )
        list.add(
            ZodiacNameModel(
                context.getString(R.string.pisces),
                "Pisces",
                R.drawable.ic_pisces, R.drawable.ic_pisces_logo, "#FFEFF6"
            )
        )

        // The twelve Chinese entries pass Zodiac.CHINESE explicitly; this is the value the final
        // filter compares against.
        list.add(
            ZodiacNameModel(
                context.getString(R.string.rat),
                "Rat",
                R.drawable.ic_rat_icon, R.drawable.ic_rat_logo, "#FFF3F0", Zodiac.CHINESE
            )
        )

        list.add(
            ZodiacNameModel(
                context.getString(R.string.ox),
                "Ox",
                R.drawable.ic_ox_icon, R.drawable.ic_ox_logo, "#FFF6E1", Zodiac.CHINESE
            )
        )

        list.add(
            ZodiacNameModel(
                context.getString(R.string.tiger),
                "Tiger",
                R.drawable.ic_tiger_icon, R.drawable.ic_tiger_logo, "#FFF3F1", Zodiac.CHINESE
            )
        )

        list.add(
            ZodiacNameModel(
                context.getString(R.string.rabbit),
                "Rabbit",
                R.drawable.ic_rabbit_icon, R.drawable.ic_rabbit_logo, "#FFF7E4", Zodiac.CHINESE
            )
        )

        list.add(
            ZodiacNameModel(
                context.getString(R.string.dragon),
                "Dragon",
                R.drawable.ic_dragon_icon, R.drawable.ic_dragon_logo, "#FFF2F1", Zodiac.CHINESE
            )
        )

        list.add(
            ZodiacNameModel(
                context.getString(R.string.snake),
                "Snake",
                R.drawable.ic_snake_icon, R.drawable.ic_snake_logo, "#FFF9ED", Zodiac.CHINESE
            )
        )

        list.add(
            ZodiacNameModel(
                context.getString(R.string.horse),
                "Horse",
                R.drawable.ic_horse_icon, R.drawable.ic_horse_logo, "#FFF3EE", Zodiac.CHINESE
            )
        )

        // The localized label comes from the sheep resource, but the fixed name is Goat, so code
        // that matches on the fixed name sees Goat.
        list.add(
            ZodiacNameModel(
                context.getString(R.string.sheep),
                "Goat",
                R.drawable.ic_goat_icon, R.drawable.ic_goat_logo, "#FFF7E3", Zodiac.CHINESE
            )
        )

        list.add(
            ZodiacNameModel(
                context.getString(R.string.monkey),
                "Monkey",
                R.drawable.ic_monkey_icon, R.drawable.ic_monkey_logo, "#FFF5F1", Zodiac.CHINESE
            )
        )

        list.add(
            ZodiacNameModel(
                context.getString(R.string.rooster),
                "Rooster",
                R.drawable.ic_rooster_icon, R.drawable.ic_rooster_logo, "#FFF5E0", Zodiac.CHINESE
            )
        )

        list.add(
            ZodiacNameModel(
                context.getString(R.string.dog),
                "Dog",
                R.drawable.ic_dog_icon, R.drawable.ic_dog_logo, "#FFF7E9", Zodiac.CHINESE
            )
        )

        list.add(
            ZodiacNameModel(
                context.getString(R.string.pig),
                "Pig",
                R.drawable.ic_pig_icon, R.drawable.ic_pig_logo, "#FFF5EC", Zodiac.CHINESE
            )
        )

        // The filter keeps insertion order. For example, passing Zodiac.CHINESE yields twelve
        // entries from Rat through Pig. A type no entry carries yields an empty list.
        return list.filter { it.zodiacType == zodiacType }
    }


    /**
     * The labels are ordered previous, current, next, so index 1 is always the current period.
     * They are hard-coded English strings, not resources, so they are not localized.
     */
    fun getDailyInterval(): List<String> {
        val list = arrayListOf("Yesterday", "Today", "Tomorrow")
        return list
    }

    /**
     * Same three-slot order as the daily labels, for week-based selection.
     */
    fun getWeeklyInterval(): List<String> {
        val list = arrayListOf("Last Week", "This Week", "Next Week")
        return list
    }

    /**
     * Same three-slot order, for month-based selection; a new list is returned on each call.
     */
    fun getMonthlyInterval(): List<String> {
        val list = arrayListOf("Last Month", "This Month", "Next Month")
        return list
    }

    /**
     * Same three-slot order, for year-based selection; index 1 is the current year.
     */
    fun getYearlyInterval(): List<String> {
        val list = arrayListOf("Last Year", "This Year", "Next Year")
        return list
    }
}

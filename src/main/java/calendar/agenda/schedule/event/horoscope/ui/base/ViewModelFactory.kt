/*
 * Lets ViewModelProvider build HoroscopeViewModel, placing a new HoroscopeRepository over the
 * helper given to the factory.
 */
package calendar.agenda.schedule.event.horoscope.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import calendar.agenda.schedule.event.horoscope.data.api.ApiHelper
import calendar.agenda.schedule.event.horoscope.data.repository.HoroscopeRepository
import calendar.agenda.schedule.event.horoscope.ui.viewmodel.HoroscopeViewModel

/**
 * Builds HoroscopeViewModel on top of the given helper.
 */
class ViewModelFactory(private val apiHelper: ApiHelper) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HoroscopeViewModel::class.java)) {
            // Each call makes a fresh repository; the cast is unchecked, which the suppression
            // above covers.
            return HoroscopeViewModel(HoroscopeRepository(apiHelper)) as T
        }
        // A request for any unrelated class throws.
        throw IllegalArgumentException("Unknown class name")
    }
}

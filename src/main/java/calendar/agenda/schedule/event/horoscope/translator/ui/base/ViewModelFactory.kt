/*
 * Gives ViewModelProvider a way to build TranslateViewModel, placing a new TranslateRepository
 * over the helper that was passed to the factory.
 */
package calendar.agenda.schedule.event.horoscope.translator.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import calendar.agenda.schedule.event.horoscope.translator.data.api.TranslateApiHelper
import calendar.agenda.schedule.event.horoscope.translator.data.repository.TranslateRepository
import calendar.agenda.schedule.event.horoscope.translator.ui.viewmodel.TranslateViewModel

/**
 * Builds TranslateViewModel on top of the given helper.
 */
class ViewModelFactory(private val apiHelper: TranslateApiHelper) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of TranslateViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(TranslateViewModel::class.java)) {
            return TranslateViewModel(TranslateRepository(apiHelper)) as T
        }
        // Any other requested class, such as a different view model, ends here.
        throw IllegalArgumentException("Unknown class name")
    }
}

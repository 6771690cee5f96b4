/*
 * Exposes translation as LiveData built on the IO dispatcher: it emits loading first, then either
 * the parsed results or an error message. Each call returns a new LiveData whose block starts once
 * it gains an active observer.
 */
package calendar.agenda.schedule.event.horoscope.translator.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import calendar.agenda.schedule.event.horoscope.translator.data.model.TranslateModel
import calendar.agenda.schedule.event.horoscope.translator.data.repository.TranslateRepository
import calendar.agenda.schedule.event.horoscope.utils.Resource
import kotlinx.coroutines.Dispatchers

class TranslateViewModel(private val mainRepository: TranslateRepository): ViewModel() {

    fun translate(
        apiKey : String,
        requestBody : List<TranslateModel>,
        to : String
    ) = liveData(Dispatchers.IO) {

        emit(Resource.loading(data = null))

        try {

            // An English target is turned into an error before any network call, matching the
            // service's default English source.
            if (to == "en"){
                emit(Resource.error(data = null, message = "No need to translate!"))
                return@liveData
            }

            emit(Resource.success(data = mainRepository.translate(apiKey, requestBody, to)))

        } catch (exception: Exception) {
            // Network and parsing failures become an error resource, and a null message falls back
            // to generic text.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}

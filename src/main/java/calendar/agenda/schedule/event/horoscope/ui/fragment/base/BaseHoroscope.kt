/*
 * Base fragment for horoscope screens that gives subclasses a TranslateViewModel backed by
 * TranslateApiHelper over TranslateBuilder.apiService.
 */
package calendar.agenda.schedule.event.horoscope.ui.fragment.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import calendar.agenda.schedule.event.horoscope.translator.data.api.TranslateApiHelper
import calendar.agenda.schedule.event.horoscope.translator.data.api.TranslateBuilder
import calendar.agenda.schedule.event.horoscope.translator.ui.base.ViewModelFactory
import calendar.agenda.schedule.event.horoscope.translator.ui.viewmodel.TranslateViewModel

abstract class BaseHoroscope : Fragment() {
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var translateViewModel: TranslateViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so later view creations get the same instance, and
        // ViewModelFactory is used only when none exists yet.
        translateViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                TranslateApiHelper(
                    TranslateBuilder.apiService
                )
            )
        )[TranslateViewModel::class.java]
    }
}

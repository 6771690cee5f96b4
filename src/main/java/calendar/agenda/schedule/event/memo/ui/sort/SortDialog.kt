/*
 * Shows two radio groups, one for the sort field and one for its direction, filled from
 * SortViewModel and applied through SharedViewModel. onCreateDialog registers observers for the
 * view model's field and direction, calls start(), then builds the dialog; pressing apply reads
 * the checked buttons back into a SortField and SortDirection and passes them to changeSort.
 * Cancel has no listener, so it closes the dialog without a change. Both view models come from
 * injected providers, so onAttach must inject before onCreateDialog reads them.
 */
package calendar.agenda.schedule.event.memo.ui.sort

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.DialogSortBinding
import calendar.agenda.schedule.event.memo.model.SortDirection
import calendar.agenda.schedule.event.memo.model.SortField
import calendar.agenda.schedule.event.memo.ui.SharedViewModel
import calendar.agenda.schedule.event.memo.ui.activityViewModel
import calendar.agenda.schedule.event.memo.ui.observeEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import javax.inject.Provider

/**
 * Chooses the field and direction the notes are sorted by.
 */
class SortDialog : DialogFragment() {

    @Inject
    lateinit var sharedViewModelProvider: Provider<SharedViewModel>

    @Inject
    lateinit var viewModelProvider: Provider<SortViewModel>

    private val sharedViewModel by activityViewModel { sharedViewModelProvider }

    /**
     * ViewModelProvider keeps the first SortViewModel in this dialog's store and returns it on
     * later reads, so the injected provider's get() runs only when no instance is stored yet.
     */
    private val viewModel: SortViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast is unchecked because modelClass is ignored; this factory is only ever asked
            // for SortViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
        })[SortViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as MyApplication).appComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogSortBinding.inflate(LayoutInflater.from(requireContext()))
        // The when is an expression over the enum, so adding a SortField constant stops
        // compilation here until it is given a radio button.
        viewModel.sortField.observeEvent(this) { field ->
            binding.sortFieldRadioGroup.check(when (field) {
                SortField.ADDED_DATE -> R.id.sort_field_added_radio
                SortField.MODIFIED_DATE -> R.id.sort_field_modified_radio
                SortField.TITLE -> R.id.sort_field_title_radio
            })
        }
        viewModel.sortDirection.observeEvent(this) { direction ->
            binding.sortDirectionRadioGroup.check(when (direction) {
                SortDirection.ASCENDING -> R.id.sort_direction_asc_radio
                SortDirection.DESCENDING -> R.id.sort_direction_desc_radio
            })
        }
        viewModel.start()
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.apply) { _, _ ->
                val field = when (binding.sortFieldRadioGroup.checkedRadioButtonId) {
                    R.id.sort_field_added_radio -> SortField.ADDED_DATE
                    R.id.sort_field_title_radio -> SortField.TITLE
                    else -> SortField.MODIFIED_DATE
                }
                // Anything but the ascending button, including no checked button, becomes
                // DESCENDING.
                val direction = if (binding.sortDirectionRadioGroup.checkedRadioButtonId == R.id.sort_direction_asc_radio) {
                    SortDirection.ASCENDING
                } else SortDirection.DESCENDING
                sharedViewModel.changeSort(field, direction)
            }
            .setNegativeButton(R.string.title_cancel, null)
            .create()
    }
}

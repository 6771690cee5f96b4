/*
 * Builds an alert dialog whose name field and hidden checkbox feed LabelEditViewModel. The view
 * model's name check enables Save and shows an error for a duplicate name. Save only asks the view
 * model to save. When the view model reports the saved label, the dialog hands it to the shared
 * view model and closes. start runs after all observers are attached.
 */
package calendar.agenda.schedule.event.memo.ui.labels

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.DialogLabelEditBinding
import calendar.agenda.schedule.event.memo.setTitleIfEnoughSpace
import calendar.agenda.schedule.event.memo.ui.SharedViewModel
import calendar.agenda.schedule.event.memo.ui.activityViewModel
import calendar.agenda.schedule.event.memo.ui.observeEvent
import calendar.agenda.schedule.event.memo.ui.viewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates a label, or renames and hides one. The saved label is passed on as a label-add event.
 */
class LabelEditDialog : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: LabelEditViewModel.Factory

    @Inject
    lateinit var sharedViewModelProvider: Provider<SharedViewModel>

    private val viewModel by viewModel { viewModelFactory.create(it) }
    /**
     * Receives the saved label at the end; LabelFragment and HomeFragment observe its
     * labelAddEvent.
     */
    private val sharedViewModel by activityViewModel { sharedViewModelProvider }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as MyApplication).appComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogLabelEditBinding.inflate(LayoutInflater.from(requireContext()))
        // Save gets no handler here; it is set in the show listener, since getButton has no button
        // before the dialog is shown.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setTitleIfEnoughSpace(R.string.memo_label)
            .setPositiveButton(R.string.title_save, null)
            .setNegativeButton(R.string.title_cancel, null)
            .create()

        binding.labelInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) = viewModel.onNameChanged(s.toString())
        })
        binding.labelHiddenChk.setOnCheckedChangeListener { _, checked -> viewModel.hidden = checked }

        viewModel.labelLoaded.observe(this) { label ->
            if (binding.labelInput.text.isNullOrEmpty()) binding.labelInput.setText(label.name)
            binding.labelHiddenChk.isChecked = label.hidden
        }
        viewModel.nameError.observe(this) { error ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = error == LabelEditViewModel.Error.NONE
            binding.labelInputLayout.error = if (error == LabelEditViewModel.Error.DUPLICATE) getString(R.string.memo_label_exists) else null
        }
        dialog.setOnShowListener {
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // Sets the first state here, since a nameError update before showing found no button.
            button.isEnabled = viewModel.nameError.value == LabelEditViewModel.Error.NONE
            // The dialog stays until the label is saved.
            button.setOnClickListener { viewModel.saveLabel() }
        }
        viewModel.labelSavedEvent.observeEvent(this) {
            sharedViewModel.onLabelAdd(it)
            dismiss()
        }
        viewModel.start()
        return dialog
    }
}

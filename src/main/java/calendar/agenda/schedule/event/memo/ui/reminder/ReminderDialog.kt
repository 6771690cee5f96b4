/*
 * Lets the user pick a date, time and recurrence for a reminder. It shows the values held in
 * ReminderViewModel and sends each choice back to it. When the dialog is shown, Save and Delete
 * get new click listeners that call the view model instead of closing the dialog. The dialog
 * closes on dismissEvent, after which each saved note is passed to the activity-wide
 * SharedViewModel. Save is disabled while the chosen time is not in the future, and Delete appears
 * only when an existing reminder is edited.
 */
package calendar.agenda.schedule.event.memo.ui.reminder

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.DialogReminderBinding
import calendar.agenda.schedule.event.memo.model.entity.Recurrence
import calendar.agenda.schedule.event.memo.ui.SharedViewModel
import calendar.agenda.schedule.event.memo.ui.activityViewModel
import calendar.agenda.schedule.event.memo.ui.observeEvent
import calendar.agenda.schedule.event.memo.ui.viewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Provider

/**
 * Sets the date, time and recurrence of the reminder of the notes in its arguments.
 */
class ReminderDialog : DialogFragment() {

    @Inject
    lateinit var sharedViewModelProvider: Provider<SharedViewModel>

    @Inject
    lateinit var viewModelFactory: ReminderViewModel.Factory

    private val viewModel by viewModel { viewModelFactory.create(it) }
    private val sharedViewModel by activityViewModel { sharedViewModelProvider }

    /**
     * Mirrors the view model's date, so the pickers open on the current choice.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Injection happens here, before onCreateDialog first reaches the injected fields through the
     * view model delegates.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as MyApplication).appComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val binding = DialogReminderBinding.inflate(LayoutInflater.from(context))
        // Null listeners still create the buttons. Their handlers are set in the show listener
        // below.
        val dialog = MaterialAlertDialogBuilder(context)
            .setView(binding.root)
            .setTitle(R.string.title_remindar)
            .setPositiveButton(R.string.title_save, null)
            .setNegativeButton(R.string.title_cancel, null)
            .setNeutralButton(R.string.memo_delete, null)
            .create()

        binding.dateForegroundView.setOnClickListener {
            // A pick only changes the view model. The input fields update through the date
            // observer.
            DatePickerDialog(context, { _, year, month, day -> viewModel.changeDate(year, month, day) },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        binding.timeForegroundView.setOnClickListener {
            TimePickerDialog(context, { _, hour, minute -> viewModel.changeTime(hour, minute) },
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show()
        }
        binding.recurrenceForegroundView.setOnClickListener {
            // The current recurrence preselects its entry by ordinal, which matches the order of
            // Recurrence.entries used for the labels.
            val current = viewModel.recurrence.value ?: Recurrence.NONE
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.title_recurrence)
                .setSingleChoiceItems(Recurrence.entries.map { getString(recurrenceName(it)) }.toTypedArray(), current.ordinal) { choice, which ->
                    viewModel.changeRecurrence(Recurrence.entries[which])
                    choice.dismiss()
                }
                .show()
        }

        viewModel.date.observe(this) { date ->
            calendar.timeInMillis = date
            binding.dateInput.setText(DateFormat.getMediumDateFormat(context).format(date))
            binding.timeInput.setText(DateFormat.getTimeFormat(context).format(date))
        }
        viewModel.recurrence.observe(this) { binding.recurrenceTxv.setText(recurrenceName(it)) }
        viewModel.invalidTime.observe(this) { invalid ->
            binding.invalidTimeTxv.visibility = if (invalid) View.VISIBLE else View.GONE
            // getButton returns null before the dialog is shown, hence the safe call. The show
            // listener applies the same state once the buttons exist.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = !invalid
        }
        viewModel.isEditingReminder.observe(this) { editing ->
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.visibility = if (editing) View.VISIBLE else View.GONE
        }
        viewModel.dismissEvent.observeEvent(this) { notes ->
            notes.forEach(sharedViewModel::onReminderChange)
            dismiss()
        }
        dialog.setOnShowListener {
            // The dialog stays until the reminder is saved.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                isEnabled = viewModel.invalidTime.value != true
                setOnClickListener { viewModel.createReminder() }
            }
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).apply {
                visibility = if (viewModel.isEditingReminder.value == true) View.VISIBLE else View.GONE
                setOnClickListener { viewModel.deleteReminder() }
            }
        }
        // start runs after the observers are attached.
        viewModel.start()
        return dialog
    }

    private fun recurrenceName(recurrence: Recurrence) = when (recurrence) {
        Recurrence.NONE -> R.string.title_never
        Recurrence.DAILY -> R.string.every_day
        Recurrence.WEEKLY -> R.string.every_week
        Recurrence.MONTHLY -> R.string.every_month
        Recurrence.YEARLY -> R.string.every_year
    }
}

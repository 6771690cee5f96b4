/*
 * Creates EditViewModel objects whose SavedStateHandle is supplied on each call while the other
 * four dependencies come from providers held since construction. It implements no factory
 * interface of its own; EditViewModel_Factory_Impl wraps it to expose it as EditViewModel.Factory.
 * get(handle) resolves the notes repository, labels repository, prefs and alarm manager in that
 * order and passes them, with the handle, to newInstance.
 */
package calendar.agenda.schedule.event.memo.ui.edit;

import androidx.lifecycle.SavedStateHandle;

import calendar.agenda.schedule.event.memo.model.LabelsRepository;
import calendar.agenda.schedule.event.memo.model.NotesRepository;
import calendar.agenda.schedule.event.memo.model.PrefsManager;
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditViewModel_Factory {
  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<LabelsRepository> labelsRepositoryProvider;

  private final Provider<PrefsManager> prefsProvider;

  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  public EditViewModel_Factory(Provider<NotesRepository> notesRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider, Provider<PrefsManager> prefsProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
  }

  // The handle cannot come from a provider, so callers must pass it each time; every call queries
  // all four providers again and builds a new EditViewModel.
  public EditViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(notesRepositoryProvider.get(), labelsRepositoryProvider.get(), prefsProvider.get(), reminderAlarmManagerProvider.get(), savedStateHandle);
  }

  public static EditViewModel_Factory create(
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider, Provider<PrefsManager> prefsProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    return new EditViewModel_Factory(notesRepositoryProvider, labelsRepositoryProvider, prefsProvider, reminderAlarmManagerProvider);
  }

  // Here the handle is the last parameter, whereas HomeViewModel_Factory.newInstance takes it
  // first; each order follows its own view model's constructor.
  public static EditViewModel newInstance(NotesRepository notesRepository,
      LabelsRepository labelsRepository, PrefsManager prefs,
      ReminderAlarmManager reminderAlarmManager, SavedStateHandle savedStateHandle) {
    return new EditViewModel(notesRepository, labelsRepository, prefs, reminderAlarmManager, savedStateHandle);
  }
}

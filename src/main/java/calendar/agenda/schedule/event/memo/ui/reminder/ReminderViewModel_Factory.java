/*
 * Creates ReminderViewModel objects by combining a caller-supplied SavedStateHandle with a notes
 * repository and a reminder alarm manager drawn from held providers. get resolves both providers
 * and passes everything to newInstance, which calls the constructor. Since the handle can only
 * come from the caller, the class exposes get(handle) instead of implementing a Dagger factory
 * interface. ReminderViewModel_Factory_Impl wraps it behind ReminderViewModel.Factory.
 */
package calendar.agenda.schedule.event.memo.ui.reminder;

import androidx.lifecycle.SavedStateHandle;

import calendar.agenda.schedule.event.memo.model.NotesRepository;
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReminderViewModel_Factory {
  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  public ReminderViewModel_Factory(Provider<NotesRepository> notesRepositoryProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
  }

  public ReminderViewModel get(SavedStateHandle savedStateHandle) {
    // Providers are resolved on each call, not cached here.
    return newInstance(savedStateHandle, notesRepositoryProvider.get(), reminderAlarmManagerProvider.get());
  }

  public static ReminderViewModel_Factory create(Provider<NotesRepository> notesRepositoryProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    return new ReminderViewModel_Factory(notesRepositoryProvider, reminderAlarmManagerProvider);
  }

  public static ReminderViewModel newInstance(SavedStateHandle savedStateHandle,
      NotesRepository notesRepository, ReminderAlarmManager reminderAlarmManager) {
    return new ReminderViewModel(savedStateHandle, notesRepository, reminderAlarmManager);
  }
}

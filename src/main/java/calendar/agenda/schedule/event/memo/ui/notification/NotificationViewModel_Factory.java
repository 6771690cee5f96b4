/*
 * Creates NotificationViewModel objects, which need a SavedStateHandle from the caller alongside
 * dependencies Dagger can provide. get takes the handle, resolves the notes repository and
 * reminder alarm manager from the held providers, and forwards all three to newInstance, which
 * calls the constructor. The class implements no Dagger interface itself;
 * NotificationViewModel_Factory_Impl wraps it to expose it as NotificationViewModel.Factory.
 */
package calendar.agenda.schedule.event.memo.ui.notification;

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
public final class NotificationViewModel_Factory {
  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  public NotificationViewModel_Factory(Provider<NotesRepository> notesRepositoryProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
  }

  // Both providers are queried on every call rather than once at construction, so the dependencies
  // each new view model receives follow the providers' scoping.
  public NotificationViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, notesRepositoryProvider.get(), reminderAlarmManagerProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    return new NotificationViewModel_Factory(notesRepositoryProvider, reminderAlarmManagerProvider);
  }

  public static NotificationViewModel newInstance(SavedStateHandle savedStateHandle,
      NotesRepository notesRepository, ReminderAlarmManager reminderAlarmManager) {
    return new NotificationViewModel(savedStateHandle, notesRepository, reminderAlarmManager);
  }
}

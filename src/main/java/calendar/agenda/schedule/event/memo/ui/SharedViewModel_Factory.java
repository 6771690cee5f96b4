/*
 * Supplies SharedViewModel instances as a Dagger Factory by holding providers for the notes
 * repository and the reminder alarm manager. get() resolves both and passes them to newInstance,
 * which calls the constructor; create is a static shortcut for the constructor.
 */
package calendar.agenda.schedule.event.memo.ui;

import calendar.agenda.schedule.event.memo.model.NotesRepository;
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  public SharedViewModel_Factory(Provider<NotesRepository> notesRepositoryProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
  }

  @Override
  public SharedViewModel get() {
    return newInstance(notesRepositoryProvider.get(), reminderAlarmManagerProvider.get());
  }

  public static SharedViewModel_Factory create(
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    return new SharedViewModel_Factory(notesRepositoryProvider, reminderAlarmManagerProvider);
  }

  // The argument order follows the SharedViewModel constructor, repository first and alarm manager
  // second.
  public static SharedViewModel newInstance(NotesRepository notesRepository,
      ReminderAlarmManager reminderAlarmManager) {
    return new SharedViewModel(notesRepository, reminderAlarmManager);
  }
}

/*
 * Fills the two injectable fields of an existing AlarmReceiver from Dagger providers held since
 * construction. The constructor and the static create both just store the providers. injectMembers
 * pulls one value from each provider and hands it to the matching static setter, which writes
 * straight into the receiver's field. The static setters can also be called with ready-made
 * values, skipping the providers entirely.
 */
package calendar.agenda.schedule.event.memo.receiver;

import calendar.agenda.schedule.event.memo.model.NotesRepository;
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  private final Provider<NotesRepository> notesRepositoryProvider;

  public AlarmReceiver_MembersInjector(Provider<ReminderAlarmManager> reminderAlarmManagerProvider,
      Provider<NotesRepository> notesRepositoryProvider) {
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
  }

  public static MembersInjector<AlarmReceiver> create(
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider,
      Provider<NotesRepository> notesRepositoryProvider) {
    return new AlarmReceiver_MembersInjector(reminderAlarmManagerProvider, notesRepositoryProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    injectReminderAlarmManager(instance, reminderAlarmManagerProvider.get());
    injectNotesRepository(instance, notesRepositoryProvider.get());
  }

  public static void injectReminderAlarmManager(AlarmReceiver instance,
      ReminderAlarmManager reminderAlarmManager) {
    // Direct field writes require both fields on AlarmReceiver to be non-private and visible from
    // this package.
    instance.reminderAlarmManager = reminderAlarmManager;
  }

  public static void injectNotesRepository(AlarmReceiver instance,
      NotesRepository notesRepository) {
    instance.notesRepository = notesRepository;
  }
}

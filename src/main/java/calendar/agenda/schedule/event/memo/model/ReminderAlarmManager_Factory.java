/*
 * Supplies ReminderAlarmManager instances for Dagger, taking the repository and the alarm callback
 * from two providers held since construction.
 */
package calendar.agenda.schedule.event.memo.model;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReminderAlarmManager_Factory implements Factory<ReminderAlarmManager> {
  // Providers are stored, not resolved, here; nothing is fetched until get runs.
  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<ReminderAlarmCallback> alarmCallbackProvider;

  public ReminderAlarmManager_Factory(Provider<NotesRepository> notesRepositoryProvider,
      Provider<ReminderAlarmCallback> alarmCallbackProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.alarmCallbackProvider = alarmCallbackProvider;
  }

  // Both providers are queried on every call, so each manager gets its own repository and
  // callback.
  @Override
  public ReminderAlarmManager get() {
    // Arguments go in constructor order: repository first, then alarm callback.
    return newInstance(notesRepositoryProvider.get(), alarmCallbackProvider.get());
  }

  // Static entry that just wraps the two providers in a new factory.
  public static ReminderAlarmManager_Factory create(
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<ReminderAlarmCallback> alarmCallbackProvider) {
    return new ReminderAlarmManager_Factory(notesRepositoryProvider, alarmCallbackProvider);
  }

  // Builds a manager from ready dependencies; get routes through here after resolving both
  // providers.
  public static ReminderAlarmManager newInstance(NotesRepository notesRepository,
      ReminderAlarmCallback alarmCallback) {
    return new ReminderAlarmManager(notesRepository, alarmCallback);
  }
}

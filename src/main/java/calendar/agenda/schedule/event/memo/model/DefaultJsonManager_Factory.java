/*
 * Builds DefaultJsonManager from five providers. The constructor and create only store them. Each
 * get() pulls one value from every provider and hands them to newInstance, so every call yields a
 * new manager over whatever those providers return at that moment.
 */
package calendar.agenda.schedule.event.memo.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultJsonManager_Factory implements Factory<DefaultJsonManager> {
  // There is one provider per constructor parameter of DefaultJsonManager, and the providers are
  // read only in get().
  private final Provider<NotesDao> notesDaoProvider;

  private final Provider<LabelsDao> labelsDaoProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  private final Provider<PrefsManager> prefsProvider;

  public DefaultJsonManager_Factory(Provider<NotesDao> notesDaoProvider,
      Provider<LabelsDao> labelsDaoProvider, Provider<Json> jsonProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider,
      Provider<PrefsManager> prefsProvider) {
    this.notesDaoProvider = notesDaoProvider;
    this.labelsDaoProvider = labelsDaoProvider;
    this.jsonProvider = jsonProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DefaultJsonManager get() {
    // Nothing is cached here, so any sharing of the DAOs, Json or prefs between managers depends
    // on the providers.
    return newInstance(notesDaoProvider.get(), labelsDaoProvider.get(), jsonProvider.get(), reminderAlarmManagerProvider.get(), prefsProvider.get());
  }

  public static DefaultJsonManager_Factory create(Provider<NotesDao> notesDaoProvider,
      Provider<LabelsDao> labelsDaoProvider, Provider<Json> jsonProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider,
      Provider<PrefsManager> prefsProvider) {
    // A static alternative to the constructor that takes the same arguments.
    return new DefaultJsonManager_Factory(notesDaoProvider, labelsDaoProvider, jsonProvider, reminderAlarmManagerProvider, prefsProvider);
  }

  // Arguments are positional and follow the DefaultJsonManager constructor.
  public static DefaultJsonManager newInstance(NotesDao notesDao, LabelsDao labelsDao, Json json,
      ReminderAlarmManager reminderAlarmManager, PrefsManager prefs) {
    return new DefaultJsonManager(notesDao, labelsDao, json, reminderAlarmManager, prefs);
  }
}

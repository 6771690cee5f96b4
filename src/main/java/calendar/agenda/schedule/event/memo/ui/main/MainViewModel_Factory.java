/*
 * Keeps one provider for each injected dependency of MainViewModel and builds a new view model on
 * each get(handle) call. get asks every provider for a value at that moment, then passes the
 * values and the caller's handle to newInstance, the only place here that calls the constructor.
 * create is a static equivalent of the public constructor.
 */
package calendar.agenda.schedule.event.memo.ui.main;

import androidx.lifecycle.SavedStateHandle;

import calendar.agenda.schedule.event.memo.model.JsonManager;
import calendar.agenda.schedule.event.memo.model.LabelsRepository;
import calendar.agenda.schedule.event.memo.model.NotesRepository;
import calendar.agenda.schedule.event.memo.model.PrefsManager;
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager;

import javax.inject.Provider;

/**
 * Creates MainViewModel from a caller-supplied SavedStateHandle plus five dependencies from
 * providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_Factory {
  // Each of these five fields is read only in get, once per view model built.
  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<LabelsRepository> labelsRepositoryProvider;

  private final Provider<PrefsManager> prefsProvider;

  private final Provider<JsonManager> jsonManagerProvider;

  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  public MainViewModel_Factory(Provider<NotesRepository> notesRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider, Provider<PrefsManager> prefsProvider,
      Provider<JsonManager> jsonManagerProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.jsonManagerProvider = jsonManagerProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
  }

  // Whether two calls share dependency instances depends on how each provider is scoped. The
  // providers are read in the constructor's parameter order.
  public MainViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(notesRepositoryProvider.get(), labelsRepositoryProvider.get(), prefsProvider.get(), jsonManagerProvider.get(), reminderAlarmManagerProvider.get(), savedStateHandle);
  }

  public static MainViewModel_Factory create(Provider<NotesRepository> notesRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider, Provider<PrefsManager> prefsProvider,
      Provider<JsonManager> jsonManagerProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    return new MainViewModel_Factory(notesRepositoryProvider, labelsRepositoryProvider, prefsProvider, jsonManagerProvider, reminderAlarmManagerProvider);
  }

  // The handle goes last, as in the MainViewModel constructor.
  public static MainViewModel newInstance(NotesRepository notesRepository,
      LabelsRepository labelsRepository, PrefsManager prefs, JsonManager jsonManager,
      ReminderAlarmManager reminderAlarmManager, SavedStateHandle savedStateHandle) {
    // The argument order must match MainViewModel's constructor: notes, labels, prefs, JSON,
    // alarms, then the handle. Any change to that constructor needs the same change here.
    return new MainViewModel(notesRepository, labelsRepository, prefs, jsonManager, reminderAlarmManager, savedStateHandle);
  }
}

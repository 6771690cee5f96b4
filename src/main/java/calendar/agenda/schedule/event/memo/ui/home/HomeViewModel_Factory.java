/*
 * Builds HomeViewModel objects from a caller-supplied SavedStateHandle plus five dependencies
 * resolved from providers: notes repository, labels repository, prefs, reminder alarm manager and
 * note item factory. Like EditViewModel_Factory, it implements no factory interface and is meant
 * to be wrapped by one. get(handle) resolves every provider on each call before handing the values
 * to newInstance. create is a static alias for the constructor.
 */
package calendar.agenda.schedule.event.memo.ui.home;

import androidx.lifecycle.SavedStateHandle;

import calendar.agenda.schedule.event.memo.model.LabelsRepository;
import calendar.agenda.schedule.event.memo.model.NotesRepository;
import calendar.agenda.schedule.event.memo.model.PrefsManager;
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager;
import calendar.agenda.schedule.event.memo.ui.note.NoteItemFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory {
  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<LabelsRepository> labelsRepositoryProvider;

  private final Provider<PrefsManager> prefsProvider;

  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  // This is the only dependency that EditViewModel_Factory does not also hold.
  private final Provider<NoteItemFactory> noteItemFactoryProvider;

  public HomeViewModel_Factory(Provider<NotesRepository> notesRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider, Provider<PrefsManager> prefsProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider,
      Provider<NoteItemFactory> noteItemFactoryProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
    this.noteItemFactoryProvider = noteItemFactoryProvider;
  }

  // The handle comes first, matching newInstance; each call queries all five providers again and
  // returns a new HomeViewModel.
  public HomeViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, notesRepositoryProvider.get(), labelsRepositoryProvider.get(), prefsProvider.get(), reminderAlarmManagerProvider.get(), noteItemFactoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<NotesRepository> notesRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider, Provider<PrefsManager> prefsProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider,
      Provider<NoteItemFactory> noteItemFactoryProvider) {
    return new HomeViewModel_Factory(notesRepositoryProvider, labelsRepositoryProvider, prefsProvider, reminderAlarmManagerProvider, noteItemFactoryProvider);
  }

  // The parameter order mirrors HomeViewModel's constructor with the handle first; all six types
  // differ, so swapping two arguments would fail to compile rather than silently miswire.
  public static HomeViewModel newInstance(SavedStateHandle savedStateHandle,
      NotesRepository notesRepository, LabelsRepository labelsRepository, PrefsManager prefs,
      ReminderAlarmManager reminderAlarmManager, NoteItemFactory noteItemFactory) {
    return new HomeViewModel(savedStateHandle, notesRepository, labelsRepository, prefs, reminderAlarmManager, noteItemFactory);
  }
}

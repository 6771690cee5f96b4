/*
 * Builds SearchViewModel objects from a SavedStateHandle given by the caller plus five
 * dependencies taken from held providers: the notes and labels repositories, the preferences
 * manager, the reminder alarm manager and a NoteItemFactory. get resolves all five on each call
 * and forwards them, with the handle, to newInstance. newInstance calls the constructor in the
 * same argument order.
 */
package calendar.agenda.schedule.event.memo.ui.search;

import androidx.lifecycle.SavedStateHandle;

import calendar.agenda.schedule.event.memo.model.LabelsRepository;
import calendar.agenda.schedule.event.memo.model.NotesRepository;
import calendar.agenda.schedule.event.memo.model.PrefsManager;
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager;
import calendar.agenda.schedule.event.memo.ui.note.NoteItemFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_Factory {
  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<LabelsRepository> labelsRepositoryProvider;

  private final Provider<PrefsManager> prefsProvider;

  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  private final Provider<NoteItemFactory> noteItemFactoryProvider;

  // Each provider is stored unresolved, so building this factory fetches no dependencies; nothing
  // is resolved until get is called.
  public SearchViewModel_Factory(Provider<NotesRepository> notesRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider, Provider<PrefsManager> prefsProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider,
      Provider<NoteItemFactory> noteItemFactoryProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
    this.noteItemFactoryProvider = noteItemFactoryProvider;
  }

  public SearchViewModel get(SavedStateHandle savedStateHandle) {
    // Java evaluates these arguments left to right, so the providers are resolved in parameter
    // order; if one throws, the view model is not created and the providers after it are not
    // called.
    return newInstance(savedStateHandle, notesRepositoryProvider.get(), labelsRepositoryProvider.get(), prefsProvider.get(), reminderAlarmManagerProvider.get(), noteItemFactoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<NotesRepository> notesRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider, Provider<PrefsManager> prefsProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider,
      Provider<NoteItemFactory> noteItemFactoryProvider) {
    return new SearchViewModel_Factory(notesRepositoryProvider, labelsRepositoryProvider, prefsProvider, reminderAlarmManagerProvider, noteItemFactoryProvider);
  }

  // Static, so a caller that already holds the dependencies can build a view model without any
  // providers; get is the provider-backed path into it.
  public static SearchViewModel newInstance(SavedStateHandle savedStateHandle,
      NotesRepository notesRepository, LabelsRepository labelsRepository, PrefsManager prefs,
      ReminderAlarmManager reminderAlarmManager, NoteItemFactory noteItemFactory) {
    return new SearchViewModel(savedStateHandle, notesRepository, labelsRepository, prefs, reminderAlarmManager, noteItemFactory);
  }
}

/*
 * Builds DefaultNotesRepository from a NotesDao provider and a PrefsManager provider. The
 * constructor and create both just store the providers. get() reads each provider once per call
 * and passes the results to newInstance.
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
public final class DefaultNotesRepository_Factory implements Factory<DefaultNotesRepository> {
  private final Provider<NotesDao> notesDaoProvider;

  private final Provider<PrefsManager> prefsProvider;

  public DefaultNotesRepository_Factory(Provider<NotesDao> notesDaoProvider,
      Provider<PrefsManager> prefsProvider) {
    this.notesDaoProvider = notesDaoProvider;
    this.prefsProvider = prefsProvider;
  }

  // Not cached: every get() builds a new repository over the DAO the provider returns.
  @Override
  public DefaultNotesRepository get() {
    return newInstance(notesDaoProvider.get(), prefsProvider.get());
  }

  public static DefaultNotesRepository_Factory create(Provider<NotesDao> notesDaoProvider,
      Provider<PrefsManager> prefsProvider) {
    return new DefaultNotesRepository_Factory(notesDaoProvider, prefsProvider);
  }

  // Takes the DAO first and the prefs second, the same order as the DefaultNotesRepository
  // constructor.
  public static DefaultNotesRepository newInstance(NotesDao notesDao, PrefsManager prefs) {
    return new DefaultNotesRepository(notesDao, prefs);
  }
}

/*
 * Turns DatabaseModule.providesNotesDao into a Factory. Each get() asks the database provider for
 * a NotesDatabase and returns that database's notesDao property; this class keeps nothing itself.
 */
package calendar.agenda.schedule.event.memo.di;

import calendar.agenda.schedule.event.memo.model.NotesDao;
import calendar.agenda.schedule.event.memo.model.NotesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesNotesDaoFactory implements Factory<NotesDao> {
  private final Provider<NotesDatabase> databaseProvider;

  public DatabaseModule_ProvidesNotesDaoFactory(Provider<NotesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotesDao get() {
    return providesNotesDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidesNotesDaoFactory create(
      Provider<NotesDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesNotesDaoFactory(databaseProvider);
  }

  // Can be used without a factory instance when a database is already at hand;
  // checkNotNullFromProvides throws if the DAO comes back null.
  public static NotesDao providesNotesDao(NotesDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesNotesDao(database));
  }
}

/*
 * Supplies a LabelsDao built from a NotesDatabase, either lazily through get() with a database
 * provider or directly through the static method; a null DAO from the module raises an error.
 */
package calendar.agenda.schedule.event.memo.di;

import calendar.agenda.schedule.event.memo.model.LabelsDao;
import calendar.agenda.schedule.event.memo.model.NotesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesLabelsDaoFactory implements Factory<LabelsDao> {
  private final Provider<NotesDatabase> databaseProvider;

  public DatabaseModule_ProvidesLabelsDaoFactory(Provider<NotesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LabelsDao get() {
    // Asks the provider again on each call, so sharing one database depends on that provider
    // caching it.
    return providesLabelsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidesLabelsDaoFactory create(
      Provider<NotesDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesLabelsDaoFactory(databaseProvider);
  }

  public static LabelsDao providesLabelsDao(NotesDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesLabelsDao(database));
  }
}

/*
 * Assigns a PrefsManager and a NotesDatabase into a MyApplication instance's fields. injectMembers
 * takes one object from each provider, prefs first and then the database, and passes each to its
 * static setter. Callers can also use the static setters directly. They write the fields straight
 * in, so those fields must be visible from this package.
 */
package calendar.agenda.schedule.event;

import calendar.agenda.schedule.event.memo.model.NotesDatabase;
import calendar.agenda.schedule.event.memo.model.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<PrefsManager> prefsProvider;

  private final Provider<NotesDatabase> databaseProvider;

  public MyApplication_MembersInjector(Provider<PrefsManager> prefsProvider,
      Provider<NotesDatabase> databaseProvider) {
    this.prefsProvider = prefsProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<PrefsManager> prefsProvider,
      Provider<NotesDatabase> databaseProvider) {
    return new MyApplication_MembersInjector(prefsProvider, databaseProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // Each get() is called on every injection. Whether the same object comes back each time
    // depends on how the provider is scoped.
    injectPrefs(instance, prefsProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectPrefs(MyApplication instance, PrefsManager prefs) {
    instance.prefs = prefs;
  }

  public static void injectDatabase(MyApplication instance, NotesDatabase database) {
    instance.database = database;
  }
}

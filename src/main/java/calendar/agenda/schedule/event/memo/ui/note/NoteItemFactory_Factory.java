/*
 * Builds NoteItemFactory instances for Dagger: get() pulls a PrefsManager from the held provider
 * and passes it to newInstance, which calls the constructor.
 */
package calendar.agenda.schedule.event.memo.ui.note;

import calendar.agenda.schedule.event.memo.model.PrefsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoteItemFactory_Factory implements Factory<NoteItemFactory> {
  private final Provider<PrefsManager> prefsProvider;

  public NoteItemFactory_Factory(Provider<PrefsManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NoteItemFactory get() {
    // Each call asks the provider afresh and this factory caches nothing, so any reuse of the
    // PrefsManager comes from how its provider is scoped.
    return newInstance(prefsProvider.get());
  }

  public static NoteItemFactory_Factory create(Provider<PrefsManager> prefsProvider) {
    return new NoteItemFactory_Factory(prefsProvider);
  }

  public static NoteItemFactory newInstance(PrefsManager prefs) {
    return new NoteItemFactory(prefs);
  }
}

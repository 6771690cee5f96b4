/*
 * Builds a PrefsManager for Dagger from a SharedPreferences provider.
 */
package calendar.agenda.schedule.event.memo.model;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrefsManager_Factory implements Factory<PrefsManager> {
  // Held but not called until get, so the preferences are resolved at each request rather than at
  // construction.
  private final Provider<SharedPreferences> prefsProvider;

  public PrefsManager_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  // Each call wraps whatever SharedPreferences the provider returns in a new PrefsManager.
  @Override
  public PrefsManager get() {
    return newInstance(prefsProvider.get());
  }

  public static PrefsManager_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new PrefsManager_Factory(prefsProvider);
  }

  // Builds a manager straight from given preferences, with no provider involved.
  public static PrefsManager newInstance(SharedPreferences prefs) {
    return new PrefsManager(prefs);
  }
}

/*
 * Builds SortViewModel instances by asking a PrefsManager provider for a value on each get() call
 * and passing it to the SortViewModel constructor.
 */
package calendar.agenda.schedule.event.memo.ui.sort;

import calendar.agenda.schedule.event.memo.model.PrefsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortViewModel_Factory implements Factory<SortViewModel> {
  private final Provider<PrefsManager> prefsProvider;

  public SortViewModel_Factory(Provider<PrefsManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SortViewModel get() {
    // Each call queries the provider again, so whether the PrefsManager is shared depends on that
    // provider's scope.
    return newInstance(prefsProvider.get());
  }

  public static SortViewModel_Factory create(Provider<PrefsManager> prefsProvider) {
    return new SortViewModel_Factory(prefsProvider);
  }

  public static SortViewModel newInstance(PrefsManager prefs) {
    return new SortViewModel(prefs);
  }
}

/*
 * Implements Dagger's MembersInjector for MainActivity. The constructor and create keep four
 * providers, and injectMembers assigns the activity's fields through four static methods, one per
 * field. Three providers are asked for a value at injection time, so each injection stores one
 * factory or PrefsManager instance. The SharedViewModel provider is stored as it is and queried
 * later by the activity's lazy property.
 */
package calendar.agenda.schedule.event.memo.ui.main;

import calendar.agenda.schedule.event.memo.model.PrefsManager;
import calendar.agenda.schedule.event.memo.ui.SharedViewModel;
import calendar.agenda.schedule.event.memo.ui.home.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MainActivity's four injected fields; the shared view model goes in as its Provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedViewModel> sharedViewModelProvider;

  private final Provider<MainViewModel.Factory> viewModelFactoryProvider;

  private final Provider<HomeViewModel.Factory> homeViewModelFactoryProvider;

  private final Provider<PrefsManager> prefsProvider;

  public MainActivity_MembersInjector(Provider<SharedViewModel> sharedViewModelProvider,
      Provider<MainViewModel.Factory> viewModelFactoryProvider,
      Provider<HomeViewModel.Factory> homeViewModelFactoryProvider,
      Provider<PrefsManager> prefsProvider) {
    this.sharedViewModelProvider = sharedViewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
    this.prefsProvider = prefsProvider;
  }

  // Static equivalent of the constructor, taking the providers in the same order.
  public static MembersInjector<MainActivity> create(
      Provider<SharedViewModel> sharedViewModelProvider,
      Provider<MainViewModel.Factory> viewModelFactoryProvider,
      Provider<HomeViewModel.Factory> homeViewModelFactoryProvider,
      Provider<PrefsManager> prefsProvider) {
    return new MainActivity_MembersInjector(sharedViewModelProvider, viewModelFactoryProvider, homeViewModelFactoryProvider, prefsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The order of these four calls does not matter, since each static method writes one field and
    // reads nothing else.
    injectSharedViewModelProvider(instance, sharedViewModelProvider);
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // Each static inject method only assigns its field, with no null check, so callers must pass a
  // ready value.
  public static void injectSharedViewModelProvider(MainActivity instance,
      Provider<SharedViewModel> sharedViewModelProvider) {
    instance.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static void injectViewModelFactory(MainActivity instance,
      MainViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectHomeViewModelFactory(MainActivity instance,
      HomeViewModel.Factory homeViewModelFactory) {
    instance.homeViewModelFactory = homeViewModelFactory;
  }

  // PrefsManager is injected into the activity even though this injector does not read it.
  public static void injectPrefs(MainActivity instance, PrefsManager prefs) {
    instance.prefs = prefs;
  }
}

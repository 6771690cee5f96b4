/*
 * Injects a HomeFragment with four values. The shared-view-model provider, the main view model
 * factory and the prefs manager are written through NoteFragment_MembersInjector's static setters,
 * and only the HomeViewModel factory through this class's own setter. The constructor and create
 * just store the four providers until injectMembers runs.
 */
package calendar.agenda.schedule.event.memo.ui.home;

import calendar.agenda.schedule.event.memo.model.PrefsManager;
import calendar.agenda.schedule.event.memo.ui.SharedViewModel;
import calendar.agenda.schedule.event.memo.ui.main.MainViewModel;
import calendar.agenda.schedule.event.memo.ui.note.NoteFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<SharedViewModel> sharedViewModelProvider;

  private final Provider<MainViewModel.Factory> mainViewModelFactoryProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<HomeViewModel.Factory> viewModelFactoryProvider;

  public HomeFragment_MembersInjector(Provider<SharedViewModel> sharedViewModelProvider,
      Provider<MainViewModel.Factory> mainViewModelFactoryProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<HomeViewModel.Factory> viewModelFactoryProvider) {
    this.sharedViewModelProvider = sharedViewModelProvider;
    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<SharedViewModel> sharedViewModelProvider,
      Provider<MainViewModel.Factory> mainViewModelFactoryProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<HomeViewModel.Factory> viewModelFactoryProvider) {
    return new HomeFragment_MembersInjector(sharedViewModelProvider, mainViewModelFactoryProvider, prefsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The shared-view-model provider is stored as is, not resolved, as in EditFragment; the main
    // view model factory and the prefs manager are resolved once here.
    NoteFragment_MembersInjector.injectSharedViewModelProvider(instance, sharedViewModelProvider);
    NoteFragment_MembersInjector.injectMainViewModelFactory(instance, mainViewModelFactoryProvider.get());
    NoteFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    // Each setter writes one independent field, so this order carries no dependency between the
    // steps.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HomeFragment instance,
      HomeViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Dagger members injector for SearchFragment: it keeps one provider per injected field and, in
 * injectMembers, fills the three fields that NoteFragment declares through that class's static
 * injector methods, then the fragment's own view model factory. The shared view model goes in as
 * the provider itself, while the other three are resolved with get() at injection time. The static
 * create and the constructor only store the providers, so nothing is built until injectMembers
 * runs.
 */
package calendar.agenda.schedule.event.memo.ui.search;

import calendar.agenda.schedule.event.memo.model.PrefsManager;
import calendar.agenda.schedule.event.memo.ui.SharedViewModel;
import calendar.agenda.schedule.event.memo.ui.main.MainViewModel;
import calendar.agenda.schedule.event.memo.ui.note.NoteFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SearchFragment's fields: three through NoteFragment_MembersInjector and one of its own.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  // Passed on unresolved, so the fragment decides when a SharedViewModel is actually obtained.
  private final Provider<SharedViewModel> sharedViewModelProvider;

  private final Provider<MainViewModel.Factory> mainViewModelFactoryProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<SearchViewModel.Factory> viewModelFactoryProvider;

  public SearchFragment_MembersInjector(Provider<SharedViewModel> sharedViewModelProvider,
      Provider<MainViewModel.Factory> mainViewModelFactoryProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<SearchViewModel.Factory> viewModelFactoryProvider) {
    this.sharedViewModelProvider = sharedViewModelProvider;
    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SharedViewModel> sharedViewModelProvider,
      Provider<MainViewModel.Factory> mainViewModelFactoryProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<SearchViewModel.Factory> viewModelFactoryProvider) {
    return new SearchFragment_MembersInjector(sharedViewModelProvider, mainViewModelFactoryProvider, prefsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The provider, not an instance, is handed over here, unlike the next three lines.
    NoteFragment_MembersInjector.injectSharedViewModelProvider(instance, sharedViewModelProvider);
    NoteFragment_MembersInjector.injectMainViewModelFactory(instance, mainViewModelFactoryProvider.get());
    NoteFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the Kotlin lateinit field directly; until it runs, reading viewModelFactory in the
  // fragment throws UninitializedPropertyAccessException.
  public static void injectViewModelFactory(SearchFragment instance,
      SearchViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

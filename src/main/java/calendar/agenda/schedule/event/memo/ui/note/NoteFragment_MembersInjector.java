/*
 * Fills the injectable fields of a NoteFragment through Dagger's MembersInjector contract. The
 * injector holds three providers, and injectMembers hands each one to a public static setter that
 * writes straight into the fragment's field. The shared view model field receives the provider
 * itself rather than an instance, so the fragment resolves it when it asks for it. The view-model
 * factory and preferences manager are resolved once, at injection time. Because the setters are
 * public and static, each can also be called on its own to set a single field.
 */
package calendar.agenda.schedule.event.memo.ui.note;

import calendar.agenda.schedule.event.memo.model.PrefsManager;
import calendar.agenda.schedule.event.memo.ui.SharedViewModel;
import calendar.agenda.schedule.event.memo.ui.main.MainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  private final Provider<SharedViewModel> sharedViewModelProvider;

  private final Provider<MainViewModel.Factory> mainViewModelFactoryProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  public NoteFragment_MembersInjector(Provider<SharedViewModel> sharedViewModelProvider,
      Provider<MainViewModel.Factory> mainViewModelFactoryProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    this.sharedViewModelProvider = sharedViewModelProvider;
    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<NoteFragment> create(
      Provider<SharedViewModel> sharedViewModelProvider,
      Provider<MainViewModel.Factory> mainViewModelFactoryProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    return new NoteFragment_MembersInjector(sharedViewModelProvider, mainViewModelFactoryProvider, prefsManagerProvider);
  }

  @Override
  public void injectMembers(NoteFragment instance) {
    // Stores the provider, not a SharedViewModel, so no SharedViewModel is fetched during
    // injection; each later get() by the fragment does the fetching, and whether it returns the
    // same object each time depends on how the provider was bound.
    injectSharedViewModelProvider(instance, sharedViewModelProvider);
    injectMainViewModelFactory(instance, mainViewModelFactoryProvider.get());
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  public static void injectSharedViewModelProvider(NoteFragment instance,
      Provider<SharedViewModel> sharedViewModelProvider) {
    instance.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static void injectMainViewModelFactory(NoteFragment instance,
      MainViewModel.Factory mainViewModelFactory) {
    instance.mainViewModelFactory = mainViewModelFactory;
  }

  public static void injectPrefsManager(NoteFragment instance, PrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }
}

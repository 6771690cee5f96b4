/*
 * Injects an EditFragment with a factory for its EditViewModel and with a provider for
 * SharedViewModel. injectMembers resolves the factory at once but stores the SharedViewModel
 * provider itself, so the fragment decides when, and how often, to ask for the shared model.
 */
package calendar.agenda.schedule.event.memo.ui.edit;

import calendar.agenda.schedule.event.memo.ui.SharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditFragment_MembersInjector implements MembersInjector<EditFragment> {
  private final Provider<EditViewModel.Factory> viewModelFactoryProvider;

  private final Provider<SharedViewModel> sharedViewModelProvider;

  public EditFragment_MembersInjector(Provider<EditViewModel.Factory> viewModelFactoryProvider,
      Provider<SharedViewModel> sharedViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<EditFragment> create(
      Provider<EditViewModel.Factory> viewModelFactoryProvider,
      Provider<SharedViewModel> sharedViewModelProvider) {
    return new EditFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(EditFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The provider is passed without calling get(), deferring resolution of SharedViewModel until
    // the fragment asks; calling get() here would resolve it during injection instead.
    injectSharedViewModelProvider(instance, sharedViewModelProvider);
  }

  public static void injectViewModelFactory(EditFragment instance,
      EditViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedViewModelProvider(EditFragment instance,
      Provider<SharedViewModel> sharedViewModelProvider) {
    // The target field is typed as a Provider, not as SharedViewModel, which is why this setter
    // takes the provider unchanged.
    instance.sharedViewModelProvider = sharedViewModelProvider;
  }
}

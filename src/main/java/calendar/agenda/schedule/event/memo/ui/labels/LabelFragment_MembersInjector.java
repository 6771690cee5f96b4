/*
 * Implements Dagger's MembersInjector for LabelFragment. create or the constructor keeps two
 * providers, and injectMembers writes the fragment's two fields through the static inject methods.
 * Those methods can also be called on their own. The fields are assigned directly, so they must be
 * visible from this package.
 */
package calendar.agenda.schedule.event.memo.ui.labels;

import calendar.agenda.schedule.event.memo.ui.SharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LabelFragment's view model factory and its shared view model provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LabelFragment_MembersInjector implements MembersInjector<LabelFragment> {
  private final Provider<LabelViewModel.Factory> viewModelFactoryProvider;

  private final Provider<SharedViewModel> sharedViewModelProvider;

  public LabelFragment_MembersInjector(Provider<LabelViewModel.Factory> viewModelFactoryProvider,
      Provider<SharedViewModel> sharedViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  // Static equivalent of the constructor. The returned injector keeps both providers and asks the
  // factory provider for a value again on every injectMembers call.
  public static MembersInjector<LabelFragment> create(
      Provider<LabelViewModel.Factory> viewModelFactoryProvider,
      Provider<SharedViewModel> sharedViewModelProvider) {
    return new LabelFragment_MembersInjector(viewModelFactoryProvider, sharedViewModelProvider);
  }

  // The factory is resolved now; the shared view model goes in as its Provider.
  @Override
  public void injectMembers(LabelFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedViewModelProvider(instance, sharedViewModelProvider);
  }

  public static void injectViewModelFactory(LabelFragment instance,
      LabelViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Stores the provider itself, so no SharedViewModel is built during injection.
  public static void injectSharedViewModelProvider(LabelFragment instance,
      Provider<SharedViewModel> sharedViewModelProvider) {
    instance.sharedViewModelProvider = sharedViewModelProvider;
  }
}

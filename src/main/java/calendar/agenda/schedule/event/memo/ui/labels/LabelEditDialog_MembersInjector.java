/*
 * Holds providers for LabelEditDialog's two injected fields and writes them into a dialog in
 * injectMembers. The static setters let each field be filled on its own.
 */
package calendar.agenda.schedule.event.memo.ui.labels;

import calendar.agenda.schedule.event.memo.ui.SharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LabelEditDialog's view model factory and its shared view model provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LabelEditDialog_MembersInjector implements MembersInjector<LabelEditDialog> {
  // Asked for an instance on every injectMembers call.
  private final Provider<LabelEditViewModel.Factory> viewModelFactoryProvider;

  private final Provider<SharedViewModel> sharedViewModelProvider;

  public LabelEditDialog_MembersInjector(Provider<LabelEditViewModel.Factory> viewModelFactoryProvider,
      Provider<SharedViewModel> sharedViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  // Wraps the two providers in a new injector on each call.
  public static MembersInjector<LabelEditDialog> create(
      Provider<LabelEditViewModel.Factory> viewModelFactoryProvider,
      Provider<SharedViewModel> sharedViewModelProvider) {
    return new LabelEditDialog_MembersInjector(viewModelFactoryProvider, sharedViewModelProvider);
  }

  // The factory is resolved now; the shared view model goes in as its Provider.
  @Override
  public void injectMembers(LabelEditDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedViewModelProvider(instance, sharedViewModelProvider);
  }

  // Assigns the lateinit field directly; LabelEditDialog reads it only after onAttach has injected
  // it.
  public static void injectViewModelFactory(LabelEditDialog instance,
      LabelEditViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Stores the provider itself; LabelEditDialog asks it for the shared view model when needed.
  public static void injectSharedViewModelProvider(LabelEditDialog instance,
      Provider<SharedViewModel> sharedViewModelProvider) {
    instance.sharedViewModelProvider = sharedViewModelProvider;
  }
}

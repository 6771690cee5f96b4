/*
 * Injects SortDialog's two provider fields with the providers given to this injector's
 * constructor. The providers themselves are stored, not the view models, so SortDialog decides
 * when to call get() and obtain a SharedViewModel or SortViewModel. The static inject methods
 * write the fields directly, so SortDialog must expose them at package or wider visibility.
 */
package calendar.agenda.schedule.event.memo.ui.sort;

import calendar.agenda.schedule.event.memo.ui.SharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortDialog_MembersInjector implements MembersInjector<SortDialog> {
  /**
   * Both providers are held for this injector's lifetime and reused for every injected dialog.
   */
  private final Provider<SharedViewModel> sharedViewModelProvider;

  private final Provider<SortViewModel> viewModelProvider;

  public SortDialog_MembersInjector(Provider<SharedViewModel> sharedViewModelProvider,
      Provider<SortViewModel> viewModelProvider) {
    this.sharedViewModelProvider = sharedViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SortDialog> create(
      Provider<SharedViewModel> sharedViewModelProvider,
      Provider<SortViewModel> viewModelProvider) {
    return new SortDialog_MembersInjector(sharedViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SortDialog instance) {
    injectSharedViewModelProvider(instance, sharedViewModelProvider);
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectSharedViewModelProvider(SortDialog instance,
      Provider<SharedViewModel> sharedViewModelProvider) {
    instance.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static void injectViewModelProvider(SortDialog instance,
      Provider<SortViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}

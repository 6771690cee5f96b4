/*
 * Fills two fields of a ReminderDialog: injectMembers stores the SharedViewModel provider as is
 * and resolves the ReminderViewModel factory once. Each value goes through a public static setter
 * that assigns the field directly, and each setter can also be used alone to set one field.
 */
package calendar.agenda.schedule.event.memo.ui.reminder;

import calendar.agenda.schedule.event.memo.ui.SharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReminderDialog_MembersInjector implements MembersInjector<ReminderDialog> {
  private final Provider<SharedViewModel> sharedViewModelProvider;

  private final Provider<ReminderViewModel.Factory> viewModelFactoryProvider;

  public ReminderDialog_MembersInjector(Provider<SharedViewModel> sharedViewModelProvider,
      Provider<ReminderViewModel.Factory> viewModelFactoryProvider) {
    this.sharedViewModelProvider = sharedViewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReminderDialog> create(
      Provider<SharedViewModel> sharedViewModelProvider,
      Provider<ReminderViewModel.Factory> viewModelFactoryProvider) {
    return new ReminderDialog_MembersInjector(sharedViewModelProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReminderDialog instance) {
    // The dialog receives the provider itself, so no SharedViewModel is created during injection;
    // the dialog fetches one only when it calls get().
    injectSharedViewModelProvider(instance, sharedViewModelProvider);
    // Unlike the line above, this calls get() now, so the dialog holds one factory object until
    // the field is set again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSharedViewModelProvider(ReminderDialog instance,
      Provider<SharedViewModel> sharedViewModelProvider) {
    instance.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static void injectViewModelFactory(ReminderDialog instance,
      ReminderViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Sets the view-model factory field of a NotificationActivity: injectMembers resolves the held
 * provider once and passes the result to the static setter, which assigns the field directly.
 */
package calendar.agenda.schedule.event.memo.ui.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<NotificationViewModel.Factory> viewModelFactoryProvider;

  public NotificationActivity_MembersInjector(
      Provider<NotificationViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<NotificationViewModel.Factory> viewModelFactoryProvider) {
    return new NotificationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // Resolved at injection time, so the activity keeps the factory object rather than the
    // provider; until injectMembers has run, viewModelFactory is still unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NotificationActivity instance,
      NotificationViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

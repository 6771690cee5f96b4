/*
 * Adapts NotificationViewModel_Factory to the NotificationViewModel.Factory interface:
 * create(handle) forwards to the delegate's get, and the static create wraps a new adapter in an
 * InstanceFactory so Dagger can hand out that single object as a Provider.
 */
package calendar.agenda.schedule.event.memo.ui.notification;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationViewModel_Factory_Impl implements NotificationViewModel.Factory {
  private final NotificationViewModel_Factory delegateFactory;

  NotificationViewModel_Factory_Impl(NotificationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<NotificationViewModel.Factory> create(
      NotificationViewModel_Factory delegateFactory) {
    // Every get() on the returned provider yields this same adapter instance.
    return InstanceFactory.create(new NotificationViewModel_Factory_Impl(delegateFactory));
  }
}

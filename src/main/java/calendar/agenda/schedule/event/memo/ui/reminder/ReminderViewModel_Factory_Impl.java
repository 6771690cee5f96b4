/*
 * Bridges ReminderViewModel.Factory to ReminderViewModel_Factory: create(handle) forwards to the
 * delegate's get, and the static create wraps one new adapter in an InstanceFactory so it can be
 * injected as a Provider that always returns that same object.
 */
package calendar.agenda.schedule.event.memo.ui.reminder;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReminderViewModel_Factory_Impl implements ReminderViewModel.Factory {
  private final ReminderViewModel_Factory delegateFactory;

  ReminderViewModel_Factory_Impl(ReminderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReminderViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<ReminderViewModel.Factory> create(
      ReminderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReminderViewModel_Factory_Impl(delegateFactory));
  }
}

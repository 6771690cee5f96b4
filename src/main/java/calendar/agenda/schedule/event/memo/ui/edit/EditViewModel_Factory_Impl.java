/*
 * Adapts EditViewModel_Factory to the EditViewModel.Factory interface: create(handle) simply
 * forwards to the delegate's get(handle).
 */
package calendar.agenda.schedule.event.memo.ui.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditViewModel_Factory_Impl implements EditViewModel.Factory {
  private final EditViewModel_Factory delegateFactory;

  EditViewModel_Factory_Impl(EditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  // InstanceFactory wraps a single adapter, so every get() on the returned provider yields that
  // same adapter object.
  public static Provider<EditViewModel.Factory> create(EditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditViewModel_Factory_Impl(delegateFactory));
  }
}

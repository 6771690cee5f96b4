/*
 * Adapts LabelViewModel_Factory to the LabelViewModel.Factory interface. create(handle) forwards
 * to the delegate's get(handle), so the repository comes from its provider on each call while the
 * handle comes from the caller.
 */
package calendar.agenda.schedule.event.memo.ui.labels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LabelViewModel_Factory_Impl implements LabelViewModel.Factory {
  private final LabelViewModel_Factory delegateFactory;

  // Package-private, so other code gets an instance through the static create.
  LabelViewModel_Factory_Impl(LabelViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LabelViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  // Returns a provider that always yields this one adapter instance.
  public static Provider<LabelViewModel.Factory> create(LabelViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LabelViewModel_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts LabelEditViewModel_Factory to the LabelEditViewModel.Factory interface that
 * LabelEditDialog injects.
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
public final class LabelEditViewModel_Factory_Impl implements LabelEditViewModel.Factory {
  // Builds each view model from the repository provider and the given handle.
  private final LabelEditViewModel_Factory delegateFactory;

  LabelEditViewModel_Factory_Impl(LabelEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LabelEditViewModel create(SavedStateHandle savedStateHandle) {
    // A new view model on each call, with the caller's SavedStateHandle as its state.
    return delegateFactory.get(savedStateHandle);
  }

  // Returns a provider that always yields this one adapter instance.
  public static Provider<LabelEditViewModel.Factory> create(LabelEditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LabelEditViewModel_Factory_Impl(delegateFactory));
  }
}

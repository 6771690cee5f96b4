/*
 * Adapts HomeViewModel_Factory to the HomeViewModel.Factory interface that HomeFragment injects:
 * create hands the caller's SavedStateHandle to the delegate's get.
 */
package calendar.agenda.schedule.event.memo.ui.home;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory_Impl implements HomeViewModel.Factory {
  // All construction is passed on to this delegate.
  private final HomeViewModel_Factory delegateFactory;

  HomeViewModel_Factory_Impl(HomeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeViewModel create(SavedStateHandle savedStateHandle) {
    // Returns whatever the delegate builds for this handle.
    return delegateFactory.get(savedStateHandle);
  }

  // Returns a provider that always yields this one adapter instance.
  public static Provider<HomeViewModel.Factory> create(HomeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeViewModel_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts the generated SearchViewModel_Factory to the SearchViewModel.Factory interface that
 * SearchFragment is injected with. create passes the SavedStateHandle to the delegate's get, which
 * supplies the remaining constructor dependencies itself.
 */
package calendar.agenda.schedule.event.memo.ui.search;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_Factory_Impl implements SearchViewModel.Factory {
  private final SearchViewModel_Factory delegateFactory;

  SearchViewModel_Factory_Impl(SearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchViewModel create(SavedStateHandle savedStateHandle) {
    // A new SearchViewModel is built on every call; reuse is left to the ViewModel store that
    // calls it.
    return delegateFactory.get(savedStateHandle);
  }

  // Returns a provider that always yields this one adapter instance.
  public static Provider<SearchViewModel.Factory> create(SearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SearchViewModel_Factory_Impl(delegateFactory));
  }
}

package calendar.agenda.schedule.event.memo.ui.labels;

import androidx.lifecycle.SavedStateHandle;

import calendar.agenda.schedule.event.memo.model.LabelsRepository;

import javax.inject.Provider;

/**
 * The SavedStateHandle comes from the caller, so this offers get(handle) rather than a
 * no-argument get. The repository comes from its provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LabelViewModel_Factory {
  private final Provider<LabelsRepository> labelsRepositoryProvider;

  public LabelViewModel_Factory(Provider<LabelsRepository> labelsRepositoryProvider) {
    this.labelsRepositoryProvider = labelsRepositoryProvider;
  }

  public LabelViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(labelsRepositoryProvider.get(), savedStateHandle);
  }

  public static LabelViewModel_Factory create(Provider<LabelsRepository> labelsRepositoryProvider) {
    return new LabelViewModel_Factory(labelsRepositoryProvider);
  }

  // The handle goes last, as in the LabelViewModel constructor.
  public static LabelViewModel newInstance(LabelsRepository labelsRepository,
      SavedStateHandle savedStateHandle) {
    return new LabelViewModel(labelsRepository, savedStateHandle);
  }
}

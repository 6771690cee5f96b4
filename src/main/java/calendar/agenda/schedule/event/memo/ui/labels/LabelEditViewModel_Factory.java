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
public final class LabelEditViewModel_Factory {
  private final Provider<LabelsRepository> labelsRepositoryProvider;

  public LabelEditViewModel_Factory(Provider<LabelsRepository> labelsRepositoryProvider) {
    this.labelsRepositoryProvider = labelsRepositoryProvider;
  }

  public LabelEditViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(labelsRepositoryProvider.get(), savedStateHandle);
  }

  public static LabelEditViewModel_Factory create(Provider<LabelsRepository> labelsRepositoryProvider) {
    return new LabelEditViewModel_Factory(labelsRepositoryProvider);
  }

  // The handle goes last, as in the LabelEditViewModel constructor.
  public static LabelEditViewModel newInstance(LabelsRepository labelsRepository,
      SavedStateHandle savedStateHandle) {
    return new LabelEditViewModel(labelsRepository, savedStateHandle);
  }
}

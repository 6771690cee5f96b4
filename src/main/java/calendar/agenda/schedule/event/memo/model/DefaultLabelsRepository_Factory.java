/*
 * Factory for DefaultLabelsRepository. Each get() reads one LabelsDao from its provider and wraps
 * it in a new repository, so separate calls never return the same repository object.
 */
package calendar.agenda.schedule.event.memo.model;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultLabelsRepository_Factory implements Factory<DefaultLabelsRepository> {
  private final Provider<LabelsDao> labelsDaoProvider;

  public DefaultLabelsRepository_Factory(Provider<LabelsDao> labelsDaoProvider) {
    this.labelsDaoProvider = labelsDaoProvider;
  }

  @Override
  public DefaultLabelsRepository get() {
    return newInstance(labelsDaoProvider.get());
  }

  public static DefaultLabelsRepository_Factory create(Provider<LabelsDao> labelsDaoProvider) {
    return new DefaultLabelsRepository_Factory(labelsDaoProvider);
  }

  // The plain constructor call, which can be used without a provider.
  public static DefaultLabelsRepository newInstance(LabelsDao labelsDao) {
    return new DefaultLabelsRepository(labelsDao);
  }
}

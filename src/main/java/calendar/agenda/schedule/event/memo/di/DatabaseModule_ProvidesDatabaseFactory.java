/*
 * Turns DatabaseModule.providesDatabase into a Factory. get() takes a Context from its provider
 * and calls the module object through INSTANCE, so each call on this factory reaches
 * NotesDatabase.getInstance again.
 */
package calendar.agenda.schedule.event.memo.di;

import android.content.Context;

import calendar.agenda.schedule.event.memo.model.NotesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not cached itself; the component wraps it in DoubleCheck for the @Singleton scope.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesDatabaseFactory implements Factory<NotesDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotesDatabase get() {
    return providesDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvidesDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesDatabaseFactory(contextProvider);
  }

  public static NotesDatabase providesDatabase(Context context) {
    // A null from the module method becomes a NullPointerException here rather than being passed
    // on.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesDatabase(context));
  }
}

/*
 * Provider for SharedPreferences. Each call to get() asks the context provider for a Context and
 * passes it to the companion's providesSharedPreferences, so no instance is kept between calls.
 */
package calendar.agenda.schedule.event.memo.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_Companion_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(contextProvider.get());
  }

  // Does the same as the constructor, through a static call.
  public static AppModule_Companion_ProvidesSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null,
    // since the binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesSharedPreferences(context));
  }
}

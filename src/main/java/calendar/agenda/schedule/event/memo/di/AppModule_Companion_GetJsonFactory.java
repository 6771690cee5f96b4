/*
 * Supplies the Json instance from AppModule.Companion.getJson and throws if that provider returns
 * null. One stateless instance is held lazily in InstanceHolder and returned by create, and get
 * asks the provider again on every call.
 */
package calendar.agenda.schedule.event.memo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_Companion_GetJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return getJson();
  }

  public static AppModule_Companion_GetJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json getJson() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getJson());
  }

  private static final class InstanceHolder {
    private static final AppModule_Companion_GetJsonFactory INSTANCE = new AppModule_Companion_GetJsonFactory();
  }
}

/*
 * Supplies ReceiverAlarmCallback objects as a Dagger Factory: get() reads a Context from the held
 * provider and passes it to newInstance, which calls the callback's constructor.
 */
package calendar.agenda.schedule.event.memo.receiver;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReceiverAlarmCallback_Factory implements Factory<ReceiverAlarmCallback> {
  private final Provider<Context> contextProvider;

  public ReceiverAlarmCallback_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReceiverAlarmCallback get() {
    return newInstance(contextProvider.get());
  }

  public static ReceiverAlarmCallback_Factory create(Provider<Context> contextProvider) {
    return new ReceiverAlarmCallback_Factory(contextProvider);
  }

  public static ReceiverAlarmCallback newInstance(Context context) {
    return new ReceiverAlarmCallback(context);
  }
}

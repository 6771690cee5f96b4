/*
 * Checks two utilities under Robolectric. RxBus must hand a posted object only to subscribers of
 * its class, and TaskRunner must run a TaskExecutor's call off the main thread and pass the result
 * to onPostExecute on it. The bus test subscribes to two types, posts one and reads both lists at
 * once. The runner test records the thread seen by each callback and polls the main looper until
 * the result arrives.
 */
package calendar.agenda.schedule.event.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.ui.CallerEventClick;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RxBusTaskRunnerTest {

    @Test
    public void rxBusDeliversToSubscribersOfThePostedTypeOnly() {
        List<UpdateView> updates = new ArrayList<>();
        List<CallerEventClick> clicks = new ArrayList<>();
        // Subscriptions are made per class. The CallerEventClick subscriber must see nothing of an
        // UpdateView post.
        Disposable a = RxBus.getInstance().toObservable(UpdateView.class).subscribe(updates::add);
        Disposable b = RxBus.getInstance().toObservable(CallerEventClick.class).subscribe(clicks::add);

        UpdateView update = new UpdateView();
        RxBus.getInstance().post(update);

        // The lists are checked straight after post, so delivery happens within the post call;
        // updates must equal a one-element list of the posted object.
        assertEquals(Collections.singletonList(update), updates);
        assertTrue(clicks.isEmpty());
        // Disposing ends both subscriptions, so later posts on the bus no longer reach these
        // lists.
        a.dispose();
        b.dispose();
    }

    @Test
    public void taskRunnerCallsOffTheMainThreadAndPostsTheResultOnIt() throws InterruptedException {
        Thread mainThread = Looper.getMainLooper().getThread();
        AtomicReference<Thread> callThread = new AtomicReference<>();
        AtomicReference<Thread> postThread = new AtomicReference<>();
        AtomicReference<Object> posted = new AtomicReference<>();

        new TaskRunner().executeAsync(new TaskExecutor() {
            @Override
            public Object call() {
                callThread.set(Thread.currentThread());
                return "done";
            }

            @Override
            public void onPostExecute(Object result) {
                postThread.set(Thread.currentThread());
                posted.set(result);
            }
        });

        // Polls up to 500 times, 10 ms apart (about 5 seconds), and idles the main looper each
        // round so a result posted to it is delivered.
        for (int i = 0; i < 500 && posted.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("done", posted.get());
        // call must have run on a thread other than the main one, and onPostExecute on the main
        // thread itself.
        assertNotSame(mainThread, callThread.get());
        assertSame(mainThread, postThread.get());
    }
}

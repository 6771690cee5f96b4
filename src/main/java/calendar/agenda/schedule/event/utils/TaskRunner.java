package calendar.agenda.schedule.event.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a CustomCallable: onPreExecute on the calling thread, call on a worker thread, then
 * onPostExecute with call's result on the main thread.
 */
public class TaskRunner {

    private static final Executor executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface CustomCallable {
        void onPreExecute();

        Object call();

        void onPostExecute(Object result);
    }

    public void executeAsync(CustomCallable callable) {
        callable.onPreExecute();
        executor.execute(() -> {
            Object result = callable.call();
            handler.post(() -> callable.onPostExecute(result));
        });
    }
}

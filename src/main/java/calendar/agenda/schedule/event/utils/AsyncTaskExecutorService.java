package calendar.agenda.schedule.event.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A replacement for AsyncTask: doInBackground runs on a worker thread and onPostExecute gets its
 * result on the main thread. Tasks run one at a time in the order they were started, as
 * AsyncTask.execute did.
 */
public abstract class AsyncTaskExecutorService<Params, Progress, Result> {

    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected abstract Result doInBackground(Params params);

    protected void onPostExecute(Result result) {
    }

    public void execute() {
        execute(null);
    }

    public void execute(Params params) {
        executor.execute(() -> {
            Result result = doInBackground(params);
            handler.post(() -> onPostExecute(result));
        });
    }
}

/*
 * Sums the vertical scroll deltas of a RecyclerView and calls onScrollUp or onScrollDown once the
 * running total moves past 20 pixels in either direction, then starts counting again.
 */
package calendar.agenda.schedule.event.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 20;
    private int scrolledDistance = 0;

    public abstract void onScrollUp();

    public abstract void onScrollDown();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The total is checked before the current dy is added, so the callback fires one event
        // late. For example, dy values of 15, then 10, then any value reach onScrollUp on the
        // third event.
        if (scrolledDistance > THRESHOLD) {
            onScrollUp();
            scrolledDistance = 0;
        } else if (scrolledDistance < -THRESHOLD) {
            onScrollDown();
            scrolledDistance = 0;
        }

        scrolledDistance += dy;
    }
}

package calendar.agenda.schedule.event.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.Constant;

/**
 * Marks that the year view has been scrolled by the user (Constant.isYearViewScrolled); Home
 * clears the mark on resume.
 */
public class CustomScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            Constant.isYearViewScrolled = true;
        }
    }
}

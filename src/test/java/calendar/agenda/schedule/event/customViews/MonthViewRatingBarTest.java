/*
 * Robolectric tests of two custom views. A MonthView taken from the year-view thumbnail layout is
 * checked for the day number each grid cell holds under three week-start values. The
 * RotationRatingBar from the rate-us dialog is checked for the rating and from-user flag its
 * listener reports after a tap.
 */
package calendar.agenda.schedule.event.customViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.DialogRateUsBinding;
import calendar.agenda.schedule.event.rating.RotationRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MonthViewRatingBarTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void yearViewMonthPutsDaysUnderTheirWeekdayForEachWeekStart() {
        MonthView february = LayoutInflater.from(context).inflate(R.layout.layout_thumbnail_year, null)
                .findViewById(R.id.l2);
        february.setYear(2026);
        february.setMonth(Calendar.FEBRUARY); // 1 February 2026 is a Sunday, the month has 28 days

        // The values the year view passes for the week-start settings Sunday, Monday, Saturday
        february.setWeekOfDay(Calendar.SATURDAY);
        // The first of the month sits in the week's first column, so cell 0 holds day 1 and cell
        // 27 holds day 28. Cell 28 lies past the month's end, which getDayAtCell reports as 0.
        assertEquals(1, february.getDayAtCell(0));
        assertEquals(28, february.getDayAtCell(27));
        assertEquals(0, february.getDayAtCell(28));

        february.setWeekOfDay(Calendar.SUNDAY);
        // Here the first of the month falls in column 6, so cells 0 to 5 are empty and day 1 lands
        // in cell 6.
        assertEquals(0, february.getDayAtCell(5));
        assertEquals(1, february.getDayAtCell(6));
        assertEquals(2, february.getDayAtCell(7));

        february.setWeekOfDay(Calendar.FRIDAY);
        // Here the first of the month falls in column 1, leaving only cell 0 empty.
        assertEquals(0, february.getDayAtCell(0));
        assertEquals(1, february.getDayAtCell(1));
    }

    @Test
    public void ratingBarReportsTheStarTapped() {
        RotationRatingBar bar = DialogRateUsBinding.inflate(LayoutInflater.from(context)).rotationratingbarMain;
        // One-element arrays let the lambda store values that the test reads after the touch
        // events.
        float[] reported = {-1};
        boolean[] fromUser = {false};
        bar.setOnRatingChangeListener((ratingBar, rating, user) -> {
            reported[0] = rating;
            fromUser[0] = user;
        });
        // Gives the bar bounds without a parent, so the touch x positions below are read against a
        // 500 px width.
        bar.layout(0, 0, 500, 100);

        // five stars of 100 px: x = 350 is on the fourth
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 350, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 350, 50, 0));

        // The value sent to the listener and the bar's own getRating must both be 4, with no float
        // tolerance.
        assertEquals(4f, reported[0], 0f);
        assertTrue(fromUser[0]);
        assertEquals(4f, bar.getRating(), 0f);
    }
}

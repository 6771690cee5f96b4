package calendar.agenda.schedule.event.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * The week agenda's small month: a MonthView that also marks the row of the week shown
 * (setWeekNumber, a WEEK_OF_YEAR counted from the same first day of the week).
 */
public class MonthViewNew extends MonthView {

    private int weekNumber = -1;

    public MonthViewNew(Context context) {
        super(context);
    }

    public MonthViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWeekNumber(int weekNumber) {
        this.weekNumber = weekNumber;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (weekNumber > 0) {
            Calendar calendar = Calendar.getInstance();
            // ISO 1 Monday .. 7 Sunday to Calendar's 1 Sunday .. 7 Saturday
            calendar.setFirstDayOfWeek(firstDayOfWeek() % 7 + 1);
            float rowHeight = getHeight() / 8f;
            for (int row = 0; row < 6; row++) {
                for (int col = 0; col < 7; col++) {
                    int day = getDayAtCell(row * 7 + col);
                    if (day == 0) {
                        continue;
                    }
                    calendar.set(year, month, day);
                    if (calendar.get(Calendar.WEEK_OF_YEAR) == weekNumber) {
                        fillPaint.setColor(todayBackgroundColor);
                        fillPaint.setAlpha(40);
                        canvas.drawRect(0, rowHeight * (row + 2), getWidth(), rowHeight * (row + 3), fillPaint);
                    }
                    break;
                }
            }
        }
        super.onDraw(canvas);
    }
}

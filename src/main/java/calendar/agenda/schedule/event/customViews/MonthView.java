/*
 * Draws a month in one of two modes, chosen by whether dayModels is null. With dayModels null, it
 * draws an eight-row year-view grid computed from year and month. With a list set, it draws the
 * prepared cells of a month page. Setters store their value and invalidate. getDayAtCell converts
 * a grid cell to a day from the weekday of the 1st and firstDayOfWeek, and both drawMonth and
 * subclass overlays use it. Touches are handled only in the month-page mode, using the same cell
 * grid that drawDayModels lays out.
 */
package calendar.agenda.schedule.event.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import calendar.agenda.schedule.event.MyApplication;
import calendar.agenda.schedule.event.customViews.widget.DayModel;
import calendar.agenda.schedule.event.model.EventInfo;
import calendar.agenda.schedule.event.ui.activity.HomeActivity;

import java.text.DateFormatSymbols;
import java.time.LocalDate;
import java.util.List;

/**
 * A month drawn as a grid of seven columns, used two ways.
 * <p>
 * Year view: setYear, setMonth (0-11) and setWeekOfDay give the month's name, the weekday initials
 * and its days, each under its weekday; today sits on a round mark in the today color.
 * <p>
 * Month page (R.id.jcalendarmonthview): setDayModels gives 42 prepared cells, six weeks, with
 * their event titles. A tap on a cell passes its date (month 1-12) to Home's onItemClick, or,
 * on another screen (the after-call month), to MyApplication.onItemClick.
 * <p>
 * The first day of the week is 1 Monday to 7 Sunday (6 Saturday); any other value means Sunday.
 */
public class MonthView extends View {

    /**
     * Six rows of seven fit any month: a leading offset of at most 6 plus 31 days is 37 cells.
     */
    protected static final int CELLS = 42;

    protected int year = LocalDate.now().getYear();
    /**
     * The month is zero-based, because drawMonth indexes getMonths with it and getDayAtCell adds
     * 1.
     */
    protected int month = LocalDate.now().getMonthValue() - 1;
    protected int weekOfDay = 7;
    protected int todayBackgroundColor = Color.RED;

    /**
     * Null selects the year-view mode. Passing null to setDayModels switches back to it.
     */
    private List<DayModel> dayModels;
    private int todayColumn = -1;

    /**
     * Both paints are shared by every draw and reconfigured for each item. drawMonth restores
     * center alignment after the left-aligned title.
     */
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setYear(int year) {
        this.year = year;
        invalidate();
    }

    public void setMonth(int month) {
        this.month = month;
        invalidate();
    }

    public void setWeekOfDay(int weekOfDay) {
        this.weekOfDay = weekOfDay;
        invalidate();
    }

    public void setTodayBackgroundColor(int color) {
        this.todayBackgroundColor = color;
        invalidate();
    }

    /**
     * The cells are drawn in order, seven per row; todayColumn (0-6) is the column of today's
     * weekday, tinted lightly.
     */
    public void setDayModels(List<DayModel> dayModels, int todayColumn) {
        this.dayModels = dayModels;
        this.todayColumn = todayColumn;
        // Both the height and the layout change with the mode, so a new measure pass is requested.
        requestLayout();
        invalidate();
    }

    protected int firstDayOfWeek() {
        return weekOfDay >= 1 && weekOfDay <= 7 ? weekOfDay : 7;
    }

    /**
     * The day of the month drawn in a cell (0-41, seven per row), or 0 when the cell is before the
     * 1st or after the last day.
     */
    public int getDayAtCell(int cell) {
        LocalDate first = LocalDate.of(year, month + 1, 1);
        // April 2024 starts on Monday (ISO 1). With a Sunday start (7), the offset is (1 - 7 + 7)
        // % 7 = 1, so cell 0 is blank and cell 1 holds the 1st.
        int offset = (first.getDayOfWeek().getValue() - firstDayOfWeek() + 7) % 7;
        int day = cell - offset + 1;
        return day >= 1 && day <= first.lengthOfMonth() ? day : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Year view: a title row, a weekday row and six weeks, each row 3/4 of a cell's width.
        int wanted = dayModels == null ? width / 7 * 3 / 4 * 8 : width / 7 * 6;
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dayModels != null) {
            drawDayModels(canvas);
        } else {
            drawMonth(canvas);
        }
    }

    private void drawMonth(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float rowHeight = getHeight() / 8f;
        float textSize = rowHeight * 0.55f;
        textPaint.setTextSize(textSize);

        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(todayBackgroundColor);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // getMonths is indexed by month, which must therefore be 0-11.
        canvas.drawText(new DateFormatSymbols().getMonths()[month], cellWidth * 0.25f,
                rowHeight * 0.7f, textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT);

        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        textPaint.setColor(Color.GRAY);
        for (int col = 0; col < 7; col++) {
            // ISO day 1-7 to Calendar's 1 Sunday .. 7 Saturday
            int iso = (firstDayOfWeek() - 1 + col) % 7 + 1;
            String name = weekdays[iso % 7 + 1];
            canvas.drawText(name.isEmpty() ? "" : name.substring(0, 1), cellWidth * (col + 0.5f),
                    rowHeight * 1.7f, textPaint);
        }

        LocalDate today = LocalDate.now();
        for (int cell = 0; cell < CELLS; cell++) {
            int day = getDayAtCell(cell);
            if (day == 0) {
                continue;
            }
            float cx = cellWidth * (cell % 7 + 0.5f);
            // The +2.5 skips the title and weekday rows and centers the number in its row.
            float cy = rowHeight * (cell / 7 + 2.5f);
            if (today.getYear() == year && today.getMonthValue() == month + 1
                    && today.getDayOfMonth() == day) {
                fillPaint.setColor(todayBackgroundColor);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight) * 0.48f, fillPaint);
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(Color.BLACK);
            }
            canvas.drawText(String.valueOf(day), cx, cy + textSize / 3, textPaint);
        }
    }

    private void drawDayModels(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float rowHeight = getHeight() / 6f;
        float textSize = Math.min(cellWidth, rowHeight) * 0.28f;
        float eventSize = textSize * 0.75f;

        if (todayColumn >= 0 && todayColumn < 7) {
            fillPaint.setColor(todayBackgroundColor);
            // setAlpha must come after setColor, because setColor replaces the alpha.
            fillPaint.setAlpha(20);
            canvas.drawRect(cellWidth * todayColumn, 0, cellWidth * (todayColumn + 1), getHeight(), fillPaint);
        }
        // A list shorter than 42 leaves the remaining cells blank.
        for (int cell = 0; cell < CELLS && cell < dayModels.size(); cell++) {
            DayModel model = dayModels.get(cell);
            float left = cellWidth * (cell % 7);
            float top = rowHeight * (cell / 7);
            float cx = left + cellWidth / 2;
            float cy = top + textSize;

            textPaint.setTextSize(textSize);
            if (model.isToday()) {
                fillPaint.setColor(todayBackgroundColor);
                canvas.drawCircle(cx, cy - textSize / 3, textSize * 0.8f, fillPaint);
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(model.isIsenable() ? Color.BLACK : Color.LTGRAY);
            }
            canvas.drawText(String.valueOf(model.getDay()), cx, cy, textPaint);

            EventInfo info = model.getEventInfo();
            if (info == null || info.eventtitles == null) {
                continue;
            }
            textPaint.setTextSize(eventSize);
            float lineTop = cy + textSize * 0.6f;
            for (String title : info.eventtitles) {
                // Titles stop at the first null or when the next bar would cross the cell's bottom
                // edge.
                if (title == null || lineTop + eventSize * 1.2f > top + rowHeight) {
                    break;
                }
                // A default-colored event, or one with color 0, uses the today color.
                fillPaint.setColor(info.isDefaultColor || info.eventcolor == 0 ? todayBackgroundColor : info.eventcolor);
                fillPaint.setAlpha(model.isIsenable() ? 255 : 110);
                canvas.drawRect(left + 2, lineTop, left + cellWidth - 2, lineTop + eventSize * 1.2f, fillPaint);
                textPaint.setColor(Color.WHITE);
                // breakText counts how many characters fit in the cell width less 4 pixels, and
                // the title is cut to that count.
                int fits = textPaint.breakText(title, true, cellWidth - 4, null);
                canvas.drawText(title.substring(0, fits), cx, lineTop + eventSize, textPaint);
                // A 1.3 step over bars 1.2 high leaves a gap of 0.1 eventSize between them.
                lineTop += eventSize * 1.3f;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dayModels == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // This uses the same seven-by-six grid as drawDayModels. A touch past the right edge
            // gives column 7, and one below the last row gives a cell of 42 or more; both fail the
            // bounds check.
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / 6f));
            int cell = row * 7 + col;
            if (col >= 0 && col < 7 && row >= 0 && cell < dayModels.size()) {
                DayModel model = dayModels.get(cell);
                if (getContext() instanceof HomeActivity) {
                    ((HomeActivity) getContext()).onItemClick(model.getYear(), model.getMonth(), model.getDay());
                } else {
                    MyApplication.getInstance().onItemClick(model.getYear(), model.getMonth(), model.getDay());
                }
                performClick();
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture on this view so
        // that its ACTION_UP arrives.
        return true;
    }
}

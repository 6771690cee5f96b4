// Stand-in for CalendarView of the com.haibin.calendarview library (a modified fork), written from
// the app's callers. One view draws a month grid with Canvas: a row of weekday names, then one row
// per week starting on CalendarViewDelegate.mWeekStart. It selects the tapped day, or a range when
// a range listener is set, marks the days given by setSchemeDate, moves to the next or previous
// month on a horizontal swipe or call, and reports to the app's listeners. Months are 1 to 12.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    private static final int[] WEEKDAY_NAMES = {R.string.su, R.string.mo, R.string.tu, R.string.we,
            R.string.th, R.string.fr, R.string.sa};

    public final CalendarViewDelegate mDelegate = new CalendarViewDelegate();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final int weekBarHeight;
    private final int touchSlop;

    private int minYear = 1971;
    private int maxYear = 2100;
    private int year;
    private int month;
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private final Map<String, Calendar> schemes = new HashMap<>();

    private int currentDayTextColor;
    private int currentMonthTextColor;
    private int otherMonthTextColor;
    private int selectedThemeColor;
    private int selectedTextColor;

    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private OnWeekChangeListener weekListener;

    private float downX;
    private float downY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = Math.round(52 * density);
        weekBarHeight = Math.round(32 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);

        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent,
                android.R.attr.textColorPrimary});
        int accent = a.getColor(0, Color.BLUE);
        currentMonthTextColor = a.getColor(1, Color.BLACK);
        a.recycle();
        otherMonthTextColor = currentMonthTextColor;
        currentDayTextColor = ColorTheme.customTextColor != -1 ? ColorTheme.customTextColor : accent;
        selectedTextColor = currentDayTextColor;
        selectedThemeColor = ColorTheme.customThemeColor != -1 ? ColorTheme.customThemeColor
                : (accent & 0x00FFFFFF) | 0x40000000;

        java.time.LocalDate today = java.time.LocalDate.now();
        year = today.getYear();
        month = today.getMonthValue();
    }

    /** Limits the months that can be shown and opens on the given month with that day selected. */
    public void setMinMaxYear(int minYear, int maxYear, int year, int month, int day) {
        this.minYear = minYear;
        this.maxYear = maxYear;
        this.year = year;
        this.month = month;
        selected = new Calendar(year, month, day);
        requestLayout();
        invalidate();
    }

    /** Height in pixels of one week row. */
    public int getItemHeight() {
        return itemHeight;
    }

    public void clearSingleSelect() {
        selected = null;
        invalidate();
    }

    /** Shows the given days as the selected range; months are 1 to 12. */
    public void setRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        rangeStart = new Calendar(startYear, startMonth, startDay);
        rangeEnd = new Calendar(endYear, endMonth, endDay);
        invalidate();
    }

    /** Marks each day in the map; the map's keys are the days' toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    public void setWeekStarWithSun() {
        setWeekStart(java.util.Calendar.SUNDAY);
    }

    public void setWeekStarWithMon() {
        setWeekStart(java.util.Calendar.MONDAY);
    }

    public void setWeekStarWithSat() {
        setWeekStart(java.util.Calendar.SATURDAY);
    }

    private void setWeekStart(int weekStart) {
        CalendarViewDelegate.mWeekStart = weekStart;
        requestLayout();
        invalidate();
    }

    /**
     * Text colours of today, of the shown month's days and of the neighbouring months' days. The
     * last two colours are for a second line of text in each day, which this view does not draw.
     */
    public void setTextColor(int currentDayTextColor, int currentMonthTextColor, int otherMonthTextColor,
                             int currentMonthSecondTextColor, int otherMonthSecondTextColor) {
        this.currentDayTextColor = currentDayTextColor;
        this.currentMonthTextColor = currentMonthTextColor;
        this.otherMonthTextColor = otherMonthTextColor;
        invalidate();
    }

    /**
     * Background and text colour of the selected day. The last colour is for a second line of
     * text, which this view does not draw.
     */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedSecondTextColor) {
        this.selectedThemeColor = selectedThemeColor;
        this.selectedTextColor = selectedTextColor;
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /** With a range listener set, taps select a range: the first tap its start, the next its end. */
    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    /**
     * Kept for the callers: the week listener is told when the shown week changes, which happens
     * only in a one-week mode that this view does not have.
     */
    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekListener = listener;
    }

    public void scrollToPre() {
        if (month == 1) {
            showMonth(year - 1, 12);
        } else {
            showMonth(year, month - 1);
        }
    }

    public void scrollToNext() {
        if (month == 12) {
            showMonth(year + 1, 1);
        } else {
            showMonth(year, month + 1);
        }
    }

    public void scrollToCurrent() {
        java.time.LocalDate today = java.time.LocalDate.now();
        scrollToCalendar(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /** Shows the day's month and selects the day, as if picked without a tap. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // smoothScroll is ignored and the month changes at once, whereas the library animates its
        // month pager to the day's month when smoothScroll is true.
        if (year < minYear || year > maxYear) {
            return;
        }
        showMonth(year, month);
        selected = new Calendar(year, month, day);
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(new Calendar(year, month, day), false);
        }
    }

    private void showMonth(int newYear, int newMonth) {
        if (newYear < minYear || newYear > maxYear || (newYear == year && newMonth == month)) {
            return;
        }
        boolean yearChanged = newYear != year;
        year = newYear;
        month = newMonth;
        requestLayout();
        invalidate();
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
        if (yearChanged && yearListener != null) {
            yearListener.onYearChange(year);
        }
    }

    private int startDiff() {
        return CalendarUtil.getMonthViewStartDiff(year, month, mDelegate.getWeekStart());
    }

    private int rows() {
        return (startDiff() + CalendarUtil.getMonthDaysCount(year, month)
                + CalendarUtil.getMonthEndDiff(year, month, mDelegate.getWeekStart())) / 7;
    }

    /** The day in grid cell index (0 at top left), which may belong to a neighbouring month. */
    private Calendar dayAt(int index) {
        java.time.LocalDate d = java.time.LocalDate.of(year, month, 1).plusDays(index - startDiff());
        return new Calendar(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(weekBarHeight + rows() * itemHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;

        textPaint.setColor(currentMonthTextColor);
        textPaint.setFakeBoldText(true);
        for (int col = 0; col < 7; col++) {
            int dayOfWeek = (mDelegate.getWeekStart() - 1 + col) % 7;
            canvas.drawText(getResources().getString(WEEKDAY_NAMES[dayOfWeek]),
                    cellWidth * col + cellWidth / 2, weekBarHeight / 2f - textOffset, textPaint);
        }
        textPaint.setFakeBoldText(false);

        java.time.LocalDate now = java.time.LocalDate.now();
        Calendar today = new Calendar(now.getYear(), now.getMonthValue(), now.getDayOfMonth());
        float radius = Math.min(cellWidth, itemHeight) * 0.4f;
        int rows = rows();
        for (int i = 0; i < rows * 7; i++) {
            Calendar day = dayAt(i);
            float cx = cellWidth * (i % 7) + cellWidth / 2;
            float cy = weekBarHeight + itemHeight * (i / 7) + itemHeight / 2f;
            boolean inMonth = day.getMonth() == month;

            boolean isSelected = day.equals(selected) || day.equals(rangeStart) || day.equals(rangeEnd);
            if (rangeStart != null && rangeEnd != null
                    && day.toKey() > rangeStart.toKey() && day.toKey() < rangeEnd.toKey()) {
                fillPaint.setColor(selectedThemeColor);
                fillPaint.setAlpha(Color.alpha(selectedThemeColor) / 2);
                canvas.drawRect(cx - cellWidth / 2, cy - radius, cx + cellWidth / 2, cy + radius, fillPaint);
            }
            if (isSelected) {
                fillPaint.setColor(selectedThemeColor);
                canvas.drawCircle(cx, cy, radius, fillPaint);
            }

            int color;
            if (isSelected) {
                color = selectedTextColor;
            } else if (day.equals(today)) {
                color = currentDayTextColor;
            } else {
                color = inMonth ? currentMonthTextColor : otherMonthTextColor;
            }
            textPaint.setColor(color);
            if (!inMonth) {
                textPaint.setAlpha(Color.alpha(color) / 2);
            }
            canvas.drawText(String.valueOf(day.getDay()), cx, cy - textOffset, textPaint);

            if (schemes.containsKey(day.toString())) {
                fillPaint.setColor(isSelected ? selectedTextColor : currentDayTextColor);
                canvas.drawCircle(cx, cy + radius * 0.7f, radius * 0.1f + 1, fillPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop * 3 && Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) {
                        scrollToNext();
                    } else {
                        scrollToPre();
                    }
                } else if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop && event.getY() >= weekBarHeight) {
                    int col = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
                    int row = (int) ((event.getY() - weekBarHeight) / itemHeight);
                    if (row < rows()) {
                        performClick();
                        onDayTapped(dayAt(row * 7 + col));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onDayTapped(Calendar day) {
        if (day.getYear() < minYear || day.getYear() > maxYear) {
            if (rangeListener != null) {
                rangeListener.onCalendarSelectOutOfRange(day);
            } else if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        showMonth(day.getYear(), day.getMonth());
        if (rangeListener != null) {
            boolean isEnd = rangeStart != null && rangeEnd == null && day.toKey() >= rangeStart.toKey();
            if (isEnd) {
                rangeEnd = day;
            } else {
                rangeStart = day;
                rangeEnd = null;
            }
            invalidate();
            rangeListener.onCalendarRangeSelect(day, isEnd);
        } else {
            selected = day;
            invalidate();
            if (selectListener != null) {
                selectListener.onCalendarSelect(day, true);
            }
        }
    }
}

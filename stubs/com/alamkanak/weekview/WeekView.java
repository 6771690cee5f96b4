// Stand-in for WeekView of the com.alamkanak.weekview library (a fork in the style of its version
// 5 that adds setDateformateLanguage and set24hoursFormat), written from the app's callers. One view
// draws a timeline of N days with Canvas: a header with each day's name, a strip of all-day items,
// and a 24-hour grid where the adapter's items are laid out by their times, side by side where they
// overlap. A vertical drag scrolls the hours, a horizontal swipe moves by whole days, and taps go to
// the adapter's callbacks.
package com.alamkanak.weekview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeekView extends View {

    /**
     * Turns the app's items into entities and receives the view's callbacks. The app hands it the
     * whole list with submitList; the view draws the entities that fall in its visible days.
     */
    public abstract static class PagingAdapter<T> {
        final List<WeekViewEntity> entities = new ArrayList<>();
        WeekView view;

        public abstract WeekViewEntity onCreateEntity(T item);

        public void submitList(List<T> items) {
            entities.clear();
            for (T item : items) {
                entities.add(onCreateEntity(item));
            }
            if (view != null) {
                view.invalidate();
            }
        }

        /** A tap on an entity; data is the item it was made from. */
        public void onEventClick(T data) {
        }

        /** A tap on the grid outside any entity, with the tapped time to the minute. */
        public void onEmptyViewClick(Calendar time) {
        }

        /** The first and last visible days, each at midnight, whenever they change. */
        public void onRangeChanged(Calendar firstVisibleDate, Calendar lastVisibleDate) {
        }

        @SuppressWarnings("unchecked")
        void dispatchEventClick(WeekViewEntity entity) {
            if (entity instanceof WeekViewEntity.Event) {
                onEventClick(((WeekViewEntity.Event<T>) entity).data);
            }
        }
    }

    private static final class Placed {
        final RectF rect;
        final WeekViewEntity entity;

        Placed(RectF rect, WeekViewEntity entity) {
            this.rect = rect;
            this.entity = entity;
        }
    }

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int timeColumnWidth;
    private final int headerHeight;
    private final int allDayItemHeight;
    private final int hourHeight;
    private final int touchSlop;
    private final int textColor;

    private PagingAdapter<?> adapter;
    private int numberOfVisibleDays = 3;
    private Calendar firstVisibleDay = startOfDay(Calendar.getInstance());
    private Locale locale = Locale.getDefault();
    private boolean use24Hours;
    private int todayHeaderTextColor;
    private float scrollY;
    private final List<Placed> placed = new ArrayList<>();

    private float downX;
    private float downY;
    private float downScrollY;
    private boolean draggingHours;

    /**
     * This stub passes attrs only to View and reads none of the library's own XML attributes, such
     * as the number of visible days or the hour height. Its sizes are fixed here, from density and
     * the theme's primary text colour, unlike the library, which takes its look from those styled
     * attributes.
     */
    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        timeColumnWidth = Math.round(56 * density);
        headerHeight = Math.round(44 * density);
        allDayItemHeight = Math.round(22 * density);
        hourHeight = Math.round(56 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        textColor = a.getColor(0, Color.BLACK);
        a.recycle();
        todayHeaderTextColor = textColor;
        linePaint.setColor(Color.LTGRAY);
        // Opens an hour before the current one.
        scrollY = Math.max(0, Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - 1) * hourHeight;
    }

    public void setAdapter(PagingAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
            notifyRangeChanged();
        }
        invalidate();
    }

    public void setNumberOfVisibleDays(int days) {
        numberOfVisibleDays = Math.max(1, days);
        notifyRangeChanged();
        invalidate();
    }

    /** Shows the given day as the first visible one. */
    public void scrollToDate(Calendar date) {
        firstVisibleDay = startOfDay(date);
        notifyRangeChanged();
        invalidate();
    }

    /** Language code (e.g. "fr") for the day names in the header. */
    public void setDateformateLanguage(String language) {
        locale = new Locale(language);
        invalidate();
    }

    /** Hour labels as 13:00 rather than 1 PM. */
    public void set24hoursFormat(boolean use24Hours) {
        this.use24Hours = use24Hours;
        invalidate();
    }

    public void setTodayHeaderTextColor(int color) {
        todayHeaderTextColor = color;
        invalidate();
    }

    private static Calendar startOfDay(Calendar time) {
        Calendar day = (Calendar) time.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private Calendar dayAt(int index) {
        Calendar day = (Calendar) firstVisibleDay.clone();
        day.add(Calendar.DAY_OF_MONTH, index);
        return day;
    }

    private void notifyRangeChanged() {
        if (adapter != null) {
            adapter.onRangeChanged(dayAt(0), dayAt(numberOfVisibleDays - 1));
        }
    }

    private float dayWidth() {
        return (getWidth() - timeColumnWidth) / (float) numberOfVisibleDays;
    }

    private List<WeekViewEntity> entities() {
        return adapter == null ? new ArrayList<>() : adapter.entities;
    }

    private static boolean isUsable(WeekViewEntity e) {
        return e != null && e.startTime != null && e.endTime != null;
    }

    /** All-day items of each visible day, in adapter order. */
    private List<List<WeekViewEntity>> allDayItems() {
        List<List<WeekViewEntity>> days = new ArrayList<>();
        for (int i = 0; i < numberOfVisibleDays; i++) {
            Calendar dayStart = dayAt(i);
            List<WeekViewEntity> items = new ArrayList<>();
            // An all-day item covers every day from its start's date to its end's date.
            for (WeekViewEntity e : entities()) {
                if (isUsable(e) && e.allDay && !startOfDay(e.startTime).after(dayStart)
                        && !startOfDay(e.endTime).before(dayStart)) {
                    items.add(e);
                }
            }
            days.add(items);
        }
        return days;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        placed.clear();
        float dayWidth = dayWidth();
        List<List<WeekViewEntity>> allDay = allDayItems();
        int maxAllDay = 0;
        for (List<WeekViewEntity> items : allDay) {
            maxAllDay = Math.max(maxAllDay, items.size());
        }
        float gridTop = headerHeight + maxAllDay * allDayItemHeight;
        float maxScroll = Math.max(0, 24 * hourHeight - (getHeight() - gridTop));
        scrollY = Math.max(0, Math.min(scrollY, maxScroll));

        // Header: day name and date, today's in its colour.
        Calendar today = startOfDay(Calendar.getInstance());
        SimpleDateFormat dayName = new SimpleDateFormat("EEE", locale);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < numberOfVisibleDays; i++) {
            Calendar day = dayAt(i);
            float cx = timeColumnWidth + dayWidth * i + dayWidth / 2;
            boolean isToday = day.equals(today);
            textPaint.setColor(isToday ? todayHeaderTextColor : textColor);
            textPaint.setFakeBoldText(isToday);
            canvas.drawText(dayName.format(day.getTime()), cx, headerHeight * 0.4f, textPaint);
            canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), cx, headerHeight * 0.85f, textPaint);
            textPaint.setFakeBoldText(false);
            for (int j = 0; j < allDay.get(i).size(); j++) {
                RectF rect = new RectF(cx - dayWidth / 2 + density, headerHeight + j * allDayItemHeight + density,
                        cx + dayWidth / 2 - density, headerHeight + (j + 1) * allDayItemHeight - density);
                drawEntity(canvas, allDay.get(i).get(j), rect);
            }
        }
        canvas.drawLine(0, gridTop, getWidth(), gridTop, linePaint);

        // Hour grid and the timed items, clipped below the header.
        canvas.save();
        canvas.clipRect(0, gridTop, getWidth(), getHeight());
        SimpleDateFormat hourFormat = new SimpleDateFormat(use24Hours ? "HH:mm" : "h a", locale);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setColor(textColor);
        for (int hour = 0; hour < 24; hour++) {
            float y = gridTop + hour * hourHeight - scrollY;
            canvas.drawLine(timeColumnWidth, y, getWidth(), y, linePaint);
            Calendar label = dayAt(0);
            label.set(Calendar.HOUR_OF_DAY, hour);
            canvas.drawText(hourFormat.format(label.getTime()), timeColumnWidth - 4 * density,
                    y + textPaint.getTextSize(), textPaint);
        }
        for (int i = 0; i < numberOfVisibleDays; i++) {
            float left = timeColumnWidth + dayWidth * i;
            canvas.drawLine(left, gridTop, left, getHeight(), linePaint);
            layOutDay(canvas, dayAt(i), dayAt(i + 1), left, dayWidth, gridTop);
        }
        canvas.restore();
    }

    /** Places the day's timed items in columns so that overlapping items stand side by side. */
    private void layOutDay(Canvas canvas, Calendar dayStart, Calendar dayEnd, float left, float width, float gridTop) {
        List<WeekViewEntity> items = new ArrayList<>();
        for (WeekViewEntity e : entities()) {
            if (isUsable(e) && !e.allDay && e.startTime.before(dayEnd) && e.endTime.after(dayStart)) {
                items.add(e);
            }
        }
        items.sort((a, b) -> a.startTime.compareTo(b.startTime));
        List<Calendar> columnEnds = new ArrayList<>();
        int[] columnOf = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            WeekViewEntity e = items.get(i);
            int col = 0;
            while (col < columnEnds.size() && columnEnds.get(col).after(e.startTime)) {
                col++;
            }
            if (col == columnEnds.size()) {
                columnEnds.add(e.endTime);
            } else {
                columnEnds.set(col, e.endTime);
            }
            columnOf[i] = col;
        }
        float columnWidth = width / Math.max(1, columnEnds.size());
        for (int i = 0; i < items.size(); i++) {
            WeekViewEntity e = items.get(i);
            float top = gridTop + minutesInto(dayStart, e.startTime) * hourHeight / 60f - scrollY;
            float bottom = gridTop + minutesInto(dayStart, e.endTime) * hourHeight / 60f - scrollY;
            float x = left + columnOf[i] * columnWidth;
            RectF rect = new RectF(x + density, top + density, x + columnWidth - density,
                    Math.max(bottom, top + hourHeight / 4f) - density);
            drawEntity(canvas, e, rect);
        }
    }

    /** Minutes from the day's start to the time, kept within the day. */
    private static long minutesInto(Calendar dayStart, Calendar time) {
        long minutes = (time.getTimeInMillis() - dayStart.getTimeInMillis()) / 60000;
        return Math.max(0, Math.min(24 * 60, minutes));
    }

    private void drawEntity(Canvas canvas, WeekViewEntity e, RectF rect) {
        fillPaint.setColor(e.style.backgroundColor);
        canvas.drawRoundRect(rect, 3 * density, 3 * density, fillPaint);
        if (e.title != null) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(Color.WHITE);
            CharSequence title = TextUtils.ellipsize(e.title, textPaint, rect.width() - 4 * density,
                    TextUtils.TruncateAt.END);
            canvas.drawText(title, 0, title.length(), rect.left + 2 * density,
                    rect.top + textPaint.getTextSize() + density, textPaint);
        }
        placed.add(new Placed(rect, e));
    }

    /**
     * This stub handles only a vertical drag, a horizontal swipe and a tap. It has no fling, no
     * pinch zoom of the hour height and no long press, unlike the library, whose adapter also gets
     * long-click callbacks. The hours stop as soon as the finger lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downScrollY = scrollY;
                draggingHours = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!draggingHours && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(event.getX() - downX)) {
                    draggingHours = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (draggingHours) {
                    scrollY = downScrollY - dy;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (draggingHours) {
                    return true;
                }
                if (Math.abs(dx) > touchSlop * 3) {
                    int days = Math.round(-dx / dayWidth());
                    // This stub jumps by whole days at once when the finger lifts. For example, a
                    // swipe 1.4 day widths to the left moves one day forward. The library instead
                    // scrolls the days smoothly under the finger and then settles on a day.
                    firstVisibleDay.add(Calendar.DAY_OF_MONTH, days != 0 ? days : (dx < 0 ? 1 : -1));
                    notifyRangeChanged();
                    invalidate();
                } else if (Math.abs(event.getY() - downY) < touchSlop) {
                    performClick();
                    onTap(event.getX(), event.getY());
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

    private void onTap(float x, float y) {
        if (adapter == null) {
            return;
        }
        for (int i = placed.size() - 1; i >= 0; i--) {
            if (placed.get(i).rect.contains(x, y)) {
                adapter.dispatchEventClick(placed.get(i).entity);
                return;
            }
        }
        int maxAllDay = 0;
        for (List<WeekViewEntity> items : allDayItems()) {
            maxAllDay = Math.max(maxAllDay, items.size());
        }
        float gridTop = headerHeight + maxAllDay * allDayItemHeight;
        if (x < timeColumnWidth || y < gridTop) {
            return;
        }
        Calendar time = dayAt((int) ((x - timeColumnWidth) / dayWidth()));
        time.add(Calendar.MINUTE, (int) ((y - gridTop + scrollY) * 60 / hourHeight));
        adapter.onEmptyViewClick(time);
    }
}

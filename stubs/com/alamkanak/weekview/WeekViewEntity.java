// Stand-in for WeekViewEntity of the com.alamkanak.weekview library (a fork in the style of its
// version 5), written from the app's callers: what WeekView draws for one item of the adapter.
package com.alamkanak.weekview;

import java.util.Calendar;

public abstract class WeekViewEntity {
    long id;
    CharSequence title;
    Calendar startTime;
    Calendar endTime;
    boolean allDay;
    Style style = new Style(0xFF4285F4);

    WeekViewEntity() {
    }

    /** The item's time span, its title and its colour, tied to the adapter's item. */
    public static final class Event<T> extends WeekViewEntity {
        final T data;

        Event(T data) {
            this.data = data;
        }

        public static final class Builder<T> {
            private final Event<T> event;

            public Builder(T data) {
                event = new Event<>(data);
            }

            public Builder<T> setId(long id) {
                event.id = id;
                return this;
            }

            public Builder<T> setTitle(CharSequence title) {
                event.title = title;
                return this;
            }

            public Builder<T> setStartTime(Calendar startTime) {
                event.startTime = (Calendar) startTime.clone();
                return this;
            }

            public Builder<T> setEndTime(Calendar endTime) {
                event.endTime = (Calendar) endTime.clone();
                return this;
            }

            public Builder<T> setAllDay(boolean allDay) {
                event.allDay = allDay;
                return this;
            }

            public Builder<T> setStyle(Style style) {
                event.style = style;
                return this;
            }

            public Event<T> build() {
                return event;
            }
        }
    }

    public static final class Style {
        final int backgroundColor;

        Style(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public static final class Builder {
            private int backgroundColor = 0xFF4285F4;

            public Builder setBackgroundColor(int color) {
                backgroundColor = color;
                return this;
            }

            public Style build() {
                return new Style(backgroundColor);
            }
        }
    }
}

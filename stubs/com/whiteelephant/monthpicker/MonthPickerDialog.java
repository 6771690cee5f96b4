// Stand-in for MonthPickerDialog of the com.whiteelephant.monthpicker library, written from the
// app's callers: a dialog with a month wheel and a year wheel (or the year alone) that reports the
// picked month (0 to 11) and year when OK is pressed.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class MonthPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    public interface OnYearChangedListener {
        void onYearChanged(int selectedYear);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(int selectedMonth);
    }

    private MonthPickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener onDateSetListener;
        private int year;
        private int month;
        private int minYear = 1900;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        private int minMonth = 0;
        private int maxMonth = 11;
        private String title;
        private boolean yearOnly;
        private OnYearChangedListener onYearChangedListener;
        private OnMonthChangedListener onMonthChangedListener;

        /** month is 0 to 11. */
        public Builder(Context context, OnDateSetListener onDateSetListener, int year, int month) {
            this.context = context;
            this.onDateSetListener = onDateSetListener;
            this.year = year;
            this.month = month;
        }

        public Builder setActivatedMonth(int month) {
            this.month = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            this.year = year;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setYearRange(int minYear, int maxYear) {
            this.minYear = minYear;
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        public Builder setMonthRange(int minMonth, int maxMonth) {
            this.minMonth = minMonth;
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder showYearOnly() {
            yearOnly = true;
            return this;
        }

        public Builder setOnYearChangedListener(OnYearChangedListener listener) {
            onYearChangedListener = listener;
            return this;
        }

        public Builder setOnMonthChangedListener(OnMonthChangedListener listener) {
            onMonthChangedListener = listener;
            return this;
        }

        public MonthPickerDialog build() {
            MonthPickerDialog dialog = new MonthPickerDialog(context);
            if (title != null && !title.isEmpty()) {
                dialog.setTitle(title);
            }
            // The library's dialog shows a header, a grid of months and a list of years. This stub
            // uses plain NumberPicker wheels instead, so the month and year change listeners fire
            // as a wheel scrolls rather than when a month or year is tapped.
            LinearLayout wheels = new LinearLayout(context);
            wheels.setGravity(Gravity.CENTER);

            NumberPicker monthPicker = new NumberPicker(context);
            monthPicker.setMinValue(minMonth);
            monthPicker.setMaxValue(maxMonth);
            String[] names = new String[maxMonth - minMonth + 1];
            System.arraycopy(DateFormatSymbols.getInstance().getShortMonths(), minMonth, names, 0, names.length);
            monthPicker.setDisplayedValues(names);
            monthPicker.setValue(Math.max(minMonth, Math.min(maxMonth, month)));
            monthPicker.setOnValueChangedListener((picker, oldValue, newValue) -> {
                if (onMonthChangedListener != null) {
                    onMonthChangedListener.onMonthChanged(newValue);
                }
            });

            NumberPicker yearPicker = new NumberPicker(context);
            yearPicker.setMinValue(minYear);
            yearPicker.setMaxValue(maxYear);
            yearPicker.setValue(Math.max(minYear, Math.min(maxYear, year)));
            yearPicker.setOnValueChangedListener((picker, oldValue, newValue) -> {
                if (onYearChangedListener != null) {
                    onYearChangedListener.onYearChanged(newValue);
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            if (!yearOnly) {
                wheels.addView(monthPicker, params);
            }
            wheels.addView(yearPicker, new LinearLayout.LayoutParams(params));
            dialog.setView(wheels);
            dialog.setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, which) -> {
            });
            dialog.setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, which) -> {
                if (onDateSetListener != null) {
                    onDateSetListener.onDateSet(yearOnly ? month : monthPicker.getValue(), yearPicker.getValue());
                }
            });
            return dialog;
        }
    }
}

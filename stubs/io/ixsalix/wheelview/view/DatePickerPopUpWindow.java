// Stand-in for DatePickerPopUpWindow of the io.ixsalix.wheelview library, written from the app's
// callers: a popup at the bottom of the activity with day, month and year wheels (NumberPickers)
// and Cancel and Done buttons. Done reports the picked date with a 0-based month.
package io.ixsalix.wheelview.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.text.DateFormatSymbols;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Locale;

public class DatePickerPopUpWindow {

    public interface OnDateSelectedListener {
        /** month is 0 to 11. */
        void onDateSelected(int year, int month, int dayOfMonth);
    }

    public static class Builder {
        private int minYear = 1900;
        private int maxYear = 2100;
        private OnDateSelectedListener listener;
        private String confirmText;
        private int confirmTextColor = Color.BLACK;
        private int cancelTextColor = Color.BLACK;
        private int buttonTextSize = 16;
        private int viewTextSize = 18;
        private Locale locale = Locale.getDefault();
        private boolean dayMonthYear;
        private LocalDate selected = LocalDate.now();

        /** The popup's views are made with the activity given to show(). */
        public Builder(Context context) {
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setConfirmButtonText(String text) {
            confirmText = text;
            return this;
        }

        public Builder setConfirmButtonTextColor(int color) {
            confirmTextColor = color;
            return this;
        }

        public Builder setCancelButtonTextColor(int color) {
            cancelTextColor = color;
            return this;
        }

        /** In sp. */
        public Builder setButtonTextSize(int size) {
            buttonTextSize = size;
            return this;
        }

        /** In sp, for the wheels. */
        public Builder setViewTextSize(int size) {
            viewTextSize = size;
            return this;
        }

        /** Language of the month names. */
        public Builder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        /** Wheels in day, month, year order rather than year, month, day. */
        public Builder setShowDayMonthYear(boolean dayMonthYear) {
            this.dayMonthYear = dayMonthYear;
            return this;
        }

        /** The date the wheels open on, as "year-month-day" with a 1-based month. */
        public Builder setSelectedDate(String date) {
            String[] parts = date.split("-");
            selected = LocalDate.of(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                    Integer.parseInt(parts[2].trim()));
            return this;
        }

        public DatePickerPopUpWindow build() {
            return new DatePickerPopUpWindow(this);
        }
    }

    private final Builder config;

    private DatePickerPopUpWindow(Builder config) {
        this.config = config;
    }

    /** Shows the popup over the bottom of the activity's window. */
    public void show(Activity activity) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        int background = a.getColor(0, Color.WHITE);
        a.recycle();

        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = button(activity, activity.getString(android.R.string.cancel), config.cancelTextColor);
        Button confirm = button(activity, config.confirmText != null ? config.confirmText
                : activity.getString(android.R.string.ok), config.confirmTextColor);
        View gap = new View(activity);
        buttons.addView(cancel);
        buttons.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        buttons.addView(confirm);
        content.addView(buttons);

        int year = Math.max(config.minYear, Math.min(config.maxYear, config.selected.getYear()));
        NumberPicker yearPicker = wheel(activity, config.minYear, config.maxYear, year, null);
        String[] monthNames = new String[12];
        System.arraycopy(DateFormatSymbols.getInstance(config.locale).getShortMonths(), 0, monthNames, 0, 12);
        NumberPicker monthPicker = wheel(activity, 1, 12, config.selected.getMonthValue(), monthNames);
        NumberPicker dayPicker = wheel(activity, 1, config.selected.lengthOfMonth(), config.selected.getDayOfMonth(), null);
        // The day wheel follows the length of the picked month.
        NumberPicker.OnValueChangeListener fitDays = (picker, oldValue, newValue) ->
                dayPicker.setMaxValue(YearMonth.of(yearPicker.getValue(), monthPicker.getValue()).lengthOfMonth());
        yearPicker.setOnValueChangedListener(fitDays);
        monthPicker.setOnValueChangedListener(fitDays);

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        NumberPicker[] order = config.dayMonthYear
                ? new NumberPicker[]{dayPicker, monthPicker, yearPicker}
                : new NumberPicker[]{yearPicker, monthPicker, dayPicker};
        for (NumberPicker picker : order) {
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        content.addView(wheels);

        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(background));
        popup.setOutsideTouchable(true);
        cancel.setOnClickListener(v -> popup.dismiss());
        confirm.setOnClickListener(v -> {
            popup.dismiss();
            if (config.listener != null) {
                config.listener.onDateSelected(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
            }
        });
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private Button button(Context context, String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.buttonTextSize);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private NumberPicker wheel(Context context, int min, int max, int value, String[] names) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(names);
        picker.setValue(value);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.viewTextSize,
                context.getResources().getDisplayMetrics()));
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }
}

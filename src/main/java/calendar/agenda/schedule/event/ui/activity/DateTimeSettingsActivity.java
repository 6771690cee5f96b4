/*
 * Settings screen for the first day of the week and the time format, each chosen through a
 * single-choice dialog. initView tints two labels with the theme accent and fills both summaries
 * from stored preferences. The week-start dialog keeps a tentative pick in select until OK, then
 * saves it, updates the calendar library's static week start, sets RESULT_OK and refreshes the
 * widget. The time-format dialog saves as soon as an item is tapped.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ActivityDateTimeSettingBinding;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.widget.NewAppWidget;

import com.haibin.calendarview.CalendarViewDelegate;

import java.util.Arrays;

public class DateTimeSettingsActivity extends BaseThemeActivity {
    ActivityDateTimeSettingBinding binding;
    /**
     * Theme palette read from rainbow_text, indexed by the stored color selection.
     */
    int[] colors;

    /**
     * select stays -1 until an item is tapped in the open dialog; firstAlert is the index of the
     * saved first day.
     */
    int select = -1, firstAlert = 0;
    int timeFormatPosition = 0;
    String[] timeFormatList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_date_time_setting);
        binding.toolbarTitle.setText(getString(R.string.title_date_and_time));

        binding.icBack.setOnClickListener(view -> {
            onBackPressed();
        });

        initView();
    }

    public void initView() {

        int textColor;
        TypedArray typedArray = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        // Same accent choice as the view-picker screen: palette entry in color mode, otherwise the
        // theme's parsed accent string.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            textColor = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            textColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(DateTimeSettingsActivity.this).getAccentColor());
        }
        binding.txt1.setTextColor(textColor);


        binding.txt2.setTextColor(textColor);

        firstAlert = AppPreferences.getWeekOfDay(this);
        timeFormatList = getResources().getStringArray(R.array.time_format_array);
        timeFormatPosition = AppPreferences.getTimeFormate(this);
        // The stored time-format index must lie within time_format_array or this lookup throws.
        binding.selectTimeFormat.setText(timeFormatList[timeFormatPosition]);

        binding.txtSelectDay.
                setText(Constant.dayItemsList[
                        AppPreferences.getWeekOfDay(this)]);

        binding.loutFirstDayOfWeek.setOnClickListener(view -> {

            openSelectDayDialog();
        });

        binding.loutTimeFormat.setOnClickListener(view -> {
            openTimeFormatDialog();
        });
    }

    private void openSelectDayDialog() {
        // Reset so a tap from an earlier, cancelled dialog is not applied on this one's OK.
        select = -1;
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.first_day_of_week))
                .setPositiveButton(getString(R.string.title_ok), (dialogInterface, i) -> {
                    // Pressing OK without tapping an item keeps the current day.
                    if (select == -1) {
                        select = firstAlert;
                    }
                    firstAlert = select;
                    binding.txtSelectDay.setText(Arrays.asList(Constant.dayItemsList).get(firstAlert));
                    dialogInterface.dismiss();

                    // Only indices 0 to 2 change mWeekStart; for example, picking index 1 saves 1
                    // and sets mWeekStart to 2, and any other index leaves the previous value in
                    // place.
                    AppPreferences.setWeekOfDay(this, firstAlert);
                    // 1 = Sunday, 2 = Monday, 7 = Saturday
                    if (firstAlert == 0) {
                        CalendarViewDelegate.mWeekStart = 1;
                    } else if (firstAlert == 1) {
                        CalendarViewDelegate.mWeekStart = 2;
                    } else if (firstAlert == 2) {
                        CalendarViewDelegate.mWeekStart = 7;
                    }

                    setResult(RESULT_OK);
                    NewAppWidget.refreshWidget(this);
                })
                .setSingleChoiceItems(Constant.dayItemsList, firstAlert, (di, i) -> select = i)
                .show();
        // The window exists here because show() has already run in the builder chain.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    private void openTimeFormatDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setSingleChoiceItems(timeFormatList, AppPreferences.getTimeFormate(this), (dialogInterface, position) -> {
                    dialogInterface.dismiss();
                    AppPreferences.setTimeFormate(this, position);
                    timeFormatPosition = position;
                    binding.selectTimeFormat.setText(timeFormatList[timeFormatPosition]);
                }).create();
        // The background is set on the created dialog before show(), unlike the week-start dialog,
        // which is styled after it appears.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

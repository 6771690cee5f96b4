/*
 * Shows the notification settings screen, where each switch mirrors one boolean in AppPreferences:
 * birthday, task, meeting and reminder notifications, plus the country-list option. onCreate
 * inflates the layout and wires the back button, then initView builds the accent color, tints
 * every switch with it, loads each stored value and attaches a listener that writes changes back.
 * The stored flags are the only shared state: they are read once when the screen opens and written
 * on every toggle.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ActivityNotificationSettingBinding;
import calendar.agenda.schedule.event.utils.AppPreferences;

public class NotificationSettingActivity extends BaseThemeActivity {
    ActivityNotificationSettingBinding binding;
    /**
     * Palette read from R.array.rainbow_text, indexed by the stored calendar color selection; an
     * entry with no color reads as 0.
     */
    int[] colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_setting);
        binding.toolbarTitle.setText(getString(R.string.title_notification));
        binding.icBack.setOnClickListener(v -> onBackPressed());
        initView();
    }

    public void initView() {
        int color;
        // The TypedArray must be recycled once the colors are copied out, so they are copied into
        // a plain int array first.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        // A "type_color" theme takes the palette entry at the stored index, for example index 2
        // gives colors[2]; any other theme type parses the accent color string of the selected
        // theme.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }
        binding.notificationTitle.setTextColor(color);

        // ColorStateList uses the first state set that matches, so order matters: a disabled
        // switch is gray even when checked, an enabled checked switch gets the accent color, and
        // the empty set catches everything else (enabled and unchecked) as gray.
        int[][] states = new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[]{}};
        int[] thumbColors = new int[]{getResources().getColor(R.color.gray_2), color, getResources().getColor(R.color.gray_2)};
        ColorStateList colorBirthdayStateList = new ColorStateList(states, thumbColors);

        // Thumb and track share the same state list, so each part of a switch changes color
        // together.
        binding.switchBirthday.getThumbDrawable().setTintList(colorBirthdayStateList);
        binding.switchBirthday.getTrackDrawable().setTintList(colorBirthdayStateList);
        binding.switchTask.getThumbDrawable().setTintList(colorBirthdayStateList);
        binding.switchTask.getTrackDrawable().setTintList(colorBirthdayStateList);
        binding.switchMeeting.getThumbDrawable().setTintList(colorBirthdayStateList);
        binding.switchMeeting.getTrackDrawable().setTintList(colorBirthdayStateList);
        binding.switchReminder.getThumbDrawable().setTintList(colorBirthdayStateList);
        binding.switchReminder.getTrackDrawable().setTintList(colorBirthdayStateList);
        binding.selectedCountryCount.getThumbDrawable().setTintList(colorBirthdayStateList);
        binding.selectedCountryCount.getTrackDrawable().setTintList(colorBirthdayStateList);


        // Each switch gets its stored value before its listener is attached, so loading the
        // initial state does not write it straight back to preferences.
        binding.selectedCountryCount.setChecked(AppPreferences.getSelectCountryNotificationList(this));
        // Checked-change callbacks arrive on the UI thread, so runOnUiThread runs the preference
        // write at once rather than posting it.
        binding.selectedCountryCount.setOnCheckedChangeListener((buttonView, isChecked) -> runOnUiThread(() -> AppPreferences.setSelectCountryNotificationList(this, isChecked)));

        binding.switchBirthday.setChecked(AppPreferences.isShowBirthDayNotification(this));
        binding.switchBirthday.setOnCheckedChangeListener((buttonView, isChecked) -> runOnUiThread(() -> AppPreferences.setIsShowBirthDayNotification(this, isChecked)));

        binding.switchTask.setChecked(AppPreferences.isShowTaskNotification(this));
        binding.switchTask.setOnCheckedChangeListener((buttonView, isChecked) -> runOnUiThread(() -> AppPreferences.setIsShowTaskNotification(this, isChecked)));

        binding.switchMeeting.setChecked(AppPreferences.isShowMeetingNotification(this));
        binding.switchMeeting.setOnCheckedChangeListener((buttonView, isChecked) -> runOnUiThread(() -> AppPreferences.setIsShowMeetingNotification(this, isChecked)));

        binding.switchReminder.setChecked(AppPreferences.isShowReminderNotification(this));
        binding.switchReminder.setOnCheckedChangeListener((buttonView, isChecked) -> runOnUiThread(() -> AppPreferences.setIsShowReminderNotification(this, isChecked)));
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

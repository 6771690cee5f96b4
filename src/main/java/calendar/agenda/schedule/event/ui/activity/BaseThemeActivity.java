/*
 * Base activity that applies the stored language when an activity is created. On every resume it
 * styles the status and navigation bars and sets the window background from the theme preference.
 * If a required permission is missing, it opens OverlayPermissionActivity and closes the task's
 * activities.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.utils.AppPreferences;

import java.util.Locale;

public class BaseThemeActivity  extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so the locale is set before a subclass that calls super
        // first, as AgendaActivity does, inflates its layout.
        changeLanguageBase();
    }

    void changeLanguageBase() {
        try
        {
            // The stored index selects the language code; any failure, such as an index outside
            // the array, is printed and the current locale is kept.
            String[] languageCodes = getResources().getStringArray(R.array.language_code);
            String languageCode = languageCodes[AppPreferences.getSelectedLanguagePosition(BaseThemeActivity.this)];
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    static boolean isAndroid14orUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    static boolean hasCallStatePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean hasFullScreenNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // canUseFullScreenIntent is only checked on Android 14 and later; earlier versions count
        // as granted.
        if (isAndroid14orUp()) {
            return notificationManager.canUseFullScreenIntent();
        }
        return true;
    }

    /**
     * Overlay and phone-state permissions are always required; the full-screen-intent permission
     * is added on Android 14 and later.
     */
    static boolean isAllPermissionGranted(Context context) {

        if (isAndroid14orUp()) {
            return hasOverlayPermission(context) && hasCallStatePermission(context) && hasFullScreenNotification(context);
        }
        return hasOverlayPermission(context) && hasCallStatePermission(context);
    }

    @Override
    protected void onResume() {
        super.onResume();

        final Window window = getWindow();

        // dark status bar icons
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // transparent status bar
        window.setStatusBarColor(Color.TRANSPARENT);

        // light navigation bar
        window.setNavigationBarColor(Color.parseColor("#F7F7F7"));

        // The "type_color" theme uses the flat app_bg color; any other theme uses the selected
        // theme's background resource.
        if (AppPreferences.getThemeType(BaseThemeActivity.this).equals("type_color")) {
            window.setBackgroundDrawable(
                    new ColorDrawable(ContextCompat.getColor(this, R.color.app_bg)));
        } else {
            window.setBackgroundDrawableResource(AppPreferences.getCalenderThemeSelect(this).getBackground());
        }

        // Checked on every resume, so revoking a permission while the app is in the background
        // sends the user to the permission screen on return.
        if (!isAllPermissionGranted(this)) {
            startActivity(new Intent(this, OverlayPermissionActivity.class));
            finishAffinity();
        }
    }


}

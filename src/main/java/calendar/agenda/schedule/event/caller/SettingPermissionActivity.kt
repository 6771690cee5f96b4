/*
 * Shows a small permission-hint layout and closes it in one of three ways. It closes on a touch
 * outside the window, on a tap of iv_right, or on its own after 2000 ms.
 */
package calendar.agenda.schedule.event.caller

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import calendar.agenda.schedule.event.R

class SettingPermissionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFinishOnTouchOutside(true)

        setContentView(R.layout.activity_setting_permission)

        findViewById<View>(R.id.iv_right).setOnClickListener { view: View? -> finish() }

        // Close automatically after two seconds
        Handler(Looper.myLooper()!!).postDelayed(Runnable { this.finish() }, 2000)
    }
}

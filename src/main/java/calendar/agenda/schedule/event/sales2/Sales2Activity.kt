/*
 * Shows a transparent, bottom-anchored screen with the task, event and birthday counts taken from
 * the launching intent, and lets the user open the app, start a new event or dismiss.
 * `handleIntent` fills the views on creation and again on each `onNewIntent`. Most open actions go
 * through `openApp`, which cancels the `SALE2_NOTIFICATION` notification, sets `isOpenApp`, sends
 * a `PendingIntent` to `StartActivity` and closes the task's activities. `isOpenApp` is the shared
 * flag that decides whether the close button or leaving the screen logs a dismissal.
 */
package calendar.agenda.schedule.event.sales2

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import calendar.agenda.schedule.event.MyApplication.Companion.logMessages
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.LayoutSale2ActivityBinding
import calendar.agenda.schedule.event.ui.activity.StartActivity
import calendar.agenda.schedule.event.utils.AppOpenManager

class Sales2Activity : Activity() {

    /**
     * Inflated lazily on first access, which is the `setContentView` call below, so `handleIntent`
     * afterwards sees the attached views.
     */
    val binding: LayoutSale2ActivityBinding by viewBinding(LayoutSale2ActivityBinding::inflate)

    /**
     * Only `openApp` sets this to true, so a dismissal is not also logged once the user has chosen
     * to open the app.
     */
    var isOpenApp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window gravity and background are set before `super.onCreate`, so the content sits at
        // the bottom over whatever is behind it.
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        super.onCreate(savedInstanceState)

        AppOpenManager.getInstance().destroy()

        setContentView(binding.root)
        Log.e("Sales2Activity", "onCreate: ")
        // Outside touches do not close the screen, and back presses are ignored, so only the
        // buttons leave it.
        setFinishOnTouchOutside(false)
        val intentHandle = intent
        handleIntent(intentHandle)

        binding.llData.setOnClickListener {
            try {
                openApp(TYPE_SALE2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.llNoData.setOnClickListener {
            try {
                openApp(TYPE_SALE2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btnCallerWeather.setOnClickListener {
            // False, which is also the value when the extra is absent, opens with
            // `OPEN_TODAY_EVENT_NEW_TASK`; true opens with `TYPE_SALE2`.
            val isUpcoming = intent.getBooleanExtra("fetchUpComing", false)
            try {
                if (!isUpcoming) {
                    openApp(OPEN_TODAY_EVENT_NEW_TASK)
                } else {
                    openApp(TYPE_SALE2)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btnCreateEvent.setOnClickListener {
            try {
                // This local `intent` shadows the activity's. Unlike `openApp`, this path neither
                // cancels the notification nor finishes this screen.
                val intent = Intent(this, StartActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("createNewEvent", true)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.ivClose.setOnClickListener {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(SALE2_NOTIFICATION)
            if (!isOpenApp) {
                logMessages("sales2_dismissed", "Sales2Activity")
            }
            finish()
        }
        // Pads by the bottom navigation bar height so content is not drawn under it; the padding
        // is 0 when the bar is not at the bottom.
        binding.llMain.setPadding(0, 0, 0, getNavigationBarHeight())

        logMessages("sales2_created", "Sales2Activity")

        // Each `adsPreference` access builds a new `AdsPreference`. The 25, 50 and 100 milestones
        // are logged only on the run where the count equals that exact value.
        adsPreference.sale2Created += 1

        if (adsPreference.sale2Created == 25) {
            logMessages("sales2_created_25th", "Sales2Activity")
        } else if (adsPreference.sale2Created == 50) {
            logMessages("sales2_created_50th", "Sales2Activity")
        } else if (adsPreference.sale2Created == 100) {
            logMessages("sales2_created_100th", "Sales2Activity")
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("Sales2Activity", "onResume: ")
    }

    override fun onPause() {
        super.onPause()

        Log.e("Sales2Activity", "onPause: ")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e("Sales2Activity", "onNewIntent: ")
        // Refreshes the counts and title when the activity is reused with a new intent.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // Missing extras default to 0, which leads to the empty-state panel below.
        val totalTask = intent.getIntExtra("totalTask", 0)
        val totalEvent = intent.getIntExtra("totalEvent", 0)
        val totalBirthDay = intent.getIntExtra("totalBirthDay", 0)

        if (intent.getBooleanExtra("fetchUpComing", false)) {
            binding.mEventTask.text = getString(R.string.upcoming_event_task)
        } else {
            binding.mEventTask.text = getString(R.string.today_event_task)
        }
        // Pads to at least two digits: 7 becomes "07", while 123 stays "123".
        binding.mTaskCount.text = "%02d".format(totalTask)
        binding.mEventCount.text = "%02d".format(totalEvent)
        binding.mBirthCount.text = "%02d".format(totalBirthDay)
        if (totalTask == 0 && totalEvent == 0 && totalBirthDay == 0) {
            binding.llData.beGone()
            binding.llNoData.beVisible()
        } else {
            binding.llData.beVisible()
            binding.llNoData.beGone()
        }
    }

    /**
     * `send()` can throw `CanceledException`, and every click handler that calls this method wraps
     * it in try/catch.
     */
    @Throws(PendingIntent.CanceledException::class)
    private fun openApp(type: String) {
        logMessages("sales2_clicked", "Sales2Activity")
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(SALE2_NOTIFICATION)
        isOpenApp = true
        // `finishAffinity` closes this activity and those below it in the task that share its
        // affinity.
        getAppOpenPendingIntent(this, type).send()
        this.finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Leaving by Home or a similar user action logs a dismissal unless an open action already ran.
     */
    override fun onUserLeaveHint() {
        if (!isOpenApp) {
            logMessages("sales2_dismissed", "Sales2Activity")
        }
        super.onUserLeaveHint()
    }

    override fun onBackPressed() {
        // Back navigation is ignored on this screen
    }

    companion object {
        /**
         * Notification id cancelled by both the close button and `openApp`.
         */
        val SALE2_NOTIFICATION = 0
    }
}

/*
 * Keeps the user on a permission screen until phone-state, draw-over-apps and, where shown,
 * full-screen-intent permissions are granted. It then opens language selection on first launch, or
 * the home screen otherwise. The requests run as a chain: the phone-state dialog comes first, then
 * the system settings screens. Each settings request starts a timer that polls the grant and moves
 * on to the next request once the grant appears. onResume, both timers and onActivityResult all
 * call moveNext, which navigates once BaseThemeActivity.isAllPermissionGranted reports true, and
 * hasMovedNext limits that navigation to one time.
 */
package calendar.agenda.schedule.event.ui.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.caller.SettingPermissionActivity
import calendar.agenda.schedule.event.databinding.ActivityOverlayPermissionBinding
import calendar.agenda.schedule.event.utils.AppOpenManager
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Utils
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission

class OverlayPermissionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOverlayPermissionBinding
    /**
     * Picks the target scale of the next animation pass: true scales the button to 1.1, false
     * returns it to 1.0.
     */
    var isZoomedIn = false

    /**
     * Matched in onActivityResult so that returning from the full-screen-intent settings screen
     * re-checks the grants.
     */
    val ACTION_MANAGE_FSI_PERMISSION_REQUEST_CODE = 2804

    /**
     * Remaining animation passes, which startContinuousZoomAnimation decrements on each pass end.
     */
    var animationCount = 3
    /**
     * Set on the first successful moveNext so that later calls from resumes, timers or results
     * cannot launch the next screen again.
     */
    private var hasMovedNext = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // dark icons

        binding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_permission)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume because the user grants these on system screens outside this
        // activity.
        binding.overlayCheckbox.isChecked = BaseThemeActivity.hasOverlayPermission(this)
        binding.phoneCheckbox.isChecked = BaseThemeActivity.hasCallStatePermission(this)
        binding.fullscreenCheckbox.isChecked = BaseThemeActivity.hasFullScreenNotification(this)
        moveNext()

        // The description shows by default and is swapped for the checkbox list once overlay or
        // phone permission is held.
        binding.tcDesc.visibility = View.VISIBLE
        binding.llCheckbox.visibility = View.GONE
        if (binding.overlayCheckbox.isChecked || binding.phoneCheckbox.isChecked ) {
            if (binding.overlayCheckbox.isChecked || binding.phoneCheckbox.isChecked ) {
                binding.tcDesc.visibility = View.GONE
                binding.llCheckbox.visibility = View.VISIBLE
            }
        }
    }

    fun initView() {
        // The main button walks the chain in order: phone state, then overlay, then full-screen
        // intent, and navigates only when both system grants are already present.
        binding.btnPermission.setOnClickListener {
            checkPhoneStatePermission {
                if (BaseThemeActivity.hasOverlayPermission(this@OverlayPermissionActivity)) {
                    if (BaseThemeActivity.hasFullScreenNotification(this@OverlayPermissionActivity)) {
                        moveNext()
                    } else {
                        requestSystemFullScreenPermission()
                    }
                } else {
                    requestSystemOverlayPermission()
                }
            }
        }

        // Reset so the first animation pass targets scale 1.0.
        isZoomedIn = false
        startContinuousZoomAnimation(binding.btnPermission)

        setCheckBoxButton(binding.phoneCheckbox)
        setCheckBoxButton(binding.overlayCheckbox)
        setCheckBoxButton(binding.fullscreenCheckbox)

        binding.llOverlay.setOnClickListener {
            requestSystemOverlayPermission()
        }

        binding.llPhone.setOnClickListener {
            // The callback is empty, so this row only requests the permission; the checkbox
            // updates on the next onResume.
            checkPhoneStatePermission {

            }
        }

        binding.llFullScreenIntent.setOnClickListener {
            requestSystemFullScreenPermission()
        }

        // The full-screen-intent row is only made visible when isAndroid14orUp returns true.
        if(BaseThemeActivity.isAndroid14orUp()){
            binding.llFullScreenIntent.visibility = View.VISIBLE
        }
    }

    fun checkPhoneStatePermission( callback: () -> Unit) {

        // Only a grant runs the callback; on denial the user stays here and TedPermission shows
        // the denied message.
        val permissionlistener = object : PermissionListener {
            override fun onPermissionGranted() {
                callback()
            }

            override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
            }
        }

        TedPermission.create()
            .setPermissionListener(permissionlistener)
            .setDeniedMessage("If you reject permission, you can not use this service\n\nPlease turn on Phone permissions at [Setting] > [Permission]")
            .setPermissions(
                Manifest.permission.READ_PHONE_STATE,
            )
            .check()
    }

    fun requestSystemFullScreenPermission() {
        val fullScreenPermissionIntent = Intent(
            "android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT",
            Uri.parse("package:" + packageName)
        )
        fullScreenPermissionIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivityForResult(
            fullScreenPermissionIntent,
            ACTION_MANAGE_FSI_PERMISSION_REQUEST_CODE
        )

        // Polls the grant on ticks requested every millisecond for up to 50 seconds; after that
        // window only onResume and onActivityResult can still advance.
        object : CountDownTimer(50000, 1) {
            override fun onTick(millisUntilFinished: Long) {
                if (BaseThemeActivity.hasFullScreenNotification(this@OverlayPermissionActivity)) {
                    // Cancelled before chaining so later ticks do not start the next request
                    // again.
                    cancel()

                    if(BaseThemeActivity.hasOverlayPermission(this@OverlayPermissionActivity)) {
                        moveNext()
                    } else {
                        requestSystemOverlayPermission()
                    }
                }
            }

            override fun onFinish() {

            }
        }.start()

    }

    private fun startContinuousZoomAnimation(btnPermission: View) {
        // With animationCount at 3 and isZoomedIn false, the passes run 1.0, then 1.1, then 1.0,
        // with the count falling to 2, 1 and 0, and then the animation stops.
        val scale = if (isZoomedIn) 1.1f else 1.0f
        val scaleXAnimator = ObjectAnimator.ofFloat(
            btnPermission, View.SCALE_X, scale
        )
        scaleXAnimator.duration = 500
        val scaleYAnimator = ObjectAnimator.ofFloat(
            btnPermission, View.SCALE_Y, scale
        )
        scaleYAnimator.duration = 500
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The "|| isZoomedIn" check means that reaching zero while enlarged still runs one
            // more pass back to 1.0, so the button never stays zoomed.
            override fun onAnimationEnd(animation: Animator) {
                animationCount-- // Giảm đếm ngược số lần lặp lại
                if (animationCount > 0 || isZoomedIn) {
                    // Nếu còn lặp lại, khởi tạo animator mới
                    isZoomedIn = !isZoomedIn
                    startContinuousZoomAnimation(btnPermission)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()

    }

    /**
     * Does nothing until every permission is granted, and leaves only once, so it can be called
     * from any callback.
     */
    fun moveNext() {
        if (!hasMovedNext && BaseThemeActivity.isAllPermissionGranted(this)) {
            hasMovedNext = true
            // On first launch the user goes to language selection; otherwise they go home and the
            // location API is bound only when no event API key is stored.
            if (AppPreferences.isFirstTimeOpen(this)) {
                Utils.bindLocationAPI(this)
                openLanguage()
            } else {
                openHomeActivity()
                if(AppPreferences.getEventAPIKey(this) == "") {
                    Utils.bindLocationAPI(this)
                }
            }
        }
    }

    private fun openLanguage() {
        val intent = Intent(this, LanguageActivity::class.java)
        intent.putExtra("isStart", true)
        startActivity(intent)
        // The finish is delayed 50 ms so the next activity is started before this one closes.
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 50)
    }

    private fun openHomeActivity() {
        MyApplication.customLauncherEvent(this, "calendar_user_main_secondlaunch")
        val intent = Intent(this@OverlayPermissionActivity, HomeActivity::class.java).putExtra(
            "isFirstTime", false
        )
        // The incoming action and extras are forwarded so that HomeActivity receives whatever
        // launched this screen.
        if (getIntent().action != null) intent.action = getIntent().getAction()
        // Copied after isFirstTime is set, so an incoming isFirstTime extra overrides the false
        // value.
        intent.putExtras(getIntent())
        if (!getIntent().hasExtra("createNewEvent") && !getIntent().hasExtra("openEvent")) {
            startActivity(intent)
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 50)
        } else {
            startActivity(intent)
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 50)
        }
    }
    @RequiresApi(Build.VERSION_CODES.M)
    internal fun requestSystemOverlayPermission() {
        AppOpenManager.getInstance().disableAdResumeByClickAction()
        val uri = Uri.parse("package:" + applicationContext.packageName)
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        // Polls the overlay grant the same way; once granted, it requests full-screen intent on
        // API 34 and up if that is still missing, and otherwise navigates.
        object : CountDownTimer(50000, 1) {
            override fun onTick(millisUntilFinished: Long) {
                if (BaseThemeActivity.hasOverlayPermission(this@OverlayPermissionActivity)) {
                    cancel()
                    if (BaseThemeActivity.hasFullScreenNotification(this@OverlayPermissionActivity)) {
                        moveNext()
                    }
                    else {
                        if (android.os.Build.VERSION.SDK_INT >= 34) {
                            requestSystemFullScreenPermission()
                        }
                        else {
                            moveNext()
                        }
                    }
                }
            }

            override fun onFinish() {

            }
        }.start()
        // Failure to open the settings screen is only logged, so the app keeps running and the
        // timer stays active.
        try {
            startActivityForResult(intent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // After 500 ms SettingPermissionActivity is launched on top, even if the settings screen
        // failed to open. A looper is required on the calling thread, and the click and timer
        // callbacks supply the main one.
        Handler(Looper.myLooper()!!).postDelayed({
            val intent = Intent(this, SettingPermissionActivity::class.java)
            startActivity(intent)
        }, 500)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Overlay request code 101 is not handled here; returning from that screen is picked up by
        // onResume and the polling timer.
        if (requestCode == ACTION_MANAGE_FSI_PERMISSION_REQUEST_CODE) {
            moveNext()
        }
    }
}

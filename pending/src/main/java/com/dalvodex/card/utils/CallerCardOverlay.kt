/*
 * Shows a draggable caller card as a system overlay window and tracks call duration for it. One
 * shared object holds the window manager, the inflated binding, the layout params and the timer,
 * so displayWindowView has to run before the drag handler or the counter can use them.
 * displayWindowView inflates the card, fills in the phone number, wires up drag and close
 * handling, adds the window and starts a per-second counter for ringing or off-hook states.
 * Closing removes the window and cancels the counter. loadContactPhoto and the two permission
 * checks are separate helpers that look up a contact picture and report whether a permission is
 * granted.
 */
package com.dalvodex.card.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.provider.ContactsContract
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvodex.card.CallerCardParameters
import com.dalvodex.card.CallerCardUtils
import com.dalvodex.card.R
import com.dalvodex.card.databinding.OverlayLayoutCallerBinding

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CallerCardOverlay {
    private var layoutParams: WindowManager.LayoutParams? = null

    private var counterTimer: Timer? = null
    var windowManager: WindowManager? = null
        private set

    @SuppressLint  var binding: OverlayLayoutCallerBinding? = null
        private set
    /**
     * Set to true once the window is added and back to false when the close button removes it.
     */
    var overlayShown = false

    /**
     * Reset to 0 by startCounter and incremented on the timer's background thread.
     */
    var elapsedSeconds = 0

    /**
     * Window position captured on ACTION_DOWN; drag offsets are added to it.
     */
    private var windowStartX = 0

    private var windowStartY = 0

    /**
     * Raw screen coordinates of the press, used for both drag offsets and click detection.
     */
    private var touchDownX = 0f

    private var touchDownY = 0f

    var contactName = ""
    var carrierName = ""
    /**
     * Shown on the card; displayWindowView falls back to the same label when this is empty.
     */
    var phoneNumber = "Private Number"
    var duration = ""
    var callStatus = "No answer"

    /**
     * Returns the result of Settings.canDrawOverlays, which a TYPE_APPLICATION_OVERLAY window
     * needs before it can be added.
     */
    fun hasOverlayPermission(context: Context): Boolean {
        return if (Settings.canDrawOverlays(context)) {
            true
        } else {
            false
        }
    }

    // Drags the overlay window; a release within touchSlop of the press counts as a click.
    private fun handleDrag(overlayView: View, touchSlop: Int, view: View?, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Requires displayWindowView to have set layoutParams first.
                windowStartX = layoutParams!!.x
                windowStartY = layoutParams!!.y
                touchDownX = event.rawX
                touchDownY = event.rawY
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: window at x=0, pressed at rawX 100 and moved to rawX 160, gives x=60.
                layoutParams?.x = (windowStartX + (event.rawX - touchDownX)).toInt()
                layoutParams?.y = (windowStartY + (event.rawY - touchDownY)).toInt()
                windowManager?.updateViewLayout(overlayView, layoutParams)
                true
            }

            MotionEvent.ACTION_UP -> {
                val xMoved = Math.abs(event.rawX - touchDownX)
                val yMoved = Math.abs(event.rawY - touchDownY)
                // With a touchSlop of 5, a release 3 px from the press on both axes counts as a
                // click, but 6 px on either axis does not.
                if (xMoved < touchSlop && yMoved < touchSlop) {
                    overlayView.performClick()
                }
                true
            }

            else -> false
        }
    }

    fun  displayWindowView(
        context: Context, state: CallerCallState
    ) {
        CallerCardParameters(context)
        binding = OverlayLayoutCallerBinding.inflate(LayoutInflater.from(context))
        windowManager = context.getSystemService(WindowManager.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // Spans the full width with wrapped height, shows over the lock screen and keeps the
        // screen on; FLAG_NOT_FOCUSABLE keeps key input going to the app beneath.
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )

        val yPos: Int
        if (phoneNumber.isNotEmpty()) {
            binding?.phoneText?.text = phoneNumber
        } else {
            binding?.phoneText?.text = "Private Number"
        }
        yPos = 0
        val overlayView = binding!!.root
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.windowAnimations = R.style.OverlayAnimation
        layoutParams?.x = 0
        layoutParams?.y = yPos
        // Both animators target 0 over 5000 ms, easing the view back to its unshifted position.
        val translationUp = ObjectAnimator.ofFloat(overlayView, "translationX", 0f)
        val translationIn = ObjectAnimator.ofFloat(overlayView, "translationY", 0f)
        AnimatorSet().apply {
            playTogether(translationUp, translationIn)
            duration = 5000
            start()
        }
        // Returning true for down, move and up consumes the gesture, so clicks reach the view only
        // through performClick in handleDrag.
        overlayView.setOnTouchListener { v, event ->
            handleDrag(
                overlayView,
                5,
                v,
                event
            )
        }
        // Removal errors are ignored so that the view is still hidden, the flag cleared and the
        // counter stopped.
        binding?.closeButton?.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                try {
                    windowManager?.removeViewImmediate(overlayView)
                    windowManager?.removeView(overlayView)
                } catch (e: Exception) {
                }
                overlayView.visibility = View.GONE
                overlayShown = false
                stopCounter()
            }
        })
        // If the logo fails to load, the layout's default image stays.
        try {
            binding?.photo?.setImageDrawable(CallerCardUtils.loadLogo(context))
        } catch (e: Exception) {
        }
        // Adding the window needs the overlay permission; see hasOverlayPermission.
        windowManager?.addView(overlayView, layoutParams)
        overlayShown = true


        // Only ringing and off-hook states start the counter; other states leave the duration text
        // unchanged.
        if (state == CallerCallState.STATE_RINGING || state == CallerCallState.STATE_OFFHOOK) {

            binding?.durationText?.let {
                startCounter(
                    it
                )
            }

        }
    }

    /**
     * Runs two queries: the first matches the phone table by exact string equality on NUMBER and
     * takes the CONTACT_ID of the first row, and the second reads that contact's Data rows of
     * photo MIME type and decodes the first PHOTO blob. Returns null when there is no match, no
     * photo row or a null blob, or when decoding throws.
     */
    @SuppressLint
    fun loadContactPhoto(phoneNumber: String, context: Context): Bitmap? {
        val contentResolver: ContentResolver = context.contentResolver
        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf(ContactsContract.CommonDataKinds.Photo.PHOTO)
        val selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?"
        val selectionArgs = arrayOf(phoneNumber)
        val cursor = contentResolver.query(uri, null, selection, selectionArgs, null)
        cursor?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idColumnIndex =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                val contactId = cursor.getString(idColumnIndex)
                val photoCursor = contentResolver.query(
                    ContactsContract.Data.CONTENT_URI,
                    projection,
                    ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                    arrayOf(
                        contactId,
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                    ),
                    null
                )
                photoCursor?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val photoBlob =
                            cursor.getBlob(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO))

                        if (photoBlob != null) {
                            try {
                                return BitmapFactory.decodeByteArray(photoBlob, 0, photoBlob.size)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    fun hasContactsPermission(context: Context?): Boolean {
        val permission = android.Manifest.permission.READ_CONTACTS
        // Throws if context is null.
        val result = ContextCompat.checkSelfPermission(context!!, permission)
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Cancels any earlier timer and creates a new one, because a cancelled Timer cannot be
     * rescheduled. The task runs at once and then every 1000 ms, so the first tick already shows
     * 00:01. Example: 125 seconds gives 125/60=2 and 125%60=5, so "02:05".
     */
    fun startCounter(durationView: TextView) {
        counterTimer?.cancel()
        counterTimer = Timer()
        elapsedSeconds = 0
        counterTimer?.schedule(object : TimerTask() {
            override fun run() {
                elapsedSeconds++
                val minutes = elapsedSeconds / 60
                val seconds = elapsedSeconds % 60
                val durationString = String.format("%02d:%02d", minutes, seconds)
                Log.d("TAG", "Duration: $durationString")
                // The view and duration are updated on the main thread, because the timer runs on
                // its own thread.
                CoroutineScope(Dispatchers.Main).launch {
                    durationView.text = "Duration: $durationString"
                    duration = durationString
                }

            }
        }, 0, 1000)
    }

    /**
     * elapsedSeconds and duration keep their last values after cancelling.
     */
    fun stopCounter() {
        counterTimer?.cancel()
    }

}

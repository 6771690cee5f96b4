/*
 * Shows the settings screen for the caller card and keeps its switches in step with the flags
 * stored in CallerCardParameters. onCreate copies the stored flags into the switches, then wires
 * each switch to write its flag back. Turning off a field switch runs a CallerDisableDialog
 * followed by a CallerConfirmDialog, and only the Proceed button in both stores false and calls
 * disableCallCard. disableCallCard collapses the card section once all four field flags are off,
 * while switchOne turns all five fields back on. onResume re-applies theme colours by walking the
 * view tree with applyColors and re-syncs the contacts switch with the real READ_CONTACTS
 * permission.
 */
package com.dalvodex.card.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.dalvodex.card.CallerCardParameters
import com.dalvodex.card.CallerCardUtils
import com.dalvodex.card.R
import com.dalvodex.card.databinding.ActivityCallCardSettingsCallerBinding
import com.dalvodex.card.databinding.DialogLicenseCallerBinding
import com.dalvodex.card.utils.CallerConfirmDialog
import com.dalvodex.card.utils.CallerDisableDialog
import com.dalvodex.card.utils.CallerOnSingleClickListener
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.gun0912.tedpermission.provider.TedPermissionProvider

class CallerCallCardSettingsActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before any other use; every listener, onResume and disableCallCard
     * reach the views through it.
     */
    lateinit var binding: ActivityCallCardSettingsCallerBinding
    /**
     * Built on first use, which happens in onCreate after super.onCreate, so the activity is ready
     * to serve as the Context.
     */
    private val callerCardPref by lazy { CallerCardParameters(this) }
    private var fromSource = ""
    /**
     * Guards the one-time setting of switchThree's initial state in initMainSwitch; recreate
     * builds a new instance, so the guard starts false again.
     */
    private var mainSwitchInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "from" extra makes getStringExtra return null, and Kotlin's toString on null
        // yields the text "null" rather than an empty string.
        fromSource = intent.getStringExtra("from").toString()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding = ActivityCallCardSettingsCallerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after setContentView because initMainSwitch reads and wires
        // binding.switchThree.
        initMainSwitch(callerCardPref.isDarkTheme())

        // Initial states are set before any listener is attached. The field switches also use
        // click listeners, which programmatic isChecked changes never fire, so later code can set
        // them without reopening the dialog chain.
        binding.switchFive.isChecked = callerCardPref.callerNameEnabled()
        binding.switchTwo.isChecked = callerCardPref.phoneEnabled()
        binding.switchSix.isChecked = callerCardPref.locationEnabled()
        binding.switchEight.isChecked = callerCardPref.carrierEnabled()
        binding.switchSeven.isChecked = callerCardPref.noteEnabled()

        // A checked-change listener, unlike the others, so it also fires when disableCallCard sets
        // isChecked to false in code; only the checked case is handled, so that call does nothing
        // here. Checking it shows the field rows, hides rowOne and turns all five fields on, both
        // in the switches and in storage.
        binding.switchOne.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {

                binding.rowFour.visibility = View.VISIBLE
                binding.rowTwo.visibility = View.VISIBLE
                binding.rowFive.visibility = View.VISIBLE
                binding.rowSix.visibility = View.VISIBLE
                binding.labelEight.visibility = View.VISIBLE
                binding.rowOne.visibility = View.GONE

                binding.switchFive.isChecked = true
                binding.switchTwo.isChecked = true
                binding.switchSix.isChecked = true
                binding.switchEight.isChecked = true
                binding.switchSeven.isChecked = true
                callerCardPref.setCallerNameEnabled(true)
                callerCardPref.setPhoneEnabled(true)
                callerCardPref.setLocationEnabled(true)
                callerCardPref.setCarrierEnabled(true)
                callerCardPref.setNoteEnabled(true)

                // switchSeven is shown again here because disableCallCard hides it when the card
                // collapses.
                binding.switchSeven.visibility = View.VISIBLE
                // rowThree follows the stored flag rather than always showing, matching the same
                // rule in onResume.
                if(callerCardPref.isRowThreeVisible()){
                    binding.rowThree.visibility = View.VISIBLE
                }else{binding.rowThree.visibility = View.GONE}

                binding.cardContainer.visibility = View.VISIBLE
                binding.labelFour.visibility = View.VISIBLE
            }
        }


        // By the time a click listener runs, the switch has already toggled, so isChecked holds
        // the new value. When unchecked, the switch stays visually off while the dialogs are open.
        // Either "Keep it" restores it and stores true, and only Proceed in both dialogs stores
        // false and calls disableCallCard(1). For example, turning off the name while phone is
        // still on stores false, but the card stays visible.
        binding.switchFive.setOnClickListener {

            if (binding.switchFive.isChecked) {

                callerCardPref.setCallerNameEnabled(true)
            }else{
                // The first dialog's title is the row's visible label text.
                val dialog = CallerDisableDialog(this)
                dialog.show(
                    binding.labelFive.text.toString(),
                    resources.getString(R.string.e),
                    "Proceed",
                    "Keep it",
                    {
                        val confirmDisableDialog = CallerConfirmDialog(this)
                        confirmDisableDialog.show(
                            resources.getString(R.string.d),
                            resources.getString(R.string.c),
                            "Proceed",
                            "Keep it",
                            {
                                callerCardPref.setCallerNameEnabled(false)
                                binding.switchFive.isChecked = false
                                disableCallCard(1)
                            },
                            {
                             callerCardPref.setCallerNameEnabled(true)
                              binding.switchFive.isChecked = true
                            },
                            callerCardPref.isDarkTheme()
                        )
                    },
                    {
                        callerCardPref.setCallerNameEnabled(true)
                        binding.switchFive.isChecked = true
                    },
                    callerCardPref.isDarkTheme()
                )

            }

        }
        // Same two-dialog chain as switchFive, applied to the phone flag and titled with labelTwo.
        binding.switchTwo.setOnClickListener {
            if (binding.switchTwo.isChecked) {
                callerCardPref.setPhoneEnabled(true)
            }else{
                val dialog = CallerDisableDialog(this)
                dialog.show(
                    binding.labelTwo.text.toString(),
        resources.getString(R.string.e),
                    "Proceed",
                    "Keep it",
                    {
                        val confirmDisableDialog = CallerConfirmDialog(this)
                        confirmDisableDialog.show(
                            resources.getString(R.string.d),
                            resources.getString(R.string.c),
                            "Proceed",
                            "Keep it",
                            {
                                callerCardPref.setPhoneEnabled(false)
                                binding.switchTwo.isChecked = false
                                disableCallCard(1)
                            },
                            {
                                callerCardPref.setPhoneEnabled(true)
                                binding.switchTwo.isChecked = true
                            },
                            callerCardPref.isDarkTheme()
                        )
                    },{
                        callerCardPref.setPhoneEnabled(true)
                        binding.switchTwo.isChecked = true
                    },callerCardPref.isDarkTheme())
            }
        }

        // Same two-dialog chain, applied to the location flag and titled with labelSix.
        binding.switchSix.setOnClickListener {
            if (binding.switchSix.isChecked) {
                callerCardPref.setLocationEnabled(true)
            }else{
                val dialog = CallerDisableDialog(this)
                dialog.show(
                    binding.labelSix.text.toString(),
                    resources.getString(R.string.e),
                    "Proceed",
                    "Keep it",
                    {
                        val confirmDisableDialog = CallerConfirmDialog(this)
                        confirmDisableDialog.show(
                            resources.getString(R.string.d),
                            resources.getString(R.string.c),
                            "Proceed",
                            "Keep it",
                            {
                                callerCardPref.setLocationEnabled(false)
                                binding.switchSix.isChecked = false
                                disableCallCard(1)
                            },
                            {
                                callerCardPref.setLocationEnabled(true)
                                binding.switchSix.isChecked = true
                            },
                            callerCardPref.isDarkTheme()
                        )
                    },{
                        callerCardPref.setLocationEnabled(true)
                        binding.switchSix.isChecked = true
                    },callerCardPref.isDarkTheme())
            }
        }

        // Same two-dialog chain, applied to the carrier flag; its title comes from labelSeven.
        binding.switchEight.setOnClickListener {
            if (binding.switchEight.isChecked) {
                callerCardPref.setCarrierEnabled(true)
            }else{
                val dialog = CallerDisableDialog(this)
                dialog.show(
                    binding.labelSeven.text.toString(),
                    resources.getString(R.string.e),
                    "Proceed",
                    "Keep it",
                    {
                        val confirmDisableDialog = CallerConfirmDialog(this)
                        confirmDisableDialog.show(
                            resources.getString(R.string.d),
                            resources.getString(R.string.c),
                            "Proceed",
                            "Keep it",
                            {
                                callerCardPref.setCarrierEnabled(false)
                                binding.switchEight.isChecked = false
                                disableCallCard(1)
                            },
                            {
                                callerCardPref.setCarrierEnabled(true)
                                binding.switchEight.isChecked = true
                            },
                            callerCardPref.isDarkTheme()
                        )
                    },{
                        callerCardPref.setCarrierEnabled(true)
                        binding.switchEight.isChecked = true
                    },callerCardPref.isDarkTheme())
            }
        }

        // Set once the contacts permission was denied, so the next uncheck skips the confirmation dialogs
        var isFourToggleChecked = false

        // Controls the contacts flag, which disableCallCard does not check, so turning it off
        // never collapses the card. Unchecking right after a denied permission request stores
        // false directly; otherwise it runs the dialog chain. Checking asks for READ_CONTACTS, and
        // only a grant keeps it on.
        binding.switchFour.setOnClickListener {

            if (!binding.switchFour.isChecked) {
                // The flag is reset after one use, so the following uncheck goes through the
                // dialogs again.
                if (isFourToggleChecked) {
                    callerCardPref.setContactsEnabled(false)
                    binding.switchFour.isChecked = false
                    isFourToggleChecked = false
                } else {
                    val dialog = CallerDisableDialog(this)
                    dialog.show(
                        binding.switchFour.text.toString(),
                        resources.getString(R.string.e),
                        "Proceed",
                        "Keep it",
                        {
                            val confirmDisableDialog = CallerConfirmDialog(this)
                            confirmDisableDialog.show(
                                resources.getString(R.string.d),
                                resources.getString(R.string.c),
                                "Proceed",
                                "Keep it",
                                {
                                    callerCardPref.setContactsEnabled(false)
                                    binding.switchFour.isChecked = false
                                },
                                {
                                    // The second dialog's "Keep it" keeps contacts on only if
                                    // READ_CONTACTS is granted, checked against
                                    // TedPermissionProvider's context; without the grant it stores
                                    // false and unchecks.
                                    val permission = arrayOf(Manifest.permission.READ_CONTACTS)[0]
                                    if (ContextCompat.checkSelfPermission(TedPermissionProvider.context, permission) != PackageManager.PERMISSION_GRANTED) {
                                        callerCardPref.setContactsEnabled(false)
                                        binding.switchFour.isChecked = false
                                    } else {
                                        callerCardPref.setContactsEnabled(true)
                                        binding.switchFour.isChecked = true
                                    }
                                },
                                callerCardPref.isDarkTheme()
                            )
                        },
                        {
                            // The first dialog's "Keep it" restores the flag to true without
                            // checking the permission.
                            callerCardPref.setContactsEnabled(true)
                            binding.switchFour.isChecked = true
                        },
                        callerCardPref.isDarkTheme()
                    )
                }

            } else {

                // check() starts the request, and one of the listener methods runs later with the
                // outcome. Until then the switch shows checked but nothing is stored.
                TedPermission.create()
                    .setPermissionListener(object : PermissionListener {
                        override fun onPermissionGranted() {
                            callerCardPref.setContactsEnabled(true)
                            binding.switchFour.isChecked = true
                            // rowSeven is shown only while the contacts permission is missing;
                            // onResume applies the same rule.
                            binding.rowSeven.visibility = View.GONE
                        }

                        override fun onPermissionDenied(deniedPermissions: List<String?>) {
                            isFourToggleChecked = true
                            callerCardPref.setContactsEnabled(false)
                            binding.switchFour.isChecked = false
                            binding.rowSeven.visibility = View.VISIBLE
                        }
                    })
                    .setDeniedMessage("Required this permission for Show call info for contacts\n\nPlease turn on permissions at [Setting] > [Permission]")
                    .setPermissions(Manifest.permission.READ_CONTACTS)
                    .check()
            }


        }



        // The note flag is written straight from the switch, with no confirmation and no effect on
        // disableCallCard.
        binding.switchSeven.setOnClickListener {
            callerCardPref.setNoteEnabled(binding.switchSeven.isChecked)
        }

        // Opens the fixed web page only when isNetworkAvailable reports a connection; otherwise it
        // shows a short toast.
        binding.headerText.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val isConnected = isNetworkAvailable(this@CallerCallCardSettingsActivity)
                if (isConnected) {
                    showWebDialog("https://www.google.com/")
                }else{
                    Toast.makeText(this@CallerCallCardSettingsActivity,resources.getString(R.string.g),Toast.LENGTH_SHORT).show()
                }
            }
        })

        binding.subtitleText.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // A new license dialog, with its own binding, is built on every click.
                val dialogBinding = DialogLicenseCallerBinding.inflate(layoutInflater)

                dialogBinding.licenseText.text = getString(R.string.f)
                dialogBinding.licenseText.setTextColor(ContextCompat.getColor(this@CallerCallCardSettingsActivity,R.color.a))

                val builder = AlertDialog.Builder(this@CallerCallCardSettingsActivity)
                    .setView(dialogBinding.root)
                    .setTitle("Open Source Licenses")
                    .setNegativeButton("Close") { dialog, _ -> dialog.dismiss() }

                val dialog = builder.create()

                // Uses the same background drawable as showWebDialog.
                val drawable=resources.getDrawable(R.drawable.f)

                dialog.window?.setBackgroundDrawable(drawable)

                dialog.show()

            }
        })


        binding.footerText.text = "SDK version - 1.5.3"

        // Passing 0 collapses the card if all four field flags are already off at start, but skips
        // the logged event that a user-driven disable records.
        disableCallCard(0)
    }

    /**
     * The home item is the up arrow enabled in onCreate, and it acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so changes made elsewhere, such as a
     * permission revoked in system settings, show up here.
     */
    override fun onResume() {
        super.onResume()

        // The dark theme passes colours i, a and h with root background a. The light theme swaps i
        // and a and uses c for cards. applyColors colours only the root's descendants, so the root
        // background is set separately.
        if (callerCardPref.isDarkTheme()) {
            val layoutRoot = binding.root
            applyColors(layoutRoot, getColor(R.color.i), getColor(R.color.a), getColor(R.color.h))
            binding.root.setBackgroundColor(getColor(R.color.a))
        } else {
            val layoutRoot = binding.root
            applyColors(layoutRoot, getColor(R.color.a), getColor(R.color.i), getColor(R.color.c))
            binding.root.setBackgroundColor(getColor(R.color.i))
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            binding.switchFour.isChecked = callerCardPref.contactsEnabled()
            binding.rowSeven.visibility = View.GONE
        } else {
            // A missing permission overrides the stored flag and writes false, so contactsEnabled
            // is never left true without READ_CONTACTS.
            callerCardPref.setContactsEnabled(false)
            binding.switchFour.isChecked = false
            binding.rowSeven.visibility = View.VISIBLE
        }

        if(callerCardPref.isRowThreeVisible()){
            binding.rowThree.visibility = View.VISIBLE
        }else{binding.rowThree.visibility = View.GONE}

    }

    /**
     * Recursively colours the descendants of parent. The order of the when branches matters:
     * CardView, RelativeLayout and LinearLayout are all ViewGroups, so they must be tested before
     * the generic ViewGroup branch. Switches are TextViews, so they take the first branch and get
     * the text colour and the card background. LinearLayouts always get colour g, whatever the
     * theme.
     */
    private fun applyColors(
        parent: ViewGroup,
        textColor: Int,
        bgColor: Int,
        cardBgColor: Int
    ) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            when (child) {
                is TextView -> {
                    child.setTextColor(textColor)
                    child.setBackgroundColor(cardBgColor)
                }

                is CardView -> {
                    // For a CardView, only its direct children are visited here. Nested groups
                    // recurse, but a direct non-group child gets bgColor even if it is a TextView,
                    // so its text colour stays unchanged.
                    child.setCardBackgroundColor(cardBgColor)
                    for (j in 0 until child.childCount) {
                        val inner = child.getChildAt(j)
                        if (inner is ViewGroup) {
                            applyColors(inner, textColor, bgColor, cardBgColor)
                        } else {
                            inner.setBackgroundColor(bgColor)
                        }
                    }
                }
                is RelativeLayout -> {
                    child.setBackgroundColor(cardBgColor)
                    applyColors(child, textColor, bgColor, cardBgColor)
                }
                is LinearLayout -> {
                    child.setBackgroundColor(getColor(R.color.g))
                    applyColors(child, textColor, bgColor, cardBgColor)
                }

                is ViewGroup -> {
                    child.setBackgroundColor(bgColor)
                    applyColors(child, textColor, bgColor, cardBgColor)
                }

                else -> {
                    // Any other leaf view gets only the page background.
                    child.setBackgroundColor(bgColor)
                }
            }
        }
    }

    /**
     * Opens a full-width dialog holding a WebView, a progress bar and a close button from layout
     * f. The page loads as soon as the dialog is built, and the bar is visible only between the
     * page-start and page-finish callbacks.
     */
    private fun showWebDialog(url: String) {
        val dialog = Dialog(this, android.R.style.Theme_Material_Dialog)
        dialog.setContentView(R.layout.f)

        val window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val webView = dialog.findViewById<WebView>(R.id.p1)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.u0)
        val btnClose = dialog.findViewById<Button>(R.id.h)

        val webSettings: WebSettings = webView.getSettings()
        // JavaScript is enabled so that pages relying on scripts can run inside the dialog.
        webSettings.setJavaScriptEnabled(true)

        webView.setWebViewClient(object : WebViewClient() {
            // Returning false lets links open inside this WebView instead of handing them to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
            }
        })
        webView.loadUrl(url)
        btnClose.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(v: View?) { dialog.dismiss()
            }
        })

        val drawable=resources.getDrawable(R.drawable.f)
        dialog.window?.setBackgroundDrawable(drawable)

        dialog.show()
    }


    /**
     * The action bar colour is set on every call, but switchThree's checked state is taken from
     * isDarkTheme only on the first call in this instance.
     */
    fun initMainSwitch(isDarkTheme: Boolean) {


        supportActionBar?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.f)))

        if (!mainSwitchInitialized) {
            mainSwitchInitialized = true
            if(isDarkTheme){
            binding.switchThree.isChecked = true
            }else{binding.switchThree.isChecked = false}

            }

        // Clicking switchThree stores its new state and then recreates the activity after 100 ms
        // on the main looper. The new instance reads all state again in onCreate and onResume.
        binding.switchThree.setOnClickListener {
                callerCardPref.setSettingsEnabled(binding.switchThree.isChecked)
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                    recreate()
                }, 100)
        }

    }

    /**
     * Acts only when the name, phone, location and carrier flags are all false; note and contacts
     * are ignored. It hides the card rows, shows rowOne, unchecks switchOne and writes the four
     * flags false again. The event is logged only when isUserAffected is 1, the default. For
     * example, the last field turned off through the dialogs passes 1 and logs, while onCreate
     * passes 0 and does not.
     */
    fun disableCallCard(isUserAffected:Int = 1) {
        if (!callerCardPref.callerNameEnabled() && !callerCardPref.phoneEnabled() && !callerCardPref.locationEnabled() && !callerCardPref.carrierEnabled()) {
            binding.rowFour.visibility = View.GONE
            binding.rowTwo.visibility = View.GONE
            binding.rowFive.visibility = View.GONE
            binding.rowSix.visibility = View.GONE
            binding.labelEight.visibility = View.GONE
            binding.rowOne.visibility = View.VISIBLE
            // switchOne's checked-change listener fires here but does nothing on false, so the
            // four field switches keep their current visual state.
            binding.switchOne.isChecked = false
            callerCardPref.setCallerNameEnabled(false)
            callerCardPref.setPhoneEnabled(false)
            callerCardPref.setLocationEnabled(false)
            callerCardPref.setCarrierEnabled(false)
            binding.switchSeven.visibility = View.GONE
            binding.rowThree.visibility = View.GONE
            binding.cardContainer.visibility = View.GONE
            binding.labelFour.visibility = View.GONE
            if(isUserAffected==1){
            CallerCardUtils.logEvent("cad_setting_disabled")}
        }
    }

    /**
     * Returns false when there is no active network. Otherwise it returns true if that network is
     * connected or still connecting, so a half-established link also counts.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

}

/*
 * Shows the horoscope language picker as a bottom sheet, saves the chosen language code and lets
 * the user send a request for a language that is not offered. onViewCreated hides the add-language
 * row on the first horoscope visit, clears that flag, then builds the list on an IO coroutine and
 * binds it on the main thread. The done button writes the code for the saved position to
 * Preferences and notifies onChangeLanguage. The add-language dialog filters suggestions, checks
 * the typed text, posts it as JSON, then opens a thanks dialog whose close button also closes this
 * sheet.
 */
package calendar.agenda.schedule.event.horoscope.ui.bottomsheets

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.DialogSelectLanguageBinding
import calendar.agenda.schedule.event.horoscope.data.model.LanguageModel
import calendar.agenda.schedule.event.horoscope.ui.adapter.HoroscopeLanguageAdapter
import calendar.agenda.schedule.event.horoscope.utils.Preferences
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Extensions

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

class LanguageBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: DialogSelectLanguageBinding
    /**
     * Host-supplied listener; when null, the show and change notifications are skipped.
     */
    var onChangeLanguage: OnChangeLanguage? = null

    /**
     * Created only once the language list has been built on the IO coroutine.
     */
    private var horoscopeLanguageAdapter: HoroscopeLanguageAdapter? = null
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before the dialog is built, for the theme to apply to the sheet's dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false; the dialog attaches the returned root
        // itself.
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_select_language, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mPreferences = MyApplication.mPreferences
        // When MyApplication.mPreferences is null, the flag is never read, the row stays visible
        // and the safe call below writes nothing.
        if (mPreferences != null && mPreferences.isFirstHoroscope()) {
            binding.mCLAddLanguage.visibility = View.GONE
        }
        mPreferences?.setFirstHoroscope(false)
        initView()

        binding.mCLAddLanguage.setOnClickListener { addLanguageDialog() }
    }

    /**
     * Builds the add-language dialog: typing filters the supported-language suggestions, invalid
     * characters disable save, and save posts the text and then shows the thanks dialog.
     */
    private fun addLanguageDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_add_language, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(true)

        val addTitle = view.findViewById<EditText>(R.id.addTitle)
        val suggestionList = view.findViewById<ListView>(R.id.mRVLanguageSuggestion)
        val saveEvent = view.findViewById<TextView>(R.id.saveEvent)


        // Set up the ArrayAdapter
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            Extensions.getSupportedLanguages()
        )
        suggestionList.adapter = adapter

        // Add TextWatcher to the title EditText
        addTitle.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit reopens the suggestion list and refilters it; the ArrayAdapter filter
                // runs asynchronously and matches by prefix.
                suggestionList.visibility = View.VISIBLE
                adapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
                // Example: "Hindi (India)" passes, while "Hindi2" stops at '2' and disables save;
                // empty text counts as valid, so the save click handles that case.
                var hasInvalidChar = false
                if (!s.isNullOrEmpty()) {
                    for (char in s) {
                        // Allow only letters, whitespace, parentheses and hyphens
                        if (!char.isLetter() && !char.isWhitespace() && char != '(' && char != '-' && char != ')') {
                            hasInvalidChar = true
                            break
                        }
                    }
                }

                if (hasInvalidChar) {
                    addTitle.error = "Numbers and special characters are not allowed"
                    saveEvent.alpha = 0.4f
                    saveEvent.isEnabled = false
                } else {
                    addTitle.error = null
                    saveEvent.alpha = 1f
                    saveEvent.isEnabled = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        // Handle item click event
        suggestionList.setOnItemClickListener { parent, view, position, id ->
            val selectedLocation = adapter.getItem(position)
            // setText fires the watcher again, which makes the list visible, so hiding it on the
            // next line must come after.
            addTitle.setText(selectedLocation)
            suggestionList.visibility = View.GONE
        }
        saveEvent.setOnClickListener {
            val country = addTitle.text.toString().trim()
            // Text is trimmed first, so input made only of spaces is rejected here.
            if (country.isEmpty()) {
                Toast.makeText(requireContext(), "Please enter language", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
                try {

                    // The body holds the app package name, the entered language and a fixed type
                    // tag.
                    val mJsonObject = JSONObject()
                    mJsonObject.put("package_name", requireContext().packageName)
                    mJsonObject.put("language", country)
                    mJsonObject.put("language_type", "Horoscope_Language")

                    // The base URL is read from a system property, with a built-in default, and
                    // the script name is appended.
                    AndroidNetworking.post(System.getProperty("calendar.feedback.base", "https://langfeedback.example/apps/") + "feedback-language.php")
                        .addJSONObjectBody(
                            mJsonObject
                        ) // posting json
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(object : JSONObjectRequestListener {
                            // The response and any error are ignored; nothing waits on this call.
                            override fun onResponse(response: JSONObject) {
                            }

                            override fun onError(anError: ANError) {
                            }
                        })
                } catch (e: JSONException) {
                    e.printStackTrace()
                }



                // Runs right after the request is queued, without waiting for its reply.
                dialog.dismiss()
                showThanksDialog()
            }
        }
        // requireNonNull throws if the dialog has no window.
        val window = Objects.requireNonNull(dialog.window)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is shown only while the host activity is neither finishing nor destroyed.
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            dialog.show()
        }
    }

    private fun showThanksDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_thanks_feedback, null)
        builder.setView(view)
        val dialog = builder.create()
        // Not cancelable, so only the close icon dismisses it.
        dialog.setCancelable(false)

        view.findViewById<ImageView>(R.id.mIVClose).setOnClickListener {
            dialog.dismiss()
            // Closes the bottom sheet too, ending the whole add-language flow.
            dismiss()
        }
        val window = Objects.requireNonNull(dialog.window)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            dialog.show()
        }
    }


    fun initView() {
        // setCountryDialog only launches another coroutine, so this coroutine ends almost at once.
        CoroutineScope(Dispatchers.Main).launch {
            setCountryDialog()
        }
    }

    private suspend fun setCountryDialog() {
        // Read before moving to IO; if the fragment is already detached, context is null and no
        // list is built.
        val res = context?.resources
        CoroutineScope(Dispatchers.IO).launch {
            if (res == null) return@launch
            // The saved position indexes both this list, as the scroll target, and the
            // language_code array, so their orders correspond.
            val languageList = arrayListOf(
                LanguageModel(res.getString(R.string.title_english_language), false),
                LanguageModel(res.getString(R.string.title_spanish_language)),
                LanguageModel(res.getString(R.string.title_french_language)),
                LanguageModel(res.getString(R.string.title_german_language)),
                LanguageModel(res.getString(R.string.title_italian_language)),
                LanguageModel(res.getString(R.string.title_japanese_language)),
                LanguageModel(res.getString(R.string.title_korean_language)),
                LanguageModel(res.getString(R.string.title_portuguese_language)),
                LanguageModel(res.getString(R.string.title_russian_language)),
                LanguageModel(res.getString(R.string.title_thai_language)),
                LanguageModel(res.getString(R.string.title_hindi_language)),
                LanguageModel(res.getString(R.string.title_arabic_language))

            )

            withContext(Dispatchers.Main) {
                // The fragment may have been detached while the list was being built;
                // requireActivity and binding would fail then.
                if (!isAdded) return@withContext
                horoscopeLanguageAdapter =
                    HoroscopeLanguageAdapter(
                        requireActivity(), languageList
                    ) {
                        // The adapter's callback closes the sheet.
                        this@LanguageBottomSheet.dismiss()
                    }

                binding.rvSelectLanguage.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = horoscopeLanguageAdapter
                }
                binding.mIVDone.setOnClickListener {
                    // Offline, the sheet closes without saving the choice or notifying the
                    // listener.
                    if (!AdsUtils.isConnected(requireActivity())) {
                        Toast.makeText(requireContext(), "No Internet.", Toast.LENGTH_SHORT).show()
                        this@LanguageBottomSheet.dismiss()
                        return@setOnClickListener
                    }
                    // Written before changeLanguage is called, so the preference already holds the
                    // new code when the listener runs.
                    Preferences(requireContext()).setHoroscopeLanguage(getLanguageString())
                    onChangeLanguage?.changeLanguage()
                    this@LanguageBottomSheet.dismiss()
                }
                val mainLooper = Looper.getMainLooper()
                // Runs 200 ms after the adapter is set, so isAdded and the activity state are
                // checked again inside.
                Handler(mainLooper).postDelayed(Runnable {
                    if (!isAdded) {
                        return@Runnable
                    }
                    if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        val smoothScroller = object : LinearSmoothScroller(requireActivity()) {
                            // Snap the target item to the top of the list
                            override fun getVerticalSnapPreference(): Int {
                                // SNAP_TO_START puts the saved language at the top instead of
                                // scrolling only until it becomes visible.
                                return SNAP_TO_START
                            }
                        }
                        smoothScroller.targetPosition =
                            AppPreferences.getHoroscopeSelectedLanguagePosition(requireContext())
                        binding.rvSelectLanguage.layoutManager?.startSmoothScroll(smoothScroller)
                    }
                }, 200)
            }
        }
        // Called as soon as the IO coroutine is launched, before the list is bound.
        onChangeLanguage?.onshow()
    }


    /**
     * Maps the saved position to a code; a position at or beyond the array's length throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getLanguageString(): String {
        val languageCodes = resources.getStringArray(R.array.language_code)

        return languageCodes[AppPreferences.getHoroscopeSelectedLanguagePosition(requireContext())]
    }


    /**
     * Implemented by the host: onshow is called when the list starts loading and changeLanguage
     * after a language is saved.
     */
    interface OnChangeLanguage {
        fun onshow()
        fun onDismisss()
        fun changeLanguage()
    }
}

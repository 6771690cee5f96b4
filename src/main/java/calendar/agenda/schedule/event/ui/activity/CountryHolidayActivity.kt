/*
 * Shows a searchable list of holiday countries built from Utils.holidayArrayList, marks the row
 * matching the saved country preference, and on continue stores the new choice and reloads holiday
 * events before restarting the home screen. onCreate shows a progress bar and launches
 * setCountryDialog. That method fills selectCountryList on the IO dispatcher, then switches to
 * Main to attach CountrySelectionAdapter and hide the progress bar. setUiData is started without
 * waiting for that fill, so the adapter may still be null when listeners first run.
 */
package calendar.agenda.schedule.event.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.GetEventList
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ActivityCountryHolidayBinding
import calendar.agenda.schedule.event.model.CountryModel
import calendar.agenda.schedule.event.ui.adapter.CountrySelectionAdapter
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Utils

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountryHolidayActivity : BaseThemeActivity() {
    lateinit var binding: ActivityCountryHolidayBinding
    /**
     * Each row is added unselected first; a second pass then sets the selected flag from the saved
     * preference.
     */
    val selectCountryList = ArrayList<CountryModel>()
    var countrySelectionAdapter: CountrySelectionAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_country_holiday)
        // Runs once the lifecycle reaches CREATED; the bar stays visible until the Main block in
        // setCountryDialog hides it.
        this.lifecycleScope.launchWhenCreated {
            binding.include.mProgressBar.visibility = View.VISIBLE
        }
        CoroutineScope(Dispatchers.Main).launch {
            setCountryDialog()
        }
    }

    /**
     * Does not suspend itself: it returns right after launching the IO job and starting setUiData.
     */
    private suspend fun setCountryDialog() {
        // Index of the currently saved country, -1 if none matches
        var position = -1
        // Building and matching the list off the main thread keeps the UI responsive; position is
        // written here and read later in the Main block.
        CoroutineScope(Dispatchers.IO).launch {
            for (i in Utils.holidayArrayList!!.indices) {
                selectCountryList!!.add(
                    CountryModel(
                        Utils.holidayArrayList!![i]!!.countryName,
                        Utils.holidayArrayList!![i]!!.image,
                        false
                    )
                )
            }
            Log.d("TAG", "setCountryDialog: " + selectCountryList!!.size)

            for (i in selectCountryList!!.indices) {
                // Both sides are lowercased with the default locale and trimmed of characters up
                // to space, so "  India " matches "india". If several rows match, position ends on
                // the last one.
                if (AppPreferences.getSelectedCountry(this@CountryHolidayActivity).lowercase(Locale.getDefault()).trim { it <= ' ' }
                    == selectCountryList!![i]!!.countryName!!.lowercase(Locale.getDefault()).trim { it <= ' ' }
                ) {
                    // Every row is replaced with a new CountryModel, so only matching names carry
                    // true.
                    selectCountryList!![i] =
                        CountryModel(selectCountryList!![i]!!.countryName, selectCountryList!![i]!!.icon, true)
                    position = i
                } else {
                    selectCountryList!![i] =
                        CountryModel(selectCountryList!![i]!!.countryName, selectCountryList!![i]!!.icon, false)

                }
            }

            // Adapter and views must be set on the main thread, so the result is handed back here.
            withContext(Dispatchers.Main) {
                countrySelectionAdapter =
                    CountrySelectionAdapter(this@CountryHolidayActivity, selectCountryList)
                binding.include.rvSelectCountry.adapter = countrySelectionAdapter
                binding.include.rvSelectCountry.layoutManager = LinearLayoutManager(this@CountryHolidayActivity)
                if (position != -1) {
                    binding.include.rvSelectCountry.smoothScrollToPosition(position)
                }
                binding.include.mProgressBar.visibility = View.GONE
            }

        }


        // Runs before the IO job finishes, which is why later listeners test the adapter for null.
        setUiData()
    }

    private fun setUiData() = CoroutineScope(Dispatchers.Main).launch {
        binding.include.searchCountryDialog.requestFocus()
        Utils.ShowSoftKeyboard(binding.include.searchCountryDialog, this@CountryHolidayActivity)

        // setText("") fires the watcher below while the close button is still visible, which
        // resets the filter to the full list.
        binding.include.closeSearchDialog.setOnClickListener {
            Utils.hideSoftKeyboard(binding.include.searchCountryDialog, this@CountryHolidayActivity)
            binding.include.searchCountryDialog.setText("")
            binding.include.closeSearchDialog.visibility = View.GONE
        }
        binding.include.icBackHoliday.setOnClickListener {
            onBackPressed()
        }
        // Order matters: the old country is saved before the selected one is overwritten. The
        // cached event list and the stored "saveHoliday" string are then cleared before fresh data
        // is fetched.
        binding.include.btnContinueDialog.setOnClickListener {
            if (!AdsUtils.isConnected(this@CountryHolidayActivity)) {
                Toast.makeText(this@CountryHolidayActivity, "No Internet", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (countrySelectionAdapter == null) return@setOnClickListener
            AppPreferences.setOldCountry(
                this@CountryHolidayActivity,
                AppPreferences.getSelectedCountry(this@CountryHolidayActivity)
            )
            AppPreferences.setSelectedCountry(this@CountryHolidayActivity, countrySelectionAdapter!!.country)
            GetEventList.getEventList = null
            AppPreferences.setString(this@CountryHolidayActivity, "saveHoliday", "")
            GetEventList(this@CountryHolidayActivity).getApiData()
            Constant.isFromHoliday = true
            // These flags clear the back stack, so pressing back from HomeActivity does not return
            // here.
            startActivity(Intent(this@CountryHolidayActivity, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }

        binding.include.searchCountryDialog.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (countrySelectionAdapter != null) {
                    // Only non-empty text filters the list and shows the close button.
                    if (s.isNotEmpty()) {
                        binding.include.closeSearchDialog.visibility = View.VISIBLE
                        countrySelectionAdapter!!.filter.filter(s)
                    }
                }
                // The close button is hidden before setText(""), so the callback that setText
                // fires sees it gone and does not repeat this block.
                if (s.isEmpty() && binding.include.closeSearchDialog.visibility == View.VISIBLE) {
                    binding.include.closeSearchDialog.visibility = View.GONE
                    Utils.hideSoftKeyboard(binding.include.searchCountryDialog, this@CountryHolidayActivity)
                    binding.include.searchCountryDialog.setText("")
                    countrySelectionAdapter!!.filter.filter("")
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
    }
}

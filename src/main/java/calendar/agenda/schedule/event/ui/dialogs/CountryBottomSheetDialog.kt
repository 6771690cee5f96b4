/*
 * Shows a bottom sheet where the user picks a country from Utils.holidayArrayList, narrows the
 * list by typing, and confirms the choice. When the view is created, an IO coroutine copies each
 * holiday entry into a CountryModel list and flags the entry that matches the stored selected
 * country. It then attaches a CountrySelectionAdapter on the main thread and scrolls to the
 * flagged row. The listeners are set up without waiting for that job, so countrySelectionAdapter
 * can still be null while the user types, and the text watcher checks for this. Dismissing the
 * sheet cancels the list-building job.
 */
package calendar.agenda.schedule.event.ui.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import calendar.agenda.schedule.event.GetEventList
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.DialogSelectCountryBinding
import calendar.agenda.schedule.event.model.CountryModel
import calendar.agenda.schedule.event.ui.activity.HomeActivity
import calendar.agenda.schedule.event.ui.adapter.CountrySelectionAdapter
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Utils

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountryBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogSelectCountryBinding
    var countrySelectionAdapter: CountrySelectionAdapter? = null
    private var selectCountryList: ArrayList<CountryModel> = ArrayList()
    /**
     * Kept so that onDismiss can cancel the background work that fills selectCountryList.
     */
    private var countryListJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false, because the fragment's dialog attaches
        // the returned root itself.
        binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.dialog_select_country, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        CoroutineScope(Dispatchers.Main).launch {
            setCountryDialog()

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        countryListJob?.cancel()

        super.onDismiss(dialog)
    }

    private suspend fun setCountryDialog() {

        // Holds the index of the stored country in selectCountryList, or -1 when nothing matches,
        // and decides whether the list scrolls.
        var countryPos = -1
        // Captured on the main thread before the switch to Dispatchers.IO.
        val hostActivity = requireActivity()
        countryListJob = CoroutineScope(Dispatchers.IO).launch {
            val holidayArrayListSize = Utils.holidayArrayList.size

            for (i in 0 until holidayArrayListSize) {

                selectCountryList.add(CountryModel(Utils.holidayArrayList[i].countryName,
                    Utils.holidayArrayList[i].image,
                    false))
            }



            // Replaces each entry with a copy that is flagged only when its name equals the stored
            // country after lowercasing and trimming characters up to ' '. For example, " India"
            // and "india" match. If several entries match, countryPos ends at the last one.
            for (i in 0 until selectCountryList.size) {

                if (AppPreferences.getSelectedCountry(hostActivity)
                        .lowercase(Locale.getDefault()).trim { it <= ' ' }
                    == selectCountryList[i].countryName.lowercase(Locale.getDefault()).trim { it <= ' ' }
                )
                {
                    selectCountryList[i] = CountryModel(selectCountryList[i].countryName,
                        selectCountryList[i].icon,
                        true)
                    countryPos = i

                } else {
                    selectCountryList[i] = CountryModel(selectCountryList[i].countryName,
                        selectCountryList[i].icon,
                        false)
                }
            }

            // The adapter and the RecyclerView are only touched here, on the main thread.
            withContext(Dispatchers.Main) {

                countrySelectionAdapter =
                    CountrySelectionAdapter(requireActivity(), selectCountryList)

                binding.rvSelectCountry.adapter = countrySelectionAdapter
                binding.rvSelectCountry.layoutManager = LinearLayoutManager(requireActivity())

                if (countryPos != -1)
                {
                    binding.rvSelectCountry.smoothScrollToPosition(countryPos)
                }
            }
        }
        // Runs as soon as the IO job is launched, not after the job finishes.
        setUiData()
    }

    private fun setUiData(): Job {
        return CoroutineScope(Dispatchers.Main).launch {


            binding.searchCountryDialog.requestFocus()
            Utils.ShowSoftKeyboard(binding.searchCountryDialog, requireActivity())


            binding.closeSearchDialog.setOnClickListener {
                Utils.hideSoftKeyboard(binding.searchCountryDialog, requireActivity())
                binding.searchCountryDialog.setText("")
                binding.closeSearchDialog.visibility = View.GONE

            }




            // Saves the current selection as the old country before the adapter's choice
            // overwrites it, so the order of these two calls matters.
            binding.btnContinueDialog.setOnClickListener {

                AppPreferences.setOldCountry(requireActivity(), AppPreferences.getSelectedCountry(requireActivity()))


                AppPreferences.setSelectedCountry(
                    requireActivity(), countrySelectionAdapter!!.country
                )

                // Sets the cached event list to null before getApiData is called for the newly
                // selected country.
                GetEventList.getEventList = null
                GetEventList(requireActivity()).getApiData()

                val intent = Intent(requireActivity(), HomeActivity::class.java)
                intent.putExtra("isFirstTime", false)
                startActivity(intent)
                dismiss()
            }


            binding.searchCountryDialog.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (countrySelectionAdapter != null && s.isNotEmpty()) {
                        binding.closeSearchDialog.visibility = View.VISIBLE
                        countrySelectionAdapter!!.filter.filter(s)
                    }
                    // This branch handles text that became empty through deletion (before > 0). It
                    // hides the close button and keyboard, then filters with empty text and
                    // refreshes the list. The setText("") call fires this listener again with
                    // before 0, so the branch does not repeat.
                    if (countrySelectionAdapter != null && s.isEmpty() && before > 0) {
                        binding.closeSearchDialog.visibility = View.GONE
                        Utils.hideSoftKeyboard(binding.searchCountryDialog, requireActivity())
                        binding.searchCountryDialog.setText("")
                        countrySelectionAdapter!!.filter.filter(s)
                        countrySelectionAdapter!!.notifyDataSetChanged()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int, after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {}
            })


        }

    }
}

/*
 * Shows the exercise-duration choices from a string-array resource as a list in a bottom sheet,
 * with the entry equal to `goalTime` marked as selected. `onCreateView` inflates the binding, and
 * `onViewCreated` then launches `initView` on the main dispatcher. `initView` turns each array
 * string into a `SelectionModel` and gives the list to `TimeSelectionAdapter` in a RecyclerView.
 * On dismissal the sheet calls the listener registered through `setBottomSheetListener`, passing
 * "Time".
 */
package calendar.agenda.schedule.event.goal.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.DialogSelectTimeBinding
import calendar.agenda.schedule.event.goal.adapter.TimeSelectionAdapter
import calendar.agenda.schedule.event.goal.interfaces.BottomSheetListener
import calendar.agenda.schedule.event.goal.goalTime
import calendar.agenda.schedule.event.goal.model.SelectionModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeSelectionSheetDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in `onCreateView`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: DialogSelectTimeBinding
    private var timeSelectionAdapter: TimeSelectionAdapter? = null
    private var bottomSheetListener: BottomSheetListener? = null

    var time: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and without attaching, using the fragment's own `layoutInflater`
        // rather than the `inflater` parameter.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_select_time, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `launch` on `Dispatchers.Main` posts `initView` to the main thread, so the list is built
        // after `onViewCreated` returns, not inside it.
        CoroutineScope(Dispatchers.Main).launch {
            initView()
        }
    }

    fun initView() {
        // Each string becomes one row, and its array index becomes the row's id.
        val execriseHowLongArray = resources.getStringArray(R.array.execrise_how_long_array)
        val arrayList = ArrayList<SelectionModel>()
        // Marks the entry matching the currently chosen goal time as selected
        run {

            // Example: for the array ["a","b","c"] with `goalTime` equal to "b", the list gets
            // (0,"a",false), (1,"b",true), (2,"c",false); if nothing matches, no row is selected.
            for (i in execriseHowLongArray.indices) {
                if (goalTime == execriseHowLongArray[i]) {
                    arrayList.add(
                        SelectionModel(
                            i,
                            execriseHowLongArray[i],
                            true
                        )
                    )
                } else {
                    arrayList.add(
                        SelectionModel(
                            i,
                            execriseHowLongArray[i],
                            false
                        )
                    )
                }
            }
        }
        // Each call to `initView` builds a new adapter over the freshly built list and replaces
        // any earlier one.
        timeSelectionAdapter =
            TimeSelectionAdapter(
                requireContext(), arrayList
            )
        binding.rvSelectTime.adapter = timeSelectionAdapter
        binding.rvSelectTime.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // "Time" tells a shared listener which sheet closed; with no listener set, nothing is
        // notified.
        bottomSheetListener?.onBottomSheetDismissed("Time")
    }

    /**
     * Call this before the sheet is dismissed to get the callback; a later call replaces the
     * earlier listener.
     */
    fun setBottomSheetListener(listener: BottomSheetListener) {
        bottomSheetListener = listener
    }
}

/*
 * Shows a bottom sheet listing the repeat options from the execrise_time_more_array resource, in
 * reversed order. The entry whose position matches the first value of the shared goalRepeat pair
 * is pre-marked as selected. The view is inflated in onCreateView and filled by initView once it
 * exists. Closing the sheet always reports "Repeat" to an optional BottomSheetListener.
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
import calendar.agenda.schedule.event.databinding.DialogRepeatSelectNewBinding
import calendar.agenda.schedule.event.goal.adapter.RepeatSelectionAdapter
import calendar.agenda.schedule.event.goal.goalRepeat
import calendar.agenda.schedule.event.goal.interfaces.BottomSheetListener
import calendar.agenda.schedule.event.goal.model.SelectionModel

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RepeatSelectionSheetDialog : BottomSheetDialogFragment() {
    var repeatSelectionAdapter:RepeatSelectionAdapter?=null
    private lateinit var binding: DialogRepeatSelectNewBinding
    private var bottomSheetListener: BottomSheetListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogThemeNoFloating
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_repeat_select_new,null,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView touches binding and requireContext, so it runs on the main dispatcher after
        // onViewCreated.
        CoroutineScope(Dispatchers.Main).launch {
            initView()
        }


    }

    fun initView(){
        // The array is reversed before indexing, so positions count from the resource's last
        // entry. For a four-item array, the original fourth item becomes index 0.
        var repeatEachItems=resources.getStringArray(R.array.execrise_time_more_array)
        repeatEachItems= repeatEachItems.reversedArray()
        val repeatEachList= arrayListOf<SelectionModel>()
        run {
            repeatEachItems.forEachIndexed { index, s ->
                if (goalRepeat?.first == index){
                    repeatEachList.add(SelectionModel(index,s,true))
                }else{
                    repeatEachList.add(SelectionModel(index,s,false))
                }
            }
        }
        // The adapter receives the list with selection flags already set. This sheet only attaches
        // it and a vertical layout manager.
        repeatSelectionAdapter= RepeatSelectionAdapter(requireContext(),repeatEachList)
        binding.rvSelectTime.adapter=repeatSelectionAdapter
        binding.rvSelectTime.layoutManager=LinearLayoutManager(requireContext())



    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports the "Repeat" tag on every dismissal, but only if a listener has been set.
        bottomSheetListener?.onBottomSheetDismissed("Repeat")
    }

    /**
     * Stores the callback used by onDismiss. It should be set before the sheet closes for the
     * dismissal to be reported.
     */
    fun setBottomSheetListener(listener: BottomSheetListener) {
        bottomSheetListener = listener
    }
}

/*
 * Shows a bottom sheet listing the alert options from Constant.alertItemsList, with the entry
 * equal to the shared goalReminder value pre-marked as selected. The view is inflated in
 * onCreateView, and initView then fills the RecyclerView. Any item click closes the sheet through
 * this class's onItemClick. Dismissal always reports "Reminder" to an optional
 * BottomSheetListener, so callers learn the sheet has closed but get no selection from it.
 */
package calendar.agenda.schedule.event.goal.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.DialogReminderSelectNewBinding
import calendar.agenda.schedule.event.goal.adapter.ReminderSelectionAdapter
import calendar.agenda.schedule.event.goal.goalReminder
import calendar.agenda.schedule.event.goal.interfaces.BottomSheetListener
import calendar.agenda.schedule.event.goal.interfaces.ReminderSheetListener
import calendar.agenda.schedule.event.goal.model.SelectionModel

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReminderSelectionSheetDialog : BottomSheetDialogFragment(), ReminderSheetListener {
    var Date: Long = 0L
    var Time: Long = 0L
    private var reminderSelectionAdapter: ReminderSelectionAdapter? = null
    private lateinit var binding: DialogReminderSelectNewBinding
    var language: String? = null
    private var bottomSheetListener: BottomSheetListener? = null
    var firstAlert=2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogThemeNoFloating
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_reminder_select_new,null,false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView reads binding and requireContext, so it is launched on the main dispatcher only
        // after the view exists.
        CoroutineScope(Dispatchers.Main).launch{
            initView()
        }

    }
    /**
     * Builds one SelectionModel per alert item, using the list position as its index. For example,
     * if goalReminder equals the third string, only index 2 is created with selected = true.
     */
    fun initView(){
        val alertItemsList= Constant.alertItemsList
        val list= arrayListOf<SelectionModel>()
        run {
           alertItemsList.forEachIndexed { index, s ->
               if (goalReminder ==alertItemsList[index]){
                   list.add(SelectionModel(index,alertItemsList[index],true))
               }else{
                   list.add(SelectionModel(index,alertItemsList[index],false))
               }
            }
        }
        reminderSelectionAdapter= ReminderSelectionAdapter(requireContext(),list)
        binding.rvSelectTime.adapter=reminderSelectionAdapter
        // Registers this sheet as the adapter's ReminderSheetListener, which is how item clicks
        // reach onItemClick below.
        reminderSelectionAdapter!!.setOnItemClickListener(this@ReminderSelectionSheetDialog)
        binding.rvSelectTime.layoutManager=LinearLayoutManager(requireContext())
    }
    /**
     * Hides the keyboard for the given field. Any exception, such as requireContext failing when
     * the fragment is detached, is caught and printed instead of thrown.
     */
    protected fun hideSoftKeyboard(input: EditText) {
        try {
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is optional. If setBottomSheetListener was never called, dismissal notifies
        // no one.
        bottomSheetListener?.onBottomSheetDismissed("Reminder")
    }

    override fun onItemClick(selected: Boolean) {
        // Dismisses whatever the selected flag is. That dismissal then runs onDismiss, which sends
        // the "Reminder" callback.
        this@ReminderSelectionSheetDialog.dismiss()
    }
    /**
     * Must be called before the sheet is dismissed for the dismissal to be reported.
     */
    fun setBottomSheetListener(listener: BottomSheetListener) {
        bottomSheetListener = listener
    }
}

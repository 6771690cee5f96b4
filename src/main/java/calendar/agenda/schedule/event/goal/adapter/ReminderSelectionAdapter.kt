/*
 * Shows reminder choices as a single-choice radio list. Tapping a row clears the row at lastPos,
 * marks the tapped row, writes its title to the shared goalReminder and redraws every row. A row
 * whose shown text is "Custom" also opens a modal dialog that takes a number of minutes, relabels
 * that row and then calls the ReminderSheetListener. setOnItemClickListener must therefore run
 * before the dialog's Done button is pressed. The dialog code also needs mContext to be an
 * Activity.
 */
package calendar.agenda.schedule.event.goal.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ListItemGoalReminderSelectionBinding
import calendar.agenda.schedule.event.goal.goalReminder
import calendar.agenda.schedule.event.goal.interfaces.ReminderSheetListener
import calendar.agenda.schedule.event.goal.model.SelectionModel

class ReminderSelectionAdapter(
    var mContext: Context,
    var adapterList: ArrayList<SelectionModel>
) : RecyclerView.Adapter<ReminderSelectionAdapter.ReminderSelectionViewHolder?>() {
    /**
     * Set only through setOnItemClickListener and read only in the Done handler, so pressing Done
     * before that setter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var reminderSheetListener: ReminderSheetListener
    /**
     * Index of the currently selected row. It starts at 0, so the first tap clears row 0's flag,
     * and both taps and binds move it.
     */
    var lastPos: Int = 0

    inner class ReminderSelectionViewHolder(var binding: ListItemGoalReminderSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReminderSelectionViewHolder {
        val binding = ListItemGoalReminderSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ReminderSelectionViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ReminderSelectionViewHolder, position: Int) {

        holder.binding.tvGoalTime.text = adapterList[position].titleName

        holder.binding.llTimeGoal.setOnClickListener {
            // Compares the row's displayed text, not its model, against the literal "Custom", so
            // the dialog opens only while the label reads exactly that.
            if (holder.binding.tvGoalTime.text == "Custom") {
                // Rows are replaced by new SelectionModel copies rather than changed in place.
                // When lastPos equals position, the following assignment sets the same row back to
                // true.
                adapterList[lastPos] = SelectionModel(
                    adapterList[lastPos].id,
                    adapterList[lastPos].titleName,
                    false
                )
                adapterList[position] = SelectionModel(
                    adapterList[position].id,
                    adapterList[position].titleName,
                    true
                )
                holder.binding.ivRadSelect.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_round_radio_button_checked
                    )
                )
                // lastPos is not moved in this branch; the dialog's Done handler sets it once a
                // valid number is entered.
                showCustomDialog(holder.binding.tvGoalTime, position)
            } else {
                adapterList[lastPos] = SelectionModel(
                    adapterList[lastPos].id,
                    adapterList[lastPos].titleName,
                    false
                )
                adapterList[position] = SelectionModel(
                    adapterList[position].id,
                    adapterList[position].titleName,
                    true
                )
                holder.binding.ivRadSelect.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_round_radio_button_checked
                    )
                )
                lastPos = position
            }
            // dialog.show() does not block, so for the Custom row this first stores the row title,
            // and the dialog's Cancel or Done handler overwrites it later.
            goalReminder = adapterList[position].titleName

            Log.e("goalTime", goalReminder.toString())

            // A full redraw is needed so the previously selected row, which may be bound to
            // another holder, repaints its radio icon as unselected.
            notifyDataSetChanged()
        }


        // Holders are recycled, so each bind recomputes the icon from isSelect instead of keeping
        // the one set by an earlier click.
        holder.binding.ivRadSelect.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                if (adapterList[position].isSelect) R.drawable.ic_round_radio_button_checked else R.drawable.ic_round_radio_button_de_select
            )
        )
        // While rows bind, lastPos follows whichever bound row is selected and stays unchanged for
        // unselected rows.
        lastPos = if (adapterList[position].isSelect) position else lastPos
    }

    override fun getItemCount(): Int = adapterList.size

    fun setOnItemClickListener(listener: ReminderSheetListener) {
        reminderSheetListener = listener
    }

    /**
     * textView is the tapped row's label that Done rewrites, and pos is that row's index in
     * adapterList.
     */
    fun showCustomDialog(textView: TextView?, pos: Int) {
        val dialog = Dialog(mContext, R.style.WideDialog)
        // Clears the window's default background so only the inflated layout is drawn.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_custom_alert)
        // Back presses and outside taps cannot close it, so only Cancel or a valid Done dismisses
        // the dialog.
        dialog.setCancelable(false)
        val edtTime = dialog.findViewById<EditText>(R.id.edt_time)
        val actionCancel = dialog.findViewById<TextView>(R.id.actionCancel)
        val actionDone = dialog.findViewById<TextView>(R.id.actionDone)

        actionCancel.setOnClickListener {
            // Cancel puts goalReminder back to the row's stored title. The Custom row still stays
            // marked selected in adapterList.
            goalReminder = adapterList[pos].titleName.toString()

            Log.e("goalTime", goalReminder.toString())
            dialog.dismiss()

        }

        actionDone.setOnClickListener {
            // The trim removes spaces and control characters, so input that is only whitespace
            // counts as empty.
            if (edtTime.text.toString().trim { it <= ' ' }.isEmpty()) {
                Toast.makeText(mContext, mContext.getString(R.string.enter_minutes), Toast.LENGTH_SHORT).show()
            } else {
                try {
                    // toInt throws on non-digits or values beyond Int range, and the catch below
                    // reports those with the same range toast.
                    val value = edtTime.text.toString().trim { it <= ' ' }.toInt()
                    // Only the upper bound is checked, so 0 and negative numbers pass. For
                    // example, "15" shows "15 " followed by the minutes_before string.
                    if (value <= 60) {
                        textView?.text = "$value " + mContext.getString(R.string.minutes_before)
                        hideSoftKeyboard(edtTime)
                        dialog.dismiss()
                        // For a custom entry, goalReminder holds just the number as text, not a
                        // row title.
                        goalReminder = value.toString()
                        Log.e("goalTime", goalReminder.toString())
                        lastPos = pos
                    } else {
                        Toast.makeText(
                            mContext,
                            mContext.getString(R.string.enter_0_60_min),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        mContext,
                        mContext.getString(R.string.enter_0_60_min),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Runs on every Done press, including presses rejected by the empty or range checks
            // above.
            reminderSheetListener.onItemClick(true)
        }
        // Shows the dialog only while the Activity is neither finishing nor destroyed. The cast
        // throws ClassCastException if mContext is not an Activity.
        if (!(mContext as Activity).isFinishing) {
            if (!(mContext as Activity).isDestroyed) {
                dialog.show()
            }
        }
    }

    /**
     * Any failure, including the !! on a missing input service, is caught and printed instead of
     * propagating.
     */
    protected fun hideSoftKeyboard(input: EditText) {
        try {
            val inputMethodManager: InputMethodManager? = mContext?.getSystemService(Activity
                .INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager!!.hideSoftInputFromWindow(input.getWindowToken(), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

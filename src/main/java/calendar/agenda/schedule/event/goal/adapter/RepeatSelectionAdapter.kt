/*
 * Shows repeat choices as a single-choice radio list. Tapping a row moves the selection flag from
 * lastPos to that row and publishes the row's index and title to the shared goalRepeat and
 * goalRepeatNumber. It then redraws every row so the old radio icon clears. Unlike the reminder
 * list, no row opens a dialog.
 */
package calendar.agenda.schedule.event.goal.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ListItemGoalRepeatSelectionBinding
import calendar.agenda.schedule.event.goal.goalRepeat
import calendar.agenda.schedule.event.goal.goalRepeatNumber
import calendar.agenda.schedule.event.goal.model.SelectionModel

class RepeatSelectionAdapter(
    var mContext: Context,
    var adapterList: ArrayList<SelectionModel>
) : RecyclerView.Adapter<RepeatSelectionAdapter.RepeatSelectionViewHolder?>() {

    /**
     * Index of the selected row. It starts at 0 and is moved by taps and by binds of selected
     * rows.
     */
    var lastPos: Int = 0

    inner class RepeatSelectionViewHolder(var binding: ListItemGoalRepeatSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RepeatSelectionViewHolder {
        val binding = ListItemGoalRepeatSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return RepeatSelectionViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RepeatSelectionViewHolder, position: Int) {

        holder.binding.tvGoalTime.text = adapterList[position].titleName

        holder.binding.llTimeGoal.setOnClickListener {

            // Clears the old row before marking the new one, so tapping the already selected row
            // leaves it selected.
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

            // titleName!! throws if the tapped row has a null title. Tapping the third row, for
            // example, stores Pair(2, its title) and sets goalRepeatNumber to 2.
            goalRepeat=Pair(position, adapterList[position].titleName!!)
            goalRepeatNumber=position

            Log.e("goalTime", goalRepeat.toString())

            notifyDataSetChanged()
        }


        // Each bind recomputes the icon from isSelect because holders are recycled.
        holder.binding.ivRadSelect.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                if (adapterList[position].isSelect) R.drawable.ic_round_radio_button_checked else R.drawable.ic_round_radio_button_de_select
            )
        )
        // Keeps lastPos pointing at a selected row as rows bind.
        lastPos = if (adapterList[position].isSelect) position else lastPos
    }

    override fun getItemCount(): Int = adapterList.size

}

/*
 * Shows duration choices as a single-choice radio list and publishes the tapped row's title to the
 * shared goalTime. Tapping a row moves the selection flag from lastPos to that row, then redraws
 * the list. A row whose text matches title_more_option instead replaces the whole list with
 * entries from execrise_how_long_more_array, none selected. goalTime is then read from the new
 * list at the same position.
 */
package calendar.agenda.schedule.event.goal.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ListItemGoalTimeSelectionBinding
import calendar.agenda.schedule.event.goal.goalTime
import calendar.agenda.schedule.event.goal.model.SelectionModel

class TimeSelectionAdapter(
    var mContext: Context,
    var adapterList: ArrayList<SelectionModel>
) : RecyclerView.Adapter<TimeSelectionAdapter.TimeSelectionViewHolder?>() {

    /**
     * Index of the selected row. It is not reset when the list is swapped, so it can still point
     * at the old list's position.
     */
    var lastPos: Int = 0

    inner class TimeSelectionViewHolder(var binding: ListItemGoalTimeSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimeSelectionViewHolder {
        val binding = ListItemGoalTimeSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return TimeSelectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimeSelectionViewHolder, position: Int) {

        holder.binding.tvGoalTime.text = adapterList[position].titleName

        holder.binding.llTimeGoal.setOnClickListener {

            // "More option" swaps the list for the longer set of durations
            if (holder.binding.tvGoalTime.text==mContext.resources.getString(R.string.title_more_option))
            {
                // Each new entry's id is its array index, and every new entry starts unselected.
                val execrise_how_long_more_array = mContext.resources.getStringArray(R.array.execrise_how_long_more_array)

                val list :ArrayList<SelectionModel> =  ArrayList()


                for ((index, items) in execrise_how_long_more_array.withIndex()) {
                    list.add(SelectionModel(
                        index, items, false))
                }
                // Only the field is reassigned. The lines after this branch read the new list at
                // the tapped position.
                adapterList=list

            }else
            {
                // Clears the old row before marking the tapped one, so tapping the selected row
                // keeps it selected.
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



            // After a list swap, this stores the title found at the same index in the new list,
            // not the More option label.
            goalTime=adapterList[position].titleName

            Log.e("goalTime", goalTime.toString())

            // Rebinds every row, which shows the new entries after a swap or repaints the
            // deselected radio otherwise.
            notifyDataSetChanged()
        }


        // The icon is derived from isSelect on every bind because holders are recycled.
        holder.binding.ivRadSelect.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                if (adapterList[position].isSelect) R.drawable.ic_round_radio_button_checked else R.drawable.ic_round_radio_button_de_select
            )
        )
        // lastPos follows whichever bound row is selected and stays unchanged for unselected rows.
        lastPos = if (adapterList[position].isSelect) position else lastPos
    }

    override fun getItemCount(): Int = adapterList.size

}

/*
 * Shows one row per goal progress record, each with its first date, a progress bar and a
 * "done/total" label. The rainbow_text colors are loaded once in init, and every bind indexes them
 * with the saved calendar color selection to tint the bar. setGoalProgressList swaps the data and
 * redraws all rows. Row taps reach the listener given to setGoalItemClickListener as an adapter
 * position.
 */
package calendar.agenda.schedule.event.goal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.LayoutGoalProgressBinding
import calendar.agenda.schedule.event.goal.model.GoalProgress
import calendar.agenda.schedule.event.ui.interfaces.GoalItemClickListener
import calendar.agenda.schedule.event.utils.AppPreferences

class GoalProgressAdapter(var mContext: Context) :
    RecyclerView.Adapter<GoalProgressAdapter.GoalViewHolder>() {
    private var goalProgressList: List<GoalProgress> = ArrayList()
    private var goalItemClickListener: GoalItemClickListener? = null
    var colors: IntArray

    /**
     * Copies the rainbow_text resource into an int array once, using 0 for entries that resolve to
     * no color, then recycles the TypedArray as its API requires.
     */
    init {
        val obtainTypedArray = mContext.resources.obtainTypedArray(R.array.rainbow_text)
        colors = IntArray(obtainTypedArray.length())
        for (i in 0 until obtainTypedArray.length()) {
            colors[i] = obtainTypedArray.getColor(i, 0)
        }
        obtainTypedArray.recycle()
    }

    fun setGoalProgressList(goalProgressList: List<GoalProgress>) {
        this.goalProgressList = goalProgressList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalViewHolder {
        val binding = LayoutGoalProgressBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return GoalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GoalViewHolder, position: Int) {
        val goalProgress = goalProgressList[position]
        val dateList = goalProgress.dateList
        // dateList must be non-null with at least one entry, and only its first entry is shown.
        holder.binding.progressDate.text = dateList!![0]

        holder.binding.goalProgress.setIndicatorColor(colors[AppPreferences.getCalenderColorSelect(mContext)].toInt())

        // The bar's maximum is the repeat count and its progress is the completed count, so
        // completeCount 3 with repeate 7 fills three sevenths of the bar and reads "3/7".
        holder.binding.goalProgress.max = goalProgress.repeate
        holder.binding.goalProgress.progress = goalProgress.completeCount
        holder.binding.completeCount.text =
            goalProgress.completeCount.toString() + "/" + goalProgress.repeate
    }

    override fun getItemCount(): Int {
        return goalProgressList.size
    }

    fun setGoalItemClickListener(goalItemClickListener: GoalItemClickListener?) {
        this.goalItemClickListener = goalItemClickListener
    }

    inner class GoalViewHolder(var binding: LayoutGoalProgressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is -1 (NO_POSITION) while the row is detached or waiting for
                // layout, so such taps are dropped.
                if (goalItemClickListener != null && adapterPosition > -1) {
                    goalItemClickListener!!.onGoalClick(adapterPosition)
                }
            }
        }
    }
}

package calendar.agenda.schedule.event.horoscope.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import calendar.agenda.schedule.event.databinding.LayoutFeatureItemBinding
import com.bumptech.glide.Glide

/**
 * Pages pair a drawable resource id with its caption. The list is grown in place to keep paging
 * going.
 */
class ScrollAdapter(
    private val scrollItemList: MutableList<Pair<Int, String>>,
    private val viewPager2: ViewPager2
) : RecyclerView.Adapter<ScrollAdapter.SliderViewHolder>() {

    inner class SliderViewHolder(private val binding: LayoutFeatureItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Pair<Int, String>) {
            Glide.with(binding.root.context)
                .load(item.first)
                .into(binding.mIVFeature)
            binding.mTVFeature.text = item.second
        }
    }

    // on below line we are creating a runnable
    var runnable = Runnable {
        // The list is appended to itself, doubling it: 4 items become 8, then 16. The caller's
        // list instance is modified.
        scrollItemList.addAll(scrollItemList)
        notifyDataSetChanged()
    }

    // on below line we are creating a method
    // as on create view holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val binding = LayoutFeatureItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SliderViewHolder(binding)
    }

    // on below line we are creating
    // the method to bind the view with list.
    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        holder.bind(scrollItemList[position])
        // This fires when the second-to-last page binds. Posting defers the growth until after the
        // current layout pass instead of changing the data mid-bind.
        if (position == scrollItemList.size - 2) {
            viewPager2.post(runnable)
        }
    }

    // in get item count method we
    // are returning the size of our list.
    override fun getItemCount(): Int {
        return scrollItemList.size
    }


}

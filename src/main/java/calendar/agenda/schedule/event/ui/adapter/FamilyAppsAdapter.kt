/*
 * Binds a submitted list of FamilyAppsModel items to rows that show each item's name and an icon
 * loaded by Glide from its image link. A tap forwards the row's item to the ClickEvent given at
 * construction. The DiffUtil callback treats rows with the same package name as the same app and
 * redraws them only when the models differ by equals.
 */
package calendar.agenda.schedule.event.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.model.FamilyAppsModel
import com.bumptech.glide.Glide

/**
 * The family apps list: each row shows an app's icon (loaded from its link) and name; a tap is
 * passed to clickEvent.
 */
class FamilyAppsAdapter(private val clickEvent: ClickEvent) :
    ListAdapter<FamilyAppsModel, FamilyAppsAdapter.AppViewHolder>(DIFF_CALLBACK) {

    interface ClickEvent {
        fun onItemClick(item: FamilyAppsModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
        AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.apps_list_item, parent, false))

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.appName
        // Glide.with(view) ties the load to the row view's lifecycle, and into() replaces any
        // pending load on that ImageView, so an old icon does not arrive in a recycled row.
        Glide.with(holder.logo).load(item.appImageLink).into(holder.logo)
        // The listener captures this position's item, so it is set again on every bind of a reused
        // holder.
        holder.itemView.setOnClickListener { clickEvent.onItemClick(item) }
    }

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.img_logo)
        val title: TextView = view.findViewById(R.id.txt_Title)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FamilyAppsModel>() {
            override fun areItemsTheSame(oldItem: FamilyAppsModel, newItem: FamilyAppsModel) =
                oldItem.appPackageName == newItem.appPackageName

            override fun areContentsTheSame(oldItem: FamilyAppsModel, newItem: FamilyAppsModel) =
                oldItem == newItem
        }
    }
}

/*
 * Callback contract for reporting a tapped task category by name.
 */
package calendar.agenda.schedule.event.ui.interfaces

public interface TaskCategoryClickListener {
    fun onCategoryClick(category:String)
}

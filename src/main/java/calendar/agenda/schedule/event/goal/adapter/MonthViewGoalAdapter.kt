/*
 * Binds calendar events into month-view rows showing weekday, day of month, month name, start time
 * and title, tinted by the current theme accent. Each bind turns the event's LocalDateTime start
 * into epoch millis and formats it as a date string in the locale chosen from the saved language
 * position. It then cuts that string back into its comma- and space-separated parts. Row taps
 * forward the whole event to the MonthEventListner set through setEventListner, and do nothing
 * while none is set.
 */
package calendar.agenda.schedule.event.goal.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ListItemGoalViewBinding
import calendar.agenda.schedule.event.model.CalendarEntity
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Utils

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime

class MonthViewGoalAdapter(
    context: Context,
    allEvents: MutableList<CalendarEntity.Event>?
) :
    RecyclerView.Adapter<MonthViewGoalAdapter.EventViewHolder>() {

    /**
     * getItemCount maps a null list to zero rows, so the non-null assertion in onBindViewHolder
     * only runs when rows exist.
     */
    var adapter: MutableList<CalendarEntity.Event>? = allEvents

    private var eventListner: MonthEventListner? = null

    var mcontext = context
    val languageCodes: Array<String> =
        mcontext.resources.getStringArray(R.array.language_code)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding =
            ListItemGoalViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val data = adapter!![position]
        // The saved language position indexes language_code, and that code becomes the Locale for
        // weekday and month names.
        val lanCode = languageCodes[AppPreferences.getSelectedLanguagePosition(mcontext)]

        Log.e("onBindViewHolder", "onBindViewHolder: " + data.startTime)
        val localDateTime = data.startTime
        // The wall-clock start time is read in the device's time zone.
        val time = localDateTimeToLongMillis(localDateTime)
        Log.e("onBindViewHolder", "time: " + time)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time


        val date: String
        // Compares the current year with the event's year in the default zone, and the year is
        // printed only when they differ.
        if ((DateTime().year.toString() == DateFormat.format(
                "yyyy",
                Date(time)
            ).toString())
        ) {
            date = SimpleDateFormat("EEE, dd MMM", Locale(lanCode)).format(time)
        } else {
            date = SimpleDateFormat("EEE, dd MMM, yyyy", Locale(lanCode)).format(time)
        }
        // LocalDateTime.toString drops zero seconds and milliseconds, so the ISO parser reads it.
        val startTime = convertDateTimeToHourMinute(data.startTime.toString())

        val endTime = convertDateTimeToHourMinute(data.endTime.toString())
        Log.e("onBindViewHolder", "startTime: $startTime - $endTime")
        // In both patterns, "dd MMM" lies between the first comma and the next comma or the end.
        // Text before its space is the day and text after it is the month name, and a trailing ",
        // yyyy" is cut off by substringBefore(',').
        val dayOfMonth = date.substringAfter(',').substringBefore(',').trim().substringBefore(' ')
        val monthName = date.substringAfter(',').substringBefore(',').trim().substringAfter(' ')

        val weekday = date.substringBefore(",").trim()
        // "hh:mm a" contains no hyphen, so substringBefore returns the whole formatted start time.
        val timeCount = startTime.substringBefore('-').trim()
        holder.binding.eventType.text = weekday
        holder.binding.dayName.text = dayOfMonth
        holder.binding.dateText.text = monthName
        holder.binding.eventTypeCount.text = timeCount
        holder.binding.itemEventText.text = data.title.toString()

        holder.binding.rootLayout.setOnClickListener {
            onEventClick(data)
        }
        // setFabView rereads the color array on each call. The accent fills the line, and after
        // Utils.setAlphaToColor it tints the row background.
        holder.binding.bgLineColor.setBackgroundColor(holder.setFabView(mcontext))
        holder.binding.rootLayout.backgroundTintList =
            ColorStateList.valueOf(Utils.setAlphaToColor(holder.setFabView(mcontext)))
    }

    /**
     * Parses an ISO local date-time and reformats it as a 12-hour time with an AM/PM marker in the
     * default locale, so an input at 14:05 gives "02:05 PM".
     */
    fun convertDateTimeToHourMinute(dateTimeString: String): String {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val dateTime = LocalDateTime.parse(dateTimeString, formatter)
        val formattedTime = DateTimeFormatter.ofPattern("hh:mm a")
        return dateTime.format(formattedTime)
    }

    /**
     * Formats epoch millis as a 12-hour time in the default time zone and locale.
     */
    fun getTime(timestamp: Long): String {
        val date = Date(timestamp)
        val sdf = SimpleDateFormat("hh:mm a")
        return sdf.format(date)
    }

    fun localDateTimeToLongMillis(localDateTime: LocalDateTime): Long {
        val instant = localDateTime.atZone(java.time.ZoneId.systemDefault()).toInstant()
        return instant.toEpochMilli()
    }

    override fun getItemCount(): Int {
        return adapter?.size ?: 0
    }

    fun onEventClick(data: CalendarEntity.Event) {
        eventListner?.onEventClick(data)
    }

    fun setEventListner(eventListner: MonthEventListner?) {
        this.eventListner = eventListner
    }

    class EventViewHolder(var binding: ListItemGoalViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Accent color: the selected rainbow color for color themes, otherwise the theme's accent
        fun setFabView(context: Context): Int {
            val obtainTypedArray = context.getResources().obtainTypedArray(R.array.rainbow_text)
            val colorArrayResource = IntArray(obtainTypedArray.length())
            for (i in 0 until obtainTypedArray.length()) {
                colorArrayResource[i] = obtainTypedArray.getColor(i, 0)
            }
            obtainTypedArray.recycle()
            // Color themes index rainbow_text with the saved color selection. Other themes parse
            // the theme's accentColor string, and Color.parseColor throws IllegalArgumentException
            // when it is not a recognised color.
            return if (AppPreferences.getThemeType(context) == "type_color") {
                colorArrayResource[AppPreferences.getCalenderColorSelect(context).toInt()]
            } else {
                Color.parseColor(AppPreferences.getCalenderThemeSelect(context).accentColor)
            }
        }

    }

    /**
     * Callers receive the tapped event itself, not its position.
     */
    interface MonthEventListner {
        fun onEventClick(data: CalendarEntity.Event)
    }
}

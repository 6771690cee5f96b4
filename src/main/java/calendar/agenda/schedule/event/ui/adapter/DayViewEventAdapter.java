/*
 * Renders one day's events as cards, each with a time or date column, a name, a type icon and
 * label, and colours taken either from fixed per-type colours or from the selected calendar theme.
 * setEventList installs the events and the day they belong to. Binding reads each event together
 * with the one before it, so the hour column appears only where the hour changes from the previous
 * row. A tap on a card hands the event, that day and its position to the EventListner. Null
 * entries are allowed: binding does nothing for them and taps on them are ignored.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ListItemDayViewEventBinding;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.interfaces.EventListner;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DayViewEventAdapter extends RecyclerView.Adapter<DayViewEventAdapter.DayViewEventViewHolder> {
    Context mContext;
    /**
     * setEventList can set this to null, in which case getItemCount reports 0.
     */
    List<Event> eventList;
    EventListner eventListner;
    /**
     * The day being shown, passed back unchanged with each click.
     */
    LocalDate title;
    String previousHours = "";

    public DayViewEventAdapter(Context context) {
        mContext = context;
        eventList = new ArrayList<>();
    }

    public void setEventList(List<Event> eventList, LocalDate title) {
        this.eventList = eventList;
        this.title = title;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DayViewEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemDayViewEventBinding itemView = ListItemDayViewEventBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new DayViewEventViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewEventViewHolder holder, int position) {
        Event event = eventList.get(position);

        if (event != null) {
            // A two-digit, 24-hour hour in the device time zone, for example 09 for 9:15. It is
            // used only for comparison with the previous row.
            String hoursString = DateFormat.format("HH", new Date(event.getEventStartTime())).toString();

            // The first row always shows its hour column.
            if (position == 0) {
                previousHours = hoursString;
                holder.binding.dayLayout.setVisibility(View.VISIBLE);
            } else {
                // Compare with previous item's hour
                Event previousEvent = eventList.get(position - 1);
                // Compares with the previous entry in the list rather than with the last row
                // bound, so the result does not depend on scroll direction or bind order. For
                // example, starts at 09:15, 09:40 and 10:05 give visible, invisible, visible. A
                // null previous entry yields an empty string, so the column shows.
                String previousRowHours = previousEvent != null ? DateFormat.format("HH", new Date(previousEvent.getEventStartTime())).toString() : "";
                if (!hoursString.equals(previousRowHours)) {
                    previousHours = hoursString;
                    holder.binding.dayLayout.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the column's width, so the cards stay
                    // aligned.
                    holder.binding.dayLayout.setVisibility(View.INVISIBLE);
                }
            }

            String eventname = event.getEventname();
            // A repeat value that is null, empty or equal to the never string leaves the name
            // alone. Any other value, for example Weekly, turns Gym into Gym (Repeate Weekly). The
            // birthday checks below run on this extended name.
            if (event.getRepeateEvent() != null && !event.getRepeateEvent().isEmpty() && !event.getRepeateEvent().equalsIgnoreCase(mContext.getString(R.string.title_never))) {
                eventname += " (Repeate " + event.getRepeateEvent() + ")";
            }
            holder.binding.itemEventText.setText(eventname);

            // With the type_color theme, each category gets its own line colour and card tint.
            // Otherwise the icon and label still follow the category, but both colours come from
            // the selected theme.
            if (AppPreferences.getThemeType(mContext).equals("type_color")) {
                // Categories are tested in this order: task, reminder, birthday (the flag, or a
                // name containing birthday in any case), goal (notes containing the Goals marker
                // text), added event, and holiday for anything else. The first match wins, so a
                // task named Birthday stays a task.
                if (event.getType() == Constant.TYPE_TASK) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_task);
                    holder.binding.eventType.setText(mContext.getString(R.string.title_task));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_select_task));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.bg_task)));
                } else if (event.getType() == Constant.TYPE_REMINDER) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_reminder);
                    holder.binding.eventType.setText(mContext.getString(R.string.title_remindar));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_select_reminder));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.bg_reminder)));
                } else if (event.isBirthday() || eventname.toLowerCase().contains("birthday")) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_birthday);
                    holder.binding.eventType.setText(mContext.getString(R.string.title_birthday));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_select_birthday));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.bg_birthday)));
                } else if (event.getNotes() != null && !TextUtils.isEmpty(event.getNotes()) && event.getNotes().contains("added from Goals in Google")) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_goal);
                    holder.binding.eventType.setText(mContext.getString(R.string.title_goal));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_select_goal));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.bg_goal)));
                } else if (event.getType() == Constant.TYPE_ADD_EVENT) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_events);
                    holder.binding.eventType.setText(mContext.getString(R.string.title_event));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_select_event));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.bg_event)));
                } else {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_events);
                    holder.binding.eventType.setText(mContext.getString(R.string.title_holiday));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.bg_holiday)));
                }
            } else {
                if (event.getType() == Constant.TYPE_TASK) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_task);
                    holder.binding.eventType.setText(mContext.getString(R.string.title_task));

                } else if (event.getType() == Constant.TYPE_REMINDER) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_reminder);
                    holder.binding.eventType.setText(mContext.getString(R.string.title_remindar));

                } else if (event.isBirthday() || eventname.toLowerCase().contains("birthday")) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_birthday);
                    holder.binding.eventType.setText(mContext.getString(R.string.title_birthday));

                } else if (event.getNotes() != null && !TextUtils.isEmpty(event.getNotes()) && event.getNotes().contains("added from Goals in Google")) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_goal);
                    holder.binding.eventType.setText(mContext.getString(R.string.title_goal));

                } else if (event.getType() == Constant.TYPE_ADD_EVENT) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_events);
                    holder.binding.eventType.setText(mContext.getString(R.string.title_event));

                } else {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_events);
                    holder.binding.eventType.setText(mContext.getString(R.string.title_holiday));

                }
                // Color.parseColor throws IllegalArgumentException if the stored theme colour
                // string is not a valid colour.
                holder.binding.bgLineColor.setBackgroundColor(Color.parseColor(AppPreferences.getCalenderThemeSelect(mContext).getAccentColor()));
                ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(Color.parseColor(AppPreferences.getCalenderThemeSelect(mContext).getShadowColor())));
            }

            // A start date and a start time that are both non-zero mean a timed event, which shows
            // clock time. Otherwise the event's local date is used when one is present.
            if (event.getEventStartDate() != 0 && event.getEventStartTime() != 0) {
                String time = DateFormat.format(Utils.getTimeFormateSetting(mContext), new Date(event.getEventStartTime())).toString().toUpperCase(Locale.ROOT);
                holder.binding.eventTime.setText(time);
                // Removing the space and a from the user's pattern splits a pattern such as hh:mm
                // a into 09:15 for the day column and AM for the date column. A pattern without
                // that marker is used unchanged, while the marker is still computed separately.
                String timeWithoutMarker = DateFormat.format(Utils.getTimeFormateSetting(mContext).replace(" a", ""), new Date(event.getEventStartTime())).toString();
                String amPmMarker = DateFormat.format("a", new Date(event.getEventStartTime())).toString();
                holder.binding.dayName.setText(timeWithoutMarker);
                holder.binding.dateText.setText(amPmMarker);
                // A non-empty event-type list replaces the category label set above. One entry is
                // shown as it is; more entries show the first plus a count, for example Work, Gym,
                // Call gives Work +2. An empty or null list hides the label.
                if (event.getEventType() != null && event.getEventType().size() > 0) {
                    holder.binding.eventType.setVisibility(View.VISIBLE);
                    if (event.getEventType().size() > 1) {
                        holder.binding.eventType.setText(event.getEventType().get(0) + " +" + (event.getEventType().size() - 1));
                    } else {
                        holder.binding.eventType.setText(event.getEventType().get(0));
                    }
                } else {
                    holder.binding.eventType.setVisibility(View.GONE);
                }
            } else if (event.getLocalDate() != null) {
                // Untimed events show the day of the month in the day column and a weekday name in
                // the date column.
                holder.binding.eventTime.setText("");
                String date = String.valueOf(event.getLocalDate().getDayOfMonth());
                holder.binding.dayName.setText(date);
                String dayName1 = DateTimeFormatter.ofPattern("EEE").format(event.getLocalDate().getDayOfWeek());
                // getValue runs from 1 for Monday to 7 for Sunday, so the array index runs from 0
                // to 6 starting at Monday. The array therefore needs seven entries in that order.
                String dayName = mContext.getResources().getStringArray(R.array.english_week_string_array)[event.getLocalDate().getDayOfWeek().getValue() - 1];
                holder.binding.dateText.setText(String.valueOf(dayName));
                // Made visible again because a recycled holder may have hidden it in the timed
                // branch.
                holder.binding.eventType.setVisibility(View.VISIBLE);
                // The label here follows its own order: default event as holiday, then reminder,
                // then birthday, then event for everything else, tasks included.
                if (event.getType() == Constant.TYPE_DEFAULT_EVENT) {
                    holder.binding.eventType.setText(mContext.getString(R.string.title_holiday));
                } else if (event.getType() == Constant.TYPE_REMINDER) {
                    holder.binding.eventType.setText(mContext.getString(R.string.title_remindar));
                } else if (event.isBirthday() || eventname.toLowerCase().contains("birthday")) {
                    holder.binding.eventType.setText(mContext.getString(R.string.title_birthday));
                } else {
                    holder.binding.eventType.setText(mContext.getString(R.string.title_event));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return (eventList != null) ? eventList.size() : 0;
    }

    public void setEventListner(EventListner eventListner) {
        this.eventListner = eventListner;
    }

    public class DayViewEventViewHolder extends RecyclerView.ViewHolder {
        ListItemDayViewEventBinding binding;

        public DayViewEventViewHolder(@NonNull ListItemDayViewEventBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // Only the top layout responds to taps, and the position is read at tap time. The
            // catch logs any failure instead of crashing, such as an out-of-range index when
            // getAdapterPosition returns NO_POSITION (-1) while the list is changing.
            binding.topLayout.setOnClickListener(view -> {
                if (eventListner != null) {
                    try {
                        if (eventList.get(getAdapterPosition()) != null)
                            eventListner.onEventClick(eventList.get(getAdapterPosition()), title, getAdapterPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}

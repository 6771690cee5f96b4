/*
 * Renders the events of one day, with that day's date passed in alongside the list through
 * setEventList. Every row carries the day-of-month number and short weekday name, but only row 0
 * shows them, so the day header appears once at the top. A row's icon and label come from the
 * event's type constant, birthday flag, name or notes. Its colours come either from fixed
 * per-category colours or from the theme's accent and shadow colours, depending on the stored
 * theme type. The time column shows the start time in the user's time format, or a category label
 * when no start date or time is set, and a tap passes the event, day and position to the
 * registered EventListner.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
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
import calendar.agenda.schedule.event.databinding.ListItemEventViewBinding;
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

public class AgendaAdapter extends RecyclerView.Adapter<AgendaAdapter.AgendaViewHolder> {
    Context context;
    List<Event> eventList;
    EventListner eventListner;
    /**
     * The day that every row belongs to. It is set together with the list and read by every bind
     * and every click, so setEventList must run before any row is bound.
     */
    LocalDate title;
    int colors[];

    public AgendaAdapter(Context context) {
        this.context = context;
        eventList = new ArrayList<>();
        TypedArray ta = context.getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            colors[i] = ta.getColor(i, 0);
        }
        ta.recycle();
    }

    public void setEventList(List<Event> eventList, LocalDate title) {
        // A null list becomes an empty one, so getItemCount and binding see zero rows instead of
        // failing.
        if (eventList == null) this.eventList = new ArrayList<>();
        else
            this.eventList = eventList;
        this.title = title;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AgendaAdapter.AgendaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AgendaAdapter.AgendaViewHolder(ListItemEventViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AgendaAdapter.AgendaViewHolder holder, int position) {
        // Other rows use INVISIBLE rather than GONE so the header's space is kept and every row's
        // content lines up under the first one.
        if (position == 0) {
            holder.binding.dayLayout.setVisibility(View.VISIBLE);
        } else
            holder.binding.dayLayout.setVisibility(View.INVISIBLE);

        Event eventModel = eventList.get(position);

        holder.binding.dateText.setText(String.valueOf(title.getDayOfMonth()));
        // "EEE" gives the short weekday name in the default locale; a title date that falls on a
        // Monday shows, for example, "Mon" under its day-of-month number.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("EEE");
        String dayName = dtf.format(title.getDayOfWeek());
        holder.binding.dayName.setText(String.valueOf(dayName));

        // An event with no name collapses the whole row. The visibility resets below are needed
        // because a recycled holder may have been hidden or had its label removed by an earlier
        // bind.
        if (eventModel != null && eventModel.getEventname() != null) {
            holder.binding.rootLayout.setVisibility(View.VISIBLE);
            holder.binding.eventType.setVisibility(View.VISIBLE);
            holder.binding.type.setVisibility(View.VISIBLE);


            String eventName = eventModel.getEventname();
            // Any repeat value other than empty or the localized "never" text is appended: "Gym"
            // repeating "Daily" becomes "Gym (Repeate Daily)". The enlarged name is also what the
            // birthday checks below search.
            if (eventModel.getRepeateEvent() != null && !eventModel.getRepeateEvent().isEmpty() && !eventModel.getRepeateEvent().equalsIgnoreCase(context.getString(R.string.title_never)))
                eventName = eventName + " (Repeate " + eventModel.getRepeateEvent() + ")";

            // Type codes: 10 = event, 11 = task, 12 = reminder, 20 = holiday
            if (AppPreferences.getThemeType(context).equals("type_color")) {
                // In the type_color theme each category sets its own icon, label, side-line colour
                // and card tint. The checks run in a fixed order and the first match wins, so a
                // task or reminder named "Birthday party" keeps its task or reminder look; the
                // name and notes tests only reach other types.
                if (eventModel.getType() == Constant.TYPE_TASK) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_task);
                    holder.binding.type.setText(context.getString(R.string.title_task));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_select_task));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_select_task)));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_task)));

                } else if (eventModel.getType() == Constant.TYPE_REMINDER) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_reminder);
                    holder.binding.type.setText(context.getString(R.string.title_remindar));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_select_reminder));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_select_reminder)));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_reminder)));

                } else if (eventModel.isBirthday() || eventName.toLowerCase().contains("birthday")) {
                    // Reached for an event flagged as a birthday, or for one whose name contains
                    // "birthday" in any letter case, once the task and reminder checks have
                    // failed.
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_birthday);
                    holder.binding.type.setText(context.getString(R.string.title_birthday));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_select_birthday));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_select_birthday)));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_birthday)));

                } else if (eventModel.getNotes() != null && !TextUtils.isEmpty(eventModel.getNotes()) && eventModel.getNotes().contains("added from Goals in Google")) {
                    // A goal is recognised only by that exact phrase in the notes, and the match
                    // is case-sensitive.
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_goal);
                    holder.binding.type.setText(context.getString(R.string.title_goal));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_select_goal));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_select_goal)));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_goal)));

                } else if (eventModel.getType() == Constant.TYPE_ADD_EVENT) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_events);
                    holder.binding.type.setText(context.getString(R.string.title_event));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_select_event));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_select_event)));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_event)));

                } else {
                    // Anything unmatched, such as a holiday, keeps the event icon and hides the
                    // category label; the top of the next bind makes the label visible again.
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_events);
                    holder.binding.type.setVisibility(View.GONE);
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_select_holiday));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_select_holiday)));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_holiday)));

                }
            } else {

                // Other themes choose the icon and label with the same ordered checks, but the
                // colouring is left to the shared block after them.
                if (eventModel.getType() == Constant.TYPE_TASK) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_task);
                    holder.binding.type.setText(context.getString(R.string.title_task));

                } else if (eventModel.getType() == Constant.TYPE_REMINDER) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_reminder);
                    holder.binding.type.setText(context.getString(R.string.title_remindar));

                } else if (eventModel.isBirthday() || eventName.toLowerCase().contains("birthday")) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_birthday);
                    holder.binding.type.setText(context.getString(R.string.title_birthday));

                } else if (eventModel.getNotes() != null && !TextUtils.isEmpty(eventModel.getNotes()) && eventModel.getNotes().contains("added from Goals in Google")) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_goal);
                    holder.binding.type.setText(context.getString(R.string.title_goal));

                } else if (eventModel.getType() == Constant.TYPE_ADD_EVENT) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_events);
                    holder.binding.type.setText(context.getString(R.string.title_event));

                } else {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_events);
                    holder.binding.type.setVisibility(View.GONE);
                }

                // Every category shares the theme's accent colour for the side line and the label
                // background, and the theme's shadow colour for the card tint. Color.parseColor
                // throws if the stored strings are not valid colour text.
                holder.binding.bgLineColor.setBackgroundColor(Color.parseColor(AppPreferences.getCalenderThemeSelect(context).getAccentColor()));
                ViewCompat.setBackgroundTintList(holder.binding.type, ColorStateList.valueOf(Color.parseColor(AppPreferences.getCalenderThemeSelect(context).getAccentColor())));
                ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(Color.parseColor(AppPreferences.getCalenderThemeSelect(context).getShadowColor())));
            }


            // A zero start date or start time means no clock time is shown. The label then names
            // the category instead, checking holiday first, then reminder, then birthday.
            if (eventModel.getEventStartDate() == 0 || eventModel.getEventStartTime() == 0) {
                holder.binding.eventTime.setText("");
                if (eventModel.getType() == Constant.TYPE_DEFAULT_EVENT) {
                    holder.binding.eventType.setText(context.getString(R.string.title_holiday));
                } else if (eventModel.getType() == Constant.TYPE_REMINDER) {
                    holder.binding.eventType.setText(context.getString(R.string.title_remindar));
                } else if (eventModel.isBirthday() || eventName.toLowerCase().contains("birthday")) {
                    holder.binding.eventType.setText(context.getString(R.string.title_birthday));
                } else {
                    holder.binding.eventType.setText(context.getString(R.string.title_event));
                }

            } else {

                // The start time is formatted with the user's chosen pattern and upper-cased with
                // a locale-independent rule, so "9:30 am" shows as "9:30 AM".
                String timeString = DateFormat.format(Utils.getTimeFormateSetting(context), new Date(eventModel.getEventStartTime())).toString().toUpperCase(Locale.ROOT);
                holder.binding.eventTime.setText(timeString);

                // Only the first entry of the event's type list is shown and the rest are counted:
                // three entries show the first plus "+2", while a single entry shows an empty
                // counter.
                if (eventModel.getEventType() != null && eventModel.getEventType().size() > 0) {
                    holder.binding.eventType.setVisibility(View.VISIBLE);
                    holder.binding.eventType.setText(eventModel.getEventType().get(0));
                    holder.binding.eventTypeCount.setVisibility(View.VISIBLE);
                    if (eventModel.getEventType().size() > 1) {
                        holder.binding.eventTypeCount.setText("+" + (eventModel.getEventType().size() - 1));
                    } else {
                        holder.binding.eventTypeCount.setText("");
                    }
                } else {
                    holder.binding.eventTypeCount.setVisibility(View.GONE);
                    holder.binding.eventType.setVisibility(View.GONE);
                }

            }
            // Set last so the shown name includes any repeat suffix added above.
            holder.binding.itemEventText.setText(eventName);

        } else
            holder.binding.rootLayout.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return eventList != null ? eventList.size() : 0;
    }

    public class AgendaViewHolder extends RecyclerView.ViewHolder {
        ListItemEventViewBinding binding;

        public AgendaViewHolder(@NonNull ListItemEventViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Reads the adapter position at tap time rather than the position from binding, so
            // moves made after binding are respected. Any exception from the lookup, such as an
            // out-of-range index, or from the listener is printed and the tap is ignored.
            this.binding.topLayout.setOnClickListener(view -> {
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


    public void setEventListner(EventListner eventListner) {
        this.eventListner = eventListner;
    }
}

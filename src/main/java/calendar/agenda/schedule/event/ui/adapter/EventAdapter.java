/*
 * Lists the events of one day in a RecyclerView, with that day's date shown as a header on the
 * first row only. setEventList supplies both the list and the date, and every bind reads them; the
 * constructor first loads a badge palette and the display language. Each bind sorts the event into
 * task, reminder, birthday, goal, plain event or other, and picks icon, label and colors either
 * per type or from the selected calendar theme. A static palette index is shared by all instances
 * and advances on each bind. Row taps go to the EventListner with the event, the day and the
 * position, and setRemoveItem and setDataItem edit the list in place.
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

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {
    /**
     * Holds the caller's list object as given, so setRemoveItem and setDataItem change that same
     * list.
     */
    List<Event> eventList;
    /**
     * The one day every row belongs to; each bind reads its day of month and weekday, so it must
     * be set before the first bind.
     */
    LocalDate title;
    /**
     * colors is filled once in the constructor from the event_type_bg resource array and feeds the
     * badge tint.
     */
    int[] colors, bgcolors;
    /**
     * Static, so every EventAdapter instance reads and advances the same index. It moves on each
     * bind, not each row, so a row that is bound again after scrolling can get a different color.
     */
    static int colorPosition = 0;
    /**
     * Code taken from language_code at the saved language position; it becomes the Locale for the
     * weekday name.
     */
    String language;
    Context context;
    /**
     * Stays null until setEventListner is called, and taps are ignored while it is null.
     */
    EventListner eventListner;

    /**
     * Entries of event_type_bg that are not colors read as 0. The TypedArray is recycled only
     * after all values are copied, since it can't be read after that. The saved language position
     * must lie inside the language_code array, or the lookup throws.
     */
    public EventAdapter(Context context) {
        this.context = context;
        eventList = new ArrayList<>();
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.event_type_bg);
        colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        String[] arr = context.getResources().getStringArray(R.array.language_code);
        language = arr[AppPreferences.getSelectedLanguagePosition(context)];
    }


    /**
     * A null list is swapped for an empty one, so getItemCount reports 0 and no row is bound. The
     * list is stored, not copied, and notifyDataSetChanged rebinds every row against the new date.
     */
    public void setEventList(List<Event> eventList, LocalDate title) {
        if (eventList == null) {
            eventList = new ArrayList<>();
        }
        this.eventList = eventList;
        this.title = title;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new EventViewHolder(ListItemEventViewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        // Only the first row shows the day header. The rest use INVISIBLE, not GONE, so they keep
        // its space and stay aligned under it.
        if (position == 0) {
            holder.binding.dayLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.dayLayout.setVisibility(View.INVISIBLE);
        }
        Event event = eventList.get(position);
        holder.binding.dateText.setText(String.valueOf(title.getDayOfMonth()));
        // "EEE" gives the short weekday name in the chosen language, for example "Mon" for a
        // Monday in English.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("EEE", new Locale(language));
        String dayOfTheWeek = formatter.format(title.atStartOfDay());
        holder.binding.dayName.setText(String.valueOf(dayOfTheWeek));
        // A null entry gets the day header only, and none of the event views below are touched.
        if (event != null) {
            // Visibility is set back to VISIBLE on each bind because a recycled holder may carry
            // GONE from an earlier row's fallback branch.
            holder.binding.rootLayout.setVisibility(View.VISIBLE);
            holder.binding.eventType.setVisibility(View.VISIBLE);
            holder.binding.type.setVisibility(View.VISIBLE);

            String name = event.getEventname();
            // The repeat suffix is added only when the value is present and not the "never"
            // string, compared ignoring case. For example, name "Gym" with repeat "Daily" becomes
            // "Gym (Repeate Daily)".
            if (event.getRepeateEvent() != null && !event.getRepeateEvent().isEmpty()) {

                if (!event.getRepeateEvent().equalsIgnoreCase(context.getString(R.string.title_never))) {
                    name = name + " (Repeate " + event.getRepeateEvent() + ")";
                }
            }


            // "type_color" colors each type with its own resource colors. Any other theme uses the
            // selected calendar theme's accent and shadow colors.
            if (AppPreferences.getThemeType(context).equals("type_color")) {
                // Cycle through the palette for the type badge
                if (colorPosition >= colors.length) {
                    colorPosition = 0;
                }
                ViewCompat.setBackgroundTintList(holder.binding.type, ColorStateList.valueOf(colors[colorPosition]));
                colorPosition++;


                // 11 = task, 12 = reminder, 10 = event
                if (event.getType() == Constant.TYPE_TASK) {

                    holder.binding.typeIcon.setImageResource(R.drawable.ic_task);
                    holder.binding.type.setText(context.getString(R.string.title_task));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_select_task));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_select_task)));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_task)));
                } else if (event.getType() == Constant.TYPE_REMINDER) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_reminder);
                    holder.binding.type.setText(context.getString(R.string.title_remindar));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_select_reminder));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_select_reminder)));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_reminder)));
                } else if (event.isBirthday() || (!TextUtils.isEmpty(name) && name.toLowerCase().contains("birthday"))) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_birthday);
                    holder.binding.type.setText(context.getString(R.string.title_birthday));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_select_birthday));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_select_birthday)));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_birthday)));

                } else if (event.getNotes() != null && !TextUtils.isEmpty(event.getNotes()) && event.getNotes().contains("added from Goals in Google")) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_goal);
                    holder.binding.type.setText(context.getString(R.string.title_goal));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_select_goal));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_select_goal)));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_goal)));
                } else if (event.getType() == Constant.TYPE_ADD_EVENT) {
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_events);
                    holder.binding.type.setText(context.getString(R.string.title_event));
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_select_event));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_select_event)));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_event)));
                } else {
                    // Unmatched types hide the type badge entirely and use the holiday colors.
                    holder.binding.typeIcon.setImageResource(R.drawable.ic_events);
                    holder.binding.type.setVisibility(View.GONE);
                    holder.binding.bgLineColor.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_select_holiday));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_select_holiday)));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_holiday)));
                }
            } else {
                {
                    if (event.getType() == Constant.TYPE_TASK) {
                        holder.binding.typeIcon.setImageResource(R.drawable.ic_task);
                        holder.binding.type.setText(context.getString(R.string.title_task));
                    } else if (event.getType() == Constant.TYPE_REMINDER) {
                        holder.binding.typeIcon.setImageResource(R.drawable.ic_reminder);
                        holder.binding.type.setText(context.getString(R.string.title_remindar));
                    } else if (event.isBirthday() || (!TextUtils.isEmpty(name) && name.toLowerCase().contains("birthday"))) {
                        holder.binding.typeIcon.setImageResource(R.drawable.ic_birthday);
                        holder.binding.type.setText(context.getString(R.string.title_birthday));

                    } else if (event.getNotes() != null && !TextUtils.isEmpty(event.getNotes()) && event.getNotes().contains("added from Goals in Google")) {
                        holder.binding.typeIcon.setImageResource(R.drawable.ic_goal);
                        holder.binding.type.setText(context.getString(R.string.title_goal));
                    } else if (event.getType() == Constant.TYPE_ADD_EVENT) {
                        holder.binding.typeIcon.setImageResource(R.drawable.ic_events);
                        holder.binding.type.setText(context.getString(R.string.title_event));
                    } else {
                        holder.binding.typeIcon.setImageResource(R.drawable.ic_events);
                        holder.binding.type.setVisibility(View.GONE);
                    }
                    // The accent color tints both the side line and the badge, and the shadow
                    // color tints the card. Color.parseColor throws IllegalArgumentException if
                    // the stored strings are not valid color text.
                    holder.binding.bgLineColor.setBackgroundColor(Color.parseColor(AppPreferences.getCalenderThemeSelect(context).getAccentColor()));
                    ViewCompat.setBackgroundTintList(holder.binding.type, ColorStateList.valueOf(Color.parseColor(AppPreferences.getCalenderThemeSelect(context).getAccentColor())));
                    ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(Color.parseColor(AppPreferences.getCalenderThemeSelect(context).getShadowColor())));
                }
            }


            // A time is shown only when both start date and start time are non-zero. The time is
            // formatted with the user's time-format setting and uppercased with Locale.ROOT, so
            // "10:30 am" becomes "10:30 AM" in any locale.
            if (event.getEventStartDate() != 0 && event.getEventStartTime() != 0) {
                String time = DateFormat.format(Utils.getTimeFormateSetting(context), new Date(event.getEventStartTime())).toString().toUpperCase(Locale.ROOT);

                holder.binding.eventTime.setText(time);

                // Shows the first category and a count of the rest. Three entries show the first
                // one plus "+2". A single entry shows an empty count while the count view stays
                // visible.
                if (event.getEventType() != null && event.getEventType().size() > 0) {
                    holder.binding.eventType.setVisibility(View.VISIBLE);
                    holder.binding.eventType.setText(event.getEventType().get(0));
                    holder.binding.eventTypeCount.setVisibility(View.VISIBLE);
                    if (event.getEventType().size() > 1) {
                        holder.binding.eventTypeCount.setText("+" + (event.getEventType().size() - 1));
                    } else {
                        holder.binding.eventTypeCount.setText("");
                    }
                } else {
                    holder.binding.eventTypeCount.setVisibility(View.GONE);
                    holder.binding.eventType.setVisibility(View.GONE);
                }
            } else {
                // Rows with no start time clear the time text and get a fallback label by type,
                // which eventType still shows because it was made visible above.
                holder.binding.eventTime.setText("");
                // 20 = holiday, 12 = reminder
                if (event.getType() == Constant.TYPE_DEFAULT_EVENT) {
                    holder.binding.eventType.setText(context.getString(R.string.title_holiday));
                } else if (event.getType() == Constant.TYPE_REMINDER) {
                    holder.binding.eventType.setText(context.getString(R.string.title_remindar));
                } else if (event.isBirthday() || (!TextUtils.isEmpty(name) && name.toLowerCase().contains("birthday"))) {
                    holder.binding.eventType.setText(context.getString(R.string.title_birthday));
                } else {
                    holder.binding.eventType.setText(context.getString(R.string.title_event));
                }
            }
            // The displayed name includes any repeat suffix added earlier.
            holder.binding.itemEventText.setText(name);
        }

    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list, though setEventList never stores null.
        return eventList != null ? eventList.size() : 0;
    }


    /**
     * Inner, not static, so the click handler reads the adapter's current eventList, title and
     * eventListner at tap time.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {
        ListItemEventViewBinding binding;

        public EventViewHolder(ListItemEventViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.topLayout.setOnClickListener(v -> {
                if (eventListner != null) {
                    try {
                        // getAdapterPosition returns -1 while the row is detached, and get(-1)
                        // throws IndexOutOfBoundsException; the catch below turns that into a
                        // logged stack trace. Taps on null entries are not reported.
                        if (eventList.get(getAdapterPosition()) != null)
                            eventListner.onEventClick(eventList.get(getAdapterPosition()), title, getAdapterPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Removes from the shared list and throws on an out-of-range index. A full refresh rebinds
     * every row, so whichever event moves to position 0 gets the day header.
     */
    public void setRemoveItem(int selectPos) {
        eventList.remove(selectPos);
        notifyDataSetChanged();
    }

    /**
     * Positions at or past the end are ignored, and only the changed row is rebound.
     */
    public void setDataItem(Event event, int selectPos) {
        if (selectPos < eventList.size()) {
            eventList.set(selectPos, event);
            notifyItemChanged(selectPos);
        }
    }

    /**
     * Can be replaced at any time; passing null stops tap callbacks.
     */
    public void setEventListner(EventListner eventListner) {
        this.eventListner = eventListner;
    }


}

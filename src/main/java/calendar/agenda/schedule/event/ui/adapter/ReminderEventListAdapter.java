/*
 * Lists reminder events in the order given, with a date header (day, month and year in the
 * selected language) on the first row and on each row whose date differs from the row above; rows
 * sharing the previous date keep the header INVISIBLE so the layout stays aligned. Row colors
 * follow the accent chosen in the theme settings. A tap on a row calls onEditClick, and the more
 * icon opens a popup beside it whose Edit and Delete entries go to the EditDeleteClickListener.
 * setEventList swaps the whole list, while addReminder only announces an insertion at index 0, so
 * the caller must already have inserted into that same list.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ItemReminderBinding;
import calendar.agenda.schedule.event.databinding.ReminderPopupWindowBinding;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.interfaces.EditDeleteClickListener;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class ReminderEventListAdapter extends RecyclerView.Adapter<ReminderEventListAdapter.ReminderEventListViewHolder> {

    /**
     * The list given to setEventList itself; since each row is compared only with the one above,
     * events with the same date must sit next to each other to share one header.
     */
    List<Event> eventList;
    Context mContext;
    int[] colors;
    /**
     * Locale code taken from language_code at the saved language position; used for the header's
     * month names.
     */
    String language;
    EditDeleteClickListener editDeleteClickListener;

    public ReminderEventListAdapter(Context context) {
        this.mContext = context;
        eventList = new ArrayList<>();
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        language = context.getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(context)];

    }

    public void setEventList(List<Event> eventList) {
        this.eventList = eventList;
        notifyDataSetChanged();
    }

    @Override
    public ReminderEventListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new ReminderEventListViewHolder(ItemReminderBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(ReminderEventListViewHolder reminderEventListViewHolder, int position) {
        Event event = eventList.get(position);
        int color;
        // Same accent rule as in the popup: in type_color mode the saved index picks from the
        // rainbow palette, otherwise the theme's accent hex string is parsed.
        if (AppPreferences.getThemeType(mContext).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(mContext)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(mContext).getAccentColor());
        }
        // The row and the more icon's background get the accent passed through
        // Utils.setAlphaToColor, while the side line and the icon tint use the plain accent.
        reminderEventListViewHolder.binding.loutMain.setBackgroundColor(Utils.setAlphaToColor(color));
        reminderEventListViewHolder.binding.bgLineColor.setBackgroundColor(color);

        reminderEventListViewHolder.binding.mIVMore.setBackgroundColor(Utils.setAlphaToColor(color));
        reminderEventListViewHolder.binding.mIVMore.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        reminderEventListViewHolder.binding.txtEventName.setText(event.getEventname());
        // All-day rows show fixed text and hide the end time with INVISIBLE, keeping its space;
        // timed rows use GONE, so the end time is shown in neither case.
        if (event.isAllDay()) {
            reminderEventListViewHolder.binding.txtStarTime.setText("All-day");
            reminderEventListViewHolder.binding.txtStarTime.setVisibility(View.VISIBLE);
            reminderEventListViewHolder.binding.txtEndTime.setVisibility(View.INVISIBLE);
        } else {
            reminderEventListViewHolder.binding.txtStarTime.setVisibility(View.VISIBLE);
            reminderEventListViewHolder.binding.txtEndTime.setVisibility(View.GONE);
            // Start time in the app's time format setting, uppercased so am/pm markers read AM/PM.
            String strDateStartTime = DateFormat.format(Utils.getTimeFormateSetting(mContext), new Date(event.getEventStartTime())).toString().toUpperCase(Locale.ROOT);
            reminderEventListViewHolder.binding.txtStarTime.setText(strDateStartTime);

        }


        // Both branches use the ISO yyyy-MM-dd pattern, so the string can be read back by
        // LocalDate.parse below.
        String currentYear = String.valueOf(new DateTime().getYear());
        String str_event_date = "";
        if (currentYear.equals(DateFormat.format("yyyy", new Date(event.getEventStartDate())).toString())) {
            str_event_date = new SimpleDateFormat("yyyy-MM-dd", new Locale(language)).format(event.getEventStartDate());
        } else {
            str_event_date = new SimpleDateFormat("yyyy-MM-dd", new Locale(language)).format(event.getEventStartDate());
        }
        // A stored LocalDate takes precedence; the millisecond start date is only parsed when the
        // event has none.
        LocalDate eventDate = null;
        if (event.getLocalDate() != null) {
            eventDate = event.getLocalDate();
        } else if (!TextUtils.isEmpty(str_event_date)) {
            eventDate = LocalDate.parse(str_event_date);
        }

        // The first row always shows the header, since there is no row above to compare with.
        if (position == 0) {
            reminderEventListViewHolder.binding.loutDate.setVisibility(View.VISIBLE);
            String[] strDD = null;

            try {
                // The date becomes start of day in the system zone, is formatted as dd MMM yyyy
                // and split on spaces into day, month and year. Any exception, such as a null
                // eventDate or fewer than three parts, is caught and printed, leaving the three
                // texts as the recycled holder last had them.
                Date date = Date.from(eventDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
                String s = new SimpleDateFormat("dd MMM yyyy", new Locale(language)).format(date);
                strDD = s.split(" ");
                String strD = strDD[0];
                String strM = strDD[1];
                String strY = strDD[2];
                Log.d("TAG", "onBindViewHolder: strD 1 = " + strD);
                reminderEventListViewHolder.binding.txtDate.setText(strD);
                reminderEventListViewHolder.binding.txtDay.setText(strM);
                reminderEventListViewHolder.binding.txtYear.setText(strY);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            if (position != 0) {
                // The previous row's date is derived by the same rule, so the two dates compare
                // like for like.
                Event previousEvent = eventList.get(position - 1);
                String currentYearPastEvent = String.valueOf(new DateTime().getYear());
                String strPastDate = "";
                if (currentYearPastEvent.equals(DateFormat.format("yyyy", new Date(previousEvent.getEventStartDate())).toString())) {
                    strPastDate = new SimpleDateFormat("yyyy-MM-dd", new Locale(language)).format(previousEvent.getEventStartDate());
                } else {
                    strPastDate = new SimpleDateFormat("yyyy-MM-dd", new Locale(language)).format(previousEvent.getEventStartDate());
                }
                LocalDate pastEventDate = null;
                if (previousEvent.getLocalDate() != null) {
                    pastEventDate = previousEvent.getLocalDate();
                } else if (!TextUtils.isEmpty(strPastDate)) {
                    pastEventDate = LocalDate.parse(strPastDate);
                }

                // Equal dates form one group: the header is hidden with INVISIBLE rather than
                // GONE, so row heights stay the same.
                if (pastEventDate.equals(eventDate)) {
                    reminderEventListViewHolder.binding.loutDate.setVisibility(View.INVISIBLE);
                } else {
                    reminderEventListViewHolder.binding.loutDate.setVisibility(View.VISIBLE);
                    String[] strDD = null;

                    try {
                        Date date = Date.from(eventDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
                        String s = new SimpleDateFormat("dd MMM yyyy", new Locale(language)).format(date);
                        strDD = s.split(" ");
                        String strD = strDD[0];
                        String strM = strDD[1];
                        String strY = strDD[2];
                        Log.d("TAG", "onBindViewHolder: strD 2 = " + strD);
                        reminderEventListViewHolder.binding.txtDate.setText(strD);
                        reminderEventListViewHolder.binding.txtDay.setText(strM);
                        reminderEventListViewHolder.binding.txtYear.setText(strY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

        }


    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    public class ReminderEventListViewHolder extends RecyclerView.ViewHolder {

        ItemReminderBinding binding;

        public ReminderEventListViewHolder(ItemReminderBinding item) {
            super(item.getRoot());
            binding = item;
            // The position is read at tap time with getAbsoluteAdapterPosition and the tap is
            // ignored while the holder is unbound (NO_POSITION).
            binding.getRoot().setOnClickListener(v -> {
                int pos = getAbsoluteAdapterPosition();
                if (editDeleteClickListener != null && pos != RecyclerView.NO_POSITION) {
                    editDeleteClickListener.onEditClick(pos, eventList.get(pos), null);
                }
            });

            binding.mIVMore.setOnClickListener(view -> {
                int[] location = new int[2];
                // Screen coordinates of the icon's top-left corner become the popup anchor.
                view.getLocationOnScreen(location);
                //Initialize the Point with x, and y positions
                Point point = new Point();
                point.x = location[0];
                point.y = location[1];
                if (getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                    openPopUpWindow(point, getAbsoluteAdapterPosition());
                }
            });

        }

    }

    /**
     * Builds a new popup on each tap. Its width is 45% of the screen width, e.g. 486 px on a 1080
     * px wide display, and it appears 20 px left of and 100 px below the icon's top-left corner,
     * in raw pixels; Gravity.NO_GRAVITY makes these absolute coordinates.
     */
    private void openPopUpWindow(Point p , int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ReminderPopupWindowBinding viewPopup = ReminderPopupWindowBinding.inflate(inflater);
        PopupWindow mPopupWindowHelp = new PopupWindow(mContext);
        mPopupWindowHelp.setContentView(viewPopup.getRoot());
        mPopupWindowHelp.setWidth((int) ((mContext.getResources().getDisplayMetrics().widthPixels) * 0.45));
        mPopupWindowHelp.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // With focus and a background drawable set, a touch outside the popup dismisses it.
        mPopupWindowHelp.setFocusable(true);
        mPopupWindowHelp.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindowHelp.showAtLocation(viewPopup.getRoot(), Gravity.NO_GRAVITY, p.x - 20, p.y + 100);
        // Accent tint for the two popup icons, chosen by the same rule as in onBindViewHolder.
        int color;
        if (AppPreferences.getThemeType(mContext).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(mContext)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(mContext).getAccentColor());
        }
        viewPopup.imageView5.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        viewPopup.imageView7.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // The popup closes only when a listener is set; with none, tapping Delete does nothing and
        // it stays open.
        viewPopup.mCLDelete.setOnClickListener(view -> {
            if (editDeleteClickListener != null) {
                editDeleteClickListener.onDeleteClick(position);
                mPopupWindowHelp.dismiss();
            }
        });

        // position was captured when the popup opened; the event at that index is looked up when
        // Edit is tapped, and null is passed as the third argument.
        viewPopup.mCLEdit.setOnClickListener(view -> {
            if (editDeleteClickListener != null) {
                editDeleteClickListener.onEditClick(position, eventList.get(position), null);
                mPopupWindowHelp.dismiss();
            }
        });

    }

    /**
     * Only signals the insertion at index 0; the new event must already be at the front of the
     * list, or the RecyclerView's item count falls out of step.
     */
    public void addReminder() {
        notifyItemInserted(0);
    }

    /**
     * One listener serves the row tap and both popup entries.
     */
    public void setEditDeleteClickListener(EditDeleteClickListener editDeleteClickListener) {
        this.editDeleteClickListener = editDeleteClickListener;
    }
}

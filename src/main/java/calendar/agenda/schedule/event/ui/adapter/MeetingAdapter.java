/*
 * Shows meetings as cards grouped by day, with a guest count and up to three guest avatars on each
 * card. The constructor loads three color arrays, the week names and the language code chosen in
 * AppPreferences. onBindViewHolder decides whether a row gets a day header by comparing its date
 * with the nearest earlier meeting, through previousDayText. It then colors the side line and
 * fills the guest area through addPeopleList. A row tap passes the row's adapter position to the
 * listener set by setOnItemClickListner.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ListItemMeetingBinding;
import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.Meeting;
import calendar.agenda.schedule.event.ui.interfaces.OnItemClickListner;
import calendar.agenda.schedule.event.utils.AppPreferences;

import com.amulyakhare.textdrawable.TextDrawable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.joda.time.DateTime;

public class MeetingAdapter extends RecyclerView.Adapter<MeetingAdapter.MeetingViewHolder> {

    Context context;

    OnItemClickListner onItemClickListner;

    List<Meeting> meetingList;

    List<String> weekList;

    /**
     * A shared field rewritten on every bind, so it only has meaning during a single
     * onBindViewHolder call.
     */
    int colorPosition = 0;

    String language;
    String previousHours = "";
    int[] colors;

    int[] bgColors;
    int[] avtarColors;

    public MeetingAdapter(Context context) {
        this.context = context;
        this.meetingList = new ArrayList<>();
        TypedArray ta1 = context.getResources().obtainTypedArray(R.array.meeting_dark_color);
        colors = new int[ta1.length()];
        for (int i = 0; i < ta1.length(); i++) {
            colors[i] = ta1.getColor(i, 0);
        }
        ta1.recycle();

        TypedArray ta = context.getResources().obtainTypedArray(R.array.rainbow_text);
        bgColors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            bgColors[i] = ta.getColor(i, 0);
        }
        ta.recycle();

        TypedArray ta2 = context.getResources().obtainTypedArray(R.array.people_background_color);
        avtarColors = new int[ta2.length()];
        for (int i = 0; i < ta2.length(); i++) {
            avtarColors[i] = ta2.getColor(i, 0);
        }
        ta2.recycle();


        String[] array = context.getResources().getStringArray(R.array.week_string_array);
        weekList = new ArrayList<>(Arrays.asList(array));
        // The language code is picked by the saved language index and later sets the Locale used
        // for day names.
        language = context.getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(context)];

    }

    public void setMeetingList(List<Meeting> meetingList) {
        this.meetingList = meetingList;
        notifyDataSetChanged();
    }

    public void addMeeting(Meeting meeting) {
        notifyItemInserted(0);
    }

    @Override
    public MeetingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MeetingViewHolder(ListItemMeetingBinding.inflate(LayoutInflater.from(parent
                .getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MeetingViewHolder holder, int position) {
        Meeting meeting = meetingList.get(position);

        // The position wraps by the length of bgColors: with 7 colors, position 9 gives 2. The
        // result then picks from colors for the side line.
        colorPosition = position;
        if (position > bgColors.length - 1) {
            colorPosition = position % bgColors.length;
        }

        if (meeting.getAvailibilityTimeList().size() > 0) {
            String dayText = DateFormat.format("dd MMM", new Date(meeting.getAvailibilityTimeList().get(0).getStartTime())).toString();
            // A header is shown for the first row, or when this row's "dd MMM" differs from the
            // nearest earlier meeting that has a time. Same-day rows after the first hide it.
            if (position == 0) {
                this.previousHours = dayText;
                holder.binding.dayLayout.setVisibility(View.VISIBLE);
            } else if (!dayText.equals(previousDayText(position))) {
                this.previousHours = dayText;
                holder.binding.dayLayout.setVisibility(View.VISIBLE);
            } else {
                holder.binding.dayLayout.setVisibility(View.GONE);
            }

            CharSequence dayName;
            DateTime dataTime = new DateTime();
            int year = dataTime.getYear();
            String yearName = DateFormat.format("yyyy", new Date(meeting.getAvailibilityTimeList().get(0).getStartTime())).toString();
            // Compares the start year with the current year: a date in this year leaves the year
            // out of the header, and a date in any other year includes it.
            if (String.valueOf(year).equals(yearName)) {
                dayName = new SimpleDateFormat("EEEE, dd MMM", new Locale(language)).format(meeting.getAvailibilityTimeList().get(0).getStartTime());
            } else {
                dayName = new SimpleDateFormat("EEEE, MMM dd yyyy", new Locale(language)).format(meeting.getAvailibilityTimeList().get(0).getStartTime());
            }
            holder.binding.dayName.setText(String.format("%s", dayName));
        }

        ViewCompat.setBackgroundTintList(holder.binding.bgLineColor,
                ColorStateList.valueOf(colors[colorPosition]));

        holder.binding.meetingName.setText(meeting.getMeetingName());
        // Avatars are built only when there is at least one guest; with none the count reads "0"
        // and the guest area is hidden.
        if (meeting.getAddPeopleList() != null && meeting.getAddPeopleList().size() > 0) {
            holder.binding.peopleListLayout.setVisibility(View.VISIBLE);
            holder.binding.meetingPeople.setText(meeting.getAddPeopleList().size() + " " +
                    context.getString(R.string.title_guest));
            addPeopleList(holder, meeting);
        } else {
            holder.binding.meetingPeople.setText("0" + " " +
                    context.getString(R.string.title_guest));
            holder.binding.peopleListLayout.setVisibility(View.GONE);
        }

        holder.binding.executePendingBindings();
    }

    public void addPeopleList(MeetingViewHolder holder, Meeting meeting) {
        // Clears the old avatars, because this holder may have shown another meeting's guests.
        holder.binding.peopleListLayout.removeAllViews();

        Random rand = new Random();
        int previousColor = 0;
        int index = meeting.getAddPeopleList().size();
        // Shows at most three avatars: with 5 guests the label reads "+2" followed by the
        // people_more text, and the loop stops at 3.
        if (meeting.getAddPeopleList().size() > 3) {
            holder.binding.morePeopleCount.setVisibility(View.VISIBLE);
            holder.binding.morePeopleCount.setText("+" + (meeting.getAddPeopleList().size() - 3) + " "
                    + context.getString(R.string.people_more));
            index = 3;
        } else {
            holder.binding.morePeopleCount.setVisibility(View.GONE);
        }

        for (int i = 0; i < index; i++) {
            AddPeople people = meeting.getAddPeopleList().get(i);

            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vi = mInflater.inflate(R.layout.list_item_show_people_vertically, null);
            LinearLayout mainLayout = vi.findViewById(R.id.mainLayout);
            LinearLayout rootLayout = vi.findViewById(R.id.rootLayout);

            //set width and height of mainLayout
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            mainLayout.setLayoutParams(params);

            //set orientation of rootLayout
            if (index > 2) {
                rootLayout.setOrientation(LinearLayout.VERTICAL);
            } else {
                rootLayout.setOrientation(LinearLayout.HORIZONTAL);
            }

            TextView name = vi.findViewById(R.id.name);
            TextView emailId = vi.findViewById(R.id.emailId);
            ImageView avtarView = vi.findViewById(R.id.avtarView);

            // Falls back to the email when the name is empty, so the name line is never blank when
            // an email exists.
            if (!TextUtils.isEmpty(people.getName())) {
                name.setText(people.getName());
            } else {
                name.setText(people.getEmailId());
            }

            emailId.setText(people.getEmailId());

            // Draws an index from 0 to length-2 and adds one when it matches the previous draw, so
            // the result stays in range. Because previousColor starts at 0, a first draw of 0
            // becomes 1.
            int color = rand.nextInt(avtarColors.length - 1);
            if (previousColor == color) {
                color = color + 1;
            }
            previousColor = color;

            // The avatar letter is the uppercased first character of the email, so each guest
            // needs a non-empty email.
            TextDrawable drawable1 = TextDrawable.builder().beginConfig().textColor(Color.WHITE).useFont(Typeface.DEFAULT)
                    .fontSize(62)
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRound(people.getEmailId().substring(0, 1).toUpperCase(), avtarColors[color]);
            avtarView.setImageDrawable(drawable1);

            holder.binding.peopleListLayout.addView(vi);

            // Requests a second layout pass one second later on the current thread's looper; one
            // callback is posted for each avatar added.
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(() -> {
                mainLayout.requestLayout();
                holder.binding.peopleListLayout.requestLayout();
            }, 1000);
        }
    }

    private String previousDayText(int position) {
        // Walks back past meetings that have no times; it returns "" when none is found, which
        // never matches a real date, so the header shows.
        for (int i = position - 1; i >= 0; i--) {
            Meeting previous = meetingList.get(i);
            if (previous.getAvailibilityTimeList().size() > 0) {
                return DateFormat.format("dd MMM", new Date(previous.getAvailibilityTimeList().get(0).getStartTime())).toString();
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return meetingList.size();
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public class MeetingViewHolder extends RecyclerView.ViewHolder {

        ListItemMeetingBinding binding;

        public MeetingViewHolder(ListItemMeetingBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                if (onItemClickListner != null) {
                    // Ignores taps while the holder has no adapter position, for example during
                    // removal.
                    if (getAdapterPosition() > RecyclerView.NO_POSITION) {
                        onItemClickListner.onItemClick(getAdapterPosition());
                    }
                }
            });

        }
    }
}

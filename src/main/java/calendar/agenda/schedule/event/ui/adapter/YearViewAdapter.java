/*
 * Feeds a list of year pages, each laying out twelve month views for one year and sized to nearly
 * the full screen height. The year list is built once in the constructor from the current year.
 * The current year's label and each month's today marker take the theme colour chosen in app
 * preferences. Tapping a month turns that year and month into a millisecond time and hands it to
 * the month-click listener. A static flag then blocks further month taps until something resets
 * it.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.MyApplication;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.MonthView;
import calendar.agenda.schedule.event.ui.interfaces.MonthClickListener;
import calendar.agenda.schedule.event.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

public class YearViewAdapter extends RecyclerView.Adapter<YearViewAdapter.YearViewHolder> {
    /**
     * Starting bounds only: buildListOfYears overwrites both statics on every adapter
     * construction, so all instances share the latest values.
     */
    private static int MIN_YEAR = 1945;
    private static int MAX_YEAR = 2045;

    private List<Integer> myYears;
    Context context;
    int[] colors;
    MonthClickListener monthClickListener;

    /**
     * Static, so shared by every adapter. It is set true when a month click is dispatched and is
     * checked by every click listener and by passData; within this class only the constructor sets
     * it back to false.
     */
    public static boolean isClickMonth;

    public YearViewAdapter(Context context) {
        this.context = context;
        myYears = new ArrayList<>();

        isClickMonth = false;

        myYears = buildListOfYears();

        // Resolves the rainbow_text colour array into plain ints, with entries that have no colour
        // coming out as 0; the typed array is recycled once read.
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        Log.e("YearViewAdapter", "width: " + Resources.getSystem().getDisplayMetrics().widthPixels + " height: " + Resources.getSystem().getDisplayMetrics().heightPixels);
    }

    /**
     * Rereads the rainbow palette after a theme change. Rows already bound keep their old colours
     * until they are bound again.
     */
    public void updateThemeColor() {
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
    }

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_layout, parent, false);
        return new YearViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(YearViewHolder holder, int position) {
        int year = myYears.get(position);
        holder.txtYear.setText(String.valueOf(year));

        // Each page takes the full system display height minus a _105sdp dimension, so one year
        // fills the screen apart from that reserved space.
        int displayHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        int pageHeight = displayHeight - context.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._105sdp);

        holder.lout_main.getLayoutParams().height = pageHeight;
        holder.lout_main.requestLayout();

        int currentYear = new DateTime().getYear();

        int color = 0;

        // With the colour theme type, the stored selection indexes the rainbow palette. Otherwise
        // the stored theme's accent colour string is parsed, and Color.parseColor throws if the
        // string is not a valid colour.
        if (AppPreferences.getThemeType(context).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(context)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(context).getAccentColor());
        }

        if (currentYear == year) {
            holder.txtYear.setTextColor(color);
        } else {
            holder.txtYear.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        // Maps the stored week-start preference to Calendar constants: 0 is Saturday, 1 is Sunday
        // and 2 is Friday. Any other value leaves 0, which matches no Calendar day constant.
        int firstDayOfWeek = 0;
        int selectedWeek = AppPreferences.getWeekOfDay(context);
        if (selectedWeek == 0) {
            firstDayOfWeek = Calendar.SATURDAY;
        } else if (selectedWeek == 1) {
            firstDayOfWeek = Calendar.SUNDAY;
        } else if (selectedWeek == 2) {
            firstDayOfWeek = Calendar.FRIDAY;
        }

        MonthView[] monthViews = new MonthView[]{
                holder.m1,
                holder.m2,
                holder.m3,
                holder.m4,
                holder.m5,
                holder.m6,
                holder.m7,
                holder.m8,
                holder.m9,
                holder.m10,
                holder.m11,
                holder.m12
        };
        // Month indexes 0 to 11 follow Calendar numbering, so monthViews[0] is January.
        for (int i = 0; i <= 11; i++) {

            monthViews[i].setYear(year);
            monthViews[i].setMonth(i);
            monthViews[i].setWeekOfDay(firstDayOfWeek);
            monthViews[i].setTodayBackgroundColor(color);
        }

        // Listeners capture year and position at bind time. Because rebinding replaces them, a
        // recycled holder reports the year it currently shows.
        holder.m1.setOnClickListener(v -> {
            if (!isClickMonth) {
                passData(year, Calendar.JANUARY, position);
            }
        });
        holder.m2.setOnClickListener(v -> {
            if (!isClickMonth) {
                passData(year, Calendar.FEBRUARY, position);
            }
        });
        holder.m3.setOnClickListener(v -> {
            if (!isClickMonth) {
                passData(year, Calendar.MARCH, position);
            }
        });
        holder.m4.setOnClickListener(v -> {
            if (!isClickMonth) {
                passData(year, Calendar.APRIL, position);
            }
        });
        holder.m5.setOnClickListener(v -> {
            if (!isClickMonth) {
                passData(year, Calendar.MAY, position);
            }
        });
        holder.m6.setOnClickListener(v -> {
            if (!isClickMonth) {
                passData(year, Calendar.JUNE, position);
            }
        });
        holder.m7.setOnClickListener(v -> {
            if (!isClickMonth) {
                passData(year, Calendar.JULY, position);
            }
        });
        holder.m8.setOnClickListener(v -> {
            if (!isClickMonth) {
                passData(year, Calendar.AUGUST, position);
            }
        });
        holder.m9.setOnClickListener(v -> {
            if (!isClickMonth) {
                passData(year, Calendar.SEPTEMBER, position);
            }
        });
        holder.m10.setOnClickListener(v -> {
            if (!isClickMonth) {
                passData(year, Calendar.OCTOBER, position);
            }
        });
        holder.m11.setOnClickListener(v -> {
            if (!isClickMonth) {
                passData(year, Calendar.NOVEMBER, position);
            }
        });
        holder.m12.setOnClickListener(v -> {
            if (!isClickMonth) {
                passData(year, Calendar.DECEMBER, position);
            }
        });
    }

    /**
     * Only year and month are set, so time of day stays at now. Day of month stays at today's,
     * limited to the last day of the clicked month.
     */
    public void passData(int year, int month, int pos) {
        if (!isClickMonth) {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Moving to day 1 before changing year and month stops lenient rollover. If today is
            // the 31st and April is clicked, setting the month while the day is 31 would land on 1
            // May. Here the day goes to 1, the month to April, then min(31, 30) gives the 30th.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

            // Stores the click on the application object as "year,month" with a zero-based month,
            // so March of year Y becomes "Y,2".
            MyApplication.getInstance().fromYearMonthActivity = year + "," + month;
            long dateInMillis = calendar.getTimeInMillis();

            // The flag is set only when a listener actually receives the click, so without a
            // listener later taps stay enabled.
            if (dateInMillis != -1L && monthClickListener != null) {
                isClickMonth = true;
                monthClickListener.onClickMonth(dateInMillis, 0.0F, 0.0F, pos);
            }
        }
    }

    /**
     * Returns the year's index in the list. indexOf does not throw, so a year outside the list
     * yields -1, not the initial 0.
     */
    public int getYearPosition(int year) {
        Log.e("ClickMonth", " list size: " + myYears.size());
        int pos = 0;
        try {
            pos = myYears.indexOf(year);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pos;
    }

    @Override
    public int getItemCount() {
        return myYears.size();
    }

    private ArrayList<Integer> buildListOfYears() {
        DateTime dt = new DateTime();
        int currentYear = dt.getYear();
        // The range runs from the current year divided by 60 up to the current year times 60,
        // inclusive. The list size is MAX_YEAR - MIN_YEAR + 1, and a year's position is year -
        // MIN_YEAR.
        MIN_YEAR = currentYear / 60;
        MAX_YEAR = currentYear * 60;
        ArrayList<Integer> listOfYears = new ArrayList<>();

        for (int i = MIN_YEAR; i <= MAX_YEAR; i++) {
            listOfYears.add(i);
        }

        return listOfYears;
    }

    @Override
    public long getItemId(int position) {
        return -2L;
    }

    public class YearViewHolder extends RecyclerView.ViewHolder {
        MonthView m1;
        MonthView m2;
        MonthView m3;
        MonthView m4;
        MonthView m5;
        MonthView m6;
        MonthView m7;
        MonthView m8;
        MonthView m9;
        MonthView m10;
        MonthView m11;
        MonthView m12;
        TextView txtYear;
        LinearLayout lout_main;


        /**
         * Binds the twelve month views l1 to l12 in order, the year label, and the root layout
         * whose height onBindViewHolder overrides.
         */
        public YearViewHolder(View itemView) {
            super(itemView);
            lout_main = itemView.findViewById(R.id.lout_main);
            m1 = itemView.findViewById(R.id.l1);
            m2 = itemView.findViewById(R.id.l2);
            m3 = itemView.findViewById(R.id.l3);
            m4 = itemView.findViewById(R.id.l4);
            m5 = itemView.findViewById(R.id.l5);
            m6 = itemView.findViewById(R.id.l6);
            m7 = itemView.findViewById(R.id.l7);
            m8 = itemView.findViewById(R.id.l8);
            m9 = itemView.findViewById(R.id.l9);
            m10 = itemView.findViewById(R.id.l10);
            m11 = itemView.findViewById(R.id.l11);
            m12 = itemView.findViewById(R.id.l12);
            txtYear = itemView.findViewById(R.id.txtYear);
        }
    }

    public void setMonthClickListener(MonthClickListener monthClickListener) {
        this.monthClickListener = monthClickListener;
    }
}

/*
 * Builds the six-week day grid for each month page and passes it to the page's calendar view. Each
 * MonthModel supplies the month, the year, the column of its first day and the DayModels of that
 * month. setMonthViewData fills 42 cells: disabled days from the previous month, then the month's
 * own enabled days, then disabled days from the next month. Every cell whose date is a key in
 * alleventlist gets that map's EventInfo. The two setters don't notify the adapter, so the caller
 * has to trigger a rebind after using them.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.customViews.widget.DayModel;
import calendar.agenda.schedule.event.customViews.widget.MonthModel;
import calendar.agenda.schedule.event.databinding.FragmentMonthBinding;
import calendar.agenda.schedule.event.model.EventInfo;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
    Context mContext;

    /**
     * Events keyed by java.time date, while the grid works in Joda dates, so every lookup converts
     * one to the other.
     */
    HashMap<LocalDate, EventInfo> alleventlist;

    private ArrayList<MonthModel> monthModels;

    public MonthAdapter(Context mContext) {
        this.mContext = mContext;
        this.monthModels = new ArrayList<>();
        this.alleventlist = new HashMap<>();
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthViewHolder(FragmentMonthBinding.inflate(LayoutInflater.from(parent
                .getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final MonthViewHolder holder, int position) {
        // Every bind rebuilds the grid from the current month model and the current event map.
        setMonthViewData(monthModels.get(position).getMonth(),
                monthModels.get(position).getYear(),
                monthModels.get(position).getFirstday(),
                monthModels.get(position).getDayModelArrayList(),
                alleventlist, holder);

    }

    @Override
    public int getItemCount() {
        return monthModels.size();
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder {
        FragmentMonthBinding binding;

        public MonthViewHolder(FragmentMonthBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Fills the cells in order and records the column of today when it falls in this month, then
     * hands both to the month view.
     */
    public void setMonthViewData(final int month, final int year, final int firstDay, ArrayList<DayModel> arrayList, HashMap<LocalDate, EventInfo> alleventlist, final MonthViewHolder holder) {

        int i = 0;
        ArrayList<DayModel> completeDayModelList = new ArrayList<>();

        // six weeks of seven days
        final int totalCells = 42;

        int todayIsAtColumn = 0;
        // Joda months run from 1 to 12, so month must use that range or the constructor throws.
        org.joda.time.LocalDate startDate = new org.joda.time.LocalDate(year, month, 1);

        final org.joda.time.LocalDate today = new org.joda.time.LocalDate();

        for (int k = 0; k < totalCells; k++) {

            // Leading cells count back from the 1st: with firstDay 3, cell 0 is three days before
            // and cell 2 is the day before.
            if (k < firstDay) {
                org.joda.time.LocalDate previousMonthDate = startDate.minusDays(firstDay - k);
                DayModel dayModel = new DayModel();
                if (previousMonthDate.isEqual(today)) {
                    dayModel.setToday(true);
                }
                dayModel.setDay(previousMonthDate.getDayOfMonth());
                dayModel.setMonth(previousMonthDate.getMonthOfYear());
                dayModel.setYear(previousMonthDate.getYear());

                // Converts the Joda date into the java.time key; the cell keeps the map's own
                // EventInfo object.
                if (alleventlist.containsKey(java.time.LocalDate.of(previousMonthDate.getYear(), previousMonthDate.getMonthOfYear(), previousMonthDate.getDayOfMonth()))) {
                    List<String> list = new ArrayList<>();
                    Collections.addAll(list, alleventlist.get(java.time.LocalDate.of(previousMonthDate.getYear(), previousMonthDate.getMonthOfYear(), previousMonthDate.getDayOfMonth())).eventtitles);
                    String[] eventtitles = list.toArray(new String[list.size()]);
                    EventInfo eventInfo = new EventInfo(eventtitles);
                    // Reads the first title, so every stored EventInfo needs at least one title or
                    // this throws.
                    eventInfo.title = eventtitles[0];
                    dayModel.setEventInfo(alleventlist.get(java.time.LocalDate.of(previousMonthDate.getYear(), previousMonthDate.getMonthOfYear(), previousMonthDate.getDayOfMonth())));
                }
                dayModel.setIsenable(false);
                completeDayModelList.add(dayModel);
            } else if (k < arrayList.size() + firstDay) {
                i = k - firstDay;
                final DayModel dayModel = arrayList.get(i);
                dayModel.setIsenable(true);

                if (dayModel.isToday()) {
                    // Only days of the shown month set the column; a today in the spill-over cells
                    // leaves it at 0.
                    todayIsAtColumn = k % 7;
                }
                final org.joda.time.LocalDate date = new org.joda.time.LocalDate(year, month, dayModel.getDay());

                if (alleventlist.containsKey(java.time.LocalDate.of(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()))) {
                    List<String> list = new ArrayList<>();
                    Collections.addAll(list, alleventlist.get(java.time.LocalDate.of(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth())).eventtitles);
                    String[] eventtitles = list.toArray(new String[list.size()]);
                    EventInfo eventInfo = new EventInfo(eventtitles);
                    eventInfo.title = eventtitles[0];
                    dayModel.setEventInfo(alleventlist.get(java.time.LocalDate.of(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth())));

                }
                completeDayModelList.add(arrayList.get(i));
            } else {
                // Trailing cells count forward from the 1st: in a 30-day month with firstDay 3,
                // cell 33 is 30 days later, the 1st of the next month.
                org.joda.time.LocalDate nextMonthDate = startDate.plusDays(k - firstDay);
                DayModel dayModel = new DayModel();
                if (nextMonthDate.isEqual(today)) {
                    dayModel.setToday(true);
                }
                dayModel.setDay(nextMonthDate.getDayOfMonth());
                dayModel.setMonth(nextMonthDate.getMonthOfYear());
                dayModel.setYear(nextMonthDate.getYear());
                dayModel.setIsenable(false);

                if (alleventlist.containsKey(java.time.LocalDate.of(nextMonthDate.getYear(), nextMonthDate.getMonthOfYear(), nextMonthDate.getDayOfMonth()))) {
                    List<String> list = new ArrayList<>();
                    Collections.addAll(list, alleventlist.get(java.time.LocalDate.of(nextMonthDate.getYear(), nextMonthDate.getMonthOfYear(), nextMonthDate.getDayOfMonth())).eventtitles);
                    String[] eventtitles = list.toArray(new String[list.size()]);
                    EventInfo eventInfo = new EventInfo(eventtitles);
                    eventInfo.title = eventtitles[0];
                    dayModel.setEventInfo(alleventlist.get(java.time.LocalDate.of(nextMonthDate.getYear(), nextMonthDate.getMonthOfYear(), nextMonthDate.getDayOfMonth())));

                }
                completeDayModelList.add(dayModel);
            }
        }
        holder.binding.jcalendarmonthview.setDayModels(completeDayModelList, todayIsAtColumn);
    }

    /**
     * Replaces the map without notifying, so it takes effect only on the next bind.
     */
    public void setAlleventlist(HashMap<LocalDate, EventInfo> alleventlist) {
        this.alleventlist = alleventlist;
    }

    public void setMonthModels(ArrayList<MonthModel> monthModels) {
        this.monthModels = monthModels;
    }
}

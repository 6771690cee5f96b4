/*
 * Feeds a ViewPager with an effectively endless run of pages, each a new horizontal or vertical
 * week agenda fragment chosen by weekViewPosition. Off the main screen that choice is read again
 * from preferences each time a page is created, while setViewPosition fixes it for the main
 * screen. Event data lives in the static eventList: setAllListItem replaces it and re-creates
 * every page, and updateView replaces it and refreshes only the fragment being shown.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import calendar.agenda.schedule.event.model.AllEvent;
import calendar.agenda.schedule.event.ui.fragment.WeekAgendaFragment;
import calendar.agenda.schedule.event.ui.fragment.WeekAgendaVerticallyFragment;
import calendar.agenda.schedule.event.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class WeekAgendaPagerAdapter extends FragmentPagerAdapter {
    WeekAgendaFragment weekAgendaFragment;
    WeekAgendaVerticallyFragment weekAgendaVerticallyFragment;
    Context context;
    /**
     * Public and static, so there is one list per class, and each new adapter resets it to an
     * empty list.
     */
    public static List<AllEvent> eventList;
    int weekViewPosition = 0;
    boolean isMainScreen = false;

    public WeekAgendaPagerAdapter(FragmentManager supportFragmentManager, int behavior, Context context) {
        super(supportFragmentManager, behavior);
        this.context = context;
        eventList = new ArrayList<>();
    }

    public void setAllListItem(List<AllEvent> eventList) {
        WeekAgendaPagerAdapter.eventList = eventList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (!isMainScreen) {
            // Read on every getItem, so a changed preference applies to pages created afterwards.
            weekViewPosition = AppPreferences.getWeekViewShowId(context);
        }
        // A value of 1 selects the vertical layout, and any other value, including the default 0,
        // selects the horizontal one.
        if (weekViewPosition == 1) {
            weekAgendaVerticallyFragment = new WeekAgendaVerticallyFragment();
            return weekAgendaVerticallyFragment;
        } else {
            weekAgendaFragment = new WeekAgendaFragment();
            return weekAgendaFragment;
        }
    }

    public void updateView(List<AllEvent> eventList) {
        WeekAgendaPagerAdapter.eventList = eventList;
        // Only the shown fragment (see setPrimaryItem) is refreshed, and the horizontal one takes
        // precedence when both exist.
        if (weekAgendaFragment != null) {
            weekAgendaFragment.updateView();
        } else if (weekAgendaVerticallyFragment != null) {
            weekAgendaVerticallyFragment.updateView();
        }
    }

    /** The shown page, which the pager sets before a page change reaches updateView; not the neighbour created last. */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof WeekAgendaFragment) {
            weekAgendaFragment = (WeekAgendaFragment) object;
            // Clearing the other reference keeps updateView from refreshing a fragment of the old
            // layout after a switch.
            weekAgendaVerticallyFragment = null;
        }
        if (object instanceof WeekAgendaVerticallyFragment) {
            weekAgendaVerticallyFragment = (WeekAgendaVerticallyFragment) object;
            weekAgendaFragment = null;
        }
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return super.getPageTitle(i);
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages make the pager effectively endless.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and re-create every page, which is how
        // setAllListItem and a layout change reach pages that already exist.
        return POSITION_NONE;
    }

    /**
     * isMain true makes getItem use weekViewPosition as given instead of the preference, for pages
     * created after this call.
     */
    public void setViewPosition(int weekViewPosition, boolean isMain) {
        this.weekViewPosition = weekViewPosition;
        this.isMainScreen = isMain;
    }
}

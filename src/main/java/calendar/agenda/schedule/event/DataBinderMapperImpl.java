/*
 * Maps inflated layout resources to their typed data-binding classes so the binding library can
 * build the right binding object for a view. A static table turns each layout resource id into a
 * small consecutive number from 1 to 96. getDataBinder switches on that number, checks the root
 * view's tag against the expected "layout/<name>_0" string, and builds the binding, passing the
 * cases it does not list on to internalGetViewDataBinding1. getLayoutId runs the other way, from
 * tag string to resource id, and convertBrIdToString names the binding variable ids. The lookup
 * tables are built in static initializers and are only read afterwards.
 */
package calendar.agenda.schedule.event;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.databinding.ActivityAddEventBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityAddMeetingBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityAddPeopleBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityAddTaskBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityAgendaBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityCalendarBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityChineseHoroscopeBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityCountryHolidayBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityDateTimeSettingBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityEditGoalBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityEventDetailsBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityEventListBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityGoalBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityGoalDetailsBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityHomeBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityHoroscopeBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityLanguageBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityLocationBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityMainBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityMeetingBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityMeetingDetailsBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityMonthViewBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityNewGoalBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityNotificationSettingBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityOverlayPermissionBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityPopUpBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityReminderBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivitySearchBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivitySearchLocationBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivitySelectWeekViewBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivitySettingBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityTaskDetailsBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityTaskMainBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityTaskNewBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityWeekAgendaBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityWeekViewBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityYearMonthViewBindingImpl;
import calendar.agenda.schedule.event.databinding.ActivityYourAvailabilityBindingImpl;
import calendar.agenda.schedule.event.databinding.DialogAddTaskBindingImpl;
import calendar.agenda.schedule.event.databinding.DialogDateSelectBindingImpl;
import calendar.agenda.schedule.event.databinding.DialogDateSelectNewBindingImpl;
import calendar.agenda.schedule.event.databinding.DialogReminderSelectNewBindingImpl;
import calendar.agenda.schedule.event.databinding.DialogRepeatSelectNewBindingImpl;
import calendar.agenda.schedule.event.databinding.DialogSelectCountryBindingImpl;
import calendar.agenda.schedule.event.databinding.DialogSelectLanguageBindingImpl;
import calendar.agenda.schedule.event.databinding.DialogSelectTimeBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentAddReminderBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentDayBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentEventListBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentHoroscopeBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentIntervalDayBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentMineBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentMonthBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentMonthViewBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentNoteBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentTaskBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentWeekAgendaAdapterBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentWeekAgendaBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentWeekAgendaVericallyAdapterBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentWeekViewBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentYearViewBindingImpl;
import calendar.agenda.schedule.event.databinding.FragmentZodiacCategoryBindingImpl;
import calendar.agenda.schedule.event.databinding.ItemAllEventBindingImpl;
import calendar.agenda.schedule.event.databinding.ItemReminderBindingImpl;
import calendar.agenda.schedule.event.databinding.ItemSearchBindingImpl;
import calendar.agenda.schedule.event.databinding.LayoutAvailibilityViewBindingImpl;
import calendar.agenda.schedule.event.databinding.LayoutCallerSettingBindingImpl;
import calendar.agenda.schedule.event.databinding.LayoutChineseContentBindingImpl;
import calendar.agenda.schedule.event.databinding.LayoutGoalProgressBindingImpl;
import calendar.agenda.schedule.event.databinding.LayoutHoroscopeScrollFrozenTabBindingImpl;
import calendar.agenda.schedule.event.databinding.LayoutSummaryBindingImpl;
import calendar.agenda.schedule.event.databinding.LayoutThumbnailYearBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemAddPeopleBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemAgendaBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemAvailabilityTimeBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemDayViewEventBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemDefaultViewThumbnailBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemEventCategoryBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemEventViewBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemGoalReminderSelectionBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemGoalRepeatSelectionBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemGoalTimeSelectionBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemGoalViewBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemHeaderBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemLanguageSelection1BindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemMeetingBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemSearchBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemSelectedAvailabilityTimeBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemShowPeopleVerticallyBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemSubTaskBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemTaskBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemTaskCategoryBindingImpl;
import calendar.agenda.schedule.event.databinding.ListItemWeekAgendaBindingImpl;
import calendar.agenda.schedule.event.databinding.SnacbarLytBindingImpl;
import calendar.agenda.schedule.event.databinding.TestLayoutBindingImpl;
import calendar.agenda.schedule.event.databinding.ToolbarMainHoroscopeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here has a numbered constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
 * switch case in one of the two dispatch methods and a tag entry in InnerLayoutIdLookup. Adding or
 * removing a layout means changing all four in step, and the tag literal in the switch must be
 * exactly the same string as the key in InnerLayoutIdLookup, or lookup by tag and binding creation
 * will disagree. Layouts not in these tables make getDataBinder return null rather than throw, and
 * getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats 0 as "not one of ours". Ids 1 to 38 cover the activity_* layouts,
   * numbered in alphabetical order of layout name, so activity_add_event is 1 and
   * activity_your_availability is 38.
   */
  private static final int LAYOUT_ACTIVITYADDEVENT = 1;

  private static final int LAYOUT_ACTIVITYADDMEETING = 2;

  private static final int LAYOUT_ACTIVITYADDPEOPLE = 3;

  private static final int LAYOUT_ACTIVITYADDTASK = 4;

  private static final int LAYOUT_ACTIVITYAGENDA = 5;

  private static final int LAYOUT_ACTIVITYCALENDAR = 6;

  private static final int LAYOUT_ACTIVITYCHINESEHOROSCOPE = 7;

  private static final int LAYOUT_ACTIVITYCOUNTRYHOLIDAY = 8;

  private static final int LAYOUT_ACTIVITYDATETIMESETTING = 9;

  private static final int LAYOUT_ACTIVITYEDITGOAL = 10;

  private static final int LAYOUT_ACTIVITYEVENTDETAILS = 11;

  private static final int LAYOUT_ACTIVITYEVENTLIST = 12;

  private static final int LAYOUT_ACTIVITYGOAL = 13;

  private static final int LAYOUT_ACTIVITYGOALDETAILS = 14;

  private static final int LAYOUT_ACTIVITYHOME = 15;

  private static final int LAYOUT_ACTIVITYHOROSCOPE = 16;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 17;

  private static final int LAYOUT_ACTIVITYLOCATION = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMEETING = 20;

  private static final int LAYOUT_ACTIVITYMEETINGDETAILS = 21;

  private static final int LAYOUT_ACTIVITYMONTHVIEW = 22;

  private static final int LAYOUT_ACTIVITYNEWGOAL = 23;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 24;

  private static final int LAYOUT_ACTIVITYOVERLAYPERMISSION = 25;

  private static final int LAYOUT_ACTIVITYPOPUP = 26;

  private static final int LAYOUT_ACTIVITYREMINDER = 27;

  private static final int LAYOUT_ACTIVITYSEARCH = 28;

  private static final int LAYOUT_ACTIVITYSEARCHLOCATION = 29;

  private static final int LAYOUT_ACTIVITYSELECTWEEKVIEW = 30;

  private static final int LAYOUT_ACTIVITYSETTING = 31;

  private static final int LAYOUT_ACTIVITYTASKDETAILS = 32;

  private static final int LAYOUT_ACTIVITYTASKMAIN = 33;

  private static final int LAYOUT_ACTIVITYTASKNEW = 34;

  private static final int LAYOUT_ACTIVITYWEEKAGENDA = 35;

  private static final int LAYOUT_ACTIVITYWEEKVIEW = 36;

  private static final int LAYOUT_ACTIVITYYEARMONTHVIEW = 37;

  private static final int LAYOUT_ACTIVITYYOURAVAILABILITY = 38;

  /**
   * Ids 39 to 46 cover the dialog_* layouts, continuing the same alphabetical, gap-free numbering
   * straight after the last activity layout. The values only need to be unique and greater than
   * zero. They never leave this class: callers pass and receive real R.layout ids, and these
   * numbers exist only to drive the switch statements.
   */
  private static final int LAYOUT_DIALOGADDTASK = 39;

  private static final int LAYOUT_DIALOGDATESELECT = 40;

  private static final int LAYOUT_DIALOGDATESELECTNEW = 41;

  private static final int LAYOUT_DIALOGREMINDERSELECTNEW = 42;

  private static final int LAYOUT_DIALOGREPEATSELECTNEW = 43;

  private static final int LAYOUT_DIALOGSELECTCOUNTRY = 44;

  private static final int LAYOUT_DIALOGSELECTLANGUAGE = 45;

  private static final int LAYOUT_DIALOGSELECTTIME = 46;

  /**
   * Ids 47 to 62 cover the fragment_* layouts. The first switch in getDataBinder lists cases only
   * up to 50, fragment_horoscope, so fragment_add_reminder through fragment_horoscope are built
   * there, while fragment_interval_day (51) onward are built in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTADDREMINDER = 47;

  private static final int LAYOUT_FRAGMENTDAY = 48;

  private static final int LAYOUT_FRAGMENTEVENTLIST = 49;

  private static final int LAYOUT_FRAGMENTHOROSCOPE = 50;

  private static final int LAYOUT_FRAGMENTINTERVALDAY = 51;

  private static final int LAYOUT_FRAGMENTMINE = 52;

  private static final int LAYOUT_FRAGMENTMONTH = 53;

  private static final int LAYOUT_FRAGMENTMONTHVIEW = 54;

  private static final int LAYOUT_FRAGMENTNOTE = 55;

  private static final int LAYOUT_FRAGMENTTASK = 56;

  private static final int LAYOUT_FRAGMENTWEEKAGENDA = 57;

  private static final int LAYOUT_FRAGMENTWEEKAGENDAADAPTER = 58;

  private static final int LAYOUT_FRAGMENTWEEKAGENDAVERICALLYADAPTER = 59;

  private static final int LAYOUT_FRAGMENTWEEKVIEW = 60;

  private static final int LAYOUT_FRAGMENTYEARVIEW = 61;

  private static final int LAYOUT_FRAGMENTZODIACCATEGORY = 62;

  /**
   * Ids 63 to 65 cover the item_* layouts, all of which are built in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMALLEVENT = 63;

  private static final int LAYOUT_ITEMREMINDER = 64;

  private static final int LAYOUT_ITEMSEARCH = 65;

  /**
   * Ids 66 to 72 cover the layout_* layouts. The constant names drop the underscores from the
   * resource names, which is why they read LAYOUT_LAYOUT...; the names stand as they are, spelling
   * included, and only the numbers matter to the code.
   */
  private static final int LAYOUT_LAYOUTAVAILIBILITYVIEW = 66;

  private static final int LAYOUT_LAYOUTCALLERSETTING = 67;

  private static final int LAYOUT_LAYOUTCHINESECONTENT = 68;

  private static final int LAYOUT_LAYOUTGOALPROGRESS = 69;

  private static final int LAYOUT_LAYOUTHOROSCOPESCROLLFROZENTAB = 70;

  private static final int LAYOUT_LAYOUTSUMMARY = 71;

  private static final int LAYOUT_LAYOUTTHUMBNAILYEAR = 72;

  /**
   * Ids 73 to 93 cover the list_item_* layouts, the largest group. Each maps to one
   * ListItem*BindingImpl class in the second dispatch method.
   */
  private static final int LAYOUT_LISTITEMADDPEOPLE = 73;

  private static final int LAYOUT_LISTITEMAGENDA = 74;

  private static final int LAYOUT_LISTITEMAVAILABILITYTIME = 75;

  private static final int LAYOUT_LISTITEMDAYVIEWEVENT = 76;

  private static final int LAYOUT_LISTITEMDEFAULTVIEWTHUMBNAIL = 77;

  private static final int LAYOUT_LISTITEMEVENTCATEGORY = 78;

  private static final int LAYOUT_LISTITEMEVENTVIEW = 79;

  private static final int LAYOUT_LISTITEMGOALREMINDERSELECTION = 80;

  private static final int LAYOUT_LISTITEMGOALREPEATSELECTION = 81;

  private static final int LAYOUT_LISTITEMGOALTIMESELECTION = 82;

  private static final int LAYOUT_LISTITEMGOALVIEW = 83;

  private static final int LAYOUT_LISTITEMHEADER = 84;

  private static final int LAYOUT_LISTITEMLANGUAGESELECTION1 = 85;

  private static final int LAYOUT_LISTITEMMEETING = 86;

  private static final int LAYOUT_LISTITEMSEARCH = 87;

  private static final int LAYOUT_LISTITEMSELECTEDAVAILABILITYTIME = 88;

  private static final int LAYOUT_LISTITEMSHOWPEOPLEVERTICALLY = 89;

  private static final int LAYOUT_LISTITEMSUBTASK = 90;

  private static final int LAYOUT_LISTITEMTASK = 91;

  private static final int LAYOUT_LISTITEMTASKCATEGORY = 92;

  private static final int LAYOUT_LISTITEMWEEKAGENDA = 93;

  /**
   * The last three ids, 94 to 96, close the numbering. 96 is also the number of entries put into
   * INTERNAL_LAYOUT_ID_LOOKUP and into InnerLayoutIdLookup.sKeys, and it matches the initial
   * capacities given to both tables.
   */
  private static final int LAYOUT_SNACBARLYT = 94;

  private static final int LAYOUT_TESTLAYOUT = 95;

  private static final int LAYOUT_TOOLBARMAINHOROSCOPE = 96;

  /**
   * Maps an R.layout resource id (key) to the local id above (value). A SparseIntArray keeps int
   * keys without boxing them and answers 0 for a missing key, which getDataBinder relies on. It is
   * filled once, when this class is first initialized, and only read afterwards. Its initial
   * capacity of 96 matches the 96 put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

  static {
    // Each put pairs the real resource id with its local number. The order of the puts does not
    // affect lookups, since SparseIntArray keeps its keys sorted itself. A duplicate key would
    // overwrite the earlier value, so two layouts must never share a resource id here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_event, LAYOUT_ACTIVITYADDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_meeting, LAYOUT_ACTIVITYADDMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_people, LAYOUT_ACTIVITYADDPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_task, LAYOUT_ACTIVITYADDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agenda, LAYOUT_ACTIVITYAGENDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chinese_horoscope, LAYOUT_ACTIVITYCHINESEHOROSCOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_holiday, LAYOUT_ACTIVITYCOUNTRYHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_date_time_setting, LAYOUT_ACTIVITYDATETIMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_goal, LAYOUT_ACTIVITYEDITGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_details, LAYOUT_ACTIVITYEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_list, LAYOUT_ACTIVITYEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goal, LAYOUT_ACTIVITYGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goal_details, LAYOUT_ACTIVITYGOALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_horoscope, LAYOUT_ACTIVITYHOROSCOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting, LAYOUT_ACTIVITYMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_details, LAYOUT_ACTIVITYMEETINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_month_view, LAYOUT_ACTIVITYMONTHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_goal, LAYOUT_ACTIVITYNEWGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_setting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overlay_permission, LAYOUT_ACTIVITYOVERLAYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pop_up, LAYOUT_ACTIVITYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder, LAYOUT_ACTIVITYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_location, LAYOUT_ACTIVITYSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_week_view, LAYOUT_ACTIVITYSELECTWEEKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_details, LAYOUT_ACTIVITYTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_main, LAYOUT_ACTIVITYTASKMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_new, LAYOUT_ACTIVITYTASKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_week_agenda, LAYOUT_ACTIVITYWEEKAGENDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_week_view, LAYOUT_ACTIVITYWEEKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_year_month_view, LAYOUT_ACTIVITYYEARMONTHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_your_availability, LAYOUT_ACTIVITYYOURAVAILABILITY);
    // Dialog layouts enter the table the same way as the activity ones. A dialog built from one of
    // these layouts reaches getDataBinder with the same resource id and goes through the same tag
    // check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_task, LAYOUT_DIALOGADDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_select, LAYOUT_DIALOGDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_select_new, LAYOUT_DIALOGDATESELECTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder_select_new, LAYOUT_DIALOGREMINDERSELECTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_repeat_select_new, LAYOUT_DIALOGREPEATSELECTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_country, LAYOUT_DIALOGSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_language, LAYOUT_DIALOGSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_time, LAYOUT_DIALOGSELECTTIME);
    // Fragment entries from here down include fragment_interval_day and later ones, whose switch
    // cases live in internalGetViewDataBinding1. Either way the table only supplies the number;
    // which method builds the binding depends on where the case is listed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_reminder, LAYOUT_FRAGMENTADDREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day, LAYOUT_FRAGMENTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_list, LAYOUT_FRAGMENTEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_horoscope, LAYOUT_FRAGMENTHOROSCOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interval_day, LAYOUT_FRAGMENTINTERVALDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month, LAYOUT_FRAGMENTMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month_view, LAYOUT_FRAGMENTMONTHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note, LAYOUT_FRAGMENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_agenda, LAYOUT_FRAGMENTWEEKAGENDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_agenda_adapter, LAYOUT_FRAGMENTWEEKAGENDAADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_agenda_verically_adapter, LAYOUT_FRAGMENTWEEKAGENDAVERICALLYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_view, LAYOUT_FRAGMENTWEEKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_year_view, LAYOUT_FRAGMENTYEARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zodiac_category, LAYOUT_FRAGMENTZODIACCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_event, LAYOUT_ITEMALLEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reminder, LAYOUT_ITEMREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_availibility_view, LAYOUT_LAYOUTAVAILIBILITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_caller_setting, LAYOUT_LAYOUTCALLERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chinese_content, LAYOUT_LAYOUTCHINESECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_goal_progress, LAYOUT_LAYOUTGOALPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horoscope_scroll_frozen_tab, LAYOUT_LAYOUTHOROSCOPESCROLLFROZENTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_summary, LAYOUT_LAYOUTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_thumbnail_year, LAYOUT_LAYOUTTHUMBNAILYEAR);
    // List item layouts are usually inflated once per row in a list, so this lookup and the
    // matching switch case run for every row binding that is created.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_add_people, LAYOUT_LISTITEMADDPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_agenda, LAYOUT_LISTITEMAGENDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_availability_time, LAYOUT_LISTITEMAVAILABILITYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_day_view_event, LAYOUT_LISTITEMDAYVIEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_default_view_thumbnail, LAYOUT_LISTITEMDEFAULTVIEWTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event_category, LAYOUT_LISTITEMEVENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event_view, LAYOUT_LISTITEMEVENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_goal_reminder_selection, LAYOUT_LISTITEMGOALREMINDERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_goal_repeat_selection, LAYOUT_LISTITEMGOALREPEATSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_goal_time_selection, LAYOUT_LISTITEMGOALTIMESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_goal_view, LAYOUT_LISTITEMGOALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_header, LAYOUT_LISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_language_selection_1, LAYOUT_LISTITEMLANGUAGESELECTION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_meeting, LAYOUT_LISTITEMMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search, LAYOUT_LISTITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_selected_availability_time, LAYOUT_LISTITEMSELECTEDAVAILABILITYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_show_people_vertically, LAYOUT_LISTITEMSHOWPEOPLEVERTICALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sub_task, LAYOUT_LISTITEMSUBTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_task, LAYOUT_LISTITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_task_category, LAYOUT_LISTITEMTASKCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_week_agenda, LAYOUT_LISTITEMWEEKAGENDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snacbar_lyt, LAYOUT_SNACBARLYT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_layout, LAYOUT_TESTLAYOUT);
    // The last put fills local id 96, completing the table that getDataBinder consults before it
    // looks at any view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_main_horoscope, LAYOUT_TOOLBARMAINHOROSCOPE);
  }

  /**
   * Builds the binding for one inflated root view. It turns layoutId into a local number, reads
   * the view's tag, and constructs the matching *BindingImpl only if the tag is the exact string
   * expected for that layout. It returns null for a layout outside this table, and throws when the
   * view has no tag or has the wrong one. For example, R.layout.fragment_day gives 48, and a tag
   * of "layout/fragment_day_0" gives a new FragmentDayBindingImpl(component, view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0, the SparseIntArray default, and no local constant
    // uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts listed in the table continue. For any other id the method skips all tag
    // handling and goes straight to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so views from unrelated
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag is treated as a hard error and not as "unknown layout". Returning null here
      // would be indistinguishable from the not-ours case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. A local id without a case here leaves the switch normally and
      // falls through to the call below, so every case that is listed must end in a return or a
      // throw.
      switch(localizedLayoutId) {
        // Every case follows this pattern: one expected tag string, one binding class, and an
        // exception naming the layout when the tag differs.
        case  LAYOUT_ACTIVITYADDEVENT: {
          // The literal is the receiver of equals, so the comparison works for any tag object. A
          // tag that is not a String, or a String for a different layout, simply fails to match
          // and leads to the exception below; it never causes a NullPointerException or a
          // ClassCastException.
          if ("layout/activity_add_event_0".equals(tag)) {
            return new ActivityAddEventBindingImpl(component, view);
          }
          // The message includes the tag that was received. With layout id
          // R.layout.activity_add_event and a tag of "layout/activity_add_meeting_0", for example,
          // this reports activity_add_event with that received tag, which shows the view and the
          // id came from different layouts.
          throw new IllegalArgumentException("The tag for activity_add_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMEETING: {
          if ("layout/activity_add_meeting_0".equals(tag)) {
            return new ActivityAddMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPEOPLE: {
          if ("layout/activity_add_people_0".equals(tag)) {
            return new ActivityAddPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTASK: {
          if ("layout/activity_add_task_0".equals(tag)) {
            return new ActivityAddTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGENDA: {
          if ("layout/activity_agenda_0".equals(tag)) {
            return new ActivityAgendaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agenda is invalid. Received: " + tag);
        }
        // Same check for local id 6. A view inflated from activity_calendar must carry
        // "layout/activity_calendar_0", or no binding is built and the caller gets the exception
        // instead.
        case  LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new ActivityCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHINESEHOROSCOPE: {
          if ("layout/activity_chinese_horoscope_0".equals(tag)) {
            return new ActivityChineseHoroscopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chinese_horoscope is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYHOLIDAY: {
          if ("layout/activity_country_holiday_0".equals(tag)) {
            return new ActivityCountryHolidayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_holiday is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATETIMESETTING: {
          if ("layout/activity_date_time_setting_0".equals(tag)) {
            return new ActivityDateTimeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_date_time_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITGOAL: {
          if ("layout/activity_edit_goal_0".equals(tag)) {
            return new ActivityEditGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTDETAILS: {
          if ("layout/activity_event_details_0".equals(tag)) {
            return new ActivityEventDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTLIST: {
          if ("layout/activity_event_list_0".equals(tag)) {
            return new ActivityEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOAL: {
          if ("layout/activity_goal_0".equals(tag)) {
            return new ActivityGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOALDETAILS: {
          if ("layout/activity_goal_details_0".equals(tag)) {
            return new ActivityGoalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goal_details is invalid. Received: " + tag);
        }
        // Local id 15: the tag "layout/activity_home_0" yields an ActivityHomeBindingImpl bound to
        // the given component and root view.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOROSCOPE: {
          if ("layout/activity_horoscope_0".equals(tag)) {
            return new ActivityHoroscopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_horoscope is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETING: {
          if ("layout/activity_meeting_0".equals(tag)) {
            return new ActivityMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGDETAILS: {
          if ("layout/activity_meeting_details_0".equals(tag)) {
            return new ActivityMeetingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONTHVIEW: {
          if ("layout/activity_month_view_0".equals(tag)) {
            return new ActivityMonthViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_month_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGOAL: {
          if ("layout/activity_new_goal_0".equals(tag)) {
            return new ActivityNewGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
          if ("layout/activity_notification_setting_0".equals(tag)) {
            return new ActivityNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERLAYPERMISSION: {
          if ("layout/activity_overlay_permission_0".equals(tag)) {
            return new ActivityOverlayPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overlay_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPUP: {
          if ("layout/activity_pop_up_0".equals(tag)) {
            return new ActivityPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDER: {
          if ("layout/activity_reminder_0".equals(tag)) {
            return new ActivityReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHLOCATION: {
          if ("layout/activity_search_location_0".equals(tag)) {
            return new ActivitySearchLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTWEEKVIEW: {
          if ("layout/activity_select_week_view_0".equals(tag)) {
            return new ActivitySelectWeekViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_week_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKDETAILS: {
          if ("layout/activity_task_details_0".equals(tag)) {
            return new ActivityTaskDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKMAIN: {
          if ("layout/activity_task_main_0".equals(tag)) {
            return new ActivityTaskMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKNEW: {
          if ("layout/activity_task_new_0".equals(tag)) {
            return new ActivityTaskNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEEKAGENDA: {
          if ("layout/activity_week_agenda_0".equals(tag)) {
            return new ActivityWeekAgendaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_week_agenda is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEEKVIEW: {
          if ("layout/activity_week_view_0".equals(tag)) {
            return new ActivityWeekViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_week_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYEARMONTHVIEW: {
          if ("layout/activity_year_month_view_0".equals(tag)) {
            return new ActivityYearMonthViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_year_month_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOURAVAILABILITY: {
          if ("layout/activity_your_availability_0".equals(tag)) {
            return new ActivityYourAvailabilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_your_availability is invalid. Received: " + tag);
        }
        // Local id 39, the first dialog layout. It uses the same pattern, so a dialog view
        // inflated without the expected tag fails here just as an activity view would.
        case  LAYOUT_DIALOGADDTASK: {
          if ("layout/dialog_add_task_0".equals(tag)) {
            return new DialogAddTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATESELECT: {
          if ("layout/dialog_date_select_0".equals(tag)) {
            return new DialogDateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATESELECTNEW: {
          if ("layout/dialog_date_select_new_0".equals(tag)) {
            return new DialogDateSelectNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_select_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMINDERSELECTNEW: {
          if ("layout/dialog_reminder_select_new_0".equals(tag)) {
            return new DialogReminderSelectNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reminder_select_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPEATSELECTNEW: {
          if ("layout/dialog_repeat_select_new_0".equals(tag)) {
            return new DialogRepeatSelectNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_repeat_select_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTCOUNTRY: {
          if ("layout/dialog_select_country_0".equals(tag)) {
            return new DialogSelectCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_country is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLANGUAGE: {
          if ("layout/dialog_select_language_0".equals(tag)) {
            return new DialogSelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTIME: {
          if ("layout/dialog_select_time_0".equals(tag)) {
            return new DialogSelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDREMINDER: {
          if ("layout/fragment_add_reminder_0".equals(tag)) {
            return new FragmentAddReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_reminder is invalid. Received: " + tag);
        }
        // Tracing local id 48: R.layout.fragment_day maps to 48 in the table, this case compares
        // the tag with "layout/fragment_day_0", and on a match the method returns directly from
        // inside the switch without reaching the second dispatch method.
        case  LAYOUT_FRAGMENTDAY: {
          if ("layout/fragment_day_0".equals(tag)) {
            return new FragmentDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTLIST: {
          if ("layout/fragment_event_list_0".equals(tag)) {
            return new FragmentEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
        }
        // Local id 50 is the last case in this switch. From 51 onward no case matches here,
        // control leaves the switch, and the tag already read and null-checked above is handed on
        // so the second method does not read it again.
        case  LAYOUT_FRAGMENTHOROSCOPE: {
          if ("layout/fragment_horoscope_0".equals(tag)) {
            return new FragmentHoroscopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_horoscope is invalid. Received: " + tag);
        }
      }
      // Layout ids above 50 are handled by the second lookup
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. The null signals that
    // this mapper has no binding for that layout, as opposed to the exceptions above, which signal
    // a malformed view for a known layout.
    return null;
  }

  /**
   * Second half of the dispatch, for the local ids without a case in getDataBinder's switch (51 to
   * 96). It expects a tag that the caller has already checked for null. It returns a binding on a
   * tag match and throws on a mismatch.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every local id from 51 to 96 has a case here, and every case returns or throws. Because the
    // table holds only ids 1 to 96, and ids 1 to 50 are settled in the first switch, the null at
    // the end of this method is not reached through getDataBinder.
    switch(localizedLayoutId) {
      // Local id 51: R.layout.fragment_interval_day lands here after missing every case in the
      // first switch, and is matched against "layout/fragment_interval_day_0".
      case  LAYOUT_FRAGMENTINTERVALDAY: {
        if ("layout/fragment_interval_day_0".equals(tag)) {
          return new FragmentIntervalDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interval_day is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTH: {
        if ("layout/fragment_month_0".equals(tag)) {
          return new FragmentMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_month is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTHVIEW: {
        if ("layout/fragment_month_view_0".equals(tag)) {
          return new FragmentMonthViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_month_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTE: {
        if ("layout/fragment_note_0".equals(tag)) {
          return new FragmentNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_note is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASK: {
        if ("layout/fragment_task_0".equals(tag)) {
          return new FragmentTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKAGENDA: {
        if ("layout/fragment_week_agenda_0".equals(tag)) {
          return new FragmentWeekAgendaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_agenda is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKAGENDAADAPTER: {
        if ("layout/fragment_week_agenda_adapter_0".equals(tag)) {
          return new FragmentWeekAgendaAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_agenda_adapter is invalid. Received: " + tag);
      }
      // Local id 59. The tag literal must keep exactly the spelling of the layout name,
      // "verically" included, since it is compared character for character with the tag on the
      // view and with the key in InnerLayoutIdLookup.
      case  LAYOUT_FRAGMENTWEEKAGENDAVERICALLYADAPTER: {
        if ("layout/fragment_week_agenda_verically_adapter_0".equals(tag)) {
          return new FragmentWeekAgendaVericallyAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_agenda_verically_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKVIEW: {
        if ("layout/fragment_week_view_0".equals(tag)) {
          return new FragmentWeekViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYEARVIEW: {
        if ("layout/fragment_year_view_0".equals(tag)) {
          return new FragmentYearViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_year_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTZODIACCATEGORY: {
        if ("layout/fragment_zodiac_category_0".equals(tag)) {
          return new FragmentZodiacCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zodiac_category is invalid. Received: " + tag);
      }
      // Local id 63, the first item_* layout: the tag "layout/item_all_event_0" produces an
      // ItemAllEventBindingImpl.
      case  LAYOUT_ITEMALLEVENT: {
        if ("layout/item_all_event_0".equals(tag)) {
          return new ItemAllEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMINDER: {
        if ("layout/item_reminder_0".equals(tag)) {
          return new ItemReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAVAILIBILITYVIEW: {
        if ("layout/layout_availibility_view_0".equals(tag)) {
          return new LayoutAvailibilityViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_availibility_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCALLERSETTING: {
        if ("layout/layout_caller_setting_0".equals(tag)) {
          return new LayoutCallerSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_caller_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHINESECONTENT: {
        if ("layout/layout_chinese_content_0".equals(tag)) {
          return new LayoutChineseContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chinese_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGOALPROGRESS: {
        if ("layout/layout_goal_progress_0".equals(tag)) {
          return new LayoutGoalProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_goal_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOROSCOPESCROLLFROZENTAB: {
        if ("layout/layout_horoscope_scroll_frozen_tab_0".equals(tag)) {
          return new LayoutHoroscopeScrollFrozenTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horoscope_scroll_frozen_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUMMARY: {
        if ("layout/layout_summary_0".equals(tag)) {
          return new LayoutSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTHUMBNAILYEAR: {
        if ("layout/layout_thumbnail_year_0".equals(tag)) {
          return new LayoutThumbnailYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_thumbnail_year is invalid. Received: " + tag);
      }
      // Local id 73, the first list_item_* layout. Rows inflated from list_item_add_people must
      // carry "layout/list_item_add_people_0".
      case  LAYOUT_LISTITEMADDPEOPLE: {
        if ("layout/list_item_add_people_0".equals(tag)) {
          return new ListItemAddPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_people is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAGENDA: {
        if ("layout/list_item_agenda_0".equals(tag)) {
          return new ListItemAgendaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_agenda is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAVAILABILITYTIME: {
        if ("layout/list_item_availability_time_0".equals(tag)) {
          return new ListItemAvailabilityTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_availability_time is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDAYVIEWEVENT: {
        if ("layout/list_item_day_view_event_0".equals(tag)) {
          return new ListItemDayViewEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_day_view_event is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDEFAULTVIEWTHUMBNAIL: {
        if ("layout/list_item_default_view_thumbnail_0".equals(tag)) {
          return new ListItemDefaultViewThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_default_view_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEVENTCATEGORY: {
        if ("layout/list_item_event_category_0".equals(tag)) {
          return new ListItemEventCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_event_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEVENTVIEW: {
        if ("layout/list_item_event_view_0".equals(tag)) {
          return new ListItemEventViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_event_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGOALREMINDERSELECTION: {
        if ("layout/list_item_goal_reminder_selection_0".equals(tag)) {
          return new ListItemGoalReminderSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_goal_reminder_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGOALREPEATSELECTION: {
        if ("layout/list_item_goal_repeat_selection_0".equals(tag)) {
          return new ListItemGoalRepeatSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_goal_repeat_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGOALTIMESELECTION: {
        if ("layout/list_item_goal_time_selection_0".equals(tag)) {
          return new ListItemGoalTimeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_goal_time_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGOALVIEW: {
        if ("layout/list_item_goal_view_0".equals(tag)) {
          return new ListItemGoalViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_goal_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHEADER: {
        if ("layout/list_item_header_0".equals(tag)) {
          return new ListItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_header is invalid. Received: " + tag);
      }
      // Local id 85. The expected tag is the full layout name followed by "_0", so this layout's
      // tag ends "_1_0" while its resource name ends "_1". The whole string must match, so the two
      // parts cannot be checked separately.
      case  LAYOUT_LISTITEMLANGUAGESELECTION1: {
        if ("layout/list_item_language_selection_1_0".equals(tag)) {
          return new ListItemLanguageSelection1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_language_selection_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMEETING: {
        if ("layout/list_item_meeting_0".equals(tag)) {
          return new ListItemMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCH: {
        if ("layout/list_item_search_0".equals(tag)) {
          return new ListItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSELECTEDAVAILABILITYTIME: {
        if ("layout/list_item_selected_availability_time_0".equals(tag)) {
          return new ListItemSelectedAvailabilityTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_selected_availability_time is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSHOWPEOPLEVERTICALLY: {
        if ("layout/list_item_show_people_vertically_0".equals(tag)) {
          return new ListItemShowPeopleVerticallyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_show_people_vertically is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSUBTASK: {
        if ("layout/list_item_sub_task_0".equals(tag)) {
          return new ListItemSubTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sub_task is invalid. Received: " + tag);
      }
      // Tracing local id 91: R.layout.list_item_task maps to 91, misses the first switch, and
      // lands here. A tag of "layout/list_item_task_0" returns a ListItemTaskBindingImpl; a tag
      // from another layout, such as "layout/list_item_meeting_0", throws an exception that names
      // list_item_task and reports that tag.
      case  LAYOUT_LISTITEMTASK: {
        if ("layout/list_item_task_0".equals(tag)) {
          return new ListItemTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_task is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTASKCATEGORY: {
        if ("layout/list_item_task_category_0".equals(tag)) {
          return new ListItemTaskCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_task_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWEEKAGENDA: {
        if ("layout/list_item_week_agenda_0".equals(tag)) {
          return new ListItemWeekAgendaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_week_agenda is invalid. Received: " + tag);
      }
      case  LAYOUT_SNACBARLYT: {
        if ("layout/snacbar_lyt_0".equals(tag)) {
          return new SnacbarLytBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snacbar_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTLAYOUT: {
        if ("layout/test_layout_0".equals(tag)) {
          return new TestLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_layout is invalid. Received: " + tag);
      }
      // Local id 96 is the highest in the table and the last case. A new layout numbered 97 would
      // need its own case here or in the first switch; without one the lookup would succeed but no
      // binding would be built.
      case  LAYOUT_TOOLBARMAINHOROSCOPE: {
        if ("layout/toolbar_main_horoscope_0".equals(tag)) {
          return new ToolbarMainHoroscopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_main_horoscope is invalid. Received: " + tag);
      }
    }
    // Returned only when the local id has no case in this switch. Through getDataBinder that
    // cannot happen for ids in the table, but it keeps the method total for any other int.
    return null;
  }

  /**
   * Variant for layouts whose root spans several views. A null or empty array returns null. For a
   * known layout, the first view must carry a tag or a RuntimeException is thrown. This switch
   * lists no layouts, so once the tag check passes the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is tested before it is indexed, so views[0] below cannot throw for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local lookup as the single-view method, with 0 again meaning the layout is
    // not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the unknown-layout path and the known-layout path, once its tag check passes, end here.
    return null;
  }

  /**
   * Reverse lookup from a view tag to the R.layout id it names, through InnerLayoutIdLookup. It
   * returns 0 for null or for any tag not in the map. For example, "layout/fragment_day_0" returns
   * R.layout.fragment_day, which can then be passed to getDataBinder, where it becomes local id
   * 48.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first because it is the simplest way to report "no layout" and avoids
    // asking the map for a null key. A null tag gives the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and runs its static block, so the 96-entry map
    // is only built once some caller asks for a layout by tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects. The null test comes before the unboxing, because unboxing a
    // missing entry would throw a NullPointerException; a missing tag becomes 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 3 have names, so 0
   * gives "_all". Any other id yields null, since SparseArray.get returns null for absent keys.
   * Callers must handle a null result.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is the first access to InnerBrLookup.sKeys, so the first call also fills that table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variable ids this one relies on, so a caller can
   * consult them as well. Each call builds a new list holding two new mapper instances; nothing is
   * cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper for the binding library's own base adapters package, referred to by its fully
    // qualified name because it shares the simple name DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second dependency: a DataBinderMapperImpl from another package, also written out in full to
    // avoid clashing with this class's name.
    result.add(new com.calldorado.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table of binding-variable names used by convertBrIdToString. As a nested class with
   * its own static block, it is only loaded and filled on first use, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 4 matches the four entries below. The keys are small consecutive ints
     * starting at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all". The other three names are stored exactly as written, and a lookup returns
      // them unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "includingz");
      sKeys.put(2, "includus");
      sKeys.put(3, "onClickClass");
    }
  }

  /**
   * Holds the tag-to-resource map used by getLayoutId. It is loaded lazily on first access,
   * separately from INTERNAL_LAYOUT_ID_LOOKUP, which the outer class builds as soon as it
   * initializes.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with String keys, since tags are strings. Its initial capacity of 96 matches the
     * 96 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. The values are real R.layout ids,
     * not the local numbers.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(96);

    static {
      // Each key is the same literal that the matching switch case compares against, and each
      // value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local number. That is
      // how a tag can round-trip: tag to resource id here, then resource id to local id to binding
      // in getDataBinder.
      sKeys.put("layout/activity_add_event_0", R.layout.activity_add_event);
      sKeys.put("layout/activity_add_meeting_0", R.layout.activity_add_meeting);
      sKeys.put("layout/activity_add_people_0", R.layout.activity_add_people);
      sKeys.put("layout/activity_add_task_0", R.layout.activity_add_task);
      sKeys.put("layout/activity_agenda_0", R.layout.activity_agenda);
      sKeys.put("layout/activity_calendar_0", R.layout.activity_calendar);
      sKeys.put("layout/activity_chinese_horoscope_0", R.layout.activity_chinese_horoscope);
      sKeys.put("layout/activity_country_holiday_0", R.layout.activity_country_holiday);
      sKeys.put("layout/activity_date_time_setting_0", R.layout.activity_date_time_setting);
      sKeys.put("layout/activity_edit_goal_0", R.layout.activity_edit_goal);
      sKeys.put("layout/activity_event_details_0", R.layout.activity_event_details);
      sKeys.put("layout/activity_event_list_0", R.layout.activity_event_list);
      sKeys.put("layout/activity_goal_0", R.layout.activity_goal);
      sKeys.put("layout/activity_goal_details_0", R.layout.activity_goal_details);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_horoscope_0", R.layout.activity_horoscope);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_meeting_0", R.layout.activity_meeting);
      sKeys.put("layout/activity_meeting_details_0", R.layout.activity_meeting_details);
      sKeys.put("layout/activity_month_view_0", R.layout.activity_month_view);
      sKeys.put("layout/activity_new_goal_0", R.layout.activity_new_goal);
      sKeys.put("layout/activity_notification_setting_0", R.layout.activity_notification_setting);
      sKeys.put("layout/activity_overlay_permission_0", R.layout.activity_overlay_permission);
      sKeys.put("layout/activity_pop_up_0", R.layout.activity_pop_up);
      sKeys.put("layout/activity_reminder_0", R.layout.activity_reminder);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_location_0", R.layout.activity_search_location);
      sKeys.put("layout/activity_select_week_view_0", R.layout.activity_select_week_view);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_task_details_0", R.layout.activity_task_details);
      sKeys.put("layout/activity_task_main_0", R.layout.activity_task_main);
      sKeys.put("layout/activity_task_new_0", R.layout.activity_task_new);
      sKeys.put("layout/activity_week_agenda_0", R.layout.activity_week_agenda);
      sKeys.put("layout/activity_week_view_0", R.layout.activity_week_view);
      sKeys.put("layout/activity_year_month_view_0", R.layout.activity_year_month_view);
      sKeys.put("layout/activity_your_availability_0", R.layout.activity_your_availability);
      // Dialog entries. A dialog layout's tag resolves to its resource id just like an activity
      // layout's does.
      sKeys.put("layout/dialog_add_task_0", R.layout.dialog_add_task);
      sKeys.put("layout/dialog_date_select_0", R.layout.dialog_date_select);
      sKeys.put("layout/dialog_date_select_new_0", R.layout.dialog_date_select_new);
      sKeys.put("layout/dialog_reminder_select_new_0", R.layout.dialog_reminder_select_new);
      sKeys.put("layout/dialog_repeat_select_new_0", R.layout.dialog_repeat_select_new);
      sKeys.put("layout/dialog_select_country_0", R.layout.dialog_select_country);
      sKeys.put("layout/dialog_select_language_0", R.layout.dialog_select_language);
      sKeys.put("layout/dialog_select_time_0", R.layout.dialog_select_time);
      sKeys.put("layout/fragment_add_reminder_0", R.layout.fragment_add_reminder);
      sKeys.put("layout/fragment_day_0", R.layout.fragment_day);
      sKeys.put("layout/fragment_event_list_0", R.layout.fragment_event_list);
      sKeys.put("layout/fragment_horoscope_0", R.layout.fragment_horoscope);
      // Entries from fragment_interval_day on correspond to switch cases in
      // internalGetViewDataBinding1, but here they sit in the same flat map. The split between the
      // two dispatch methods makes no difference to tag lookup.
      sKeys.put("layout/fragment_interval_day_0", R.layout.fragment_interval_day);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_month_0", R.layout.fragment_month);
      sKeys.put("layout/fragment_month_view_0", R.layout.fragment_month_view);
      sKeys.put("layout/fragment_note_0", R.layout.fragment_note);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/fragment_week_agenda_0", R.layout.fragment_week_agenda);
      sKeys.put("layout/fragment_week_agenda_adapter_0", R.layout.fragment_week_agenda_adapter);
      sKeys.put("layout/fragment_week_agenda_verically_adapter_0", R.layout.fragment_week_agenda_verically_adapter);
      sKeys.put("layout/fragment_week_view_0", R.layout.fragment_week_view);
      sKeys.put("layout/fragment_year_view_0", R.layout.fragment_year_view);
      sKeys.put("layout/fragment_zodiac_category_0", R.layout.fragment_zodiac_category);
      sKeys.put("layout/item_all_event_0", R.layout.item_all_event);
      sKeys.put("layout/item_reminder_0", R.layout.item_reminder);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/layout_availibility_view_0", R.layout.layout_availibility_view);
      sKeys.put("layout/layout_caller_setting_0", R.layout.layout_caller_setting);
      sKeys.put("layout/layout_chinese_content_0", R.layout.layout_chinese_content);
      sKeys.put("layout/layout_goal_progress_0", R.layout.layout_goal_progress);
      sKeys.put("layout/layout_horoscope_scroll_frozen_tab_0", R.layout.layout_horoscope_scroll_frozen_tab);
      sKeys.put("layout/layout_summary_0", R.layout.layout_summary);
      sKeys.put("layout/layout_thumbnail_year_0", R.layout.layout_thumbnail_year);
      sKeys.put("layout/list_item_add_people_0", R.layout.list_item_add_people);
      sKeys.put("layout/list_item_agenda_0", R.layout.list_item_agenda);
      sKeys.put("layout/list_item_availability_time_0", R.layout.list_item_availability_time);
      sKeys.put("layout/list_item_day_view_event_0", R.layout.list_item_day_view_event);
      sKeys.put("layout/list_item_default_view_thumbnail_0", R.layout.list_item_default_view_thumbnail);
      sKeys.put("layout/list_item_event_category_0", R.layout.list_item_event_category);
      sKeys.put("layout/list_item_event_view_0", R.layout.list_item_event_view);
      sKeys.put("layout/list_item_goal_reminder_selection_0", R.layout.list_item_goal_reminder_selection);
      sKeys.put("layout/list_item_goal_repeat_selection_0", R.layout.list_item_goal_repeat_selection);
      sKeys.put("layout/list_item_goal_time_selection_0", R.layout.list_item_goal_time_selection);
      sKeys.put("layout/list_item_goal_view_0", R.layout.list_item_goal_view);
      sKeys.put("layout/list_item_header_0", R.layout.list_item_header);
      // The key is the layout name plus "_0", giving "list_item_language_selection_1_0". It must
      // stay identical to the literal in case 85, or getLayoutId and getDataBinder would disagree
      // about this layout.
      sKeys.put("layout/list_item_language_selection_1_0", R.layout.list_item_language_selection_1);
      sKeys.put("layout/list_item_meeting_0", R.layout.list_item_meeting);
      sKeys.put("layout/list_item_search_0", R.layout.list_item_search);
      sKeys.put("layout/list_item_selected_availability_time_0", R.layout.list_item_selected_availability_time);
      sKeys.put("layout/list_item_show_people_vertically_0", R.layout.list_item_show_people_vertically);
      sKeys.put("layout/list_item_sub_task_0", R.layout.list_item_sub_task);
      sKeys.put("layout/list_item_task_0", R.layout.list_item_task);
      sKeys.put("layout/list_item_task_category_0", R.layout.list_item_task_category);
      sKeys.put("layout/list_item_week_agenda_0", R.layout.list_item_week_agenda);
      sKeys.put("layout/snacbar_lyt_0", R.layout.snacbar_lyt);
      sKeys.put("layout/test_layout_0", R.layout.test_layout);
      // Last of the 96 entries. A tag that appears here but has no constant, table entry and
      // switch case would resolve to a resource id for which getDataBinder returns null.
      sKeys.put("layout/toolbar_main_horoscope_0", R.layout.toolbar_main_horoscope);
    }
  }
}

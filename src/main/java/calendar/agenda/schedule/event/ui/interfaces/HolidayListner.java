/*
 * Callbacks for checking or unchecking a NationalHoliday at a list position.
 */
package calendar.agenda.schedule.event.ui.interfaces;

import calendar.agenda.schedule.event.model.NationalHoliday;

public interface HolidayListner {

    public void onHolidayCheck(int position, NationalHoliday holiday);

    public void onHolidayUncheck(int postion, NationalHoliday holiday);
}

/*
 * Callback for unchecking a NationalHoliday at a position, with an extra boolean flag.
 */
package calendar.agenda.schedule.event.ui.interfaces;

import calendar.agenda.schedule.event.model.NationalHoliday;

public interface HolidaySelectListner {

    public void onUnCheckHoliday(int pos, NationalHoliday holiday,boolean b);
}

/*
 * Declares a class with no fields, whose only constructor does nothing.
 */
package calendar.agenda.schedule.event.eventModel;

public class UpdateView {

    public UpdateView() {
    }
}

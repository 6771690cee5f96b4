/*
 * Declares an empty public class with no fields or methods.
 */
package calendar.agenda.schedule.event;

public class DataBindingTriggerClass {
}

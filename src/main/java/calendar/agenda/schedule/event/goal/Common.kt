/*
 * Top-level mutable variables holding goal-setup values for the process; each starts at zero, an
 * empty string or Pair(0, "").
 */
package calendar.agenda.schedule.event.goal

 var goalDateSet: Long = 0
 var goalTimeSet: Long = 0
 var goalTitle: String = ""
 var bestTime: String = ""
 var goalTimeSetHour = 0
 var goalTimeSetMin = 0
 var goalRepeat: Pair<Int, String> = Pair(0, "")
 var goalRepeatNumber = 0
 var goalTime: String = ""
 var goalReminder: String = ""
 var session = ""

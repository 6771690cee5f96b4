package calendar.agenda.schedule.event.messaging

/**
 * Intent actions. The handler sets TYPE_SALE2 when both counts are zero.
 */
const val ACTION_TOMORROW_TASK = "ACTION_TOMORROW_TASK"
const val TYPE_SALE1 = "sales1"
const val TYPE_SALE2 = "sales2"
const val TYPE_EVENT_COUNT = "event_count"

package calendar.agenda.schedule.event.memo.model.entity

/**
 * Only active notes can be pinned. The database sorts by the ordinal, so PINNED must stay last.
 */
enum class PinnedStatus {
    CANT_PIN,
    UNPINNED,
    PINNED
}

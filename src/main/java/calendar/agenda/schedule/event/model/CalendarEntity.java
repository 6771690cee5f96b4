/*
 * Defines a closed set of immutable calendar items: Event and BlockedTimeSlot are the only
 * subclasses. Each one stores its values in final fields set once by its constructor. It exposes
 * them through getters, matching componentN accessors, a copy method that builds a fresh instance
 * and a toString that lists every field.
 */
package calendar.agenda.schedule.event.model;

import java.time.LocalDateTime;

public abstract class CalendarEntity {
    /**
     * A private constructor can only be called from inside this class, so only the nested classes
     * below can extend CalendarEntity.
     */
    private CalendarEntity() { }

    /**
     * Distinct from the persisted Event class in the same package; inside CalendarEntity the bare
     * name Event refers to this nested class.
     */
    public static final class Event extends CalendarEntity {
        private final long id;
        private final CharSequence title;
        private final LocalDateTime startTime;
        private final LocalDateTime endTime;
        private final CharSequence location;
        private final int color;
        private final boolean isAllDay;
        private final boolean isCanceled;

        /**
         * Values are stored as given, with no null checks and no check that startTime comes before
         * endTime.
         */
        public Event(long id, CharSequence title, LocalDateTime startTime, LocalDateTime endTime, CharSequence location, int color, boolean isAllDay, boolean isCanceled){
            this.id= id;
            this.title = title;
            this.startTime = startTime;
            this.endTime = endTime;
            this.location = location;
            this.color = color;
            this.isAllDay = isAllDay;
            this.isCanceled = isCanceled;
        }

        public long getId(){
            return this.id;
        }

        public CharSequence getTitle(){
            return this.title;
        }

        public LocalDateTime getStartTime(){
            return this.startTime;
        }

        public LocalDateTime getEndTime(){
            return this.endTime;
        }

        public CharSequence getLocation(){
            return this.location;
        }

        public int getColor(){
            return this.color;
        }

        public boolean isAllDay(){
            return this.isAllDay;
        }

        public boolean isCanceled(){
            return this.isCanceled;
        }

        /**
         * @return id
         */
        public long component1() {
            return this.id;
        }

        /**
         * @return title
         */
        public CharSequence component2() {
            return this.title;
        }

        /**
         * @return startTime
         */
        public LocalDateTime component3() {
            return this.startTime;
        }

        /**
         * @return endTime
         */
        public LocalDateTime component4() {
            return this.endTime;
        }

        /**
         * @return location
         */
        public CharSequence component5() {
            return this.location;
        }

        /**
         * @return color
         */
        public int component6() {
            return this.color;
        }

        /**
         * @return isAllDay
         */
        public boolean component7() {
            return this.isAllDay;
        }

        /**
         * @return isCanceled
         */
        public boolean component8() {
            return this.isCanceled;
        }

        /**
         * Creates a new Event with the given values.
         */
        public CalendarEntity.Event copy(long id, CharSequence title, LocalDateTime startTime, LocalDateTime endTime, CharSequence location, int color, boolean isAllDay, boolean isCanceled) {
            return new CalendarEntity.Event(id ,title ,startTime ,endTime ,location ,color ,isAllDay ,isCanceled);
        }

        @Override
        public String toString() {
            // Produces text such as Event(id=5, title=Lunch, ..., isCanceled=false); CharSequence
            // and LocalDateTime values are added with their own toString, and null becomes "null".
            return "Event(id=" + this.id + ", title=" + this.title + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", location=" + this.location + ", color=" + this.color + ", isAllDay=" + this.isAllDay + ", isCanceled=" + this.isCanceled + ")";
        }
    }

    /**
     * A time range with only an id and bounds, holding no title, colour or location.
     */
    public static final class BlockedTimeSlot extends CalendarEntity {
        private final long id;
        private final LocalDateTime startTime;
        private final LocalDateTime endTime;

        public BlockedTimeSlot(long id, LocalDateTime startTime, LocalDateTime endTime) {
            this.id = id;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getId(){
            return this.id;
        }

        public LocalDateTime getStartTime(){
            return this.startTime;
        }

        public LocalDateTime getEndTime(){
            return this.endTime;
        }

        /**
         * @return id
         */
        public long component1() {
            return this.id;
        }

        /**
         * @return startTime
         */
        public LocalDateTime component2() {
            return this.startTime;
        }

        /**
         * @return endTime
         */
        public LocalDateTime component3() {
            return this.endTime;
        }

        /**
         * Like Event.copy, ignores this instance's fields and needs all three values.
         */
        public CalendarEntity.BlockedTimeSlot copy(long id, LocalDateTime startTime, LocalDateTime endTime){
            return new CalendarEntity.BlockedTimeSlot(id, startTime, endTime);
        }

        @Override
        public String toString() {
            return "BlockedTimeSlot(id=" + this.id + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ")";
        }
    }
}

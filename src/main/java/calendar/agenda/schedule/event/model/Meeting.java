/*
 * Maps one row of the ORMLite table "Meeting", read and written through MeetingDaoImpl, and is
 * Serializable as a whole. Scalar details such as name, duration, notification, notes, location
 * and online-meeting strings are stored as columns. The people and availability lists are stored
 * as serialized blobs. The nested AvailibilityTime class is one element of the availability list,
 * so it must itself be Serializable for the blob to be written.
 */
package calendar.agenda.schedule.event.model;

import calendar.agenda.schedule.event.database.MeetingDaoImpl;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.SerializableType;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

@DatabaseTable(tableName = "Meeting", daoClass = MeetingDaoImpl.class)
public class Meeting implements Serializable {

    public String getGoogleMeetUrl() {
        return googleMeetUrl;
    }

    public void setGoogleMeetUrl(String googleMeetUrl) {
        this.googleMeetUrl = googleMeetUrl;
    }

    public String getGoogleMeetNumber() {
        return googleMeetNumber;
    }

    public void setGoogleMeetNumber(String googleMeetNumber) {
        this.googleMeetNumber = googleMeetNumber;
    }

    public String getGoogleMeetMoreNumber() {
        return googleMeetMoreNumber;
    }

    public void setGoogleMeetMoreNumber(String googleMeetMoreNumber) {
        this.googleMeetMoreNumber = googleMeetMoreNumber;
    }

    /**
     * Stored as free text; the code applies no format to the URL or numbers.
     */
    @DatabaseField
    String googleMeetUrl;
    @DatabaseField
    String googleMeetNumber;
    @DatabaseField
    String googleMeetMoreNumber;

    public boolean isCalendar() {
        return isCalendar;
    }

    public void setCalendar(boolean calendar) {
        isCalendar = calendar;
    }

    /**
     * The initializer already gives false; both constructors set it again, and setCalendar is the
     * only other writer.
     */
    @DatabaseField
    boolean isCalendar = false;

    public String getLoginMailId() {
        return loginMailId;
    }

    public void setLoginMailId(String loginMailId) {
        this.loginMailId = loginMailId;
    }

    /**
     * Plain text column; nothing here links it to calendarEventId.
     */
    @DatabaseField
    String loginMailId;

    public String getCalendarEventId() {
        return calendarEventId;
    }

    public void setCalendarEventId(String calendarEventId) {
        this.calendarEventId = calendarEventId;
    }

    @DatabaseField
    String calendarEventId;
    /**
     * Assigned by the database when the row is created; setId overwrites it in memory only.
     */
    @DatabaseField(generatedId = true)
    int id;
    /**
     * Public, so code can change it without going through setMeetingName.
     */
    @DatabaseField
    public String meetingName;
    @DatabaseField
    String duration;
    @DatabaseField
    String notification;
    @DatabaseField
    String notes;
    @DatabaseField
    double latitude;
    @DatabaseField
    double longitude;
    @DatabaseField
    String location;
    @DatabaseField
    String locationTag;

    /**
     * Both lists are written with Java serialization, so every AddPeople and AvailibilityTime
     * element must be Serializable; a null list is stored as null.
     */
    @DatabaseField(persisterClass = SerializableType.class)
    List<AddPeople> addPeopleList;
    @DatabaseField(persisterClass = SerializableType.class)
    List<AvailibilityTime> availibilityTimeList;

    /**
     * ORMLite builds loaded rows through this no-argument constructor.
     */
    public Meeting() {
        this.isCalendar = false;
    }

    /**
     * The list is stored as passed, so later changes to the caller's list show here; location,
     * coordinates and addPeopleList stay unset.
     */
    public Meeting(String meetingName, String duration, String notification, String notes, List<AvailibilityTime> availibilityTimeList) {
        this.meetingName = meetingName;
        this.duration = duration;
        this.notification = notification;
        this.notes = notes;
        this.availibilityTimeList = availibilityTimeList;
        this.isCalendar = false;
    }

    public String getMeetingName(){
        return this.meetingName;
    }

    public void setMeetingName(String meetingName){
        this.meetingName = meetingName;
    }

    public String getDuration(){
        return this.duration;
    }

    public void setDuration(String duration){
        this.duration = duration;
    }

    public String getNotification(){
        return this.notification;
    }

    public void setNotification(String notification){
        this.notification = notification;
    }

    public String getNotes(){
        return this.notes;
    }

    public void setNotes(String notes){
        this.notes = notes;
    }

    public double getLatitude(){
        return this.latitude;
    }

    public void setLatitude(double latitude){
        this.latitude = latitude;
    }

    public double getLongitude(){
        return this.longitude;
    }

    public void setLongitude(double longitude){
        this.longitude = longitude;
    }

    public String getLocation(){
        return this.location;
    }

    public void setLocation(String location){
        this.location = location;
    }

    public String getLocationTag(){
        return this.locationTag;
    }

    public void setLocationTag(String locationTag){
        this.locationTag = locationTag;
    }

    public int getId(){
        return this.id;
    }

    public void setId(int id){
        this.id = id;
    }

    public List<AddPeople> getAddPeopleList(){
        return this.addPeopleList;
    }

    public void setAddPeopleList(List<AddPeople> addPeopleList){
        this.addPeopleList = addPeopleList;
    }

    public List<AvailibilityTime> getAvailibilityTimeList(){
        return this.availibilityTimeList;
    }

    public void setAvailibilityTimeList(List<AvailibilityTime> availibilityTimeList){
        this.availibilityTimeList = availibilityTimeList;
    }
    /**
     * Static, so it can be serialized on its own without an enclosing Meeting; it has no
     * no-argument constructor.
     */
    public static class AvailibilityTime implements Serializable{
        String day;
        /**
         * startTime and endTime are stored as raw longs with no check that start precedes end.
         */
        long startTime;
        long endTime;
        String meetingDate;

        public AvailibilityTime(String day, long startTime, long endTime, String meetingDate) {
            this.day = day;
            this.startTime = startTime;
            this.endTime = endTime;
            this.meetingDate = meetingDate;
        }

        public String getDay(){
            return this.day;
        }

        public void setDay(String day){
            this.day = day;
        }

        public long getStartTime(){
            return this.startTime;
        }

        public void setStartTime(long startTime){
          this.startTime = startTime;
        }

        public long getEndTime(){
            return this.endTime;
        }

        public void setEndTime(long endTime){
            this.endTime = endTime;
        }

        public String getMeetingDate(){
            return this.meetingDate;
        }

        public void setMeetingDate(String meetingDate){
            this.meetingDate = meetingDate;
        }
    }
}

/*
 * Maps one row of the ORMLite table "Event", read and written through EventDaoImpl, and is
 * Serializable so a whole instance can be passed as a single object. Only fields marked
 * @DatabaseField are stored; taskType, isBirthday, localDate, calendarId and countryHolidayList
 * live only in memory and reset to defaults when a row is loaded. The constructors fill different
 * subsets of fields, leaving the rest at Java defaults. List fields are saved as serialized blobs,
 * so their elements must be serializable.
 */
package calendar.agenda.schedule.event.model;

import calendar.agenda.schedule.event.database.EventDaoImpl;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.SerializableType;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "Event", daoClass = EventDaoImpl.class)
public class Event implements Serializable {
    /**
     * These strings equal the names of the fields type, Date and countryName, which ORMLite uses
     * as column names by default, so queries can use them as column keys.
     */
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_LOCAL_DATE = "Date";
    public static final String FIELD_COUNTRY_NAME = "countryName";
    /**
     * Not persisted, so a loaded row always has 0 here until setTaskType is called.
     */
    public int taskType = 0;
    /**
     * Not persisted; rows read back from the database report false.
     */
    boolean isBirthday = false;
    @DatabaseField
    double latitude;
    @DatabaseField
    double longitude;
    @DatabaseField
    private String location;
    @DatabaseField
    String locationTag;
    /**
     * The database assigns this value when a row is created; it is read and written through
     * getEventId and setEventId, not through the String eventId.
     */
    @DatabaseField(generatedId = true)
    int id;

    public List<String> getCountryHolidayList() {
        return countryHolidayList;
    }

    /**
     * Not persisted; starts empty on every new or loaded instance.
     */
    List<String> countryHolidayList = new ArrayList<>();

    /**
     * ORMLite needs a no-argument constructor to build objects from rows.
     */
    public Event(){

    }

    /**
     * Parameter endTime goes to eventEndTime and enDate to eventEndDate; callers must pass the
     * time before the date. Only this constructor sets isPin.
     */
    public Event(String eventName, String date, long eventStartTime, long eventStartDate, int type, boolean isPin, boolean isComplete, long endTime, long enDate){
        this.eventname = eventName;
        this.Date = date;
        this.eventStartTime = eventStartTime;
        this.eventStartDate = eventStartDate;
        this.type = type;
        this.isPin = isPin;
        this.isComplete = isComplete;
        this.eventEndDate = enDate;
        this.eventEndTime = endTime;
    }
    /**
     * Leaves notes, isPin and location fields unset; isComplete stays false.
     */
    public Event(String eventName, String date, long repeateTime, String repeateEvent,
                 String alert, String secondAlert, long eventStartTime,long eventEndTime ,
                 long eventStartDate,long eventEndDate, String showAs,
                 boolean isAllDay, int type){
        this.eventname = eventName;
        this.Date = date;
        this.repeateTime = repeateTime;
        this.repeateEvent = repeateEvent;
        this.alert = alert;
        this.secondAlert = secondAlert;
        this.eventStartTime = eventStartTime;
        this.eventEndTime = eventEndTime;
        this.eventStartDate = eventStartDate;
        this.eventEndDate = eventEndDate;
        this.showAs = showAs;
        this.isAllDay = isAllDay;
        this.type = type;
    }
    /**
     * Same assignments as the previous constructor, plus notes.
     */
    public Event(String eventName, String date,long repeateTime, String repeateEvent, String alert, String secondAlert,long eventStartTime,long eventEndTime ,
                 long eventStartDate,long eventEndDate, String showAs, boolean isAllDay, int type, String notes){
        this.eventname = eventName;
        this.Date = date;
        this.repeateTime = repeateTime;
        this.repeateEvent = repeateEvent;
        this.alert = alert;
        this.secondAlert = secondAlert;
        this.eventStartTime = eventStartTime;
        this.eventEndTime = eventEndTime;
        this.eventStartDate = eventStartDate;
        this.eventEndDate = eventEndDate;
        this.showAs = showAs;
        this.isAllDay = isAllDay;
        this.type = type;
        this.notes = notes;
    }
    /**
     * The String EventId fills the text eventId column, not the generated int id.
     */
    public Event(String EventId,String eventName, LocalDate date,int type, boolean isAllDay,boolean isBirthday,String countryName){
        this.eventId = EventId;
        this.eventname = eventName;
        this.localDate = date;
        this.type = type;
        this.isAllDay = isAllDay;
        this.isBirthday = isBirthday;
        this.countryName = countryName;
    }
    /**
     * Parameter order differs from the neighbouring constructors, with isBirthday before type;
     * overloads are chosen by parameter types, so swapping two arguments can select a different
     * constructor.
     */
    public Event(String EventId,String eventName, LocalDate date, boolean isBirthday, int type, String countryName){
        this.eventId = EventId;
        this.eventname = eventName;
        this.localDate = date;
        this.type = type;
        this.isBirthday = isBirthday;
        this.countryName = countryName;
    }

    /**
     * Same as the 7-argument LocalDate constructor but leaves eventId null.
     */
    public Event(String eventName, LocalDate date ,int type, boolean isAllDay,boolean isBirthday,String countryName){
        this.eventname = eventName;
        this.localDate = date;
        this.type = type;
        this.isAllDay = isAllDay;
        this.isBirthday = isBirthday;
        this.countryName = countryName;
    }


    public Event(String eventName, LocalDate date , boolean isBirthday, int type, String countryName){
        this.eventname = eventName;
        this.localDate = date;
        this.type = type;
        this.isBirthday = isBirthday;
        this.countryName = countryName;
    }

    /**
     * SerializableType stores each list as a Java-serialized blob, so every element must be
     * Serializable or the write fails; a null list is stored as null.
     */
    @DatabaseField(persisterClass = SerializableType.class)
    List<String> eventType;
    @DatabaseField(persisterClass = SerializableType.class)
    List<String> attachmentList;


    @DatabaseField(persisterClass = SerializableType.class)
    List<SubTask> subTaskList;
    @DatabaseField
    String eventId;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Zero until set, so a row saved without a start date keeps 0.
     */
    @DatabaseField
    private long eventStartDate =0;
    @DatabaseField
    private String eventname;
    /**
     * The capitalised field name is the column name "Date" that FIELD_LOCAL_DATE refers to.
     */
    @DatabaseField
    private String Date;
    @DatabaseField
    private long eventStartTime;
    @DatabaseField
    private int type;
    public Boolean getPin() {
        return isPin;
    }

    /**
     * A Boolean, not a boolean: it stays null unless set by the first constructor or setPin, so
     * callers that unbox getPin must allow for null.
     */
    @DatabaseField
    private Boolean isPin;

    public Boolean getComplete() {
        return isComplete;
    }

    /**
     * Defaults to false in every constructor, but setComplete can still store null.
     */
    @DatabaseField
    private Boolean isComplete=false;

    @DatabaseField
    private long eventEndDate;
    @DatabaseField
    private long eventEndTime;
    @DatabaseField
    private long repeateTime;

    public String getRepeateEvent() {
        return repeateEvent;
    }

    @DatabaseField
    private String repeateEvent;
    @DatabaseField
    private String alert;
    @DatabaseField
    private String secondAlert;
    @DatabaseField
    private String showAs;

    public boolean isAllDay() {
        return isAllDay;
    }

    @DatabaseField
    private boolean isAllDay;
    @DatabaseField
    private String notes;
    /**
     * Not persisted, so a loaded row always has a null localDate.
     */
    private LocalDate localDate;

    public String getAlert() {
        return alert;
    }

    public List<String> getAttachmentList() {
        return attachmentList;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDate() {
        return Date;
    }

    public long getEventEndDate() {
        return eventEndDate;
    }
    public long getEventEndTime() {
        return eventEndTime;
    }

    /**
     * Returns the generated int id; getEventId1 returns the separate String eventId.
     */
    public int getEventId() {
        return id;
    }

    public String getEventId1() {
        return eventId;
    }

    public long getEventStartDate() {
        return eventStartDate;
    }
    public long getEventStartTime() {
        return eventStartTime;
    }

    public List<String> getEventType() {
        return eventType;
    }

    public String getEventname() {
        return eventname;
    }

    public double getLatitude() {
        return latitude;
    }

    public LocalDate getLocalDate() {
        return localDate;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationTag() {
        return locationTag;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getRepeateTime() {
        return repeateTime;
    }

    public String getSecondAlert() {
        return secondAlert;
    }
    public String getShowAs() {
        return showAs;
    }

    public List<SubTask> getSubTaskList() {
        return subTaskList;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getType() {
        return type;
    }

    public boolean isBirthday() {
        return isBirthday;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setAllDay(boolean allDay) {
        isAllDay = allDay;
    }

    public void setAttachmentList(List<String> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setBirthday(boolean birthday) {
        isBirthday = birthday;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
    }

    public void setCountryHolidayList(List<String> countryHolidayList) {
        this.countryHolidayList = countryHolidayList;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setEventEndDate(long eventEndDate) {
        this.eventEndDate = eventEndDate;
    }

    public void setEventEndTime(long eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    public void setEventId(int id) {
        this.id = id;
    }

    public void setEventId1(String eventId) {
        this.eventId = eventId;
    }

    public void setEventStartDate(long eventStartDate) {
        this.eventStartDate = eventStartDate;
    }

    public void setEventStartTime(long eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public void setEventType(List<String> eventType) {
        this.eventType = eventType;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocalDate(LocalDate localDate) {
        this.localDate = localDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationTag(String locationTag) {
        this.locationTag = locationTag;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPin(Boolean pin) {
        isPin = pin;
    }

    public void setRepeateEvent(String repeateEvent) {
        this.repeateEvent = repeateEvent;
    }

    public void setRepeateTime(long repeateTime) {
        this.repeateTime = repeateTime;
    }

    public void setSecondAlert(String secondAlert) {
        this.secondAlert = secondAlert;
    }

    public void setShowAs(String showAs) {
        this.showAs = showAs;
    }

    public void setSubTaskList(List<SubTask> subTaskList) {
        this.subTaskList = subTaskList;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Not persisted, unlike countryName below it.
     */
    String calendarId;
    @DatabaseField
    String countryName;
}

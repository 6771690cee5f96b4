package calendar.agenda.schedule.event.model;

import java.io.Serializable;

/**
 * A meeting guest, stored inside Meeting.addPeopleList as part of a serialized list.
 */
public class AddPeople implements Serializable {
    private String name;
    private String emailId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }
}

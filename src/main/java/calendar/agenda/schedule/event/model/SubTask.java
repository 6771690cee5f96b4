package calendar.agenda.schedule.event.model;

import java.io.Serializable;

/**
 * One subtask of a task, stored inside Event.subTaskList as part of a serialized list.
 */
public class SubTask implements Serializable {
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

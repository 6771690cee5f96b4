/*
 * Describes one permission prompt entry: a name, an int image value and a message that are fixed
 * at construction, plus a grant flag that setGrant can change later.
 */
package calendar.agenda.schedule.event.model;

import java.io.Serializable;

public class PermissionList implements Serializable {
    private final String PermissionName;

    public int getPermissionImage() {
        return PermissionImage;
    }

    /**
     * Kept as a plain int; this class never reads it beyond the getter.
     */
    private final int PermissionImage;

    public PermissionList(String permissionName, int permissionImage, String permissionMessage, boolean isGrant) {
        PermissionName = permissionName;
        PermissionImage = permissionImage;
        PermissionMessage = permissionMessage;
        this.isGrant = isGrant;
    }

    public String getPermissionMessage() {
        return PermissionMessage;
    }

    private final String PermissionMessage;

    public String getPermissionName() {
        return PermissionName;
    }

    public boolean isGrant() {
        return isGrant;
    }

    public void setGrant(boolean grant) {
        isGrant = grant;
    }

    /**
     * The only mutable field, so an entry can be reused after the grant state changes.
     */
    private boolean isGrant;
}

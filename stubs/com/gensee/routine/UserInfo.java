// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.routine;

/** A user in the room; the SDK fills it when a room is joined. */
public class UserInfo {
    private long id;
    private String name;
    private int role;
    private boolean studentRole = true;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRole() {
        return role;
    }

    public boolean isStudentRole() {
        return studentRole;
    }
}

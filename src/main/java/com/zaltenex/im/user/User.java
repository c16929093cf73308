/*
 * Mutable description of a chat participant: uid, name, role, platform, status and icon. The three
 * constructors fill progressively more fields and leave the rest at Java defaults.
 */
package com.zaltenex.im.user;

/**
 * A chat participant: the sender of a message or an assistant.
 */
public class User {
    private long uid;
    private String name;
    private RoleType role;
    private int platform;
    private UserState status;
    private int icon;
    /**
     * No setter exists, so isUnread returns false for every User built through this class.
     */
    private boolean unread;

    /**
     * Leaves uid, platform and icon at 0 and the object fields null until setters run.
     */
    public User() {
    }

    public User(long uid, String name, RoleType role) {
        this.uid = uid;
        this.name = name;
        this.role = role;
    }

    /**
     * Delegates uid, name and role to the three-argument constructor, so only platform and status
     * are set here; icon stays 0.
     */
    public User(long uid, String name, RoleType role, int platform, UserState status) {
        this(uid, name, role);
        this.platform = platform;
        this.status = status;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RoleType getRole() {
        return role;
    }

    public void setRole(RoleType role) {
        this.role = role;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public UserState getStatus() {
        return status;
    }

    public void setStatus(UserState status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}

/*
 * Holds one attendance session's location, allowed range, sign-in and sign-out time windows, and
 * the recorded status and time of each. Every member is a plain getter or setter, with no checks.
 */
package com.lorlanex.app.yunqi.home.bean;

public class AppClockInfo {

    private int attendanceScope;
    /**
     * Starts as "", so getAddress is non-null unless setAddress(null) is called; fullAddress has
     * no default and starts null.
     */
    private String address = "";
    private String fullAddress;
    /**
     * Raw int flag, kept under this exact spelling; there is no boolean helper.
     */
    private int isOpenPostion;
    /**
     * latitude and longitude are floats, which hold about seven significant digits, and read 0 if
     * never set.
     */
    private float latitude;
    private float longitude;
    private String sessionName;
    /**
     * The window bounds are longs whose unit this class does not fix; nothing checks that a start
     * comes before its end.
     */
    private long signInStartTime;
    private long signInEndTime;

    /**
     * Each status is a raw int stored next to its matching time, and each field is set on its own.
     */
    private int signInStatus;
    private long signInTime;
    private int signOutStatus;
    private long signOutTime;

    /**
     * The sign-out window is declared after the status fields but pairs with signOutStatus and
     * signOutTime, just as the sign-in window pairs with its own.
     */
    private long signOutStartTime;
    private long signOutEndTime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAttendanceScope() {
        return attendanceScope;
    }

    public void setAttendanceScope(int attendanceScope) {
        this.attendanceScope = attendanceScope;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public int getIsOpenPostion() {
        return isOpenPostion;
    }

    public void setIsOpenPostion(int isOpenPostion) {
        this.isOpenPostion = isOpenPostion;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public long getSignInStartTime() {
        return signInStartTime;
    }

    public void setSignInStartTime(long signInStartTime) {
        this.signInStartTime = signInStartTime;
    }

    public long getSignInEndTime() {
        return signInEndTime;
    }

    public void setSignInEndTime(long signInEndTime) {
        this.signInEndTime = signInEndTime;
    }

    public long getSignOutStartTime() {
        return signOutStartTime;
    }

    public void setSignOutStartTime(long signOutStartTime) {
        this.signOutStartTime = signOutStartTime;
    }

    public long getSignOutEndTime() {
        return signOutEndTime;
    }

    public void setSignOutEndTime(long signOutEndTime) {
        this.signOutEndTime = signOutEndTime;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }

    public long getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(long signInTime) {
        this.signInTime = signInTime;
    }

    public int getSignOutStatus() {
        return signOutStatus;
    }

    public void setSignOutStatus(int signOutStatus) {
        this.signOutStatus = signOutStatus;
    }

    public long getSignOutTime() {
        return signOutTime;
    }

    public void setSignOutTime(long signOutTime) {
        this.signOutTime = signOutTime;
    }
}

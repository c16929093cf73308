/*
 * Holds the data read from a scan: class, session, time window, access code and two int codes. It
 * travels between components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the fields in the same order. isSameSession tests whether another faceCourseId and session pair
 * matches this one.
 */
package com.lorlanex.app.yunqi.home.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ScanBean implements Parcelable {

    private String classId;
    private int sessionId;
    private long startTime;
    private long endTime;
    private String accessCode;
    /**
     * Defaults to -1 and keeps its value through a parcel round trip.
     */
    private int coreType = -1;
    private String faceCourseId;
    private int exam;

    /**
     * The only constructor. It reads the fields in exactly the order writeToParcel writes them:
     * faceCourseId, sessionId, classId, accessCode, startTime, endTime, coreType, exam. Reordering
     * one side without the other shifts values into the wrong fields.
     */
    protected ScanBean(Parcel in) {
        faceCourseId = in.readString();
        sessionId = in.readInt();
        classId = in.readString();
        accessCode = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        coreType = in.readInt();
        exam = in.readInt();
    }

    /**
     * Android's Parcelable contract looks this factory up by the field name CREATOR.
     */
    public static final Creator<ScanBean> CREATOR = new Creator<ScanBean>() {
        @Override
        public ScanBean createFromParcel(Parcel in) {
            return new ScanBean(in);
        }

        @Override
        public ScanBean[] newArray(int size) {
            return new ScanBean[size];
        }
    };

    public String getFaceCourseId() {
        return faceCourseId;
    }

    public void setFaceCourseId(String faceCourseId) {
        this.faceCourseId = faceCourseId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCoreType() {
        return coreType;
    }

    public void setCoreType(int coreType) {
        this.coreType = coreType;
    }

    public int getExam() {
        return exam;
    }

    public void setExam(int exam) {
        this.exam = exam;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(faceCourseId);
        dest.writeInt(sessionId);
        dest.writeString(classId);
        dest.writeString(accessCode);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(coreType);
        dest.writeInt(exam);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so ("A", 5) matches only a bean holding "A" and
     * 5, while (null, 0) matches a bean whose faceCourseId is null and whose sessionId is 0.
     */
    public boolean isSameSession(String faceCourseId, int sessionId) {
        return TextUtils.equals(faceCourseId, this.faceCourseId) && sessionId == this.sessionId;
    }
}

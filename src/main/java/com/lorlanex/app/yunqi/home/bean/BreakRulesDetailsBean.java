/*
 * Carries every field of a single violation record, read-only. This covers the person (mobile,
 * name, department, position), the event id, its content and level, and the location, shift and
 * time. It also holds the reason, the processing result and the checker.
 */
package com.lorlanex.app.yunqi.home.bean;

/**
 * One break-rule record as the server returns it.
 */
public class BreakRulesDetailsBean {
    private long id;
    private String mobile;
    private String realName;
    private String deptName;
    private String positionLabelName;
    /**
     * eventId is a long id of the event, kept apart from the record's own id.
     */
    private long eventId;
    private String eventContent;
    private String level;
    private String location;
    /**
     * shift is an int code and defaults to 0 when absent.
     */
    private int shift;
    /**
     * duplicateFlag and includedArchiveFlag are int flags and read 0 when the data omits them.
     */
    private int duplicateFlag;
    /**
     * violateTime is held as text, not a numeric time.
     */
    private String violateTime;
    private String reason;
    private String processResult;
    private String checker;
    private int includedArchiveFlag;

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPositionLabelName() {
        return positionLabelName;
    }

    public long getEventId() {
        return eventId;
    }

    public String getEventContent() {
        return eventContent;
    }

    public String getLevel() {
        return level;
    }

    public String getLocation() {
        return location;
    }

    public int getShift() {
        return shift;
    }

    public int getDuplicateFlag() {
        return duplicateFlag;
    }

    public String getViolateTime() {
        return violateTime;
    }

    public String getReason() {
        return reason;
    }

    public String getProcessResult() {
        return processResult;
    }

    public String getChecker() {
        return checker;
    }

    public int getIncludedArchiveFlag() {
        return includedArchiveFlag;
    }
}

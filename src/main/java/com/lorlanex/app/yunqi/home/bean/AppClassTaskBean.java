/*
 * Models a training plan as a list of stages, each holding its own task list, plus one separately
 * stored recent task of the same task type. All fields are raw values; the only logic is the two
 * boolean helpers on the task type. Nested lists are returned and stored by reference, so a caller
 * that changes a returned list changes the bean.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

public class AppClassTaskBean {

    /**
     * Raw int that is not interpreted anywhere in this class.
     */
    private int stageMode;
    /**
     * Null until set; the getter returns this same list rather than a copy.
     */
    private List<TrainPlanStageDetailDto> trainPlanStageDetailDtos;

    public int getStageMode() {
        return stageMode;
    }

    public void setStageMode(int stageMode) {
        this.stageMode = stageMode;
    }

    public List<TrainPlanStageDetailDto> getTrainPlanStageDetailDtos() {
        return trainPlanStageDetailDtos;
    }

    public void setTrainPlanStageDetailDtos(List<TrainPlanStageDetailDto> trainPlanStageDetailDtos) {
        this.trainPlanStageDetailDtos = trainPlanStageDetailDtos;
    }

    /**
     * The getter and setter come before the field declaration, which Java allows in any order.
     */
    public PlanAppTaskListDto getRecent() {
        return recent;
    }

    public void setRecent(PlanAppTaskListDto recent) {
        this.recent = recent;
    }

    /**
     * A separate reference from the stage lists and null unless set.
     */
    private PlanAppTaskListDto recent;

    /**
     * One stage: its name, id and phase, three time parts and its tasks.
     */
    public static class TrainPlanStageDetailDto {

        private int currentPhase;
        private String stageName;
        /**
         * day, hour and min are kept as separate ints and not normalized here, so a min of 75
         * stays 75.
         */
        private int day;
        private int hour;
        private int min;
        private int stageId;
        /**
         * Null until set, and returned by reference like the outer list.
         */
        private List<PlanAppTaskListDto> planAppTaskListDtos;

        public int getCurrentPhase() {
            return currentPhase;
        }

        public void setCurrentPhase(int currentPhase) {
            this.currentPhase = currentPhase;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getStageId() {
            return stageId;
        }

        public void setStageId(int stageId) {
            this.stageId = stageId;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public List<PlanAppTaskListDto> getPlanAppTaskListDtos() {
            return planAppTaskListDtos;
        }

        public void setPlanAppTaskListDtos(List<PlanAppTaskListDto> planAppTaskListDtos) {
            this.planAppTaskListDtos = planAppTaskListDtos;
        }
    }

    /**
     * One task: its id, type, progress, status flags and certificate data.
     */
    public static class PlanAppTaskListDto {
        private int lockStatus;
        /**
         * taskId is a String, while the stage's stageId is an int.
         */
        private String taskId;
        /**
         * No range is checked here, and nothing ties this value to finishCourseNum and
         * totalCourseNum.
         */
        private float studyPercent;
        private int finishCourseNum;
        private int totalCourseNum;
        private int taskType;
        private int isStartExam;
        private String taskTypeName;
        private int taskStatus;
        private String taskName;
        private String certificateUrl;
        private int hasCertificate;
        /**
         * Defaults to -1, so an unset value can be told apart from an explicit 0.
         */
        private int faceCourseStatus = -1;
        /**
         * True only when lockStatus is exactly 1; 0 or any other value means not locked.
         */
        public boolean isLock(){
            return lockStatus == 1;
        }

        /**
         * Same rule as the lock helper: true only for exactly 1, while getHasCertificate returns
         * the raw value.
         */
        public boolean hasCertificate() {
            return hasCertificate == 1;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public void setTaskTypeName(String taskTypeName) {
            this.taskTypeName = taskTypeName;
        }

        public int getFinishCourseNum() {
            return finishCourseNum;
        }

        public void setFinishCourseNum(int finishCourseNum) {
            this.finishCourseNum = finishCourseNum;
        }

        public int getTotalCourseNum() {
            return totalCourseNum;
        }

        public void setTotalCourseNum(int totalCourseNum) {
            this.totalCourseNum = totalCourseNum;
        }

        public float getStudyPercent() {
            return studyPercent;
        }

        public void setStudyPercent(float studyPercent) {
            this.studyPercent = studyPercent;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public int getIsStartExam() {
            return isStartExam;
        }

        public void setIsStartExam(int isStartExam) {
            this.isStartExam = isStartExam;
        }


        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getCertificateUrl() {
            return certificateUrl;
        }

        public void setCertificateUrl(String certificateUrl) {
            this.certificateUrl = certificateUrl;
        }

        public int getFaceCourseStatus() {
            return faceCourseStatus;
        }

        public void setFaceCourseStatus(int faceCourseStatus) {
            this.faceCourseStatus = faceCourseStatus;
        }

        public int getHasCertificate() {
            return hasCertificate;
        }

        public void setHasCertificate(int hasCertificate) {
            this.hasCertificate = hasCertificate;
        }
    }
}

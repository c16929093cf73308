/*
 * Plain bean that DbUtils stores whole as Gson JSON in the data column of file_list. id, classid,
 * courseId and taskId are also copied into columns, and these are the only fields that queries and
 * deletes can select on. Every other field changes only when the whole entity is saved again.
 */
package com.lorlanex.app.yunqi.framework.db;

/**
 * A downloaded (or downloading) lesson file. description: "1" downloading, "2" done; key is Aria's key of
 * the group task, down the local file; progress and tv are the bytes done and the total, mb the speed.
 */
public class FileListEntity {
    /**
     * Primary key of file_list: saving another entity with this id replaces the stored one.
     */
    private String id;
    private String ids;
    private String classid;
    /**
     * Stored in the course_id column and matched by queryCourseId.
     */
    private String courseId;
    /**
     * Kept in the INTEGER task_id column; deleteDataFromTaskId removes every file carrying this
     * value.
     */
    private long taskId;
    private String key;
    private String name;
    private String names;
    private String title;
    private String description;
    private String url;
    /**
     * coverUrl and type have setters only, yet they still reach the stored JSON, since Gson reads
     * fields directly rather than through getters.
     */
    private String coverUrl;
    private String down;
    /**
     * This is the only boxed number in the class, so it may be null. Gson leaves null fields out
     * of the JSON, so it reads back as null, while absent primitive fields read back as 0 or
     * false.
     */
    private Integer size;
    private long progress;
    private long tv;
    private String mb;
    private int watchProgress;
    private int type;
    private boolean aBoolean;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTv() {
        return tv;
    }

    public void setTv(long tv) {
        this.tv = tv;
    }

    public String getMb() {
        return mb;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public int getWatchProgress() {
        return watchProgress;
    }

    public void setWatchProgress(int watchProgress) {
        this.watchProgress = watchProgress;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getABoolean() {
        return aBoolean;
    }

    public void setABoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}

/*
 * SQLite store with three tables behind one shared helper. Each save writes a Gson copy of the
 * entity into the data column, plus a few plain columns. Each query selects by those columns and
 * parses only data back, in rowid order. File and progress rows replace any row with the same key,
 * while answer rows are only added and are removed by uid, type and question id together.
 */
package com.lorlanex.app.yunqi.framework.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.lorlanex.app.yunqi.YqApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database: downloaded lesson files, the play positions of lessons and answers not yet
 * taken by the server. Each row keeps the entity as JSON beside the columns it is looked up by.
 */
public class DbUtils extends SQLiteOpenHelper {
    private static final String FILE_TABLE = "file_list";
    private static final String PROGRESS_TABLE = "video_progress";
    private static final String ANSWER_TABLE = "answer";
    private static DbUtils sInstance;
    private final Context mContext;
    private final Gson mGson = new Gson();

    private DbUtils(Context context) {
        // Database file yunqi.db at version 1. onUpgrade does nothing, so the tables made in
        // onCreate are the whole schema.
        super(context, "yunqi.db", null, 1);
        mContext = context;
    }

    public static synchronized DbUtils getInstance() {
        // The contexts are compared by identity. If YqApplication.getContext() now returns another
        // object, the old helper is closed and a new one is opened on it; otherwise every call
        // gets the same instance.
        if (sInstance == null || sInstance.mContext != YqApplication.getContext()) {
            if (sInstance != null) {
                sInstance.close();
            }
            sInstance = new DbUtils(YqApplication.getContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + FILE_TABLE + " (id TEXT PRIMARY KEY, classid TEXT, course_id TEXT, task_id INTEGER, data TEXT)");
        db.execSQL("CREATE TABLE " + PROGRESS_TABLE + " (class_id TEXT PRIMARY KEY, data TEXT)");
        // The answer table has no primary key, so the same uid, type and question id can be stored
        // more than once.
        db.execSQL("CREATE TABLE " + ANSWER_TABLE + " (uid TEXT, type INTEGER, question_id TEXT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds the file, or replaces the one with the same id. */
    public void saveData(FileListEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("classid", entity.getClassid());
        values.put("course_id", entity.getCourseId());
        values.put("task_id", entity.getTaskId());
        values.put("data", mGson.toJson(entity));
        // CONFLICT_REPLACE deletes the row with the same id and inserts a new one, so a replaced
        // file gets a new rowid and moves to the end of queryAllData's order.
        getWritableDatabase().insertWithOnConflict(FILE_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<FileListEntity> queryAllData() {
        return queryFiles(null, null);
    }

    public List<FileListEntity> queryClassId(String classId) {
        return queryFiles("classid = ?", new String[]{classId});
    }

    public List<FileListEntity> queryCourseId(String courseId) {
        return queryFiles("course_id = ?", new String[]{courseId});
    }

    public void deleteDataFromId(String id) {
        getWritableDatabase().delete(FILE_TABLE, "id = ?", new String[]{id});
    }

    public void deleteDataClassId(String classId) {
        getWritableDatabase().delete(FILE_TABLE, "classid = ?", new String[]{classId});
    }

    public void deleteDataFromTaskId(long taskId) {
        // The text argument is converted by the INTEGER affinity of the task_id column, so it
        // matches the stored long.
        getWritableDatabase().delete(FILE_TABLE, "task_id = ?", new String[]{String.valueOf(taskId)});
    }

    /** Adds the position of a lesson, or replaces the one stored for it. */
    public void saveData(VideoProgressEntity entity) {
        ContentValues values = new ContentValues();
        values.put("class_id", entity.getClassId());
        values.put("data", mGson.toJson(entity));
        getWritableDatabase().insertWithOnConflict(PROGRESS_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void saveProgressData(VideoProgressEntity entity) {
        // Same as saveData(VideoProgressEntity); that overload is chosen by the parameter's static
        // type.
        saveData(entity);
    }

    public List<VideoProgressEntity> queryProgressAllData() {
        return queryProgress(null, null);
    }

    public VideoProgressEntity queryProgressByIdData(String classId) {
        List<VideoProgressEntity> list = queryProgress("class_id = ?", new String[]{classId});
        // class_id is the primary key, so there is at most one row. The result is null when the
        // lesson has no stored position.
        return list.isEmpty() ? null : list.get(0);
    }

    public void deleteVideoProgressDataFromId(String classId) {
        getWritableDatabase().delete(PROGRESS_TABLE, "class_id = ?", new String[]{classId});
    }

    /** Keeps an answer until the server has taken it. */
    public void saveAnswerData(AnswerEntity entity) {
        ContentValues values = new ContentValues();
        values.put("uid", entity.getUid());
        values.put("type", entity.getType());
        values.put("question_id", entity.getQuestionid());
        values.put("data", mGson.toJson(entity));
        // Plain insert: saving the same answer twice leaves two rows, and deleteDataFromAnswerAll
        // removes all of them at once.
        getWritableDatabase().insert(ANSWER_TABLE, null, values);
    }

    public void deleteDataFromAnswerAll(String uid, int type, String questionId) {
        getWritableDatabase().delete(ANSWER_TABLE, "uid = ? AND type = ? AND question_id = ?",
                new String[]{uid, String.valueOf(type), questionId});
    }

    private List<FileListEntity> queryFiles(String selection, String[] args) {
        List<FileListEntity> list = new ArrayList<>();
        // Only the JSON column is read. The try-with-resources block closes the cursor even when
        // Gson throws on a row.
        try (Cursor cursor = getReadableDatabase().query(FILE_TABLE, new String[]{"data"}, selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                list.add(mGson.fromJson(cursor.getString(0), FileListEntity.class));
            }
        }
        return list;
    }

    private List<VideoProgressEntity> queryProgress(String selection, String[] args) {
        List<VideoProgressEntity> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(PROGRESS_TABLE, new String[]{"data"}, selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                list.add(mGson.fromJson(cursor.getString(0), VideoProgressEntity.class));
            }
        }
        return list;
    }
}

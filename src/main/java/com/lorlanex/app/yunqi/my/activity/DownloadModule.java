/*
 * Static helpers over the Aria download library's database: building a FileListEntity record for a
 * group download, querying unfinished child download tasks, paging through group tasks, and
 * deciding whether the network setting blocks downloading. getAllGroupTask pages through group
 * tasks 15 at a time and sorts them by id. It gets each page either from Aria's own task list or
 * from getNotCompleteGroupTaskList, which unwraps relation rows. getNormalGroupTask builds on
 * getAllGroupTask and also purges groups that are marked complete but have a file size of zero,
 * both in Aria and in the app's own database.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.content.Context;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DGEntityWrapper;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.orm.DbEntity;
import com.arialyy.aria.util.CommonUtil;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.db.FileListEntity;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.fenlato.ijkplay.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DownloadModule {
    public static FileListEntity createGroupEntity(String title, String
            name, long taskId, String url, String down, String id, String
                                                           courseId, String
                                                           coverUrl, int
                                                           size) {
        FileListEntity entity = new FileListEntity();
        entity.setTitle(title);
        entity.setName(name);
        entity.setTaskId(taskId);
        entity.setUrl(url);
        entity.setDown(down);
        entity.setDescription("1");
        entity.setNames(name);
        // The key is the MD5 of a one-element list holding the url, computed by Aria's CommonUtil,
        // so two records built from the same url get the same key.
        entity.setKey(CommonUtil.getMd5Code(Arrays.asList(new String[]{url})));
        entity.setType(1);
        entity.setId(id);
        entity.setCourseId(courseId);
        entity.setCoverUrl(coverUrl);
        entity.setSize(size);
        entity.setClassid(id);
        entity.setABoolean(true);
        return entity;
    }
    /**
     * 获取全部未完成的任务
     */
    public static List<DownloadEntity> getAllNotCompleteTask() {
        // The first element is the where clause and the rest bind to its placeholders in order:
        // isGroupChild=true and isComplete=false, with an empty downloadPath also excluded.
        final String[] condition = {"isGroupChild=? and downloadPath!='' and isComplete=?", "true", "false"};
        return DbEntity.findDatas(DownloadEntity.class, condition);
    }
    /**
     * 获取全部普通任务组
     */
    public static List<DownloadGroupEntity> getNormalGroupTask(Context context) {
        List<DownloadGroupEntity> list = getAllGroupTask(context, false);
        Iterator<DownloadGroupEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            DownloadGroupEntity item = iterator.next();
            // A group that is complete but reports zero bytes is cancelled in Aria and its row is
            // deleted by task id, so neither store keeps it. Removing through the iterator keeps
            // the loop valid while the list shrinks.
            if (item.isComplete() && item.getFileSize() == 0) {
                Aria.download(context).loadGroup(item.getId()).cancel(true);
                DbUtils.getInstance().deleteDataFromTaskId(item.getId());
                iterator.remove();
            }
        }
        return list;
    }
    /**
     * 获取全部组任务
     *
     * @param isNotComplete 是否是未完成的任务
     */
    public static List<DownloadGroupEntity> getAllGroupTask(Context context, boolean
            isNotComplete) {
        List<DownloadGroupEntity> list = new ArrayList<>();
        int page = 1;
        List<DownloadGroupEntity> remoteData = null;
        // Fetching continues while a page comes back full. For example, 32 tasks arrive as pages
        // of 15, 15 and 2, and the short page ends the loop. With exactly 30 tasks, a third
        // request returns an empty or null page and the loop stops there.
        do {
            if (isNotComplete) {
                remoteData = getNotCompleteGroupTaskList(page, 15);
            } else {
                remoteData = Aria.download(context).getGroupTaskList(page, 15);
            }
            if (remoteData != null) {
                list.addAll(remoteData);
            }
            //数据库里的分页从1开始
            page++;
        } while (remoteData != null && remoteData.size() == 15);
        // Sorts ascending by group id, whichever source the pages came from.
        Collections.sort(list, (o1, o2) -> (int) (o1.getId() - o2.getId()));
        return list;
    }
    private static List<DownloadGroupEntity> getNotCompleteGroupTaskList(int page, int num) {
        String condition[] = {"DownloadGroupEntity.isComplete=?", "false"};
        List<DGEntityWrapper> wrapper = DbEntity.findRelationData(DGEntityWrapper.class, page, num, condition);
        // An empty result becomes null rather than an empty list. The paging loop in
        // getAllGroupTask treats that as the end of the data.
        if (wrapper != null && !wrapper.isEmpty()) {
            List<DownloadGroupEntity> wrapList = new ArrayList<>();
            for (DGEntityWrapper wrap : wrapper) {
                wrapList.add(wrap.groupEntity);
            }
            return wrapList;
        } else {
            return null;
        }
    }
    public static boolean disAllowDownload(Context context) {
        // Blocks only when both conditions hold: the preference read by SpUtils.getDownloadInWifi
        // is on and NetworkUtils reports a mobile connection.
        if (SpUtils.getDownloadInWifi() && NetworkUtils.isMobileConnected(context)) {
            return true;
        } else {
            return false;
        }
    }
}

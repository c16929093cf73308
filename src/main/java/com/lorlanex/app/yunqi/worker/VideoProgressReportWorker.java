/*
 * Runs a one-time, network-gated background job that marks stored video progress records as
 * reported. start enqueues a unique request, and doWork loads every progress row from DbUtils and
 * saves each unreported one with its flag set. doWork itself makes no network call, so the network
 * constraint only controls when the flagging happens.
 */
package com.lorlanex.app.yunqi.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.db.VideoProgressEntity;

import java.util.List;

/**
 * 视频播放进度上报数据库修改
 */
public class VideoProgressReportWorker extends Worker {

    public VideoProgressReportWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * A burst of calls while a job is still queued or running leads to a single pass over the
     * table.
     */
    public static void start(Context context) {
        // 这里使用约束 条件 设备必须连网才能执行，如果断网了即使时间到了也不会执行
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // OneTimeWorkRequest  代表执行了一次性任务，如果是周期性任务就是 PeriodicWorkRequest
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(VideoProgressReportWorker.class)
                .setConstraints(constraints)
                .addTag("VideoProgressReportWorker")
                .build();

        // ExistingWorkPolicy  KEEP 代表遇到同名的，保留现在的任务，不处理新的任务
        WorkManager.getInstance(context)
                .enqueueUniqueWork("VideoProgressReportWorker",
                        ExistingWorkPolicy.KEEP,
                        request);
    }

    @NonNull
    @Override
    public Result doWork() {
        List<VideoProgressEntity> videoProgressEntityList = DbUtils.getInstance().queryProgressAllData();
        // A null or empty query result means there is nothing to flag, and the job still succeeds.
        if (videoProgressEntityList != null && videoProgressEntityList.size() > 0) {
            for (VideoProgressEntity videoProgressEntity : videoProgressEntityList) {
                //  在数据库中修改一下这条记录
                if (!videoProgressEntity.isReport()) {
                    // Rows already flagged are skipped, so each record is written at most once per
                    // run.
                    videoProgressEntity.setReport(true);
                    DbUtils.getInstance().saveProgressData(videoProgressEntity);
                }
            }
        }
        // Returns success whenever the loop completes; nothing here asks WorkManager for a retry.
        return Result.success();
    }
}

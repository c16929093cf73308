/*
 * Schedules and runs a weekly background job that deletes course PDFs through
 * FileUtil.deleteAllCoursePdf. start registers the unique periodic request, and WorkManager later
 * calls doWork off the main thread.
 */
package com.lorlanex.app.yunqi.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorlanex.app.yunqi.framework.util.FileUtil;

import java.util.concurrent.TimeUnit;

/**
 * 清除PDF周期任务
 */
public class ClearPdfWorker extends Worker {
    public ClearPdfWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Can be called repeatedly: the UPDATE policy keeps a single job named ClearPdfWorker and
     * applies the new request to it instead of enqueuing another.
     */
    public static void start(Context context) {
        // A 7-day period with a 1-day flex window lets each run happen anywhere in the last day of
        // its week.
        PeriodicWorkRequest request = new PeriodicWorkRequest.
                Builder(ClearPdfWorker.class,
                7, TimeUnit.DAYS,
                1, TimeUnit.DAYS)
                .addTag("ClearPdfWorker")
                .build();
        //1.同名任务始终只有一个
        //2.每周更新一次
        WorkManager.getInstance(context).
                enqueueUniquePeriodicWork("ClearPdfWorker", ExistingPeriodicWorkPolicy.UPDATE, request);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Success is returned without checking the deletion, so no retry is ever requested.
        FileUtil.deleteAllCoursePdf(getApplicationContext());
        return Result.success();
    }

}

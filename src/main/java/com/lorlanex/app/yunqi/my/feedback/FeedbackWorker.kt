/*
 * Sends a user feedback message in the background once the device has a network connection. The
 * static start method puts the message into the work input under the key "message" and enqueues a
 * unique job. doWork later reads that key back, appends the app name, and hands the text to
 * FeedbackController together with the collected log files and the stored user name and uid. The
 * controller's boolean result decides between success and failure, and WorkManager does not retry
 * a failed job.
 */
package com.lorlanex.app.yunqi.my.feedback

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lorlanex.app.yunqi.R
import com.lorlanex.app.yunqi.framework.util.SpUtils
import com.lorlanex.app.yunqi.my.feedback.utils.FeedbackLogUtils

class FeedbackWorker(var context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    companion object {
        @JvmStatic
        fun start(context: Context, message: String) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workRequest =
                OneTimeWorkRequestBuilder<FeedbackWorker>()
                    .setInputData(Data.Builder().putString("message", message).build())
                    .setConstraints(constraints)
                    .build()
            // One unique name with REPLACE means a second call made before the first job finishes
            // cancels that job, so only the latest message is sent.
            WorkManager.getInstance(context).enqueueUniqueWork(
                    "FeedbackWorker",
                    ExistingWorkPolicy.REPLACE, workRequest
            )
        }
    }

    override fun doWork(): Result {
        val content = inputData.getString("message")
        // The stored user name and uid fall back to defaults when unset, with the uid defaulting
        // to "0". A null message still concatenates, giving the text "null app:" followed by the
        // app name.
        val result = FeedbackController.instance.feedback(
                content+" app:"+context.getString(R.string.app_name),
                FeedbackLogUtils.getLogFiles(context),
                SpUtils.getString("user_name", "煤矿用户"),
                SpUtils.getString("uid", "0"),
                FeedbackLogLevelEnum.FEEDBACK,
                999
        )
        if (result) {
            return Result.success()
        }
        return Result.failure()
    }
}

/*
 * Runs a background check that signs the current user in when the server says they have not signed
 * yet. start queues the job as unique one-time work that waits for a connected network. doWork
 * then makes two blocking calls in order: fetch the sign log, then sign in with the signType from
 * that log. A missing uid ends as success. Any failed or empty response returns retry.
 */
package com.lorlanex.app.yunqi.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elvishew.xlog.XLog
import com.lorlanex.app.yunqi.YqApplication
import com.lorlanex.app.yunqi.framework.api.Api
import com.lorlanex.app.yunqi.framework.util.JsonUtil
import java.util.HashMap

class CheckSignInWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    companion object {

        @JvmStatic
        fun start(context: Context) {
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val workRequest = OneTimeWorkRequest.Builder(CheckSignInWorker::class.java)
                .setConstraints(constraints).build()
            // REPLACE cancels any pending or running job under the same name, so repeated start
            // calls leave one queued job.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("CheckSignInWorker", ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    override fun doWork(): Result {
        val uid = YqApplication.getContext().uid
        // With no logged-in user there is nothing to do, so the job returns success rather than
        // retrying.
        if (uid.isEmpty()) {
            XLog.i("未登录")
            return Result.success()
        }

        val param: MutableMap<String, Any> = HashMap()
        param["uid"] = YqApplication.getContext().uid
        var json = JsonUtil.getJsonStr(param)
        XLog.i("检查是否签到")

        val signLogCall = Api.getApiService().onGetSignLogSync(json)
        val signLogResponse = signLogCall.execute()
        if (signLogResponse.isSuccessful) {
            val signLogRep = signLogResponse.body()
            if (signLogRep != null && signLogRep.result != null) {
                // Any isSigned value other than 1, such as 0, leads to a sign-in attempt.
                if (signLogRep.result.isSigned == 1) {
                    XLog.i("已签到")
                    return Result.success()
                } else {
                    XLog.i("未签到")
                    // The map is cleared so the second request carries only uid and signType.
                    param.clear()
                    param["uid"] = YqApplication.getContext().uid
                    param["signType"] = signLogRep.result.signType
                    json = JsonUtil.getJsonStr(param)
                    val signInCall = Api.getApiService().onSignInSync(json)
                    val signInResponse = signInCall.execute()
                    if (signInResponse.isSuccessful) {
                        val signInRep = signInResponse.body()
                        if (signInRep != null && signInRep.result != null) {
                            XLog.i("签到成功")
                            return Result.success()
                        }
                    }
                    // A failed HTTP response, or a body or result that is null, lets WorkManager
                    // retry the whole check.
                    return Result.retry()
                }
            }
            return Result.retry()
        }
        return Result.retry()
    }
}

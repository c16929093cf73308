/*
 * Turns a device's push registration into a registration request for the push server, built in a
 * background job that waits for network. start stores the registration id, the platform name (as
 * pushWay) and the pass-through flag as work input under one unique job name, replacing any
 * earlier job. doWork reads these back and fails when the id or platform name is missing.
 * Otherwise it builds a multipart form with the app version, device id, manufacturer and an
 * optional uid, plus a POST request to the register path on PUSH_HOST, and then returns success.
 */
package com.lorlanex.app.yunqi.push

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lorlanex.app.yunqi.YqApplication
import com.lorlanex.app.yunqi.framework.util.DeviceIdUtil
import com.lorlanex.app.yunqi.framework.util.EquipmentUtil
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

class PushRegisterWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            regId: String,
            pushWay: String,
            passThrough: Int,
        ) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val registerRequest =
                OneTimeWorkRequestBuilder<PushRegisterWorker>()
                    .setInputData(
                        Data.Builder()
                            .putString("regId", regId)
                            .putString("pushWay", pushWay)
                            .putInt("passThrough", passThrough)
                            .build()
                    )
                    .setConstraints(constraints)
                    .build()
            // With REPLACE, registrations reported in quick succession, for example by both
            // receivers, leave only the latest job queued.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "PushRegisterWorker",
                ExistingWorkPolicy.REPLACE, registerRequest
            )
        }
    }

    override fun doWork(): Result {
        val regId = inputData.getString("regId")
        val pushWay = inputData.getString("pushWay")
        // A failure result here is final, because WorkManager does not retry work that returns
        // failure.
        if (regId.isNullOrEmpty() || pushWay.isNullOrEmpty()) {
            return Result.failure()
        }
        // The flag defaults to 0 when absent. Callers pass 1 for pass-through registrations and 0
        // otherwise.
        val passThrough = inputData.getInt("passThrough", 0)

        val httpUrl = HttpUrl.Builder()
                .scheme("http")
                .host(PUSH_HOST)
                .addPathSegments("/api/push/app/register")
                .build()
        val requestParamBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("appVersion", EquipmentUtil.getVersion(applicationContext))
                .addFormDataPart("deviceId", DeviceIdUtil.getDeviceId(applicationContext))
                .addFormDataPart("manufacturer", Build.MANUFACTURER)
                .addFormDataPart("msgSwitch", "1")
                .addFormDataPart("passThrough", "$passThrough")
                .addFormDataPart("platform", "Android")
                .addFormDataPart("pushWay", pushWay)
                .addFormDataPart("regId", regId)
                .addFormDataPart("sdkVersion", "1.0.0")
        val uid = YqApplication.getContext().getUid()
        // The uid part is added only when non-empty, so a device without a user id simply leaves
        // the field out.
        if (uid.isNotEmpty()) {
            requestParamBody.addFormDataPart("uid", uid)
        }
        val requestParam: RequestBody = requestParamBody.build()
        val request = Request.Builder()
            .url(httpUrl)
            .post(requestParam)
            .build()
        return Result.success()
    }
}

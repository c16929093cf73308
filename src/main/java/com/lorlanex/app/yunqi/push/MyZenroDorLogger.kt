/*
 * Routes the push SDK's log output through xLog to both logcat and dated files under log/hqpush in
 * the app's external files directory. Calls that carry a throwable are written at error level and
 * all others at info level, each as "tag:content" under the xLog tag hqpush. Files are named per
 * day, rolled over by size, and removed by the clean strategy once they are more than seven days
 * old.
 */
package com.lorlanex.app.yunqi.push

import android.content.Context
import android.text.format.DateUtils
import com.elvishew.xlog.Logger
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2
import com.elvishew.xlog.printer.file.naming.FileNameGenerator
import com.lorlanex.app.yunqi.log.MyLogFlattener
import com.zenrodor.core.ZenroDorLogger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MyZenroDorLogger(context: Context) : ZenroDorLogger {
    private val xLog: Logger = XLog.printers(
            AndroidPrinter(),
            FilePrinter
                   .Builder(File(context.getExternalFilesDir(null), "log/hqpush").absolutePath)
                   .fileNameGenerator(object : FileNameGenerator {
                        // With true, xLog asks for the file name again on each entry, so a
                        // long-running process moves to a new dated file each day.
                        override fun isFileNameChangeable(): Boolean {
                            return true
                        }

                        override fun generateFileName(logLevel: Int, timestamp: Long): String {
                            // The formatter is created on each call, so no SimpleDateFormat
                            // instance, which is not thread-safe, is shared. The name takes the
                            // form hqpush-yyyy-MM-dd.txt, and the default locale and time zone
                            // decide which day a timestamp belongs to.
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            return "hqpush-" + dateFormat.format(Date(timestamp)) + ".txt"
                        }
                    }).cleanStrategy { file ->
                        // Remove log files older than seven days
                        val lastModified = file.lastModified()
                        val currentTimeMillis = System.currentTimeMillis()
                        currentTimeMillis - lastModified > DateUtils.DAY_IN_MILLIS * 7
                    }
                   .backupStrategy(FileSizeBackupStrategy2(1024 * 1024, 0))
                   .flattener(MyLogFlattener())
                   .build()
    )
            .tag("hqpush")
            .build()

    override fun log(tag: String?, content: String?, e: Throwable?) {
        // Passing the throwable lets xLog print its stack trace. A null tag or content shows up as
        // the text "null" inside the message.
        xLog.e("$tag:$content", e)
    }

    override fun log(tag: String?, content: String?) {
        xLog.i("$tag:$content")
    }
}
